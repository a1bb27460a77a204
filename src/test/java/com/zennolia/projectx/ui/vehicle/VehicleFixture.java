package com.zennolia.projectx.ui.vehicle;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.device.VehicleProfile;

import com.zennolia.projectx.Launcher;
import com.zennolia.projectx.MainApplication;
import com.zennolia.projectx.db.AppDatabase;
import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.model.VehicleType;
import com.zennolia.projectx.ui.MainActivity;

import static org.junit.Assert.assertEquals;

import java.time.Duration;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Drives the vehicle and home screens like a user; shared by their tests. */
public final class VehicleFixture {
    private VehicleFixture() {
    }

    /**
     * Runs the main looper until the background database work has come back to it: stops once
     * the looper has had nothing to do for a while.
     */
    public static void settle() {
        int quiet = 0;
        for (int i = 0; i < 300 && quiet < 12; i++) {
            if (shadowOf(getMainLooper()).isIdle()) {
                quiet++;
            } else {
                quiet = 0;
                shadowOf(getMainLooper()).idle();
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(getMainLooper()).idle();
    }

    public static AppDatabase db() {
        return ((MainApplication) RuntimeEnvironment.getApplication()).getDatabase();
    }

    private static ActivityController<MainActivity> running;

    /** Starts the app (a fresh install: empty database, signed out). */
    public static MainActivity start() {
        // The default view model factory is a process-wide singleton holding the Application it
        // was first made with; a test must not get view models of an earlier test's app.
        try {
            java.lang.reflect.Field f = androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
            f.setAccessible(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        running = Launcher.start();
        return running.get();
    }

    /**
     * Closes the app of the test, so none of its screens stays registered for auth changes, then
     * forgets the process-wide state.
     */
    public static void finish() {
        if (running != null) running.close();
        running = null;
        Launcher.reset();
    }

    /** Takes the guest link on the login screen. */
    public static void guest(MainActivity a) {
        a.findViewById(R.id.txt_guest).performClick();
        settle();
    }

    /** Starts a fresh install and goes on as a guest until it leaves home for {@code destination}. */
    public static MainActivity startAsGuest(int destination) {
        MainActivity a = start();
        guest(a);
        awaitDestination(a, destination);
        return a;
    }

    /** Waits (up to 5 s) for the app to arrive at a destination. */
    public static void awaitDestination(MainActivity a, int destination) {
        for (int i = 0; i < 100 && destination(a) != destination; i++) {
            settle();
        }
        assertEquals(destination, destination(a));
    }

    public static VehicleProfile vehicle(String name, String make, String model, String year) {
        VehicleProfile v = new VehicleProfile(null, VehicleType.CAR1, name, make, model, year);
        db().getCarMakerDao().insertGenerals(v).blockingAwait();
        return v;
    }

    public static int destination(MainActivity a) {
        return a.navController.getCurrentDestination().getId();
    }

    @SuppressWarnings("unchecked")
    public static <F extends Fragment> F screen(MainActivity a) {
        return (F) a.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The row view at a position of a laid-out list. */
    public static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) throw new AssertionError("no row " + position + " of " + list.getAdapter().getItemCount());
        return holder.itemView;
    }

    /** A click on the view, then the work it starts. */
    public static void click(View v) {
        v.performClick();
        settle();
    }

    /** The binding of the vehicle list row at a position. */
    public static app.databinding.SelectVehicleItemBinding vehicleRow(RecyclerView list, int position) {
        return androidx.databinding.DataBindingUtil.getBinding(row(list, position));
    }

    /** A finger press and release on the view's centre, as a tap reaches it. */
    public static void tap(View v) {
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    /** Holds a finger on a list row past the long-press timeout, then lifts it. */
    public static void longPress(RecyclerView list, int position) {
        drag(list, position, 0, 1);
    }

    /** A long press on the row at a position, a move by (dx, dy) in 15 steps, and the release. */
    public static void drag(RecyclerView list, int position, float dx, float dy) {
        View child = row(list, position);
        float x = child.getLeft() + child.getWidth() / 2f, y = child.getTop() + child.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        for (int i = 1; i <= 15; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x + dx * i / 15, y + dy * i / 15, 0));
            settle();
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        settle();
    }

    /** The text of the snackbar on screen, or null. */
    public static String snackbar(MainActivity a) {
        View v = a.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        return v == null ? null : ((TextView) v).getText().toString();
    }

    /** Whether a shown TextView in the tree reads {@code text}. */
    public static boolean shows(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    public static long count(String sql, Object... args) {
        try (android.database.Cursor c = db().query(sql, args)) {
            c.moveToFirst();
            return c.getLong(0);
        }
    }
}
