/*
 * Abstract binding for the share code menu. It holds the cancel button, the allow-others checkbox,
 * six share code edit fields and the message text, plus the bindable view model. The concrete
 * binding supplies the views from its mapped array, and inflate builds it from the share code
 * layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.ui.ghost_box.menu.MenuShareCodeViewModel;

public abstract class FragmentMenuShareCodeBinding extends ViewDataBinding {

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final CheckBox checkAllowOthers;

  /**
   * The six edit fields are exposed for other code; the concrete binding binds nothing to them.
   */
  @NonNull
  public final AppCompatEditText editShareCode1;

  @NonNull
  public final AppCompatEditText editShareCode2;

  @NonNull
  public final AppCompatEditText editShareCode3;

  @NonNull
  public final AppCompatEditText editShareCode4;

  @NonNull
  public final AppCompatEditText editShareCode5;

  @NonNull
  public final AppCompatEditText editShareCode6;

  @NonNull
  public final TextView textMessage;

  /**
   * setVariable with id 10 assigns this and flags a rebind; a direct assignment flags nothing.
   */
  @Bindable
  public MenuShareCodeViewModel shareCodeViewModel;

  public FragmentMenuShareCodeBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      Button btnCancel, CheckBox checkAllowOthers, AppCompatEditText editShareCode1,
      AppCompatEditText editShareCode2, AppCompatEditText editShareCode3,
      AppCompatEditText editShareCode4, AppCompatEditText editShareCode5,
      AppCompatEditText editShareCode6, TextView textMessage) {
    // One observed-field slot, matching the single LiveData (allowOthers) that the implementation
    // registers at index 0.
    super(_bindingComponent, _root, 1);
    this.btnCancel = btnCancel;
    this.checkAllowOthers = checkAllowOthers;
    this.editShareCode1 = editShareCode1;
    this.editShareCode2 = editShareCode2;
    this.editShareCode3 = editShareCode3;
    this.editShareCode4 = editShareCode4;
    this.editShareCode5 = editShareCode5;
    this.editShareCode6 = editShareCode6;
    this.textMessage = textMessage;
  }

  @NonNull
  public static FragmentMenuShareCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the data binding runtime with the share code layout id, and the runtime creates
    // the concrete binding for that layout.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_menu_share_code, root, attachToRoot, null);
  }
}
