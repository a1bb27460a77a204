/*
 * Adapts a list of icon items, each flagged as selected or not, to rows bound through
 * SelectIconItemBinding, and keeps a selection callback supplied by its creator. Updates go
 * through a DiffUtil callback, and checked reflection errors from building a row holder are
 * rethrown unchanged.
 */
package com.zennolia.projectx.ui.ghost_box.add_step;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;

import com.zennolia.projectx.model.EvdeDorIcon;

import app.databinding.SelectIconItemBinding;

import java.lang.reflect.InvocationTargetException;
import java.util.Objects;

import recycler.BindingAdapter;
import recycler.BindingViewHolder;

public final class IconListAdapter extends BindingAdapter {

    public final OnIconSelectedListener listener;

    public interface OnIconSelectedListener {
        void onIconSelected(IconItem iconItem);
    }

    /**
     * Immutable row value: the same flag is stored in both selected and isSelected, so either name
     * reads the same state.
     */
    public static final class IconItem {
        public final EvdeDorIcon icon;
        public final boolean selected;
        public final boolean isSelected;

        public IconItem(EvdeDorIcon evdeDorIcon, boolean z) {
            this.icon = evdeDorIcon;
            this.selected = z;
            this.isSelected = z;
        }
    }

    public final class IconViewHolder extends BindingViewHolder<SelectIconItemBinding> {

        public IconViewHolder(ViewGroup viewGroup) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            super(viewGroup, SelectIconItemBinding.class);
        }

        public IconListAdapter getAdapter() {
            return IconListAdapter.this;
        }
    }

    public IconListAdapter(OnIconSelectedListener onIconSelectedListener) {
        // Any old and new item count as the same item, so only areContentsTheSame (icon plus
        // selected flag) decides whether a row changes.
        super(new DiffUtil.ItemCallback<IconItem>() {
            @Override
            public final boolean areContentsTheSame(IconItem iconItem, IconItem iconItem2) {
                return Objects.equals(iconItem.icon, iconItem2.icon) && Objects.equals(Boolean.valueOf(iconItem.selected), Boolean.valueOf(iconItem2.selected));
            }

            @Override
            public final boolean areItemsTheSame(IconItem iconItem, IconItem iconItem2) {
                return true;
            }
        });
        this.listener = onIconSelectedListener;
    }

    @Override
    public final BindingViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view type is ignored, so every row uses the same holder and layout.
        try {
            return new IconViewHolder(viewGroup);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked reflection exceptions without wrapping them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable leaves as is; the
        // RuntimeException return type only lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
