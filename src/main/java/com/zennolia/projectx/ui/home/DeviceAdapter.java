/*
 * Backs a RecyclerView of device types, with each row a DeviceItem bound through
 * AddDeviceItemBinding. The DiffUtil callback redraws a row when its device type or selected flag
 * changes. A view holder that fails to build throws its exception unwrapped through rethrow.
 */
package com.zennolia.projectx.ui.home;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;

import com.zennolia.projectx.model.DeviceType;

import app.databinding.AddDeviceItemBinding;

import recycler.BindingAdapter;
import recycler.BindingViewHolder;

import java.lang.reflect.InvocationTargetException;
import java.util.Objects;

public final class DeviceAdapter
        extends BindingAdapter {
    public final DeviceItemListener listener;

    public DeviceAdapter(DeviceItemListener listener) {
        super(new DiffUtil.ItemCallback() {
            @Override
            public final boolean areContentsTheSame(Object oldItem, Object newItem) {
                DeviceItem a1 = (DeviceItem) oldItem;
                DeviceItem a2 = (DeviceItem) newItem;
                // Objects.equals lets a null deviceType compare equal to another null instead of
                // throwing.
                return Objects.equals(a1.deviceType, a2.deviceType)
                        && Objects.equals(a1.selected, a2.selected);
            }

            @Override
            public final boolean areItemsTheSame(Object oldItem, Object newItem) {
                DeviceItem a1 = (DeviceItem) oldItem;
                DeviceItem a2 = (DeviceItem) newItem;
                // Every pair is reported as the same item, leaving row updates to
                // areContentsTheSame.
                return true;
            }
        });
        this.listener = listener;
    }

    @Override
    public final DeviceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            return new DeviceViewHolder(parent);
        } catch (Throwable throwable) {
            // rethrow never returns; throwing its result only lets this method compile without a
            // return.
            throw rethrow(throwable);
        }
    }

    // Rethrows the view holder constructor's checked exceptions without wrapping them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public final class DeviceViewHolder
            extends BindingViewHolder<AddDeviceItemBinding> {
        public DeviceViewHolder(ViewGroup parent)

                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            // The base holder gets the binding class, and its reflective setup is the source of
            // the declared checked exceptions.
            super(parent, AddDeviceItemBinding.class);

        }
    }


    public static final class DeviceItem {

        public final boolean selected;
        public final DeviceType deviceType;
        public DeviceItem(DeviceType type) {
            this.deviceType = type;
            // selected is final and set to false here, so each DeviceItem stays unselected for its
            // whole life; a different selection needs a new item.
            selected = false;
        }
    }

    /**
     * Declares no methods, so the stored listener offers no callbacks to call.
     */
    public interface DeviceItemListener {
    }
}
