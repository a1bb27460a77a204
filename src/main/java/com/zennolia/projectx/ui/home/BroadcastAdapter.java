/*
 * Lists BLE beacon broadcasts in a RecyclerView, one row per BroadcastItem bound through
 * AdapterSelectDeviceItemBinding. Each BroadcastItem turns a BeaconInfo into a display label and
 * carries a connected flag. The DiffUtil callback compares only those two values, so a row is
 * redrawn when its label or flag changes. View holder construction failures pass through rethrow
 * unwrapped.
 */
package com.zennolia.projectx.ui.home;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;

import app.ledcontrol.BeaconInfo;

import app.databinding.AdapterSelectDeviceItemBinding;

import recycler.BindingAdapter;
import recycler.BindingViewHolder;

import java.lang.reflect.InvocationTargetException;
import java.util.Objects;

public final class BroadcastAdapter
        extends BindingAdapter {
    public final BroadcastAdapterListener listener;

    public BroadcastAdapter(BroadcastAdapterListener listener) {
        super(new DiffUtil.ItemCallback() {
            @Override
            public final boolean areContentsTheSame(Object oldItem, Object newItem) {
                // Only displayName and connected are compared; the BeaconInfo itself is not, so a
                // new beacon object with the same label and flag leaves the row as it is.
                BroadcastItem a1 = (BroadcastItem) oldItem;
                BroadcastItem a2 = (BroadcastItem) newItem;
                return Objects.equals(a1.displayName, a2.displayName)
                        && Objects.equals(a1.connected, a2.connected);
            }

            @Override
            public final boolean areItemsTheSame(Object oldItem, Object newItem) {
                BroadcastItem a1 = (BroadcastItem) oldItem;
                BroadcastItem a2 = (BroadcastItem) newItem;
                // Any pair counts as the same item, so whether a row is redrawn rests only on
                // areContentsTheSame.
                return true;
            }
        });
        this.listener = listener;
    }

    @Override
    public final BroadcastViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            return new BroadcastViewHolder(parent);
        } catch (Throwable throwable) {
            // rethrow never returns, because it always throws; the outer throw exists only so this
            // method compiles without a return.
            throw rethrow(throwable);
        }
    }

    // Rethrows the view holder constructor's checked exceptions without wrapping them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }


    public final class BroadcastViewHolder
            extends BindingViewHolder<AdapterSelectDeviceItemBinding> {

        public BroadcastViewHolder(ViewGroup parent)

                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            // The base holder receives the binding class, and its reflective setup is what raises
            // the declared checked exceptions.
            super(parent, AdapterSelectDeviceItemBinding.class);

        }
    }


    public static final class BroadcastItem {
        public final BeaconInfo broadcast;
        public final boolean connected;
        public final String displayName;

        public BroadcastItem(BeaconInfo broadcast, boolean connected) {
            // The beacon and its deviceName must both be non-null, or a NullPointerException is
            // thrown here, before the switch on deviceName is reached.
            Objects.requireNonNull(broadcast, "broadcast is null");
            Objects.requireNonNull(broadcast.deviceName);

            String deviceName;
            // Three known codes map to readable names, and any other name is shown unchanged; for
            // example, a beacon named X_KP is labelled "KEYPAD (" followed by its deviceMac and
            // ")".
            switch (broadcast.deviceName) {
                case "X_RL":
                    deviceName = "ROCK LIGHT";
                    break;
                case "X_KP":
                    deviceName = "KEYPAD";
                    break;
                case "X_GB":
                    deviceName = "GHOST BOX";
                    break;
                default:
                    deviceName = broadcast.deviceName;
                    break;
            }

            // displayName is also the key that SelectDeviceViewModel sorts scan rows by.
            this.displayName =
                    deviceName + " (" +
                            broadcast.deviceMac + ")";

            this.broadcast = broadcast;
            this.connected = connected;
        }
    }

    public interface BroadcastAdapterListener {
        void onItemClick(BroadcastItem item);
    }
}
