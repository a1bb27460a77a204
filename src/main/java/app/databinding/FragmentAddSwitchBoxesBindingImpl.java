/*
 * Concrete binding for the add-switch-boxes screen. It maps the single rv_device view to slot 1,
 * hands it to the base as deviceList, tags the root with this binding and schedules one bind pass.
 * Nothing is read from the view model, so every executeBindings just clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.ui.home.AddSwitchBoxesViewModel;

public final class FragmentAddSwitchBoxesBindingImpl extends FragmentAddSwitchBoxesBinding {
	public static final SparseIntArray viewIds;
	public long dirtyFlags = -1L;

	static {
		SparseIntArray sparseIntArray = new SparseIntArray();
		viewIds = sparseIntArray;
		sparseIntArray.put(R.id.rv_device, 1);
	}

	public FragmentAddSwitchBoxesBindingImpl(DataBindingComponent bindingComponent, View view) {
		// 2 slots: the root at index 0 and the device RecyclerView at index 1.
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, viewIds));
	}

	private FragmentAddSwitchBoxesBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
		super(bindingComponent, view, (RecyclerView) bindings[1]);
		((ConstraintLayout) bindings[0]).setTag(null);
		view.setTag(R.id.dataBinding, this);
		synchronized (this) {
			this.dirtyFlags = 2L;
		}
		requestRebind();
	}

	@Override
	public final void executeBindings() {
		synchronized (this) {
			this.dirtyFlags = 0L;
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
		// Example: setVariable(10, model) returns true; any other id returns false so the caller
		// knows this binding has no such variable. A non-null value of another type throws
		// ClassCastException.
		if (10 == variableId) {
			// the layout does not bind the view model; only its type is checked
			AddSwitchBoxesViewModel viewModel = (AddSwitchBoxesViewModel) value;
			return true;
		}
		return false;
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
