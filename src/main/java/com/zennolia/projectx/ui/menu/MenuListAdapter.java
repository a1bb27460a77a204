/*
 * Binding-based RecyclerView adapter showing MenuListItem rows, each inflated through
 * MenuItemViewHolder. The diff callback compares rows by title alone. Any checked exception from
 * the holder's reflective binding constructor is rethrown unchanged from onCreateViewHolder.
 */
package com.zennolia.projectx.ui.menu;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;

import app.databinding.AdapterMenuListItemBinding;

import com.zennolia.projectx.model.MenuListItem;

import recycler.BindingAdapter;
import recycler.BindingViewHolder;

import java.lang.reflect.InvocationTargetException;
import java.util.Objects;

/**
 * Adapter for the items of the menu list.
 */
public final class MenuListAdapter extends BindingAdapter {

    public final MenuClickListener listener;

    public MenuListAdapter(MenuClickListener listener) {
        super(new DiffUtil.ItemCallback() {
            @Override
            public boolean areContentsTheSame(Object o, Object o1) {
                // Every pair counts as the same item, so only a title change makes a row rebind;
                // other fields of MenuListItem are not compared.
                MenuListItem oldItem = (MenuListItem) o;
                MenuListItem newItem = (MenuListItem) o1;
                return Objects.equals(oldItem.title, newItem.title);
            }

            @Override
            public boolean areItemsTheSame(Object o, Object o1) {
                return true;
            }
        });
        this.listener = listener;
    }

    @Override
    public final BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            return new MenuItemViewHolder(parent);
        } catch (Throwable thrown) {
            // The RuntimeException return type only lets this be written as a throw; the original
            // exception propagates.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public final class MenuItemViewHolder extends BindingViewHolder<AdapterMenuListItemBinding> {

        public MenuItemViewHolder(ViewGroup parent) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            super(parent, AdapterMenuListItemBinding.class);
        }

        /**
         * Returns the enclosing adapter, reachable because the holder is an inner class tied to
         * the adapter that created it.
         */
        public MenuListAdapter getAdapter() {
            return MenuListAdapter.this;
        }
    }

    public interface MenuClickListener {

    }

}
