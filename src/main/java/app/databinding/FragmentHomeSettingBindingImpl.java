/*
 * Concrete binding for the home settings screen. A static table places seventeen child views in
 * slots 1 to 17 of the bindings array; the constructor hands two of them to the base class, casts
 * the rest, tags the root and schedules one bind pass. No variables or observable fields are
 * bound, so executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennolia.projectx.ih.R;

public final class FragmentHomeSettingBindingImpl extends FragmentHomeSettingBinding {
	/**
	 * Keys are view ids, values are slots; the constructor's indexes depend on this numbering, so
	 * renumbering here needs matching changes below.
	 */
	public static final SparseIntArray viewIds;
	public long dirtyFlags = -1L;

	static {
		SparseIntArray sparseIntArray = new SparseIntArray();
		viewIds = sparseIntArray;
		sparseIntArray.put(R.id.txt_title_account, 1);
		viewIds.put(R.id.txt_delete_account, 2);
		viewIds.put(R.id.view3, 3);
		viewIds.put(R.id.txt_title_support, 4);
		viewIds.put(R.id.txt_online_shop, 5);
		viewIds.put(R.id.view4, 6);
		viewIds.put(R.id.txt_feedback, 7);
		viewIds.put(R.id.view5, 8);
		viewIds.put(R.id.img_version, 9);
		viewIds.put(R.id.txt_title_version, 10);
		viewIds.put(R.id.txt_version, 11);
		viewIds.put(R.id.view6, 12);
		viewIds.put(R.id.txt_title_system_update, 13);
		viewIds.put(R.id.txt_software_update, 14);
		viewIds.put(R.id.txt_software_update_is_new, 15);
		viewIds.put(R.id.view7, 16);
		viewIds.put(R.id.txt_logout, 17);
	}

	public FragmentHomeSettingBindingImpl(DataBindingComponent bindingComponent, View view) {
		// 18 is the array length: slot 0 for the root ConstraintLayout plus the 17 mapped views.
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 18, viewIds));
	}

	private FragmentHomeSettingBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
		// Slot 17 (txt_logout) becomes firstText and slot 11 (txt_version) becomes secondText, so
		// these are the same views the locals below call logoutText and versionText.
		super(bindingComponent, view, (TextView) bindings[17], (TextView) bindings[11]);
		// Each cast throws ClassCastException at construction if the layout puts a view of another
		// type in that slot.
		AppCompatImageView versionImage = (AppCompatImageView) bindings[9];
		TextView deleteAccountText = (TextView) bindings[2];
		TextView feedbackText = (TextView) bindings[7];
		TextView logoutText = (TextView) bindings[17];
		TextView onlineShopText = (TextView) bindings[5];
		TextView softwareUpdateText = (TextView) bindings[14];
		TextView softwareUpdateNewText = (TextView) bindings[15];
		TextView accountTitleText = (TextView) bindings[1];
		TextView supportTitleText = (TextView) bindings[4];
		TextView systemUpdateTitleText = (TextView) bindings[13];
		TextView versionTitleText = (TextView) bindings[10];
		TextView versionText = (TextView) bindings[11];
		View divider3 = (View) bindings[3];
		View divider4 = (View) bindings[6];
		View divider5 = (View) bindings[8];
		View divider6 = (View) bindings[12];
		View divider7 = (View) bindings[16];
		((ConstraintLayout) bindings[0]).setTag(null);
		// Tagging the root with this binding lets the binding be found again from that view.
		view.setTag(R.id.dataBinding, this);
		synchronized (this) {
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
