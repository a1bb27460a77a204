/*
 * Binds one vehicle list row. setVariable records the item (bit 1) or the view holder (bit 2) in
 * mDirtyFlags, and executeBindings writes the item's title into the TextView and, on the first
 * pass only (bit 4), attaches the row click listener. A row tap goes through ClickListener into
 * onClick, which looks up the item at the holder's current adapter position and hands it to the
 * adapter's listener.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.ui.vehicle.TitleListAdapter;

import adapters.TextBindingAdapter;
import app.databinding.ClickListener;

public final class VehicleItemBinding extends VehicleSearchListBinding implements ClickListener.ClickHandler {
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;
    public final TextView mboundView1;
    public final ClickListener mCallback6;

    public VehicleItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots, the root and the title text; the null map means the layout has no id-only
        // views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null));
    }

    private VehicleItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView1 = (TextView) bindings[1];
        mboundView1.setTag(null);
        root.setTag(R.id.dataBinding, this);
        mCallback6 = new ClickListener(this, 1);
        synchronized (this) {
            // Replaces the -1 start so the first pass sets both the click listener and the title.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        TitleListAdapter.TitleViewHolder selectedItem = this.mSelectedItem;
        if (selectedItem != null) {
            // the adapter that owns this holder
            TitleListAdapter listener = (TitleListAdapter) selectedItem.getBindingAdapter();
            if (listener.listener != null) {
                // The item is read from the adapter's current list at click time, not from mItem,
                // so it matches the row's present position.
                int position = selectedItem.getAdapterPosition();
                // NO_POSITION (-1) comes back while the holder has no valid position, so the tap
                // is ignored instead of indexing the list with -1.
                if (position == RecyclerView.NO_POSITION) return;
                TitleListAdapter.TitleItem itemAtPosition = (TitleListAdapter.TitleItem) listener.getCurrentList().get(position);
                listener.listener.onItemClick(itemAtPosition);
            }
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (8 == variableId) {
            this.mItem = (TitleListAdapter.TitleItem) variable;
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(8);
            requestRebind();
        } else {
            // No view depends on bit 2 in executeBindings; the holder is read only by onClick when
            // a tap arrives.
            if (4 != variableId) {
                return false;
            }
            this.mSelectedItem = (TitleListAdapter.TitleViewHolder) variable;
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            notifyPropertyChanged(4);
            requestRebind();
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String title = null;
        TitleListAdapter.TitleItem Item = this.mItem;
        // 5 covers bits 1 and 4, so the title is written on the first pass and whenever a new item
        // is set; a holder change alone (2 & 5 = 0) leaves it untouched.
        long itemChanged = 5L & dirtyFlags;
        if (itemChanged != 0L && Item != null) {
            title = Item.title;
        }
        if ((dirtyFlags & 4L) != 0L) {
            this.mboundView0.setOnClickListener(this.mCallback6);
        }
        if (itemChanged != 0L) {
            TextBindingAdapter.setText(this.mboundView1, title);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
