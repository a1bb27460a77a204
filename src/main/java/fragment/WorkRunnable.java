/*
 * Runs one of several deferred actions selected by the kind fixed at construction, casting payload
 * and extra to the types that case expects; kinds outside 0 to 11 reach the default, which passes
 * a device's state to a keypad mapper. The cases are independent, share no state of this class,
 * and several touch shared objects only under those objects' own locks. Guarded cases return early
 * when p3.a_2.b reports true for their class and send any thrown error to p3.a_2.a.
 */
package fragment;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;

import androidx.lifecycle.DispatchQueue;

import app.keypad.KeyPadStateMapper;
import cascade.ble.BaseLightDevice;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import app.callbacks.p_2;
import app.callbacks.t_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import v2.b0_2;
import v2.c0_2;
import v2.x;

import w2.k_2;
import w2.r_2;

public final class WorkRunnable implements Runnable {
    public final int kind;
    public final Object payload;
    public final Object extra;

    @Override
    public final void run() {
        switch (kind) {
            // Logs the violation with the fragment name, then rethrows it so it propagates out of
            // run on whatever thread executes this task.
            case 0: {
                String fragmentName = (String) payload;
                LightMode violation = (LightMode) this.extra;
                e7.e.i(violation, "$violation");
                android.util.Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + fragmentName, violation);
                throw violation;
            }
            // Hands the runnable to the queue through DispatchQueue.a.
            case 1: {
                DispatchQueue queue = (DispatchQueue) payload;
                Runnable runnable = (Runnable) this.extra;
                DispatchQueue.a(queue, runnable);
                break;
            }
            case 2: {
                p_2 operation = (p_2) this.extra;
                t_2.d_2 callback = operation.o;
                List request = Collections.emptyList();

                callback.a();
                break;
            }
            case 3: {
                v2.f_2 ext = (v2.f_2) payload;
                v2.a_2.a_3 listener = (v2.a_2.a_3) this.extra;
                e7.e.i(ext, "this$0");
                ext.a(listener);
                break;
            }
            // First invokes each pair's callback with its paired value, then passes the requests
            // object to every callback in its r list, in that order.
            case 4: {
                ArrayList callbacks = (ArrayList) payload;
                b0_2 requests = (b0_2) this.extra;
                e7.e.i(callbacks, "$callbacks");
                e7.e.i(requests, "$requests");
                // Each pair's second value is cast to c0_2, so a differently typed value throws
                // ClassCastException.
                Iterator iterator = callbacks.iterator();

                Pair pair;
                while (iterator.hasNext()) {
                    pair = (Pair) iterator.next();
                    x.b_2 callback2 = (x.b_2) pair.first;
                    Object second = pair.second;
                    e7.e.h(second, "pair.second");
                    callback2.a((c0_2) second);
                }

                iterator = requests.r.iterator();

                while (iterator.hasNext()) {
                    b0_2.a_2 callback2 = (b0_2.a_2) iterator.next();
                    callback2.b(requests);
                }

                return;
            }
            // Forwards the pair and its events to w2.h_2.h, with errors routed to p3.a_2.a.
            case 5: {
                w2.a_2 accessTokenAppIdPair = (w2.a_2) payload;
                r_2 appEvents = (r_2) this.extra;
                w2.g_2 appEventQueue = w2.g_2.a;
                if (p3.a_2.b(w2.g_2.class)) {
                    return;
                }

                try {
                    e7.e.i(accessTokenAppIdPair, "$accessTokenAppId");
                    e7.e.i(appEvents, "$appEvents");
                    w2.h_2.h(accessTokenAppIdPair, appEvents);
                    return;
                } catch (Throwable e) {
                    p3.a_2.a(e, w2.g_2.class);
                    return;
                }
            }
            // Detects which optional kits are on the classpath and logs the result only when it
            // differs from the stored bitmask.
            case 6: {
                Context context = (Context) payload;
                k_2 logger = (k_2) this.extra;
                e7.e.i(context, "$context");
                e7.e.i(logger, "$logger");
                Bundle params = new Bundle();
                int bitmask = 0;
                String[] classes = new String[]{
                        "com.facebook.core.Core",
                        "com.facebook.login.Login",
                        "com.facebook.share.Share",
                        "com.facebook.places.Places",
                        "com.facebook.messenger.Messenger",
                        "com.facebook.applinks.AppLinks",
                        "com.facebook.marketing.Marketing",
                        "com.facebook.gamingservices.GamingServices",
                        "com.facebook.all.All",
                        "com.android.billingclient.api.BillingClient",
                        "com.android.vending.billing.IInAppBillingService"};
                // Must match the length of both parallel arrays, since index s is used in each.
                int size = 11;
                String[] TYPE = new String[]{
                        "core_lib_included",
                        "login_lib_included",
                        "share_lib_included",
                        "places_lib_included",
                        "messenger_lib_included",
                        "applinks_lib_included",
                        "marketing_lib_included",
                        "gamingservices_lib_included",
                        "all_lib_included",
                        "billing_client_lib_included",
                        "billing_service_lib_included"};
                // records which SDK kits are present on the classpath
                int s = 0;
                while (s < size) {
                    int index = s;
                    try {
                        Class.forName(classes[s]);

                        params.putInt(TYPE[s], 1);
                        // Bit s marks kit s; e.g. finding only the first and third classes gives 1
                        // | 4 = 5.
                        bitmask |= 1 << index;
                    } catch (ClassNotFoundException ignored) {
                        // kit not included
                    }
                    s++;
                }
                SharedPreferences sharedPreferences = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0);
                // A missing stored value reads as 0, so with no kits found and nothing stored,
                // nothing is written or logged; an unchanged kit set is not logged again.
                if (sharedPreferences.getInt("kitsBitmask", 0) != bitmask) {
                    sharedPreferences.edit().putInt("kitsBitmask", bitmask).apply();
                    logger.f("fb_sdk_initialize", params);
                }
                break;
            }
            // Replaces any running indexing timer with a new one, so repeated runs don't stack
            // timers.
            case 7: {
                z2.f_2 context2 = (z2.f_2) payload;
                TimerTask indexingWorker = (TimerTask) this.extra;
                z2.f_2.a_2 companion = z2.f_2.e_3;
                if (p3.a_2.b(z2.f_2.class)) {
                    return;
                }

                try {
                    e7.e.i(context2, "this$0");
                    e7.e.i(indexingWorker, "$indexingTask");
                    try {
                        Timer intent = context2.c;
                        if (intent != null) {
                            intent.cancel();
                        }
                        context2.d = null;

                        Timer timer = new Timer();
                        // Starts at once and repeats every 1000 ms at a fixed rate; the new timer
                        // is stored in c so the next run can cancel it.
                        timer.scheduleAtFixedRate(indexingWorker, 0L, 1000L);
                        context2.c = timer;
                    } catch (Exception e) {
                        // Scheduling failures are logged and end the task without reaching the
                        // outer handler.
                        Log.e(z2.f_2.f, "Error scheduling indexing job", e);
                        return;
                    }
                    break;
                } catch (Throwable e) {
                    p3.a_2.a(e, z2.f_2.class);
                    return;
                }
            }
            // Wraps the event in a list and hands it to g3.d_2.a under the CUSTOM_APP_EVENTS kind,
            // guarding both classes separately.
            case 8: {
                String applicationId = (String) payload;
                w2.d_2 event = (w2.d_2) this.extra;
                g3.b_2 autoLogGate = g3.b_2.a;
                if (p3.a_2.b(g3.b_2.class)) {
                    return;
                }

                try {
                    e7.e.i(applicationId, "$applicationId");
                    e7.e.i(event, "$event");
                    g3.d_2 processAutoLogging = g3.d_2.a;
                    List events = g3.c_2.q(event);
                    if (p3.a_2.b(g3.d_2.class)) {
                        return;
                    }

                    try {
                        processAutoLogging.b(g3.d_2.a_2.CUSTOM_APP_EVENTS, applicationId, events);
                        return;
                    } catch (Throwable e) {
                        p3.a_2.a(e, g3.d_2.class);
                        return;
                    }
                } catch (Throwable e) {
                    p3.a_2.a(e, g3.b_2.class);
                    return;
                }
            }
            case 9: {
                k3.p_2.b_2 listener2 = (k3.p_2.b_2) payload;
                k3.p_2 dialogWebLauncher = k3.p_2.a;
                listener2.a();
                break;
            }
            case 10: {
                JobService jobService = (JobInfoSchedulerService) payload;
                JobParameters jobParameters = (JobParameters) this.extra;
                int n = JobInfoSchedulerService.o;
                // False tells the job scheduler not to reschedule this job.
                jobService.jobFinished(jobParameters, false);
                break;
            }
            // Under the provider's lock, adds the unresolved provider to set a while b is null;
            // once b exists, resolves the provider with get and adds the result to b instead.
            case 11: {
                s7.p_2 provider = (s7.p_2) payload;
                n8.b_2 associatedProvider = (n8.b_2) this.extra;
                Object value = associatedProvider;
                synchronized (provider) {
                    Set set;
                    if (provider.b == null) {
                        set = provider.a;
                    } else {
                        set = provider.b;
                        value = associatedProvider.get();
                    }
                    set.add(value);
                }
                break;
            }
            default: {
                BaseLightDevice device = (BaseLightDevice) payload;
                KeyPadStateMapper mapper = (KeyPadStateMapper) this.extra;
                mapper.handleState(device.state);
            }
        }
    }

    /**
     * Same argument order as TaskRunnable: payload, extra, kind.
     */
    public WorkRunnable(Object payload, Object extra, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.extra = extra;
    }
}
