/*
 * Base binding for the add-switch-boxes screen, exposing the RecyclerView that lists devices and
 * an inflate helper that builds the layout and returns this binding type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zennolia.projectx.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennolia.projectx.ih.R;

public abstract class FragmentAddSwitchBoxesBinding extends ViewDataBinding {
	public final RecyclerView deviceList;

	/**
	 * No observable local fields are tracked; deviceList is supplied by the implementation from
	 * its mapped views.
	 */
	public FragmentAddSwitchBoxesBinding(Object bindingComponent, View view, RecyclerView deviceList) {
		super(bindingComponent, view, 0);
		this.deviceList = deviceList;
	}

	public static FragmentAddSwitchBoxesBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
		DataBinderMapperImpl dataBinderMapperImpl = androidx.databinding.DataBindingUtil.sMapper;
		return (FragmentAddSwitchBoxesBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_add_switch_boxes, viewGroup, attachToRoot, null);
	}
}
