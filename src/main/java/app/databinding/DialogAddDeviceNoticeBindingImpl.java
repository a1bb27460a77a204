/*
 * Concrete binding for the add-device notice dialog. It locates the root ConstraintLayout and six
 * child views through the viewIds table, tags the root with itself, and schedules one bind pass.
 * No variable or observable field affects it, so that pass only clears the dirty flag and
 * hasPendingBindings then stays false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennolia.projectx.ih.R;

public final class DialogAddDeviceNoticeBindingImpl extends DialogAddDeviceNoticeBinding {
	/**
	 * Maps each child view id to its slot in the bindings array; slot 0 belongs to the root, so
	 * numbering starts at 1.
	 */
	public static final SparseIntArray viewIds;
	public long dirtyFlags = -1L;

	static {
		SparseIntArray sparseIntArray = new SparseIntArray();
		viewIds = sparseIntArray;
		sparseIntArray.put(R.id.txt_one, 1);
		viewIds.put(R.id.txt_one_content, 2);
		viewIds.put(R.id.txt_two, 3);
		viewIds.put(R.id.txt_two_content, 4);
		viewIds.put(R.id.btn_ok, 5);
		viewIds.put(R.id.view, 6);
	}

	public DialogAddDeviceNoticeBindingImpl(DataBindingComponent bindingComponent, View view) {
		// 7 is the array size: the root plus the six mapped views.
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, viewIds));
	}

	private DialogAddDeviceNoticeBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
		super(bindingComponent, view);
		Button okButton = (Button) bindings[5];
		TextView firstTitleText = (TextView) bindings[1];
		TextView firstContentText = (TextView) bindings[2];
		TextView secondTitleText = (TextView) bindings[3];
		TextView secondContentText = (TextView) bindings[4];
		View dividerView = (View) bindings[6];
		((ConstraintLayout) bindings[0]).setTag(null);
		view.setTag(R.id.dataBinding, this);
		synchronized (this) {
			// One dirty bit plus requestRebind schedules the first executeBindings, which resets
			// the flag to 0.
			this.dirtyFlags = 1L;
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
		return true;
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
