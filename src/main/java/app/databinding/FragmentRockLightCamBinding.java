/*
 * Base binding for the rock-light camera screen. It holds the root ConstraintLayout, three icons
 * (back, close, settings), four text views and five divider views, plus a settable
 * RockLightCamViewModel. inflate builds the layout through ViewDataBinding and returns it as this
 * type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.zennolia.projectx.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.ui.rock_light.RockLightCamViewModel;

public abstract class FragmentRockLightCamBinding extends ViewDataBinding {
	public final AppCompatImageView backIcon;
	public final View dividerBottom;
	public final View dividerCenter;
	public final View dividerLeft;
	public final View dividerRight;
	public final View dividerTop;
	public final TextView labelText;
	public final ConstraintLayout root;

	/**
	 * Not final and not set by the constructor, so it stays null until assigned.
	 */
	public RockLightCamViewModel viewModel;
	public final AppCompatImageView closeIcon;

	public final AppCompatImageView settingsIcon;
	public final TextView statusText;

	public final TextView timeText;

	public final TextView titleText;

	public FragmentRockLightCamBinding(Object bindingComponent, View view, ConstraintLayout root, AppCompatImageView backIcon, AppCompatImageView closeIcon, AppCompatImageView settingsIcon, TextView titleText, TextView statusText, TextView timeText, TextView labelText, View dividerTop, View dividerBottom, View dividerLeft, View dividerRight, View dividerCenter) {
		// 3 reserves room for three observed local fields, against 0 in the simpler bindings of
		// this package.
		super(bindingComponent, view, 3);
		// Views are stored as passed; the parameter order differs from the field declaration
		// order, so callers must supply views in the order of this signature.
		this.root = root;
		this.backIcon = backIcon;
		this.closeIcon = closeIcon;
		this.settingsIcon = settingsIcon;
		this.titleText = titleText;
		this.statusText = statusText;
		this.timeText = timeText;
		this.labelText = labelText;
		this.dividerTop = dividerTop;
		this.dividerBottom = dividerBottom;
		this.dividerLeft = dividerLeft;
		this.dividerRight = dividerRight;
		this.dividerCenter = dividerCenter;
	}

	public static FragmentRockLightCamBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
		DataBinderMapperImpl dataBinderMapperImpl = androidx.databinding.DataBindingUtil.sMapper;
		return (FragmentRockLightCamBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_rock_light_cam, viewGroup, attachToRoot, null);
	}
}
