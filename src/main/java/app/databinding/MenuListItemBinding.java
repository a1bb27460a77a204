/*
 * Concrete binding for one row of the menu list: it shows a MenuListItem's title, colours and
 * enables the row by the item's icon value, and turns a tap into navigation through the owning
 * fragment's view model. setVariable stores the item or view holder and sets dirty bits,
 * executeBindings consumes those bits to update the views, and onClick reads the view holder at
 * tap time to find the tapped item. The dirty flags are guarded by the binding's own lock.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.navigation.NavDirections;

import adapters.TextBindingAdapter;
import app.base.BindingFragment;
import app.databinding.ClickListener;
import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.model.MenuListItem;
import com.zennolia.projectx.ui.menu.MenuListAdapter;
import com.zennolia.projectx.ui.menu.MenuListFragment;
import com.zennolia.projectx.ui.menu.MenuListViewModel;
import com.wp.core.lifecycle.BaseViewModel;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

public final class MenuListItemBinding extends AdapterMenuListItemBinding implements ClickListener.ClickHandler {

    public long mDirtyFlags = -1L;

    public MenuListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        // Two slots: slot 0 is the root ConstraintLayout and slot 1 the title text; both are found
        // by tag, so no id table is passed.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, null);
        mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);

        root.setTag(R.id.dataBinding, this);

        // Source id 1 is passed back to onClick, which does not check it because the row is the
        // only click source.
        mCallback6 = new ClickListener(this, 1);
        synchronized (this) {
            // 0x4 marks the first full bind; together with 0x1 for the item and 0x2 for the view
            // holder it makes up the three dirty bits.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public final ConstraintLayout mRoot;
    @NonNull
    public final TextView nameText;

    @NonNull
    public final ClickListener mCallback6;

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Variable id 8 is the item and id 4 the view holder; any other id leaves both untouched
        // and returns false.
        if (8 == variableId) {
            this.item = (MenuListItem) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(8);
            requestRebind();
        } else if (4 == variableId) {
            this.viewHolder = (MenuListAdapter.MenuItemViewHolder) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(4);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock lets changes that arrive during this pass
        // set fresh bits for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String menuListItemTitle = null;
        int menuListItemIconResGetColor = 0;
        int menuListItemIconRes = 0;
        boolean menuListItemIconResEquals1 = false;
        MenuListItem menuListItem = this.item;

        // 0x5 is the item bit or the first-bind bit; a view-holder change alone (0x2) updates no
        // view, since onClick reads the holder afresh. A null item leaves the title null and
        // iconRes 0.
        if ((dirtyFlags & 0x5L) != 0) {

                    if (menuListItem != null) {
                        // read menuListItem.title
                        menuListItemTitle = menuListItem.title;
                        // read menuListItem.iconRes
                        menuListItemIconRes = menuListItem.iconRes;
                    }


                    // read menuListItem.iconRes == 1
                    menuListItemIconResEquals1 = (menuListItemIconRes) == (1);
                if((dirtyFlags & 0x5L) != 0) {
                    if(menuListItemIconResEquals1) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                    // read menuListItem.iconRes == 1 ? @color/selector_light_p_black_s_black_s_p_light : @color/dark3
                    menuListItemIconResGetColor = getColorFromResource(nameText, menuListItemIconResEquals1 ? (R.color.selector_light_p_black_s_black_s_p_light) : (R.color.dark3));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.mRoot.setOnClickListener(this.mCallback6);
            // Example: iconRes 1 makes the row clickable and uses the selector colour; any other
            // value, such as 0 from a null item, leaves it unclickable in dark3.
            this.mRoot.setClickable(menuListItemIconResEquals1);
            TextBindingAdapter.setText(this.nameText, menuListItemTitle);
            this.nameText.setTextColor(menuListItemIconResGetColor);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // listener
        MenuListAdapter.MenuItemViewHolder listener = this.viewHolder;
        // listener != null
        boolean listenerJavaLangObjectNull = false;


        listenerJavaLangObjectNull = (listener) != (null);
        // With no view holder bound yet, the tap does nothing.
        if (listenerJavaLangObjectNull) {

            // the adapter that owns this view holder
            MenuListAdapter listenerAdapter = listener.getAdapter();

            // The tap is dropped when the adapter has no listener or the holder's position is
            // unknown, as for a row that is being removed.
            if (listenerAdapter.listener != null && listener.getAdapterPosition() != RecyclerView.NO_POSITION) {

                // The item comes from the adapter at the current position, not from this binding's
                // item field.
                MenuListItem item = (MenuListItem) listenerAdapter.getItem(listener.getAdapterPosition());
                // The fragment whose view holds the row must be a MenuListFragment, or
                // the cast throws ClassCastException.
                BindingFragment fragment = (MenuListFragment) FragmentManager.findFragment(callbackArg_0);
                int defaultTab = MenuListFragment.DEFAULT_TAB;
                // The cast throws ClassCastException if the fragment's view model is not a
                // MenuListViewModel.
                BaseViewModel model = (MenuListViewModel) fragment.getViewModel();
                Objects.requireNonNull(model);
                NavDirections direction = item.direction;
                Objects.requireNonNull(direction, "directions is null");
                // Navigation goes through the view model; a null direction throws
                // NullPointerException with the message given above.
                model.navigate(direction);
            }
        }
    }
    // Instance Methods
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
