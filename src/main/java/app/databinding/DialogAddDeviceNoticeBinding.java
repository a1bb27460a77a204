/*
 * Base binding for the add-device notice dialog layout; it exposes no views or variables, so
 * callers use it only to inflate the dialog and reach its root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zennolia.projectx.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.zennolia.projectx.ih.R;

public abstract class DialogAddDeviceNoticeBinding extends ViewDataBinding {
	public DialogAddDeviceNoticeBinding(Object bindingComponent, View view) {
		super(bindingComponent, view, 0);
	}

	/**
	 * Returns the binding for R.layout.dialog_add_device_notice, added to viewGroup only when
	 * attachToRoot is true.
	 */
	public static DialogAddDeviceNoticeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
		DataBinderMapperImpl dataBinderMapperImpl = androidx.databinding.DataBindingUtil.sMapper;
		return (DialogAddDeviceNoticeBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_add_device_notice, viewGroup, attachToRoot, null);
	}
}
