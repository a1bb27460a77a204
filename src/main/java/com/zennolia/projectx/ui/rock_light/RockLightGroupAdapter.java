/*
 * Supplies a RecyclerView list adapter for rock light groups, each shown through the gallery item
 * binding. The constructor gives the base adapter an item callback that compares
 * RockLightGroupItem entries. onCreateViewHolder builds a binding view holder for the parent and
 * passes any checked exception out unchanged.
 */
package com.zennolia.projectx.ui.rock_light;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;

import app.databinding.AdapterRockLightGalleryItemBinding;

import recycler.BindingAdapter;
import recycler.BindingViewHolder;

import java.lang.reflect.InvocationTargetException;
import java.util.Objects;

public final class RockLightGroupAdapter extends BindingAdapter {

    public final RockLightGroupListener listener;

    public RockLightGroupAdapter(RockLightGroupListener listener) {
        super(new DiffUtil.ItemCallback() {

            @Override
            public final boolean areItemsTheSame(Object oldItem, Object newItem) {
                // Every old and new pair is reported as the same item, so DiffUtil decides updates
                // from areContentsTheSame alone.
                return true;
            }

            @Override
            public final boolean areContentsTheSame(Object oldItem, Object newItem) {
                // Both sides are cast to RockLightGroupItem, so the list must hold only that type
                // or a ClassCastException follows.
                RockLightGroupItem items = (RockLightGroupItem) oldItem;
                RockLightGroupItem t = (RockLightGroupItem) newItem;
                // Name, index text and checked flag must all match; an entry whose index text goes
                // from "2" to "3" counts as changed.
                return Objects.equals(items.name, t.name) &&
                        Objects.equals(items.index, t.index) &&
                        Objects.equals(items.checked, t.checked);
            }
        });

        this.listener = listener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            return new RockLightGroupViewHolder(parent);
        } catch (Throwable throwable) {
            // sneakyThrow itself always throws, so the outer throw only gives the compiler the
            // ending statement it needs instead of a return.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows the view holder's checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    public interface RockLightGroupListener {

        void onGroupSelected(RockLightGroupItem groupItem);
    }

    public static final class RockLightGroupItem {

        public final String name;
        public final String index;

        public final boolean checked;

        public RockLightGroupItem(String groupName, Integer index) {
            name = groupName;
            // The Integer is stored as text, so index 3 becomes "3"; a null Integer becomes the
            // four-letter text "null".
            this.index = String.valueOf(index);
            // Every item built through this constructor starts unchecked.
            checked = false;
        }
    }

    public final class RockLightGroupViewHolder
            extends BindingViewHolder<AdapterRockLightGalleryItemBinding> {

        public RockLightGroupViewHolder(ViewGroup parent) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            super(parent, AdapterRockLightGalleryItemBinding.class);
        }
    }
}
