/*
 * Concrete binding for one gallery list row. setVariable routes the item and the view holder into
 * fields, and each setter sets a bit in mDirtyFlags and schedules a rebind. executeBindings later
 * copies the item's checked state, name and index into the row views. Bit 1 marks the item, bit 2
 * the listener and bit 4 the first full bind. Taps on the row root reach onClick through a
 * ClickListener with source id 1.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import adapters.TextBindingAdapter;
import app.databinding.ClickListener;

import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.ui.rock_light.RockLightGroupAdapter;

public final class AdapterRockLightGalleryItemBindingImpl extends AdapterRockLightGalleryItemBinding implements ClickListener.ClickHandler {
    public final ConstraintLayout mboundView0;
    public final TextView mboundView1;
    public final ClickListener mcom_zennolia_projectx_binding_ClickListener;
    public long mDirtyFlags;

    public AdapterRockLightGalleryItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills three slots from the row layout: the root at index 0, the name text at
        // 1 and the label at 2, which the private constructor then casts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null));
    }

    private AdapterRockLightGalleryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[2]);
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        TextView textView = (TextView) bindings[1];
        this.mboundView1 = textView;
        textView.setTag(null);
        this.labelView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.mcom_zennolia_projectx_binding_ClickListener = new ClickListener(this, 1);
        synchronized (this) {
            // Only bit 4 is left set, so the first executeBindings attaches the click listener and
            // also binds the item fields through mask 5.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false and changes nothing.
        if (8 == variableId) {
            setItem((RockLightGroupAdapter.RockLightGroupItem) variable);
        } else if (4 == variableId) {
            setListener((RockLightGroupAdapter.RockLightGroupViewHolder) variable);
        } else {
            return false;
        }
        return true;
    }

    private void setItem(RockLightGroupAdapter.RockLightGroupItem Item) {
        this.item = Item;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    private void setListener(RockLightGroupAdapter.RockLightGroupViewHolder Listener) {
        this.listener = Listener;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long j;
        String name;
        String index;
        synchronized (this) {
            j = this.mDirtyFlags;
            // Flags are read and cleared under the lock, so a setter that runs during this pass
            // marks its change for the next pass instead of losing it.
            this.mDirtyFlags = 0L;
        }
        boolean checked = false;
        RockLightGroupAdapter.RockLightGroupItem rockLightGroupItem = this.item;
        // Mask 5 covers an item change or the first bind. A listener-only change (flags 2) binds
        // nothing, because the listener is read at click time. A null item leaves checked false
        // and both texts null.
        if ((j & 5) == 0 || rockLightGroupItem == null) {
            name = null;
            index = null;
        } else {
            checked = rockLightGroupItem.checked;
            name = rockLightGroupItem.name;
            index = rockLightGroupItem.index;
        }
        // The click listener is attached only on the first bind: after setItem the flags are 1, so
        // 1 & 4 is 0 and it is not set again.
        if ((j & 4) != 0) {
            this.mboundView0.setOnClickListener(this.mcom_zennolia_projectx_binding_ClickListener);
        }
        if ((5 & j) != 0) {
            ViewStateBindings.bindChecked(this.mboundView0, checked);
            TextBindingAdapter.setText(this.mboundView1, name);
            TextBindingAdapter.setText(this.labelView, index);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg0) {
        // Nothing happens unless both the holder and the adapter's listener exist. The adapter's
        // item at the holder's position is cast to RockLightGroupItem.
        RockLightGroupAdapter.RockLightGroupViewHolder rockLightGroupViewHolder = this.listener;
        if (rockLightGroupViewHolder != null) {
            boolean z = true;
            if (rockLightGroupViewHolder.getBindingAdapter() == null
                    || rockLightGroupViewHolder.getAdapterPosition() == RecyclerView.NO_POSITION
                    || ((RockLightGroupAdapter) rockLightGroupViewHolder.getBindingAdapter()).listener == null) {
                z = false;
            }
            if (z) {
                RockLightGroupAdapter rockLightGroupAdapter = (RockLightGroupAdapter) rockLightGroupViewHolder.getBindingAdapter();
                // The position is read at click time, so the entry passed on is whatever sits at
                // the holder's current adapter position, not necessarily the item last bound.
                rockLightGroupAdapter.listener.onGroupSelected((RockLightGroupAdapter.RockLightGroupItem) rockLightGroupAdapter.getCurrentList().get(rockLightGroupViewHolder.getAdapterPosition()));
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }
}
