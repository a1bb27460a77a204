/*
 * Base binding for a preview list item. It holds the icon, close icon and message views plus two
 * settable variables, and inflates the item layout; a concrete subclass performs the actual
 * binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import com.zennolia.projectx.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennolia.projectx.ih.R;

public abstract class RockLightPreviewItemBinding extends ViewDataBinding {

  public com.zennolia.projectx.ui.rock_light.RockLightToggleAdapter.RockLightToggleItem details;

  public com.zennolia.projectx.ui.rock_light.RockLightToggleAdapter.RockLightToggleViewHolder status;

  public final AppCompatImageView iconView;

  public final AppCompatImageView closeIcon;

  public final TextView messageText;

  public RockLightPreviewItemBinding(Object _bindingComponent, View _root,
      AppCompatImageView iconView, AppCompatImageView closeIcon, TextView messageText) {
    // Passes 0 as the count of observed local fields, so this binding registers no LiveData or
    // observable slots.
    super(_bindingComponent, _root, 0);
    this.iconView = iconView;
    this.closeIcon = closeIcon;
    this.messageText = messageText;
  }

  public static RockLightPreviewItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // reading the mapper makes sure DataBindingUtil is initialised
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // DataBindingUtil's mapper picks the concrete subclass from this layout id, and no binding
    // component is supplied.
    return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_rock_light_preview_item, root, attachToRoot, null);
  }
}
