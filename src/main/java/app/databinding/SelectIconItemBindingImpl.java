/*
 * Concrete binding for one icon list entry. It shows the item's icon, tints the icon and label by
 * selection state, shows a name only for toggle icons, and turns a click on the container into a
 * selection callback. setVariable stores the item or the handler and flags which one changed, and
 * executeBindings refreshes the views when the item or the initial bind is dirty. Clicks go
 * through a ClickListener for which this binding is the handler; onClick takes the clicked entry
 * from the adapter by position, not from the bound item.
 */
package app.databinding;

import android.content.res.ColorStateList;
import adapters.TextBindingAdapter;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ClickListener;

import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.model.EvdeDorIcon;
import com.zennolia.projectx.ui.ghost_box.add_step.IconListAdapter;

public final class SelectIconItemBindingImpl extends SelectIconItemBinding implements ClickListener.ClickHandler {

    public long dirtyFlags = -1;
    public final ConstraintLayout container;
    public final ClickListener clickListener;

    public SelectIconItemBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Three slots with no id map: the root container, the icon and the label, all found by
        // layout tag.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    private SelectIconItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, ((AppCompatImageView) bindings[1]), ((TextView) bindings[2]));
        this.icon.setTag(null);
        this.container = ((ConstraintLayout) bindings[0]);
        this.container.setTag(null);
        this.label.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Source id 1 identifies this layout's single click source; onClick does not look at it.
        clickListener = new ClickListener(this, 1);
        synchronized(this) {
            // 0x4 marks the initial bind. It is the only bit that installs the click listener, and
            // it falls inside the 0x5 mask, so the first pass also binds the item views.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 8 is the item variable, 4 the handler variable
        if (8 == variableId) {
            this.item = (IconListAdapter.IconItem) variable;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(8);
            requestRebind();
        }
        else {
            // Any id other than the item or the handler returns false without changing state.
            if (4 != variableId) {
                return false;
            }
            this.handler = (IconListAdapter.IconViewHolder) variable;
            synchronized(this) {
                // Bit 0x2 is outside every mask in executeBindings, so a handler change updates no
                // view; onClick reads the handler field at click time instead.
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(4);
            requestRebind();
        }
        return true;
    }

    @Override
    public void onClick(int sourceId, View view) {
        IconListAdapter.IconViewHolder handler = this.handler;
        if (handler != null) {
            IconListAdapter adapter = handler.getAdapter();
            // The click is dropped when the adapter has no listener or the holder has no adapter
            // position.
            if (adapter.listener != null && handler.getAdapterPosition() != RecyclerView.NO_POSITION) {
                IconListAdapter.IconItem clickedItem = (IconListAdapter.IconItem) adapter.getItem(handler.getAdapterPosition());
                handler.getAdapter().listener.onIconSelected(clickedItem);
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsLocal = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps a change flagged during the pass for the
            // next one.
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        IconListAdapter.IconItem item = this.item;
        String itemIconName = null;
        boolean itemIconIsToggle = false;
        // 0x5 combines an item change (0x1) with the initial bind (0x4).
        long itemDirty = dirtyFlagsLocal & 0x5L;
        boolean itemIsSelected;
        EvdeDorIcon itemIcon;
        int iconTint;
        int labelColor;
        int iconRes;
        if (itemDirty != 0) {
            if (item != null) {
                // A null item is treated as unselected with no icon.
                itemIsSelected = item.isSelected;
                itemIcon = item.icon;
            } else {
                itemIcon = null;
                itemIsSelected = false;
            }
            if (itemDirty != 0) {
                if (itemIsSelected) {
                    dirtyFlagsLocal |= 0x10L;
                    dirtyFlagsLocal |= 0x100L;
                }
                else {
                    dirtyFlagsLocal |= 0x8L;
                    dirtyFlagsLocal |= 0x80L;
                }
            }
            // A selected entry uses the primary colour for both icon and label; an unselected one
            // uses dark4.
            iconTint = itemIsSelected ? ViewDataBinding.getColorFromResource(this.icon, R.color.primary) : ViewDataBinding.getColorFromResource(this.icon, R.color.dark4);
            labelColor = itemIsSelected ? ViewDataBinding.getColorFromResource(this.label, R.color.primary) : ViewDataBinding.getColorFromResource(this.label, R.color.dark4);
            if (itemIcon != null) {
                itemIconIsToggle = itemIcon.isToggle;
                // Without an icon the resource stays 0, and setImageResource(0) leaves the view
                // with no image.
                iconRes = itemIcon.iconRes;
            } else {
                iconRes = 0;
            }
            if ((dirtyFlagsLocal & 0x5L) != 0) {
                if (itemIconIsToggle) {
                    // Bit 0x40 records a toggle icon and is the condition under which the icon's
                    // name is read below.
                    dirtyFlagsLocal |= 0x40L;
                }
                else {
                    dirtyFlagsLocal |= 0x20L;
                }
            }
        } else {
            itemIcon = null;
            itemIsSelected = false;
            labelColor = 0;
            iconRes = 0;
            iconTint = 0;
        }
        // the name is only shown for toggle icons
        String iconName = (dirtyFlagsLocal & 0x40L) != 0 && itemIcon != null ? itemIcon.name() : null;
        long bindDirty = dirtyFlagsLocal & 0x5L;
        // Only a toggle icon on a dirty pass gets its name. For example, a selected non-toggle
        // icon gets a primary tint and null label text.
        if (bindDirty != 0 && itemIconIsToggle) {
            itemIconName = iconName;
        }
        if (bindDirty != 0) {
            // Image tint lists need API 21, so older devices keep the untinted image.
            if (ViewDataBinding.SDK_INT >= 21) {
                this.icon.setImageTintList(ColorStateList.valueOf(iconTint));
            }
            this.icon.setImageResource(iconRes);
            ViewBindings.setSelected(this.container, itemIsSelected);
            TextBindingAdapter.setText(this.label, itemIconName);
            this.label.setTextColor(labelColor);
        }
        // Only the initial-bind bit installs the listener, so it is set once, not on every item
        // change.
        if ((dirtyFlagsLocal & 0x4L) != 0) {
            this.container.setOnClickListener(clickListener);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
