/*
 * Declares the binding type for one head-light gallery item layout, holding its title TextView and
 * two public variable fields. inflate creates the concrete binding from the item layout resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zennolia.projectx.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.ui.head_light.StatusAdapter;

public abstract class HeadLightGalleryItemBinding extends ViewDataBinding {

  public StatusAdapter.StatusItem clickListener;

  public StatusAdapter.StatusViewHolder selectListener;

  public final TextView titleText;

  public HeadLightGalleryItemBinding(Object _bindingComponent, View _root,
                                     TextView titleText) {
    // Zero local field slots: this layout observes no LiveData or observable fields.
    super(_bindingComponent, _root, 0);
    this.titleText = titleText;
  }

  public static HeadLightGalleryItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // reads the shared mapper so it is initialized before inflating
    DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
    // No binding component is passed; inflateInternal's generic result is cast to this type.
    return ((HeadLightGalleryItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adapter_head_light_gallery_item, root, attachToRoot, null));
  }
}
