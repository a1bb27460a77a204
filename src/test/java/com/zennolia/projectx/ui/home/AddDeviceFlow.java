/*
 * Base class for the add-device tests. Before each test it launches MainActivity, saves a vehicle
 * profile in the app database, marks it selected, sets a signed-in Firebase user and pops back to
 * home. The controller, database and vehicle id are kept in static fields that every helper reads,
 * so the helpers work only between startOnHome and tearDown. The helpers tap rows of the rv_device
 * list, collect the texts shown in a view tree, and keep draining the main looper until work from
 * other threads has posted its results.
 */
package com.zennolia.projectx.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.zennolia.projectx.Launcher;
import com.zennolia.projectx.MainApplication;
import com.zennolia.projectx.db.AppDatabase;
import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.model.DeviceType;
import com.zennolia.projectx.model.VehicleType;
import com.zennolia.projectx.ui.MainActivity;

import app.databinding.AdapterHomeDeviceItemBinding;
import app.device.VehicleProfile;
import state.KeypadState;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The app started signed in with a vehicle selected, on home; the steps of the add-device screens. */
@RunWith(RobolectricTestRunner.class)
public abstract class AddDeviceFlow {
    /**
     * The field is static so the static helpers can reach it. startOnHome replaces it before each
     * test, and tearDown closes it.
     */
    static ActivityController<MainActivity> c;
    static AppDatabase db;
    static int vehicleId;

    /** Starts the app, signs in the stand-in user with a vehicle selected and shows home. */
    @Before
    public void startOnHome() {
        c = Launcher.start();
        db = ((MainApplication) RuntimeEnvironment.getApplication()).getDatabase();
        VehicleProfile vehicle = new VehicleProfile(null, VehicleType.CAR2, "Jeep", "Make", "Model", "2020");
        // The profile is built with a null id and its id is read only after blockingAwait returns,
        // so the next line depends on the insert filling in that id.
        db.getCarMakerDao().insertGenerals(vehicle).blockingAwait();
        vehicleId = vehicle.id;
        db.getVehicleDao().setSelectedVehicle(vehicleId).blockingAwait();
        FirebaseAuth.getInstance().updateCurrentUser(new FirebaseUser("u1", "password", "User"));
        // Idling between the sign-in change and the pop lets main-looper work queued by the change
        // run before the back stack is altered.
        idle();
        c.get().navController.popBackStack(R.id.home, false);
        idle();
    }

    @After
    public void tearDown() {
        c.close();
        Launcher.reset();
    }

    /**
     * Drains the main looper five times with a 20 ms sleep after each drain, which gives other
     * threads time to post results back. A final drain then runs whatever they posted. An
     * interrupt during a sleep fails the test as an AssertionError.
     */
    static void idle() {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (BLE and database work run on other threads). */
    static void waitFor(BooleanSupplier condition) {
        // Each idle call sleeps about 100 ms, so 100 rounds allow roughly 10 seconds. If the
        // condition still fails, the view tree is dumped through Launcher.dump before the
        // assertion fails.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            idle();
        }
        if (!condition.getAsBoolean()) Launcher.dump(c.get().getWindow().getDecorView(), 0);
        assertTrue(condition.getAsBoolean());
    }

    static int destination() {
        return c.get().navController.getCurrentDestination().getId();
    }

    static Fragment screen() {
        // This goes two fragment managers deep. The activity's primary navigation fragment is the
        // navigation host, and the primary navigation fragment of its child manager is the screen
        // currently shown.
        return c.get().getSupportFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The texts shown in a list, row by row. */
    static List<String> texts(View view) {
        // The walk is depth-first, so texts come out in view-tree order. Hidden views and
        // TextViews with empty text are skipped, so a blank label adds no entry.
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    static List<String> list(int id) {
        return texts(c.get().findViewById(id));
    }

    /** Taps row {@code position} of the device-type list. */
    static void tapRow(int position) {
        RecyclerView list = c.get().findViewById(R.id.rv_device);
        // No layout pass happens here, so the row must already have a view holder. Otherwise this
        // throws NullPointerException.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /** Taps the home add tile. */
    static void tapAddTile() {
        RecyclerView list = c.get().findViewById(R.id.rv_device);
        // The add tile is the adapter's last position. Its holder is cast to HomeItemViewHolder so
        // the click goes to the binding's layout root and not to the item view.
        RecyclerView.ViewHolder last = list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1);
        ((AdapterHomeDeviceItemBinding) ((HomeItemAdapter.HomeItemViewHolder) last).binding).layoutRoot.performClick();
        idle();
    }
}
