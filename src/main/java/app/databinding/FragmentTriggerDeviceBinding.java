/*
 * Base binding for the trigger device screen. It holds the view model variable, a checkbox, an
 * edit text and three text views, observes up to four fields, and inflates its layout through data
 * binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.ui.ghost_box.TriggerDeviceViewModel;

public abstract class FragmentTriggerDeviceBinding extends ViewDataBinding {
    public TriggerDeviceViewModel viewModel;
    public final CheckBox checkBox;
    public final AppCompatEditText editText;
    public final TextView textOne;
    public final TextView textTwo;
    public final TextView textThree;
    // The same views under the names the binding uses.
    public final AppCompatEditText nameEdit;
    public final TextView titleText;
    public final TextView hintText;

    public FragmentTriggerDeviceBinding(Object obj, View view, CheckBox checkBox, AppCompatEditText appCompatEditText, TextView textView, TextView textView2, TextView textView3) {
        super(obj, view, 4);
        this.checkBox = checkBox;
        this.editText = appCompatEditText;
        this.textOne = textView;
        this.textTwo = textView2;
        this.textThree = textView3;
        // The alias fields point at the same objects: nameEdit is editText, titleText is textOne
        // and hintText is textThree. textTwo and the checkbox have only one name.
        this.nameEdit = appCompatEditText;
        this.titleText = textView;
        this.hintText = textView3;
    }

    /**
     * Inflates the trigger device layout with the default binding component. The boolean decides
     * whether the root is attached to the parent.
     */
    public static FragmentTriggerDeviceBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return (FragmentTriggerDeviceBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_trigger_device, viewGroup, z, null);
    }
}
