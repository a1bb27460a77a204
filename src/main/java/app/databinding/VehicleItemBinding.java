package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.ui.vehicle.TitleListAdapter;

import adapters.TextBindingAdapter;
import app.databinding.ClickListener;

public final class VehicleItemBinding extends VehicleSearchListBinding implements ClickListener.ClickHandler {
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;
    public final TextView mboundView1;
    public final ClickListener mCallback6;

    public VehicleItemBinding(androidx.databinding.e bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.l(bindingComponent, root, 2, null));
    }

    private VehicleItemBinding(androidx.databinding.e bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView1 = (TextView) bindings[1];
        mboundView1.setTag(null);
        root.setTag(R.id.dataBinding, this);
        mCallback6 = new ClickListener(this, 1);
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        o();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        TitleListAdapter.TitleViewHolder selectedItem = this.mSelectedItem;
        if (selectedItem != null) {
            // the adapter that owns this holder
            TitleListAdapter listener = selectedItem.adapter;
            if (listener.listener != null) {
                int position = selectedItem.e();
                TitleListAdapter.TitleItem itemAtPosition = (TitleListAdapter.TitleItem) listener.t(position);
                selectedItem.adapter.listener.onItemClick(itemAtPosition);
            }
        }
    }

    @Override
    public final boolean r(int variableId, Object variable) {
        if (8 == variableId) {
            this.mItem = (TitleListAdapter.TitleItem) variable;
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            b(8);
            o();
        } else {
            if (4 != variableId) {
                return false;
            }
            this.mSelectedItem = (TitleListAdapter.TitleViewHolder) variable;
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            b(4);
            o();
        }
        return true;
    }

    @Override
    public final void c() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String title = null;
        TitleListAdapter.TitleItem Item = this.mItem;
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
    public final boolean h() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean m(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
