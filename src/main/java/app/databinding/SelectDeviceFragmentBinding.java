/*
 * Declares the binding type for the device-selection fragment layout, holding cancel and confirm
 * buttons, the device RecyclerView and a view-model field. inflate builds the concrete binding
 * from its layout resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.zennolia.projectx.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.ui.home.SelectDeviceViewModel;

public abstract class SelectDeviceFragmentBinding extends ViewDataBinding {

  public final Button buttonCancel;

  public final Button buttonConfirm;

  public final RecyclerView deviceList;

  /**
   * Only declared here; nothing in this class assigns it.
   */
  public SelectDeviceViewModel viewModel;

  public SelectDeviceFragmentBinding(Object _bindingComponent, View _root,
                                     Button buttonCancel, Button buttonConfirm,
                                     RecyclerView deviceList) {
    // Zero local field slots, so this base registers no observed data.
    super(_bindingComponent, _root, 0);
    this.buttonCancel = buttonCancel;
    this.buttonConfirm = buttonConfirm;
    this.deviceList = deviceList;
  }

  public static SelectDeviceFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // reads the shared mapper so it is initialized before inflating
    DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
    // Inflation is tied to fragment_select_device, with a null binding component.
    return ((SelectDeviceFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_select_device, root, attachToRoot, null));
  }
}
