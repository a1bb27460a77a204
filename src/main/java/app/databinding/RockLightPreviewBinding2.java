/*
 * Binds one row of a toggle list: it shows a RockLightToggleItem's name, shows or hides two icons
 * by the item's enabled flag, and turns clicks on three icons into view-model events. setVariable
 * stores the row's item (details) and its view holder (status), sets a dirty bit and asks for a
 * rebind. executeBindings then takes the bits under the object's lock, clears them and applies
 * only the affected views. Clicks arrive through ClickListener objects tagged with a source id.
 * onClick uses status, not details, to find the clicked item in the adapter's current list, then
 * gets the enclosing fragment's view model and hands the item to it.
 */
package app.databinding;

import android.util.SparseIntArray;
import adapters.TextBindingAdapter;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennolia.projectx.ih.R;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import com.zennolia.projectx.ui.rock_light.RockLightPreviewViewModel;
import com.zennolia.projectx.ui.rock_light.RockLightToggleAdapter;
import com.zennolia.projectx.ui.rock_light.RockLightToggleAdapter.RockLightToggleItem;
import com.zennolia.projectx.ui.rock_light.RockLightToggleAdapter.RockLightToggleViewHolder;

import app.base.BindingFragment;
import app.databinding.ClickListener;
import app.model.ToggleRequest;

import java.util.Objects;

public final class RockLightPreviewBinding2 extends RockLightPreviewItemBinding implements ClickListener.ClickHandler {

    /**
     * Lists the views found by id rather than by binding tag: view_image goes to slot 5 and
     * view_line to slot 6 of the bindings array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static { final SparseIntArray sViewsWithIds2 = sViewsWithIds; sViewsWithIds2.put(R.id.view_image, 5); sViewsWithIds2.put(R.id.view_line, 6); }

    /**
     * Bit layout: 0x1 is details, 0x2 is status and 0x4 is the construction pass; executeBindings
     * tests 0x5 for the item-driven views and 0x4 for the click listeners.
     */
    public long dirtyFlags;

    @NonNull
    public final AppCompatImageView                     imageView;
    public final ClickListener firstClickListener;
    public final ClickListener secondClickListener;
    public final ClickListener thirdClickListener;

    public RockLightPreviewBinding2(@NonNull DataBindingComponent bindingComponent, View root) {
        // Seven slots (0 to 6) are collected, and the private constructor casts each by position,
        // so the slot order must match the layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sViewsWithIds));
    }

