/*
 * Abstract base binding for a keypad screen. It keeps the layout's extra root view, eight
 * GhostButtons and a checkbox, and holds a view model and a key listener variable. Their setters
 * are left to a subclass, and inflate builds the concrete binding from the
 * fragment_virtual_keypad_8 layout through DataBindingUtil's mapper.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.zennolia.projectx.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.ui.ghost_box.VirtualKeypadViewModel;
import com.zennolia.projectx.widget.GhostButton;

public abstract class VirtualKeypadFragmentBinding2 extends ViewDataBinding {

  public static final int DEFAULT_VALUE;

  public VirtualKeypadViewModel mViewModel;

  public GhostButton.GhostButtonListener mKeyListener;

  /**
   * A view slot from the layout, distinct from the binding's own root passed as _root.
   */
  public final View rootView;

  public final GhostButton keypadButton1;

  public final GhostButton keypadButton2;

  public final GhostButton keypadButton3;

  public final GhostButton keypadButton4;

  public final GhostButton keypadButton5;

  public final GhostButton keypadButton6;

  public final GhostButton keypadButton7;

  public final GhostButton keypadButton8;

  public final CheckBox showCheckBox;

  static {
    DEFAULT_VALUE = 0;
  }

  public VirtualKeypadFragmentBinding2(Object _bindingComponent, View _root,
      View rootView, GhostButton keypadButton1, GhostButton keypadButton2, GhostButton keypadButton3,
      GhostButton keypadButton4, GhostButton keypadButton5, GhostButton keypadButton6,
      GhostButton keypadButton7, GhostButton keypadButton8, CheckBox showCheckBox) {
    // 13 sets how many local observable field slots a subclass may register.
    super(_bindingComponent, _root, 13);
    this.rootView = rootView;
    this.keypadButton1 = keypadButton1;
    this.keypadButton2 = keypadButton2;
    this.keypadButton3 = keypadButton3;
    this.keypadButton4 = keypadButton4;
    this.keypadButton5 = keypadButton5;
    this.keypadButton6 = keypadButton6;
    this.keypadButton7 = keypadButton7;
    this.keypadButton8 = keypadButton8;
    this.showCheckBox = showCheckBox;
  }

  public static VirtualKeypadFragmentBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // reading the mapper makes sure DataBindingUtil is initialised
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // Inflates with no binding component; the mapper chooses the concrete class from this layout
    // id.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_virtual_keypad_8, root, attachToRoot, null);
  }

  public abstract void setKeyListener(GhostButton.GhostButtonListener keyListener);

  /**
   * Takes the same listener type as setKeyListener; what it stores is decided by the subclass.
   */
  public abstract void setKeypadListener(GhostButton.GhostButtonListener keyListener);

  public abstract void setViewModel(VirtualKeypadViewModel viewModel);
}
