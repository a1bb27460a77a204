/*
 * Declares the abstract binding for the edit-function screen: three seek bars, three check boxes,
 * five value labels and two overlay views. A concrete subclass finds these views in the inflated
 * layout and passes them in, and it also binds them against the view model held here. This type
 * only stores the references and offers inflate; keeping the views and the view model in sync is
 * left to the subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.ui.ghost_box.add_step.EditFunctionViewModel;
import com.zennolia.projectx.widget.LineSeekBar;

public abstract class FragmentEditFunctionBinding extends ViewDataBinding {
  public final LineSeekBar seekBarMode1;

  public final LineSeekBar seekBarMode2;

  public final LineSeekBar seekBarMode3;

  public final CheckBox checkBox1;

  public final CheckBox checkBox2;

  public final CheckBox checkBox3;

  public final TextView txtValue1;

  public final TextView txtValue2;

  public final TextView txtValue3;

  public final TextView txtValue4;

  public final TextView txtValue5;

  public final View viewOverlay1;

  public final View viewOverlay2;

  /**
   * Set through setVariable in the concrete binding. When it is null, a binding pass gives every
   * bound view null or false values.
   */
  public EditFunctionViewModel mViewModel;

  public FragmentEditFunctionBinding(Object _bindingComponent, View _root,
      LineSeekBar seekBarMode1, LineSeekBar seekBarMode2, LineSeekBar seekBarMode3,
      CheckBox checkBox1, CheckBox checkBox2, CheckBox checkBox3, TextView txtValue1,
      TextView txtValue2, TextView txtValue3, TextView txtValue4, TextView txtValue5,
      View viewOverlay1, View viewOverlay2) {
    // Twelve local field slots: the concrete binding registers up to twelve LiveData sources under
    // slot ids 0 to 11 and reacts to their changes through onFieldChange.
    super(_bindingComponent, _root, 12);
    this.seekBarMode1 = seekBarMode1;
    this.seekBarMode2 = seekBarMode2;
    this.seekBarMode3 = seekBarMode3;
    this.checkBox1 = checkBox1;
    this.checkBox2 = checkBox2;
    this.checkBox3 = checkBox3;
    this.txtValue1 = txtValue1;
    this.txtValue2 = txtValue2;
    this.txtValue3 = txtValue3;
    this.txtValue4 = txtValue4;
    this.txtValue5 = txtValue5;
    this.viewOverlay1 = viewOverlay1;
    this.viewOverlay2 = viewOverlay2;
  }

  public static FragmentEditFunctionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return (FragmentEditFunctionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_edit_function, root, attachToRoot, null);
  }
}
