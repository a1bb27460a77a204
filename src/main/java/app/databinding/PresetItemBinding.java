/*
 * Binding for one preset row in a RecyclerView list: it shows a menu entry's title and checked
 * state and routes taps on the row back to the owning fragment. Two variables feed it, the menu
 * entry (id 8) and the row's view holder (id 4). setVariable records each one, sets a dirty bit
 * and requests a rebind, and executeBindings later copies the entry into the views. Taps go from
 * the row through ClickListener to onClick, which reaches the fragment's view model through the
 * holder's adapter.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import adapters.TextBindingAdapter;
import app.base.BindingFragment;
import app.databinding.ClickListener;
import app.host.ActionDispatcher;

import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.ui.ghost_box.menu.MenuItemAdapter;
import com.zennolia.projectx.ui.ghost_box.menu.MenuSelectPresetFragment;
import com.zennolia.projectx.ui.ghost_box.menu.MenuSelectPresetViewModel;

public final class PresetItemBinding extends AdapterMenuSelectPresetItemBinding implements ClickListener.ClickHandler {
    public final ClickListener clickListener;
    /**
     * Bit 1 means the entry changed, bit 2 the handler changed, and bit 4 a full initial bind;
     * every access holds the instance lock.
     */
    public long dirtyFlags;
    public final ConstraintLayout root;
    public static final SparseIntArray sViewsWithIds;
    public final TextView titleText;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Only the image gets an id slot; the root at 0 and the title at 1 are found through their
        // binding tags.
        sparseIntArray.put(R.id.imageView, 2);
    }

    @Override
    public final boolean onFieldChange(int sizeEstimate, Object obj, int fieldId) {
        return false;
    }

    public PresetItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.dirtyFlags = -1L;
        Object[] objects = ViewDataBinding.mapBindings(bindingComponent, root, 3, sViewsWithIds);
        AppCompatImageView appCompatImageView = (AppCompatImageView) objects[2];
        this.root = (ConstraintLayout) objects[0];
        this.root.setTag(null);
        this.titleText = (TextView) objects[1];
        this.titleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.clickListener = new ClickListener(this, 1);
        synchronized (this) {
            // Bit 4 alone makes the first executeBindings install the click listener.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int width, Object obj) {
        if (8 == width) {
            this.mItem = (MenuItemAdapter.MenuItem2) obj;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            notifyPropertyChanged(8);
            requestRebind();
            return true;
        } else if (4 != width) {
            return false;
        } else {
            this.mPresetHandler = (MenuItemAdapter.MenuItemViewHolder) obj;
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            notifyPropertyChanged(4);
            requestRebind();
            return true;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        boolean checked;
        String title;
        // The flags are taken and cleared under the lock, so a setVariable that arrives during a
        // run marks a new rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        MenuItemAdapter.MenuItem2 menuEntry = this.mItem;
        // Bits 1 and 4 both mean the row's views need refreshing. For example, the constructor (4)
        // followed by setVariable(8, entry) (1) gives 5, so the listener, title and checked state
        // are all set. A later handler change alone gives 2, which makes le 0 and leaves the views
        // untouched.
        long le = dirtyFlags & 5;
        // A null entry falls back to unchecked with no title.
        if (le == 0 || menuEntry == null) {
            checked = false;
            title = null;
        } else {
            boolean checked2 = menuEntry.checked;
            checked = checked2;
            title = menuEntry.title;
        }
        // The listener is installed only on a full bind, because the same ClickListener instance
        // is reused for the row's lifetime.
        if ((4 & dirtyFlags) != 0) {
            this.root.setOnClickListener(this.clickListener);
        }
        if (le != 0) {
            ViewStateBindings.setChecked(this.root, checked);
            TextBindingAdapter.setText(this.titleText, title);
        }
    }

    @Override
    public final void onClick(int index, View view) {
        MenuItemAdapter.MenuItemViewHolder menuItemViewHolder = this.mPresetHandler;
        // With no handler set, a tap does nothing.
        if ((menuItemViewHolder != null ? 1 : 0) != 0) {
            MenuItemAdapter adapter = menuItemViewHolder.adapter;
            // Taps are ignored when the adapter has no callback owner or the holder is not bound
            // to an adapter position.
            if (adapter.itemCallbackOwner != null && menuItemViewHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                int layoutPosition = menuItemViewHolder.getAdapterPosition();
                MenuItemAdapter.MenuItem2 menuEntry = (MenuItemAdapter.MenuItem2) adapter.getItem(layoutPosition);
                ActionDispatcher actionDispatcher = (ActionDispatcher) menuItemViewHolder.adapter.itemCallbackOwner;
                BindingFragment menuSelectPresetFragment = (MenuSelectPresetFragment) actionDispatcher.target;
                int i = MenuSelectPresetFragment.DEFAULT_VALUE;
                MenuSelectPresetViewModel viewModel = (MenuSelectPresetViewModel) menuSelectPresetFragment.getViewModel();
                // Posts a fixed message string to the view model's message event rather than
                // acting on the tapped entry.
                viewModel.messageEvent.post(viewModel.getString(R.string.msg_to_be_implemented));
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }
}
