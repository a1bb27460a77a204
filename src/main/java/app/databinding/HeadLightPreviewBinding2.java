/*
 * Binds one status row: the root's checked state and two text views follow a
 * StatusAdapter.StatusItem held in clickListener, and a click on the root goes through a
 * ClickListener back to onClick. Dirty bit 1 marks a new item, bit 2 a new view holder, and bit 4
 * the first pass that installs the click listener.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import adapters.TextBindingAdapter;
import app.databinding.ClickListener;

import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.ui.head_light.StatusAdapter;

public final class HeadLightPreviewBinding2 extends HeadLightGalleryItemBinding implements ClickListener.ClickHandler {
	public final ConstraintLayout root;
	public final TextView titleView;
	public final ClickListener clickListener2;
	public long dirtyFlags = -1L;

	public HeadLightPreviewBinding2(DataBindingComponent bindingComponent, View view) {
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null));
	}

	private HeadLightPreviewBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
		super(bindingComponent, view, (TextView) bindings[2]);
		ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
		this.root = constraintLayout;
		constraintLayout.setTag(null);
		TextView textView = (TextView) bindings[1];
		this.titleView = textView;
		textView.setTag(null);
		this.titleText.setTag(null);
		view.setTag(R.id.dataBinding, this);
		// The 1 is the id handed back to onClick; only one view is clickable, so onClick ignores
		// it.
		this.clickListener2 = new ClickListener(this, 1);
		synchronized (this) {
			// Only bit 4 is set, yet since mask 5 covers bit 4 the first pass also binds the
			// current item.
			this.dirtyFlags = 4L;
		}
		requestRebind();
	}

	@Override
	public final void onClick(int id, View view) {
		StatusAdapter.StatusViewHolder statusViewHolder = this.selectListener;
		if (statusViewHolder != null) {
			StatusAdapter statusAdapter = statusViewHolder.adapter;
			// Skipping NO_POSITION avoids reading the adapter for a row that is removed or
			// awaiting layout; the item is fetched at click time, not taken from the bound
			// variable.
			if (statusAdapter.listener != null && statusViewHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
				StatusAdapter.StatusItem statusItem = (StatusAdapter.StatusItem) statusAdapter.getItem(statusViewHolder.getAdapterPosition());
				statusAdapter.listener.onItemClick(statusItem);
			}
		}
	}

	@Override
	public final void executeBindings() {
		long flags;
		String value;
		String name;
		synchronized (this) {
			flags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		boolean checked = false;
		StatusAdapter.StatusItem statusItem = this.clickListener;
		// Example: after setVariable(8, item) the flags are 1, so name, value and checked come
		// from the item; a null item gives null texts and unchecked.
		if ((5 & flags) == 0 || statusItem == null) {
			name = null;
			value = null;
		} else {
			checked = statusItem.checked;
			name = statusItem.name;
			value = statusItem.value;
		}
		if ((flags & 4) != 0) {
			this.root.setOnClickListener(this.clickListener2);
		}
		if ((flags & 5) != 0) {
			ViewStateBindings.setChecked(this.root, checked);
			TextBindingAdapter.setText(this.titleView, name);
			TextBindingAdapter.setText(this.titleText, value);
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			return this.dirtyFlags != 0;
		}
	}

	@Override
	public final boolean setVariable(int variableId, Object value) {
		if (8 == variableId) {
			this.clickListener = (StatusAdapter.StatusItem) value;
			synchronized (this) {
				this.dirtyFlags |= 1;
			}
			notifyPropertyChanged(8);
			requestRebind();
			return true;
		}
		// Id 4 sets bit 2, which executeBindings ignores because the holder is read only when a
		// click arrives.
		if (4 != variableId) {
			return false;
		}
		this.selectListener = (StatusAdapter.StatusViewHolder) value;
		synchronized (this) {
			this.dirtyFlags |= 2;
		}
		notifyPropertyChanged(4);
		requestRebind();
		return true;
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
