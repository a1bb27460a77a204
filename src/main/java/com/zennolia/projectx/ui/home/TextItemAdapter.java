/*
 * Lists banner rows, each TextItem supplying an icon resource and a label bound through
 * HomeBannerItemBinding. The DiffUtil callback redraws a row when its icon or label changes. A
 * view holder that fails to build throws its exception unwrapped through rethrow.
 */
package com.zennolia.projectx.ui.home;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;

import app.databinding.HomeBannerItemBinding;

import recycler.BindingAdapter;
import recycler.BindingViewHolder;

import java.lang.reflect.InvocationTargetException;
import java.util.Objects;

public final class TextItemAdapter extends BindingAdapter {
    public final TextItemListener listener;

    public TextItemAdapter(TextItemListener listener) {
        super(new DiffUtil.ItemCallback() {
            @Override
            public final boolean areContentsTheSame(Object oldItem, Object newItem) {
                TextItem a1 = (TextItem) oldItem;
                TextItem a2 = (TextItem) newItem;
                // Objects.equals lets a null icon or label compare equal to another null instead
                // of throwing.
                return Objects.equals(a1.iconRes, a2.iconRes)
                        && Objects.equals(a1.label, a2.label);
            }

            @Override
            public final boolean areItemsTheSame(Object oldItem, Object newItem) {
                TextItem a1 = (TextItem) oldItem;
                TextItem a2 = (TextItem) newItem;
                // Every pair counts as the same item, leaving updates to areContentsTheSame.
                return true;
            }
        });
        this.listener = listener;
    }

    @Override
    public final TextItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            return new TextItemViewHolder(parent);
        } catch (Throwable throwable) {
            // rethrow never returns; throwing its result only lets this method compile without a
            // return.
            throw rethrow(throwable);
        }
    }

    // Rethrows the view holder constructor's checked exceptions without wrapping them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public final class TextItemViewHolder
            extends BindingViewHolder<HomeBannerItemBinding> {

        public TextItemViewHolder(ViewGroup parent)

                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            // The base holder gets the binding class, and its reflective setup is the source of
            // the declared checked exceptions.
            super(parent, HomeBannerItemBinding.class);

        }
    }


    public static final class TextItem {
        public final Integer iconRes;
        public final String label;

        /**
         * Neither value is checked, so either may be null; areContentsTheSame copes with that
         * through Objects.equals.
         */
        public TextItem(Integer iconRes, String label) {
            this.iconRes = iconRes;
            this.label = label;
        }
    }

    public interface TextItemListener {
        void onItemClick(TextItem item);
    }
}
