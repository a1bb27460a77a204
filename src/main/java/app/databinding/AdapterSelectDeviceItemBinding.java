/*
 * Binds one row of a device selection list. setVariable stores the item or the view holder, sets a
 * dirty bit and schedules a rebind. executeBindings then takes the bits under the lock and writes
 * the name, the checkbox and the row's selected state from the item. A tap goes through the
 * ClickListener with source id 1 to onClick, which looks the item up again in the adapter at the
 * holder's current position.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.ui.home.BroadcastAdapter;

/**
 * Binding of adapter_select_device_item: one scanned device, its display name and whether it is
 * marked; a tap on the row reports the item to the adapter's listener. Variable 8 is the item,
 * 4 the view holder (as recycler.BindingAdapter sets them).
 */
public final class AdapterSelectDeviceItemBinding extends ViewDataBinding implements ClickListener.ClickHandler {
    public final View layoutRoot;
    public final CheckBox checkBox;
    public final TextView textName;
    public final ClickListener clickListener;
    public BroadcastAdapter.BroadcastItem item;
    public BroadcastAdapter.BroadcastViewHolder viewHolder;
    /**
     * Bit 1 means the item changed, bit 2 the holder, and bit 4 the first binding; the value stays
     * -1 until the constructor narrows it to 4.
     */
    private long mDirtyFlags = -1;

    public AdapterSelectDeviceItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null));
    }

    private AdapterSelectDeviceItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        layoutRoot = (View) bindings[0];
        checkBox = (CheckBox) bindings[1];
        textName = (TextView) bindings[2];
        layoutRoot.setTag(null);
        checkBox.setTag(null);
        textName.setTag(null);
        setRootTag(root);
        clickListener = new ClickListener(this, 1);
        synchronized (this) {
            // With only bit 4 set, the first pass sees a null item, so the name is empty, the box
            // unchecked and the row unselected; that same pass attaches the click listener.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @NonNull
    public static AdapterSelectDeviceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_select_device_item, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @Override
    public void onClick(int sourceId, View view) {
        BroadcastAdapter.BroadcastViewHolder holder = viewHolder;
        // Taps do nothing until a view holder has been set.
        if (holder == null) return;
        BroadcastAdapter adapter = (BroadcastAdapter) holder.getBindingAdapter();
        // A position below zero means the holder has no adapter position right now, so nothing is
        // reported. The item comes from the adapter rather than the bound field, so it matches the
        // adapter's current list.
        if (adapter != null && adapter.listener != null && holder.getAdapterPosition() >= 0) {
            adapter.listener.onItemClick((BroadcastAdapter.BroadcastItem) adapter.getItem(holder.getAdapterPosition()));
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 8) {
            item = (BroadcastAdapter.BroadcastItem) variable;
        } else if (variableId == 4) {
            viewHolder = (BroadcastAdapter.BroadcastViewHolder) variable;
        } else {
            return false;
        }
        synchronized (this) {
            // The item sets bit 1 and the holder bit 2. Bit 2 drives no view update, because
            // onClick reads the holder field at tap time.
            mDirtyFlags |= variableId == 8 ? 1 : 2;
        }
        requestRebind();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are taken and cleared together under the lock, so a change that arrives
            // during this pass marks the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 5) != 0) {
            // A null item or one that is not connected gives false; for example, connected true
            // checks the box and selects the row.
            boolean marked = item != null && item.connected;
            textName.setText(item == null ? null : item.displayName);
            checkBox.setChecked(marked);
            layoutRoot.setSelected(marked);
        }
        if ((dirtyFlags & 4) != 0) {
            layoutRoot.setOnClickListener(clickListener);
        }
    }
}
