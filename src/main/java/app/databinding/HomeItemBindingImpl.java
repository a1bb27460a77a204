/*
 * Binds one home list row: it shows the bound TextItem's icon in a FrameClipImageView and routes
 * taps on the row to the adapter's item listener. setVariable sets two variables, the item (bit
 * 0x1) and the view holder (bit 0x2), and bit 0x4 marks the initial pass. executeBindings redraws
 * the image only for the item or initial bit. The holder is read only in onClick, so changing it
 * needs no view update.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.ui.home.HomeFragment;
import com.zennolia.projectx.ui.home.HomeViewModel;
import com.zennolia.projectx.ui.home.TextItemAdapter;
import com.zennolia.projectx.widget.FrameClipImageView;
import app.base.BindingFragment;
import app.databinding.ClickListener;

import java.util.Objects;

public final class HomeItemBindingImpl extends HomeBannerItemBinding implements ClickListener.ClickHandler {

    public final ConstraintLayout itemLayout;
    public final FrameClipImageView itemImage;
    public final ClickListener clickListener;
    public long dirtyFlags = -1;

    public HomeItemBindingImpl(DataBindingComponent _bindingComponent, View _root) {
        // Two slots, both from binding tags: 0 is the row layout and 1 the image. No ids are
        // looked up.
        this(_bindingComponent, _root,
                ViewDataBinding.mapBindings(_bindingComponent, _root, 2, null, null));
    }

    private HomeItemBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] os) {
        super(_bindingComponent, _root);
        final ConstraintLayout itemLayout;
        itemLayout = (ConstraintLayout) os[0];
        this.itemLayout = itemLayout;
        itemLayout.setTag(null);
        final FrameClipImageView itemImage;
        itemImage = (FrameClipImageView) os[1];
        this.itemImage = itemImage;
        itemImage.setTag(null);
        _root.setTag(R.id.dataBinding, this);
        // 1 is the only click id, and onClick does not check it.
        clickListener = new ClickListener(this, 1);
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void onClick(int clickId, View view) {
        final TextItemAdapter.TextItemViewHolder viewHolder = this.bannerHolder;
        final TextItemAdapter.TextItemListener listener;
        final TextItemAdapter.TextItem item;

        if ((viewHolder != null)) {
            // Takes the listener from the adapter the holder is currently bound to, cast to
            // TextItemAdapter.
            listener = ((TextItemAdapter) viewHolder.getBindingAdapter()).listener;

            if (listener != null) {
                // Reads the item from the holder's own binding, not from this.bannerItem. A null
                // item throws NullPointerException with the message "item is null".
                item = ((HomeBannerItemBinding) viewHolder.binding).bannerItem;
                Objects.requireNonNull(item, "item is null");
                listener.onItemClick(item);
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final TextItemAdapter.TextItem bannerItem = this.bannerItem;
        final Integer iconRes;

        // 0x5 means the item or initial bit. With no item, null is passed on to the image adapter.
        if ((dirtyFlags & 0x5L) != 0) iconRes = (bannerItem != null) ? bannerItem.iconRes : null;
        else
            iconRes = null;

        // Attaches the click listener once, on the initial pass only.
        if ((dirtyFlags & 0x4L) != 0)
            this.itemLayout.setOnClickListener(this.clickListener);

        if ((dirtyFlags & 0x5L) != 0) ImageBindingAdapter.setImage(this.itemImage, iconRes);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change arrives here.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 8 stores the item and id 4 the holder; any other id returns false. Only the item's
        // bit leads to a view update.
        if (8 == variableId) {
            this.bannerItem = (TextItemAdapter.TextItem) variable;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(8);
            requestRebind();
        } else if (4 == variableId) {
            this.bannerHolder = (TextItemAdapter.TextItemViewHolder) variable;
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(4);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
