/*
 * Describes a recycler adapter for named on/off rows, built like StatusAdapter but around
 * ToggleItem. The DiffUtil callback rebinds a row only when its name or enabled flag differs from
 * the old one. Each row gets a ToggleViewHolder whose binding class is
 * AdapterHeadLightPreviewItemBinding. The listener is only stored, since ToggleListener declares
 * no methods.
 */
package com.zennolia.projectx.ui.head_light;

import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AdapterHeadLightPreviewItemBinding;

import java.lang.reflect.InvocationTargetException;
import java.util.Objects;

import lombok.SneakyThrows;

import recycler.BindingAdapter;
import recycler.BindingViewHolder;

public final class ToggleAdapter extends BindingAdapter {
	public final ToggleListener listener;

	public ToggleAdapter(ToggleListener listener) {
		// Contents are equal only when name and enabled both match; every pair is the same
		// item.
		super(new DiffUtil.ItemCallback<ToggleItem>() {
			@Override public final boolean areContentsTheSame(final ToggleItem o,
					final ToggleItem n ) {
				return Objects.equals(o.name, n.name) &&
						Objects.equals(o.enabled, n.enabled);
			}

			// Every old and new pair counts as the same item, so whether a row is rebound depends
			// on areContentsTheSame alone.
			@Override public final boolean areItemsTheSame(final ToggleItem o,
					final ToggleItem n ) { return true; }
		});
		this.listener = listener;
	}

	// the view holder inflates its binding reflectively
	@SneakyThrows
	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(
			ViewGroup parent, int viewType) {
		// Every view type gets the same holder. Reflection failures in its constructor are
		// rethrown unchecked through @SneakyThrows.
		return new ToggleViewHolder( parent);
	}

	public interface ToggleListener {
	}

	public final class ToggleViewHolder extends BindingViewHolder<AdapterHeadLightPreviewItemBinding> {
		/**
		 * Gives holder-level code access to the enclosing adapter and its listener.
		 */
		public final ToggleAdapter adapter = ToggleAdapter.this;


		public ToggleViewHolder(ViewGroup parent) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
			super(parent, AdapterHeadLightPreviewItemBinding.class);

		}
	}

	public static final class ToggleItem {
		public final String name;
		public final boolean enabled;

		public ToggleItem(String name, boolean enabled) {
			this.name = name;
			this.enabled = enabled;
		}
	}
}
