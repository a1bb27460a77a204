/*
 * Keeps one client and one session for the whole process in static fields, and uses them to open
 * URIs. The connect callback a() stores the client and asks SessionHelper to create a session.
 * launchUrl also tries to create one first, so a URI can be sent once a client has arrived and a
 * session has been opened. Both SessionHelper methods hold sessionLock while they read or write
 * these statics.
 */
package app.ui.actions2;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;

import java.util.concurrent.locks.ReentrantLock;

public final class CustomTabsConnection extends l.e {

    public static l.c_2 client;
    public static l.f_2 session;
    public static final SessionHelper helper = new SessionHelper();
    public static final ReentrantLock sessionLock = new ReentrantLock();

    @Override
    public final void a(ComponentName name, l.c_2 client) {
        e7.e.i(name, "name");
        try {
            client.a.L();
        } catch (RemoteException ignore) {}
        l.c_2 nullableClient;
        nullableClient = client;
        // Replacing the client does not clear an existing session, because createSession builds a
        // new one only while session is null.
        CustomTabsConnection.client = nullableClient;
        helper.createSession();
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        // Only the null check runs here, so client and session keep their values after a
        // disconnect.
        e7.e.i(componentName, "componentName");
    }

    public static final class SessionHelper {

        public final void launchUrl(Uri uri) {
            createSession();
            sessionLock.lock();
            l.f_2 session;
            session = CustomTabsConnection.session;
            if (session != null) {
                final Bundle bundle = new Bundle();
                // The PendingIntent is optional. Without it the bundle goes out empty, with no
                // session-id extra.
                final PendingIntent sessionId = session.d;
                if (sessionId != null) {
                    bundle.putParcelable("android.support.customtabs.extra.SESSION_ID", sessionId);
                }

                try {
                    // A RemoteException is swallowed, so the caller gets no sign that a launch
                    // failed.
                    session.a.I(session.b, uri, bundle);
                } catch (RemoteException ignore) {}
            }
            sessionLock.unlock();
        }

        // Opens a session once a client is connected and none exists yet.
        public final void createSession() {
            sessionLock.lock();
            if (session == null) {
                final l.c_2 client;
                client = CustomTabsConnection.client;
                if (client != null) {
                    final SessionHelper helper;
                    helper = CustomTabsConnection.helper;
                    final l.b_2 callback = new l.b_2();
                    l.f_2 session = null;
                    try {
                        // If s() returns false or throws, session is written as null. A later
                        // createSession or launchUrl call then tries again, as long as a client is
                        // set.
                        if (client.a.s(callback)) {
                            session = new l.f_2(client.a, callback, client.b);
                        }
                    } catch (RemoteException ignore) {}
                    CustomTabsConnection.session = session;
                }
            }
            sessionLock.unlock();
        }
    }
}
