/*
 * Binds one row of the add-device list to a DeviceAdapter.AddDeviceListItem and sends taps on the
 * row to the adapter's listener. setVariable stores the item or the view holder and sets a dirty
 * bit. requestRebind then schedules executeBindings, which takes the bits under the object lock
 * and pushes the label, the selected state and the icon into the views. Bit 1 marks a new item,
 * bit 2 a new holder, and bit 4 the first pass, which also installs the click listener. The holder
 * is never read during binding; onClick looks it up at tap time to find the row's current
 * position.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import adapters.TextBindingAdapter;
import app.databinding.ClickListener;
import androidx.appcompat.content.res.AppCompatResources;

import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.ui.add_device.DeviceAdapter;

public final class AddDeviceItemBinding2 extends AdapterAddDeviceSearchItemBinding implements ClickListener.ClickHandler {
    /**
     * Bitmask of pending work, guarded by synchronized (this): 1 is the item, 2 the holder, 4 the
     * initial setup. Zero means nothing is pending.
     */
    public long dirtyFlags;
    public final ConstraintLayout container;
    public final TextView title;
    /**
     * Created once with id 1 and given to the container; a tap comes back into onClick with that
     * id.
     */
    public final ClickListener onClickListener;

    public AddDeviceItemBinding2(DataBindingComponent bindingComponent, View view) {
        // Three view slots are filled from the layout's binding tags. No extra id table is passed,
        // since every view here takes part in binding.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null));
    }

    private AddDeviceItemBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (AppCompatImageView) bindings[2]);
        this.dirtyFlags = -1L;
        // Clears the placeholder tag that mapBindings used to locate the view.
        this.iconView.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.container = constraintLayout;
        constraintLayout.setTag(null);
        TextView textView = (TextView) bindings[1];
        this.title = textView;
        textView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.onClickListener = new ClickListener(this, 1);
        synchronized (this) {
            // Only the initial-setup bit is left. The first executeBindings therefore binds the
            // item views, with empty values if no item is set yet, and attaches the click
            // listener.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // app.databinding.ClickListener.ClickHandler
    public final void onClick(int id, View view) {
        // The holder is read at tap time rather than captured earlier, so the click uses whichever
        // holder was set most recently.
        DeviceAdapter.DeviceViewHolder handler = this.handler;
        if (handler != null) {
            DeviceAdapter adapter = (DeviceAdapter) handler.getBindingAdapter();
            // NO_POSITION is returned while the row is not bound to a current position. The click
            // is then dropped instead of indexing the list with -1.
            int position = handler.getAdapterPosition();
            if (adapter.listener != null && position != RecyclerView.NO_POSITION) {
                // The item comes from the adapter's current list at the live position, not from
                // this.item.
                DeviceAdapter.AddDeviceListItem addDeviceListItem = (DeviceAdapter.AddDeviceListItem) adapter.getCurrentList().get(position);
                adapter.listener.onDeviceClick(addDeviceListItem);
            }
        }
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // The bits are read and cleared together under the lock. A setVariable that arrives
            // during binding therefore sets fresh bits and schedules another pass instead of being
            // lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        boolean selected = false;
        DeviceAdapter.AddDeviceListItem addDeviceListItem = this.item;
        Drawable drawable = null;
        // Mask 5 means item or initial pass. With flags 1 or 4 the views are rebound; with flags 2
        // (holder only) they are left alone.
        long itemFlags = flags & 5;
        String str;
        if (itemFlags != 0 && addDeviceListItem != null) {
            selected = addDeviceListItem.checked;
            str = addDeviceListItem.label;
            Context context = getRoot().getContext();
            // Items with an address get the paired-device icon. All others get a transparent
            // drawable, so the icon is always replaced.
            int drawableId = addDeviceListItem.hasAddress ? R.drawable.drawable_paired_device : android.R.color.transparent;
            drawable = AppCompatResources.getDrawable(context, drawableId);
        } else {
            str = null;
        }
        // When no item is set, this still runs and passes a null drawable, false and null text to
        // the views.
        if (itemFlags != 0) {
            ImageBindingAdapter.setImage(this.iconView, drawable);
            ViewStateBindings.bindSelected(this.container, selected);
            TextBindingAdapter.setText(this.title, str);
        }
        // Only the first pass attaches the listener; later passes keep the same one.
        if ((flags & 4) != 0) {
            this.container.setOnClickListener(this.onClickListener);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        // Variable id 8 stores the row item and id 4 the view holder. Any other id returns false,
        // so the caller knows the variable was not handled here.
        if (8 == variableId) {
            this.item = (DeviceAdapter.AddDeviceListItem) variable;
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            notifyPropertyChanged(8);
            requestRebind();
        } else if (4 != variableId) {
            return false;
        } else {
            this.handler = (DeviceAdapter.DeviceViewHolder) variable;
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            notifyPropertyChanged(4);
            requestRebind();
        }
        return true;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }
}
