/*
 * Implements n5_2 by forwarding every call to the one y1_2 held in store. The pass-along methods
 * build a task object from their arguments and hand it to store.b. The string and id getters
 * instead create an o0_2, pass it into the task they submit through store.b, and then read their
 * answer back from that same o0_2 with a numeric limit. s, n and g return store's own results
 * directly.
 */
package session;

import android.os.Bundle;

import c6.n5_2;

import java.util.List;
import java.util.Map;
import java.util.Random;

import x5.d1_2;
import x5.e1_2;
import x5.i1_2;
import x5.k1_2;
import x5.l1_2;
import x5.o0_2;
import x5.q1_2;
import x5.y1_2;

public final class EventStore implements n5_2 {
    public final y1_2 store;

    public EventStore(y1_2 sMeasurementManager) {
        this.store = sMeasurementManager;
    }

    @Override
    public void q(String eventName, String params, Bundle eventValues) {
        this.store.b(new e1_2(this.store, eventName, params, eventValues));
    }

    @Override
    public List s(String eventName, String params) {
        return this.store.e(eventName, params);
    }

    @Override
    public Map n(String eventName, String params, boolean flag) {
        return this.store.f(eventName, params, flag);
    }

    @Override
    public int g(String origin) {
        return this.store.c(origin);
    }

    @Override
    public String f() {
        o0_2 result = new o0_2();
        this.store.b(new l1_2(this.store, result, 0));
        // f passes 50 to w, a tenth of the 500 that h, i and l pass.
        return result.w(50L);
    }

    @Override
    public long b() {
        y1_2 manager = store;
        o0_2 result = new o0_2();
        // d1_2 is built here with a result holder and 2, whereas o and p build it with a name or a
        // bundle and 1 or 0.
        manager.b(new d1_2(manager, result, 2));
        Long id = (Long) o0_2.U(result.i(500L), Long.class);
        // without an answer in time, an id is made up locally
        return id == null ? new Random(System.nanoTime() ^ System.currentTimeMillis()).nextLong() + ++manager.d
                : id.longValue();
    }

    @Override
    public void r(String eventName, String params, Bundle eventValues) {
        y1_2 manager = store;
        manager.b(new q1_2(manager, eventName, params, eventValues));
    }

    @Override
    public void o(String name) {
        this.store.b(new d1_2(this.store, name, 1));
    }

    @Override
    public void p(Bundle bundle) {
        this.store.b(new d1_2(this.store, bundle, 0));
    }

    @Override
    public void m(String userProperty) {
        this.store.b(new i1_2(this.store, userProperty, 0));
    }

    @Override
    public String h() {
        o0_2 result = new o0_2();
        this.store.b(new l1_2(this.store, result, 1));
        return result.w(500L);
    }

    @Override
    public String i() {
        o0_2 result = new o0_2();
        this.store.b(new k1_2(this.store, result, 1));
        return result.w(500L);
    }

    @Override
    public String l() {
        o0_2 result = new o0_2();
        this.store.b(new k1_2(this.store, result, 0));
        return result.w(500L);
    }
}
