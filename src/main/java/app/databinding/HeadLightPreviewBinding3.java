/*
 * Binds one toggle row in the head light preview list: it shows a ToggleItem's name and enabled
 * state and sends three icon taps through the row's ToggleViewHolder to the fragment's
 * HeadLightPreviewViewModel. Each setter stores its value, sets one bit in mDirtyFlags and
 * requests a rebind. executeBindings then reads and clears the flags under the object lock and
 * pushes only the changed values into the views. Bit 1 is the item, bit 2 the handler and bit 4
 * the one-time listener wiring. Taps reach onClick with the source ids 1 to 3 given to the
 * ClickListener fields.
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
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.ui.head_light.HeadLightPreviewFragment;
import com.zennolia.projectx.ui.head_light.HeadLightPreviewViewModel;
import com.zennolia.projectx.ui.head_light.ToggleAdapter;
import com.wp.core.lifecycle.BaseAndroidViewModel;

import app.base.BindingFragment;
import app.databinding.ClickListener;
import ui.headlight.support.HeadLightPreviewToVideoPlayerAction;

import java.util.Objects;

public final class HeadLightPreviewBinding3 extends AdapterHeadLightPreviewItemBinding implements ClickListener.ClickHandler {

    /**
     * Maps ids of views that have no binding expression to their slots in the bindings array. Here
     * slots 5 and 6 are found by id rather than by tag.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bitmask of pending changes, read and written inside synchronized blocks. It is -1 during
     * construction so every bit counts as dirty until the constructor narrows it.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.view_image, 5);
        sparseIntArray.put(R.id.view_line, 6);
    }

    @NonNull
    public final AppCompatImageView imageView;
    @Nullable
    public final ClickListener thirdClickListener;
    @Nullable
    public final ClickListener firstClickListener;
    @Nullable
    public final ClickListener secondClickListener;

    public HeadLightPreviewBinding3(@NonNull androidx.databinding.DataBindingComponent dataBindingComponent,
                                    @NonNull View root) {
        // Seven slots: 0 to 4 come from tagged views in the layout, and 5 and 6 come from
        // sViewsWithIds.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 7, sViewsWithIds));
    }

    private HeadLightPreviewBinding3(androidx.databinding.DataBindingComponent dataBindingComponent,
                                     View root, Object[] bindings) {
        super(dataBindingComponent, root,
                (AppCompatImageView) bindings[3],
                (AppCompatImageView) bindings[2],
                (TextView) bindings[1]);
        // Everything is marked dirty while the superclass and fields are being set up; the value
        // is narrowed to 4 once the listeners exist.
        this.mDirtyFlags = -1L;
        // Clears the tags that mapBindings used to find these views, so the views no longer carry
        // binding tags.
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.imageView = (AppCompatImageView) bindings[4];
        this.imageView.setTag(null);
        this.label.setTag(null);
        // Links the root view back to this binding so the binding can be looked up from the view.
        root.setTag(R.id.dataBinding, this);
        // These ids are the sourceId values onClick switches on. first (1) goes on the right icon,
        // second (2) on the left icon and third (3) on the image.
        this.firstClickListener = new ClickListener(this, 1);
        this.secondClickListener = new ClickListener(this, 2);
        this.thirdClickListener = new ClickListener(this, 3);
        synchronized (this) {
            // Bit 4 alone also passes the & 5 tests in executeBindings. The first pass therefore
            // sets the listeners and binds the disabled state and a null name when no item is set
            // yet.
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {

        synchronized (this) {
            // Any set bit means executeBindings still has work to do.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 4 and 8 are the generated ids for handler and item. Any other id returns false to tell
        // the caller this binding does not use that variable.
        if (4 == variableId) {
            setHandler((ToggleAdapter.ToggleViewHolder) variable);
        } else if (8 == variableId) {
            setItem((ToggleAdapter.ToggleItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private void setHandler(@Nullable ToggleAdapter.ToggleViewHolder Handler) {
        this.handler = Handler;
        synchronized (this) {
            // Bit 2 is not part of any mask tested in executeBindings. A new handler changes no
            // view; it is read only when a tap arrives.
            this.mDirtyFlags |= 2L;
        }

        // Uses the same id 4 that setVariable maps to the handler.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    private void setItem(@Nullable ToggleAdapter.ToggleItem Item) {
        this.item = Item;
        synchronized (this) {
            // Bit 1 falls inside the & 5 tests, so the item's name and enabled state are rebound.
            this.mDirtyFlags |= 1L;
        }

        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {

        // Every case returns false, so no observed field change ever marks this binding dirty.
        switch (localFieldId) {
            case 0:

                return false;
        }

        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        boolean itemEnabled = false;

        String itemName = null;

        synchronized (this) {
            // Flags are copied and zeroed together under the lock. A change that arrives during
            // binding then sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        ToggleAdapter.ToggleItem item = this.item;
        // bind expressions

        if (((dirtyFlags & 5)) != 0) {
            // A null item keeps the defaults: disabled, with a null label.
            if (item != null) {
                itemEnabled = item.enabled;
                itemName = item.name;
            }
        }
        // Listeners are attached only on the initial pass, where bit 4 is set.
        if ((dirtyFlags & 4) != 0) {
            this.leftIcon.setOnClickListener(this.secondClickListener);
            this.rightIcon.setOnClickListener(this.firstClickListener);
            this.imageView.setOnClickListener(this.thirdClickListener);
        }
        // Example: after only setItem the flags are 1, and 1 & 5 is nonzero, so the views update
        // while the listeners are left alone.
        if (((dirtyFlags & 5)) != 0) {
            BindingAdapters.bindViewState(this.rightIcon, itemEnabled);
            BindingAdapters.bindViewState(this.imageView, itemEnabled);
            TextBindingAdapter.setText(this.label, itemName);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Each case looks up the item at the holder's current adapter position, so the tap acts on
        // whatever row the holder shows at that moment, not on the bound item field.
        switch (sourceId) {
            case 1: {

                ToggleAdapter.ToggleViewHolder handler = this.handler;
                if ((handler != null) ? true : false) {
                    ToggleAdapter adapter = handler.adapter;
                    // The tap is ignored when the adapter has no listener or the holder has no
                    // current position.
                    if (adapter.listener != null && handler.getAdapterPosition() != RecyclerView.NO_POSITION) {
                        ToggleAdapter.ToggleItem item = (ToggleAdapter.ToggleItem) adapter.getItem(handler.getAdapterPosition());
                        // The listener must be a HeadLightPreviewFragment.ItemListener, and its
                        // fragment's view model must be a HeadLightPreviewViewModel; any other
                        // type throws ClassCastException.
                        BindingFragment fragment = ((HeadLightPreviewFragment.ItemListener) handler.adapter.listener).fragment;
                        int screenId = HeadLightPreviewFragment.screenId;
                        HeadLightPreviewViewModel model = (HeadLightPreviewViewModel) fragment.getViewModel();
                        // A null view model or item throws NullPointerException here instead of
                        // emitting an event.
                        Objects.requireNonNull(model);
                        Objects.requireNonNull(item, "item is null");
                        // Case 1 comes from the right icon and emits the item on
                        // rightIconClickEvent.
                        model.rightIconClickEvent.emit(item);
                    }
                }
                break;
            }
            case 2: {

                ToggleAdapter.ToggleViewHolder handler = this.handler;
                if ((handler != null) ? true : false) {
                    ToggleAdapter adapter = handler.adapter;
                    if (adapter.listener != null && handler.getAdapterPosition() != RecyclerView.NO_POSITION) {
                        ToggleAdapter.ToggleItem item = (ToggleAdapter.ToggleItem) adapter.getItem(handler.getAdapterPosition());
                        BindingFragment fragment = ((HeadLightPreviewFragment.ItemListener) handler.adapter.listener).fragment;
                        int screenId = HeadLightPreviewFragment.screenId;
                        HeadLightPreviewViewModel model = (HeadLightPreviewViewModel) fragment.getViewModel();
                        Objects.requireNonNull(model);
                        Objects.requireNonNull(item, "item is null");
                        // Case 2 comes from the left icon and emits the item on
                        // leftIconClickEvent.
                        model.leftIconClickEvent.emit(item);
                    }
                }
                break;
            }
            case 3: {

                ToggleAdapter.ToggleViewHolder handler = this.handler;
                if ((handler != null) ? true : false) {
                    ToggleAdapter adapter = handler.adapter;
                    if (adapter.listener != null && handler.getAdapterPosition() != RecyclerView.NO_POSITION) {
                        ToggleAdapter.ToggleItem item = (ToggleAdapter.ToggleItem) adapter.getItem(handler.getAdapterPosition());
                        BindingFragment fragment = ((HeadLightPreviewFragment.ItemListener) handler.adapter.listener).fragment;
                        int screenId = HeadLightPreviewFragment.screenId;
                        BaseAndroidViewModel model = (HeadLightPreviewViewModel) fragment.getViewModel();
                        Objects.requireNonNull(model);
                        Objects.requireNonNull(item, "item is null");
                        String name = item.name;
                        // Case 3 comes from the image. It navigates by sending an action built
                        // from the item's name through navigationEvent.
                        HeadLightPreviewToVideoPlayerAction action = new HeadLightPreviewToVideoPlayerAction(name);
                        model.navigationEvent.emit(action);
                    }
                }
                break;
            }
        }
    }

}
