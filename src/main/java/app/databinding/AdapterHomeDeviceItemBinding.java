/*
 * Declares the view holder type for one home device list row. It keeps direct references to the
 * row's three buttons, name field, icon and root layout. It also has three state flags, each with
 * an abstract setter that a subclass implements, and public itemModel and viewHolder fields.
 * inflate builds the row from its layout resource through the data binding runtime and casts the
 * result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.ui.home.HomeItemAdapter;

public abstract class AdapterHomeDeviceItemBinding extends ViewDataBinding {
  public final Button buttonOne;

  public final Button buttonTwo;

  public final Button buttonThree;

  public final EditText editTextName;

  public final ImageView imageViewIcon;

  public final ConstraintLayout layoutRoot;

  public boolean selected;

  public boolean enabled;

  public boolean checked;

  public HomeItemAdapter.HomeItem itemModel;

  public HomeItemAdapter.HomeItemViewHolder viewHolder;

  public AdapterHomeDeviceItemBinding(Object _bindingComponent, View _root,
      Button buttonOne, Button buttonTwo, Button buttonThree, EditText editTextName,
      ImageView imageViewIcon, ConstraintLayout layoutRoot) {
    // Zero local field slots, so this binding registers no LiveData or observable sources of its
    // own.
    super(_bindingComponent, _root, 0);
    this.buttonOne = buttonOne;
    this.buttonTwo = buttonTwo;
    this.buttonThree = buttonThree;
    this.editTextName = editTextName;
    this.imageViewIcon = imageViewIcon;
    this.layoutRoot = layoutRoot;
  }

  public abstract void setSelected(boolean selected);

  public abstract void setEnabled(boolean enabled);

  public abstract void setChecked(boolean checked);

  public static AdapterHomeDeviceItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The cast holds because the runtime returns the binding class made for this layout resource.
    return (AdapterHomeDeviceItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_home_device_item, root, attachToRoot, null);
  }
}
