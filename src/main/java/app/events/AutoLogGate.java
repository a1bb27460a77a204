/*
 * Decides whether automatic logging is on. It returns true only when u_2.h(u_2.a()) and c0_2.C()
 * are both false and d_2's cached check is true. Any throwable is reported through p3.a_2.a and
 * yields false.
 */
package app.events;

import java.util.Set;

import app.events.d_2;

import app.dialog.c0_2;

import v2.u_2;

public final class AutoLogGate {

    public static final AutoLogGate instance = new AutoLogGate();

    /**
     * An insertion-ordered set of three event names, built once when the class loads.
     */
    public static final Set<String> purchaseEvents =
            AppEventUtils.setOf("fb_mobile_purchase", "StartTrial", "Subscribe");

    public static final boolean isEnabled() {
        // When this check is true, the gate returns false without evaluating anything else.
        if (p3.a_2.b(AutoLogGate.class))
            return false;
        try {
            boolean enabled = false;
            if (!u_2.h(u_2.a()) && !c0_2.C()) {
                boolean serviceAvailable;
                if (!p3.a_2.b(d_2.class)) {
                    try {
                        // Resolve the service once and cache the result
                        if (d_2.b == null)
                            d_2.b = d_2.a.a(u_2.a()) != null;
                        Boolean cached = d_2.b;
                        // A null cache counts as unavailable.
                        serviceAvailable = cached != null ? cached : false;
                    } catch (Throwable error) {
                        p3.a_2.a(error, d_2.class);
                        serviceAvailable = false;
                    }
                } else
                    serviceAvailable = false;
                if (serviceAvailable)
                    enabled = true;
            }
            return enabled;
        } catch (Throwable error) {
            p3.a_2.a(error, AutoLogGate.class);
            return false;
        }
    }
}
