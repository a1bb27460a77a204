/*
 * Declares the abstract binding for the low-voltage screen: two seek bars and their two value
 * labels. These are stored for a concrete subclass, which also holds the LowVoltageViewModel, and
 * inflate builds the layout through the data binding runtime.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.ui.ghost_box.add_step.LowVoltageViewModel;
import com.zennolia.projectx.widget.LineSeekBar;

public abstract class FragmentLowVoltageBinding extends ViewDataBinding {
  public final LineSeekBar seekBarThreshold;

  public final LineSeekBar seekBarDelay;

  public final TextView txtThresholdValue;

  public final TextView txtDelayValue;

  public LowVoltageViewModel mViewModel;

  public FragmentLowVoltageBinding(Object _bindingComponent, View _root,
      LineSeekBar seekBarThreshold, LineSeekBar seekBarDelay, TextView txtThresholdValue,
      TextView txtDelayValue) {
    // Six local field slots are reserved for LiveData sources that the concrete binding observes.
    super(_bindingComponent, _root, 6);
    this.seekBarThreshold = seekBarThreshold;
    this.seekBarDelay = seekBarDelay;
    this.txtThresholdValue = txtThresholdValue;
    this.txtDelayValue = txtDelayValue;
  }

  public static FragmentLowVoltageBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return (FragmentLowVoltageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_low_voltage, root, attachToRoot, null);
  }
}
