/*
 * Runs one of several deferred actions, chosen by the kind given at construction, on the two
 * untyped objects it carries. Each case casts payload and extra to its own types, so the creator
 * must pass a matching pair for the kind; any kind outside 0 to 7 falls to the navigation default.
 * Several cases return early when p3.a_2.b reports true for their class and hand any thrown error
 * to p3.a_2.a with that class.
 */
package fragment;

import android.content.Context;
import android.os.Bundle;

import app.base.NavigationFragment;
import app.database.DeviceDao;
import app.device.DeviceInfo;
import app.device.DeviceSettings;
import app.device.KeypadConfig;
import app.device.RockLight;
import app.device.RockLightKey;
import state.KeypadState;
import app.relation.RockLightState;

import app.callbacks.p_2;
import app.callbacks.t_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import v2.b0_2;
import v2.j0_2;
import v2.u_2;

import w2.k_2;
import w2.n_2;
import w2.r_2;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object payload;
    public final Object extra;

    @Override
    public final void run() {
        switch (kind) {
            // Notifies the policy's listener of the violation.
            case 0: {
                ActivityUtils.Policy policy = (ActivityUtils.Policy)payload;
                LightMode violation = (LightMode)this.extra;
                e7.e.i(policy,  "$policy");
                e7.e.i(violation,  "$violation");
                policy.listener.onViolation();
                break;
            }
            case 1: {
                p_2 operation = (p_2) payload;
                t_2.d_2 callback = operation.o;
                List request = new ArrayList(0);

                callback.a();
                break;
            }
            case 2: {
                b0_2.a_2 callback = (b0_2.a_2) payload;
                j0_2 ext = (j0_2)extra;
                final int v = j0_2.v;

                e7.e.i(callback, "$callback");
                e7.e.i(ext, "this$0");

                ((b0_2.b_2) callback).a();
                break;
            }
            // Appends the event to its pair's collection, then either schedules a delayed flush or
            // flushes at once.
            case 3: {
                w2.a_2 accessTokenAppIdPair = (w2.a_2) payload;
                w2.d_2 event = (w2.d_2) extra;
                w2.g_2 appEventQueue = w2.g_2.a;
                if (p3.a_2.b(w2.g_2.class)) {
                    return;
                }

                try {
                    e7.e.i(accessTokenAppIdPair, "$accessTokenAppId");
                    e7.e.i(event, "$appEvent");
                    t8.d_2 eventCollection = w2.g_2.b;
                    // The shared collection is locked while looking up and appending; when no
                    // entry exists for the pair, the event is not added.
                    synchronized (eventCollection) {
                        r_2 applicationContext = eventCollection.e(accessTokenAppIdPair);
                        if (applicationContext != null) {
                            applicationContext.a(event);
                        }
                    }

                    // Flushes now only when the mode isn't EXPLICIT_ONLY and more than 100 events
                    // are held; e.g. 101 events flush immediately, while 100 wait for a single
                    // 15-second task that is scheduled only when none is pending.
                    if (k_2.c.b() == w2.i_2.b_2.EXPLICIT_ONLY || w2.g_2.b.d() <= 100) {
                        if (w2.g_2.d == null) {
                            w2.g_2.d = w2.g_2.c.schedule(w2.g_2.e_3, 15L, TimeUnit.SECONDS);
                        }
                        return;
                    }

                    w2.g_2.d(n_2.EVENT_THRESHOLD);
                    return;
                } catch (Throwable e) {
                    p3.a_2.a(e, w2.g_2.class);
                }
                break;
            }
            // Logs the named event with its parameters through a k_2 built on the context from
            // u_2.a().
            case 4: {
                String eventName = (String)payload;
                Bundle parameters = (Bundle)extra;
                if (p3.a_2.b(z2.a_2.class)) {
                    return;
                }

                try {
                    e7.e.i(eventName,  "$eventName");
                    e7.e.i(parameters,  "$parameters");
                    u_2 facebookSdk = u_2.a;

                    Context context = u_2.a();
                    new k_2(context, null).d(eventName, parameters);
                } catch (Throwable e) {
                    p3.a_2.a(e, z2.a_2.class);
                }
                break;
            }
            // Sends a fixed event name with the bundle through the payload's b field.
            case 5: {
                t3.u_2 applicationContext = (t3.u_2)payload;
                Bundle intent = (Bundle)extra;
                t3.u_2.a_2 companion = t3.u_2.d;
                if (p3.a_2.b(t3.u_2.class)) {
                    return;
                }

                try {
                    e7.e.i(applicationContext,  "this$0");
                    e7.e.i(intent,  "$bundle");
                    applicationContext.b.a("fb_mobile_login_heartbeat", intent);
                } catch (Throwable e) {
                    p3.a_2.a(e, t3.u_2.class);
                }
                break;
            }
            case 6: {
                s7.r_2 provider = (s7.r_2)payload;
                n8.b_2 component = (n8.b_2)this.extra;
                // Any value of b other than s7.r_2.d throws, which blocks a second run once b
                // holds a component.
                if (provider.b != s7.r_2.d) {
                    throw new IllegalStateException("provide() can be called only once.");
                }

                n8.a_2.a_3 listeners;
                // Listeners are detached and the component stored under the provider's lock, then
                // notified outside it.
                synchronized(provider) {
                    listeners = provider.a;
                    provider.a = null;
                    provider.b = component;
                }

                listeners.a(component);
                break;
            }
            // Deletes the devices, then per device the rows tied to its type: a keypad's config
            // and settings, or a rock light's key and lights; empty lists skip their bulk delete.
            case 7: {
                DeviceDao dao = (DeviceDao) payload;
                DeviceInfo[] devices = (DeviceInfo[])this.extra;

                dao.deleteDevices(devices);
                for (DeviceInfo info : devices) {
                    if (info instanceof KeypadState) {
                        dao.deleteRockLights(new KeypadConfig[]{((KeypadState) info).config});
                        if (((KeypadState) info).settings.size() > 0) {
                            dao.deleteVehicles((DeviceSettings[]) ((KeypadState) info).settings.toArray(new DeviceSettings[0]));
                        }
                    } else if (info instanceof RockLightState) {
                        dao.deleteRockLightInfos(new RockLightKey[]{((RockLightState) info).rockLightKey});
                        if (((RockLightState) info).lights.size() > 0) {
                            dao.deleteLights((RockLight[]) ((RockLightState) info).lights.toArray(new RockLight[0]));
                        }
                    }
                }

                break;
            }
            // Any other kind navigates the fragment in payload to the direction in extra.
            default: {
                NavigationFragment context = (NavigationFragment) this.payload;
                androidx.navigation.u_2 direction = (androidx.navigation.u_2) this.extra;
                context.navigateTo(direction);
            }
        }

    }

    /**
     * Argument order is payload, extra, then kind.
     */
    public TaskRunnable(Object pool, Object intent, int kind) {
        this.kind = kind;
        this.payload = pool;
        this.extra = intent;
    }
}
