/*
 * Wraps the platform Bluetooth LE scanner behind one shared instance made from the application
 * context. A caller subclasses ResultHandler and passes it to startScan, which marks the handler
 * as running by setting its scanner field; stopScan clears that field. The platform ScanCallback
 * inside each handler may fire on any thread, so each result is moved to the main thread and
 * merged into the handler's seen map keyed by device address. The result then goes to
 * onScanResult, and a snapshot list goes to onResults. Results still queued after stopScan are
 * dropped because the field is clear.
 */
package ble;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The app's one Bluetooth LE scanner, on the platform BluetoothLeScanner. Each ResultHandler is
 * one running scan; its results are delivered on the main thread, one by one (onScanResult) and
 * as the list of every device seen in this scan, latest result per address (onResults).
 */
public final class BleScanner {
    public static BleScanner instance;
    public final Context context;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized BleScanner getInstance(Context context) {
        if (instance == null) {
            // Keeps the application context, so the shared instance holds no activity.
            instance = new BleScanner(context.getApplicationContext());
        }
        return instance;
    }

    public BleScanner(Context context) {
        this.context = context;
    }

    public BluetoothAdapter getAdapter() {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        // A missing BluetoothManager, or a device without Bluetooth, yields null, which every
        // caller treats as Bluetooth unavailable.
        return manager == null ? null : manager.getAdapter();
    }

    public boolean isEnabled() {
        BluetoothAdapter adapter = getAdapter();
        return adapter != null && adapter.isEnabled();
    }

    public boolean isBluetoothEnabled() {
        return isEnabled();
    }

    public boolean hasPermissions() {
        // From Android 12 scanning needs both new Bluetooth permissions; earlier releases need
        // fine location instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return granted(Manifest.permission.BLUETOOTH_SCAN) && granted(Manifest.permission.BLUETOOTH_CONNECT);
        }
        return granted(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private boolean granted(String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Asks the adapter to switch Bluetooth on; false when there is no adapter or it refused. */
    @SuppressWarnings("deprecation")
    public boolean enable() {
        BluetoothAdapter adapter = getAdapter();
        if (adapter == null) {
            return false;
        }
        try {
            // Already on counts as success; enable() is only asked for when the adapter is off,
            // and a missing permission reads as refusal.
            return adapter.isEnabled() || adapter.enable();
        } catch (SecurityException e) {
            return false;
        }
    }

    public boolean enableBluetooth() {
        return enable();
    }

    public boolean startScan(ResultHandler handler) {
        return startScan(null, new ScanSettings.Builder().build(), handler);
    }

    /** Starts (or restarts) the scan of this handler; false when Bluetooth is off or not allowed. */
    public synchronized boolean startScan(List<ScanFilter> filters, ScanSettings settings, ResultHandler handler) {
        BluetoothAdapter adapter = getAdapter();
        if (adapter == null || !adapter.isEnabled() || !hasPermissions()) {
            return false;
        }
        BluetoothLeScanner leScanner = adapter.getBluetoothLeScanner();
        if (leScanner == null) {
            return false;
        }
        // Restarting stops the platform scan first, so one callback is never registered twice.
        if (handler.scanner != null) {
            stopScan(handler);
        }
        handler.scanner = this;
        // Set before the platform scan starts, so results that arrive at once are not dropped, and
        // the seen map starts empty for this scan.
        handler.seen.clear();
        try {
            leScanner.startScan(filters, settings, handler.callback);
        } catch (SecurityException e) {
            handler.scanner = null;
            return false;
        }
        return true;
    }

    public synchronized void stopScan(ResultHandler handler) {
        if (handler == null || handler.scanner == null) {
            return;
        }
        // Cleared first: results already posted to the main thread see null and are dropped even
        // if the platform stop fails.
        handler.scanner = null;
        BluetoothAdapter adapter = getAdapter();
        BluetoothLeScanner leScanner = adapter == null ? null : adapter.getBluetoothLeScanner();
        if (leScanner != null) {
            try {
                leScanner.stopScan(handler.callback);
            } catch (SecurityException | IllegalStateException ignored) {
            }
        }
    }

    /** Receives the results of one scan. Override the methods the caller needs. */
    public abstract static class ResultHandler {
        /**
         * Volatile because it is written under the scanner's lock and read from the platform
         * callback thread and the main thread.
         */
        public volatile BleScanner scanner;
        public final LinkedHashMap<String, ScanResult> seen = new LinkedHashMap<>();
        public final ScanCallback callback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                deliver(result);
            }

            @Override
            public void onBatchScanResults(List<ScanResult> results) {
                for (ScanResult result : results) {
                    deliver(result);
                }
            }

            @Override
            public void onScanFailed(int errorCode) {
                post(() -> ResultHandler.this.onScanFailed(errorCode));
            }
        };

        private void post(Runnable runnable) {
            BleScanner owner = scanner;
            // Runs inline when already on the main thread or when the handler has no owner; a
            // result run inline without an owner then finds scanner null and is dropped.
            if (Looper.myLooper() == Looper.getMainLooper() || owner == null) {
                runnable.run();
            } else {
                owner.mainHandler.post(runnable);
            }
        }

        private void deliver(ScanResult result) {
            post(() -> {
                // results arriving after stopScan are dropped
                if (scanner == null) {
                    return;
                }
                ArrayList<ScanResult> all;
                synchronized (seen) {
                    // Keyed by address, so a later result from the same device replaces the
                    // earlier one but keeps its place: A, B, then A again give [A again, B].
                    seen.put(result.getDevice().getAddress(), result);
                    all = new ArrayList<>(seen.values());
                }
                onScanResult(result);
                // Checked again because onScanResult may have stopped the scan.
                if (scanner != null) {
                    handleResult(all);
                }
            });
        }

        public void onScanResult(ScanResult scanResult) {
        }

        public void onResults(List<ScanResult> results) {
        }

        /**
         * Takes a raw ArrayList and passes it on unchanged; subclasses may override either this or
         * onResults.
         */
        public void handleResult(ArrayList results) {
            onResults(results);
        }

        public void onScanFailed(int errorCode) {
        }
    }
}
