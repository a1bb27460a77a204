/*
 * Declares the binding for the vehicle selection screen, whose only held view is a RecyclerView;
 * it observes no sources, and inflate creates it from its layout resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennolia.projectx.ih.R;

public abstract class FragmentSelectVehicleBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public FragmentSelectVehicleBinding(Object _bindingComponent, View _root,
      RecyclerView recyclerView) {
    // Zero local field slots, since nothing here is observed.
    super(_bindingComponent, _root, 0);
    this.recyclerView = recyclerView;
  }

  public static FragmentSelectVehicleBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return (FragmentSelectVehicleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_select_vehicle, root, attachToRoot, null);
  }
}
