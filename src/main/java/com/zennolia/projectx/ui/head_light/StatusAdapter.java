/*
 * Describes a recycler adapter for name and value status rows. Its DiffUtil callback decides which
 * rows to rebind by comparing name, value and checked. Each row gets a StatusViewHolder built from
 * a HeadLightGalleryItemBinding, whatever the view type. The StatusListener passed in is kept on
 * the adapter, and each holder can reach it through its adapter field.
 */
package com.zennolia.projectx.ui.head_light;

import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.HeadLightGalleryItemBinding;

import java.lang.reflect.InvocationTargetException;
import java.util.Objects;

import lombok.SneakyThrows;

import recycler.BindingAdapter;
import recycler.BindingViewHolder;

public final class StatusAdapter extends BindingAdapter {
	public final StatusListener listener;

	public StatusAdapter(StatusListener listener) {
		// Contents are equal only when name, value and checked all match; every pair is the same
		// item.
		super(new DiffUtil.ItemCallback<StatusItem>() {
			@Override public final boolean areContentsTheSame(final StatusItem o,
					final StatusItem n) {
				return Objects.equals(o.name, n.name) &&
						Objects.equals(o.value, n.value) &&
						Objects.equals(o.checked, n.checked);
			}

			// No identity is compared, so DiffUtil may match any old item with any new one. Only
			// areContentsTheSame then decides which rows are rebound.
			@Override public final boolean areItemsTheSame(final StatusItem o,
					final StatusItem n) { return true; }
		});
		this.listener = listener;
	}

	// the view holder inflates its binding reflectively
	@SneakyThrows
	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(
			ViewGroup parent, int viewType) {
		// viewType is ignored. @SneakyThrows passes the holder constructor's checked reflection
		// exceptions out of this override unchanged, because its signature cannot declare them.
		return new StatusViewHolder( parent);
	}

	public interface StatusListener {
		void onItemClick(StatusItem item);
	}

	public final class StatusViewHolder extends BindingViewHolder<HeadLightGalleryItemBinding> {
		/**
		 * Gives code that holds only the holder access to the enclosing adapter, and through it to
		 * listener.
		 */
		public final StatusAdapter adapter = StatusAdapter.this;


		public StatusViewHolder(ViewGroup parent) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
			super(parent, HeadLightGalleryItemBinding.class);
   		}
  	}

	public static final class StatusItem {
		public final String name;
		public final String value;
		public final boolean checked;

		public StatusItem(String name, Integer value) {
			this.name = name;
			// String.valueOf takes the Object overload here, so 42 becomes "42" and a null Integer
			// becomes the text "null".
			this.value = String.valueOf(value);
			// This is the only constructor, so every StatusItem starts unchecked, and checked
			// never differs between items in a diff.
			checked = false;
		}
	}
}
