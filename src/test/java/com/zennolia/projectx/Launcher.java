package com.zennolia.projectx;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zennolia.projectx.ui.MainActivity;
import com.zennolia.projectx.ui.StartupActivity;

import com.google.firebase.auth.FirebaseAuth;
import com.zennolia.projectx.db.AppDatabase;

import standin.StandInPeripheral;
import standin.StandIns;

import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command: runs the app under Robolectric from its launcher activity with the Bluetooth
 * permissions granted and Bluetooth on, brings up the stand-in peripherals (stubs/test/java),
 * follows it to MainActivity, prints the visible view tree and writes a PNG screenshot of the
 * window (system property "screenshot").
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launcher {
    public static void main(String[] args) {
        Result r = new JUnitCore().run(Launcher.class);
        r.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    /**
     * Forgets the process-wide state a previous run left (Robolectric keeps static fields between
     * tests): the database, the connection manager, the scanner, the signed-in user, the
     * stand-in peripherals, the default view model factory.
     */
    public static void reset() {
        if (AppDatabase.instance != null) {
            // getDatabase seeds an empty database on an io thread. Closing under that write would
            // leave the file locked for the next start, so the seed lands first.
            for (int i = 0; i < 250 && AppDatabase.instance.getVehicleDao().observeGenerals().blockingFirst().isEmpty(); i++) {
                java.util.concurrent.locks.LockSupport.parkNanos(20_000_000L);
            }
            AppDatabase.instance.close();
        }
        AppDatabase.instance = null;
        keypad.DeviceConnection.instance = null;
        ble.BleScanner.instance = null;
        cascade.ble.BaseLightDevice.devicesByAddress.clear();
        cascade.ble.BaseLightDevice.activeDevices.clear();
        FirebaseAuth.getInstance().signOut();
        StandInPeripheral.uninstallAll();
        // The default view model factory keeps the first test's Application.
        try {
            java.lang.reflect.Field factory = androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.class
                    .getDeclaredField("sInstance");
            factory.setAccessible(true);
            factory.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Launches StartupActivity with its permissions granted and returns the MainActivity it opens. */
    public static ActivityController<MainActivity> start() {
        reset();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(StartupActivity.PERMISSIONS);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        StandIns.start(RuntimeEnvironment.getApplication());
        ActivityController<StartupActivity> startup = Robolectric.buildActivity(StartupActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(startup.get()).getNextStartedActivity();
        if (next == null) throw new IllegalStateException("StartupActivity did not open MainActivity");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void run() throws Exception {
        try (ActivityController<MainActivity> c = start()) {
            View decor = c.get().getWindow().getDecorView();
            dump(decor, 0);
            Bitmap bmp = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bmp));
            String out = System.getProperty("screenshot", "target/screenshot.png");
            try (OutputStream os = new FileOutputStream(out)) {
                bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
            }
            System.out.println("screenshot " + bmp.getWidth() + "x" + bmp.getHeight() + " -> " + out);
        }
    }

    public static void dump(View v, int depth) {
        if (!v.isShown()) return;
        StringBuilder sb = new StringBuilder("  ".repeat(depth)).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try {
                sb.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (Resources.NotFoundException e) {
                sb.append(" #0x").append(Integer.toHexString(v.getId()));
            }
        }
        if (v instanceof TextView) sb.append(" \"").append(((TextView) v).getText()).append('"');
        System.out.println(sb);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1);
        }
    }
}
