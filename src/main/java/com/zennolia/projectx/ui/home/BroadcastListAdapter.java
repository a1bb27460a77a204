/*
 * Turns each scanned beacon into a display row and feeds the rows to a binding-based RecyclerView
 * adapter. BroadcastItem works out its title and two flags from the beacon once, in its
 * constructor, and the diff callback compares those derived fields to decide which rows to rebind.
 * Rows are inflated through BroadcastViewHolder, whose reflective binding constructor may throw
 * checked exceptions that onCreateViewHolder rethrows unchanged.
 */
package com.zennolia.projectx.ui.home;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;

import app.databinding.SelectKeypadItemBinding;
import app.ledcontrol.BeaconInfo;
import recycler.BindingAdapter;
import recycler.BindingViewHolder;

import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.Objects;

/**
 * Adapter listing nearby broadcasting devices with their selection status.
 */
public final class BroadcastListAdapter extends BindingAdapter {

    public final BroadcastClickListener listener;

    public BroadcastListAdapter(BroadcastClickListener listener) {
        super(new DiffUtil.ItemCallback() {
            @Override
            public boolean areContentsTheSame(Object o, Object o1) {
                BroadcastItem oldItem = (BroadcastItem) o;
                BroadcastItem newItem = (BroadcastItem) o1;
                // Every pair counts as the same item (see areItemsTheSame), so a changed title,
                // selection or data rebinds the row in place. data needs Arrays.equals because
                // arrays otherwise compare by identity. active and hasData follow from data, so
                // they are not compared.
                return Objects.equals(oldItem.title, newItem.title)
                        && Objects.equals(oldItem.selected, newItem.selected)
                        && Arrays.equals(oldItem.data, newItem.data);
            }

            @Override
            public boolean areItemsTheSame(Object o, Object o1) {
                return true;
            }
        });
        this.listener = listener;
    }

    @Override
    public final BroadcastViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            return new BroadcastViewHolder(parent);
        } catch (Throwable thrown) {
            // sneakyThrow returns RuntimeException only so this can be written as a throw
            // statement; the checked reflection exception escapes as it is.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public final class BroadcastViewHolder extends BindingViewHolder<SelectKeypadItemBinding> {

        public BroadcastViewHolder(ViewGroup parent) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            super(parent, SelectKeypadItemBinding.class);
        }
    }

    public interface BroadcastClickListener {

        void onItemClick(BroadcastItem item);
    }

    public static final class BroadcastItem {

        public final BeaconInfo broadcast;

        public final String title;

        public final byte[] data;

        public final boolean selected;

        public final boolean active;

        public final boolean hasData;

        public BroadcastItem(BeaconInfo broadcast, boolean selected) {
            Objects.requireNonNull(broadcast, "broadcast is null");
            String deviceName;
            // A null deviceName fails here with NullPointerException before any field is set.
            switch (Objects.requireNonNull(broadcast.deviceName)) {
                case "X_GB":
                    deviceName = "GHOST BOX";
                    break;
                case "X_KP":
                    deviceName = "KEYPAD";
                    break;
                case "X_RL":
                    deviceName = "ROCK LIGHT";
                    break;
                default:
                    deviceName = broadcast.deviceName;
            }
            // For example, a deviceName of X_KP gives KEYPAD followed by the deviceMac in
            // parentheses; unknown names are shown unchanged.
            this.title = deviceName + " (" + broadcast.deviceMac + ')';
            this.broadcast = broadcast;
            this.selected = selected;
            this.data = broadcast.devicePassword;
            // hasData is false only when data equals the six-byte zero array; any other content or
            // length counts as data.
            this.hasData = !Arrays.equals(data, new byte[]{0, 0, 0, 0, 0, 0});
            // Tests the top bit of the first byte: 0x85 & 0x80 = 0x80, so active. It is never true
            // when hasData is false.
            this.active = hasData && ((data[0] & 0x80) != 0);
        }
    }
}
