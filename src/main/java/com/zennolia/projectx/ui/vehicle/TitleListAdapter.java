/*
 * Feeds a RecyclerView with title rows, each bound through VehicleSearchListBinding, while the
 * DiffUtil callback decides which rows redraw when a new list is submitted. The click listener is
 * kept in a public field for callers to use.
 */
package com.zennolia.projectx.ui.vehicle;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;

import app.databinding.VehicleSearchListBinding;

import java.lang.reflect.InvocationTargetException;
import java.util.Objects;

import lombok.SneakyThrows;

import recycler.BindingAdapter;
import recycler.BindingViewHolder;

public final class TitleListAdapter extends BindingAdapter {

    public static final class TitleItem {
        public final String title;
        public final boolean isSelected;

        public TitleItem(String title) {
            Objects.requireNonNull(title, "title is null");
            this.title = title;
            // Every item starts unselected, and the field is final, so no code shown can change
            // it.
            this.isSelected = false;
        }
    }

    public final class TitleViewHolder
            extends BindingViewHolder<VehicleSearchListBinding> {

        public TitleViewHolder(ViewGroup parent)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            super(parent, VehicleSearchListBinding.class);
        }
    }

    public interface OnTitleClickListener {
        void onItemClick(TitleItem item);
    }

    public final OnTitleClickListener listener;

    public TitleListAdapter(OnTitleClickListener listener) {
        super(new DiffUtil.ItemCallback<TitleItem>() {
            @Override
            public boolean areContentsTheSame(TitleItem oldItem, TitleItem newItem) {
                return Objects.equals(oldItem.title, newItem.title)
                        && Objects.equals(oldItem.isSelected, newItem.isSelected);
            }

            @Override
            public boolean areItemsTheSame(TitleItem oldItem, TitleItem newItem) {
                // Any two items count as the same row, so DiffUtil matches rows by position and
                // only the contents check decides whether a row rebinds.
                return true;
            }
        });
        this.listener = listener;
    }

    /**
     * Lombok rethrows the holder constructor's reflection exceptions without declaring them, since
     * this override can't add checked exceptions.
     */
    @SneakyThrows
    @Override
    public TitleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TitleViewHolder(parent);
    }
}
