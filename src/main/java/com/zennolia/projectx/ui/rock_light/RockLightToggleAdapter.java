/*
 * Supplies a RecyclerView list adapter for rock light toggle entries, each bound through the
 * preview item binding. The base adapter receives an item callback that diffs RockLightToggleItem
 * names and enabled flags. onCreateViewHolder creates a binding view holder for the parent and
 * passes any checked exception out unchanged.
 */
package com.zennolia.projectx.ui.rock_light;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;

import app.databinding.RockLightPreviewItemBinding;

import recycler.BindingAdapter;
import recycler.BindingViewHolder;

import java.lang.reflect.InvocationTargetException;
import java.util.Objects;

public final class RockLightToggleAdapter extends BindingAdapter {

    public final RockLightToggleListener listener;

    public RockLightToggleAdapter(RockLightToggleListener listener) {
        super(new DiffUtil.ItemCallback() {

            @Override
            public final boolean areItemsTheSame(Object oldItem, Object newItem) {
                // Any pair is treated as the same item, leaving change detection to
                // areContentsTheSame.
                return true;
            }

            @Override
            public final boolean areContentsTheSame(Object oldItem, Object newItem) {
                RockLightToggleItem items = (RockLightToggleItem) oldItem;
                RockLightToggleItem t = (RockLightToggleItem) newItem;
                // Both values must match; flipping enabled from false to true on an entry with the
                // same name counts as a content change.
                return Objects.equals(items.name, t.name) &&
                        Objects.equals(items.enabled, t.enabled);
            }
        });

        this.listener = listener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            return new RockLightToggleViewHolder(parent);
        } catch (Throwable throwable) {
            // The helper never returns normally; the throw keyword only gives the compiler a
            // terminating statement.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows the view holder's checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    public interface RockLightToggleListener {

    }

    public static final class RockLightToggleItem {

        public final String name;

        public final boolean enabled;

        /**
         * Stores name and enabled as given; a null name is kept and compared null-safely by
         * Objects.equals.
         */
        public RockLightToggleItem(String name, boolean enabled) {
            this.name = name;
            this.enabled = enabled;
        }
    }

    public final class RockLightToggleViewHolder extends BindingViewHolder<RockLightPreviewItemBinding> {

        public RockLightToggleViewHolder(ViewGroup parent) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            super(parent, RockLightPreviewItemBinding.class);
        }
    }
}
