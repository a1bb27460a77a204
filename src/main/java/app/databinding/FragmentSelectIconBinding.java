/*
 * Base binding for the select-icon screen, holding a search input, two RecyclerViews for icons and
 * colours, five text views and a settable SelectIconViewModel; inflate builds the layout and
 * returns it as this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import com.zennolia.projectx.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.ui.ghost_box.add_step.SelectIconViewModel;

public abstract class FragmentSelectIconBinding extends ViewDataBinding {
	public final RecyclerView colorList;
	public final TextView doneText;
	public final TextView hintText;
	public final RecyclerView iconList;
	public final TextView labelText;
	public final AppCompatEditText searchInput;
	public final TextView subtitleText;

	/**
	 * Null until assigned; the constructor sets only the views.
	 */
	public SelectIconViewModel viewModel;
	public final TextView titleText;

	public FragmentSelectIconBinding(Object bindingComponent, View view, AppCompatEditText searchInput, RecyclerView iconList, RecyclerView colorList, TextView titleText, TextView subtitleText, TextView hintText, TextView labelText, TextView doneText) {
		// Three observable local fields are reserved, as in the rock-light camera binding, while
		// the list and text bindings here reserve none.
		super(bindingComponent, view, 3);
		this.searchInput = searchInput;
		this.iconList = iconList;
		this.colorList = colorList;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.hintText = hintText;
		this.labelText = labelText;
		this.doneText = doneText;
	}

	public static FragmentSelectIconBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
		DataBinderMapperImpl dataBinderMapperImpl = androidx.databinding.DataBindingUtil.sMapper;
		// attachToRoot decides whether the inflated root is added to viewGroup.
		return (FragmentSelectIconBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_select_icon, viewGroup, attachToRoot, null);
	}
}
