/*
 * Declares the typed view holder for the head-light preview list row. It keeps the label and the
 * left and right icons from the inflated layout, plus two settable variables: the row's ToggleItem
 * and the ToggleViewHolder that handles it. inflate builds the layout and returns it as this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import com.zennolia.projectx.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.ui.head_light.ToggleAdapter;

public abstract class AdapterHeadLightPreviewItemBinding extends ViewDataBinding {
	public final TextView label;
	public final AppCompatImageView leftIcon;
	public ToggleAdapter.ToggleViewHolder handler;

	public final AppCompatImageView rightIcon;
	public ToggleAdapter.ToggleItem item;

	/**
	 * The 0 passed up is the count of observable local fields, so this row watches none; the three
	 * views are fixed once stored.
	 */
	public AdapterHeadLightPreviewItemBinding(Object bindingComponent, View view, AppCompatImageView leftIcon, AppCompatImageView rightIcon, TextView label) {
		super(bindingComponent, view, 0);
		this.leftIcon = leftIcon;
		this.rightIcon = rightIcon;
		this.label = label;
	}

	public static AdapterHeadLightPreviewItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
		DataBinderMapperImpl dataBinderMapperImpl = androidx.databinding.DataBindingUtil.sMapper;
		return (AdapterHeadLightPreviewItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.adapter_head_light_preview_item, viewGroup, attachToRoot, null);
	}
}
