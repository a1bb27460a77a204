/*
 * Base binding for the home settings screen that exposes two text views, firstText and secondText,
 * and an inflate helper returning this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zennolia.projectx.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.zennolia.projectx.ih.R;

public abstract class FragmentHomeSettingBinding extends ViewDataBinding {
	public final TextView firstText;
	public final TextView secondText;

	/**
	 * The implementation passes the logout text as firstText and the version text as secondText;
	 * no observable local fields are tracked.
	 */
	public FragmentHomeSettingBinding(Object bindingComponent, View view, TextView firstText, TextView secondText) {
		super(bindingComponent, view, 0);
		this.firstText = firstText;
		this.secondText = secondText;
	}

	public static FragmentHomeSettingBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
		DataBinderMapperImpl dataBinderMapperImpl = androidx.databinding.DataBindingUtil.sMapper;
		return (FragmentHomeSettingBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_home_setting, viewGroup, attachToRoot, null);
	}
}