    private RockLightPreviewBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[2], (TextView) bindings[1]);
        final View viewImage = (View) bindings[5];
        final View viewLine = (View) bindings[6];
        this.dirtyFlags = -1;
        iconView.setTag(null);
        closeIcon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        imageView = (AppCompatImageView) bindings[4];
        imageView.setTag(null);
        messageText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Source ids pick the action in onClick: id 2 is attached to iconView and posts
        // deleteEvent, id 3 to imageView and sets navigationEvent, id 1 to closeIcon and posts
        // downloadEvent.
        firstClickListener = new ClickListener(this, 2);
        secondClickListener = new ClickListener(this, 3);
        thirdClickListener = new ClickListener(this, 1);
        // Bit 0x4 alone is enough because both masks tested in executeBindings, 0x4 and 0x5,
        // contain it.
        synchronized (this) { dirtyFlags = 0x4;} // everything dirty, so the first pass applies all bindings
        requestRebind();
    }

    @Override
    public void onClick(int sourceId, View view) {
        RockLightToggleViewHolder holder;
        RockLightToggleItem item;
        BindingFragment fragment;
        RockLightPreviewViewModel viewModel;
        // Every case applies the same guards: a null holder, an adapter whose listener is null or
        // a holder at NO_POSITION leaves the click ignored.
        switch (sourceId) {
            case 2: {
                holder = status; if (((holder == null ? 0 : 1) != 0)) {
                RockLightToggleAdapter adapter = (RockLightToggleAdapter) holder.getBindingAdapter();
                if (adapter.listener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    // The item is looked up at the holder's current adapter position in the
                    // adapter's current list, so the click targets whatever row the holder shows
                    // now.
                    item = ((RockLightToggleAdapter.RockLightToggleItem)adapter.getCurrentList().get(holder.getAdapterPosition()));
                    // The fragment holding the row must be a BindingFragment, or the cast throws
                    // ClassCastException.
                    fragment = (BindingFragment) FragmentManager.findFragment(view); viewModel = (RockLightPreviewViewModel) fragment.getViewModel2();
                    // Both checks throw NullPointerException instead of passing null on; only the
                    // item check carries a message.
                    Objects.requireNonNull(viewModel);
                    Objects.requireNonNull(item, "item is null");
                    viewModel.deleteEvent.post(item);
                }
                }
                break;
            }
            case 1: {
                holder = status; if (((holder == null ? 0 : 1) != 0)) {
                RockLightToggleAdapter adapter = (RockLightToggleAdapter) holder.getBindingAdapter();
                if (adapter.listener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    item = ((RockLightToggleAdapter.RockLightToggleItem)adapter.getCurrentList().get(holder.getAdapterPosition()));
                    fragment = (BindingFragment) FragmentManager.findFragment(view); viewModel = (RockLightPreviewViewModel) fragment.getViewModel2();
                    Objects.requireNonNull(viewModel);
                    Objects.requireNonNull(item, "item is null");
                    viewModel.downloadEvent.post(item);
                }
                }
                break;
            }
            case 3: {
                holder = status; if (((holder == null ? 0 : 1) != 0)) {
                RockLightToggleAdapter adapter = (RockLightToggleAdapter) holder.getBindingAdapter();
                if (adapter.listener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    item = ((RockLightToggleAdapter.RockLightToggleItem)adapter.getCurrentList().get(holder.getAdapterPosition()));
                    fragment = (BindingFragment) FragmentManager.findFragment(view); viewModel = (RockLightPreviewViewModel) fragment.getViewModel2();
                    Objects.requireNonNull(viewModel);
                    Objects.requireNonNull(item, "item is null");
                    // Only the item's name is passed on, wrapped in a ToggleRequest and set with
                    // setValue, while the other two cases post the whole item.
                    String name = item.name;
                    viewModel.navigationEvent.setValue(new ToggleRequest(name));
                }
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        String name = null;
        boolean enabled = false;
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setVariable arriving mid-pass sets fresh
        // bits for another pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RockLightToggleItem details = this.details;
        // The status bit 0x2 is in neither mask, because status is read only in onClick; a null
        // details leaves name null and enabled false, so both icons get false and the text gets
        // null.
        if ((dirtyFlags & 0x5) != 0) {
            if (((details == null ? 0 : 1) != 0)) {
                enabled = details.enabled;
                name = details.name;
            }
        }
        if ((dirtyFlags & 0x4) != 0) {
            iconView.setOnClickListener(firstClickListener);
            imageView.setOnClickListener(secondClickListener);
            closeIcon.setOnClickListener(thirdClickListener);
        }
        if ((dirtyFlags & 0x5) != 0) {
            AppCompatImageView view = closeIcon;
            ViewStateBindings.setVisible(view, enabled);
            AppCompatImageView view1 = imageView;
            ViewStateBindings.setVisible(view1, enabled);
            TextBindingAdapter.setText(messageText, name);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) { return true; }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            // Only ids 4 (status) and 8 (details) are accepted; any other id stores nothing and
            // returns false.
            case 4: { status = (RockLightToggleViewHolder) variable; synchronized (this) { dirtyFlags |= 0x2L; } notifyPropertyChanged(4); requestRebind(); return true; }
            case 8: { details = (RockLightToggleItem) variable; synchronized (this) { dirtyFlags |= 0x1L; } notifyPropertyChanged(8); requestRebind(); return true; }
        }
        return false;
    }

}
