/*
 * Concrete binding for the share code menu that keeps the checkbox and allowOthers in step both
 * ways. Toward the view, setVariable or a LiveData change raises dirty bits. executeBindings then
 * rereads allowOthers to set the checkbox state and label, and fills the message text from
 * keypadAddress. Toward the model, the listener installed on the first pass writes each toggle
 * back into allowOthers.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.adapters.CheckedBindingAdapter;
import adapters.TextBindingAdapter;

import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.ui.ghost_box.menu.MenuShareCodeViewModel;

/**
 * Binds the share code menu. The checkbox is two-way bound to the view model's allowOthers, and
 * the message text shows shareCode.
 */
public final class FragmentMenuShareCodeBindingImpl extends FragmentMenuShareCodeBinding {

  /**
   * Maps ids of views with no binding expression to their slots; slots 1 and 2, the checkbox and
   * the message text, are found by binding tag instead.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  /**
   * Inverse half of the two-way binding: writes the checkbox state into allowOthers. It does
   * nothing when the view model or its LiveData is null.
   */
  public InverseBindingListener checkedListener = new InverseBindingListener() {
    @Override
    public final void onChange() {
      boolean isChecked = checkAllowOthers.isChecked();
      MenuShareCodeViewModel shareCodeViewModel = FragmentMenuShareCodeBindingImpl.this.shareCodeViewModel;
      boolean shareCodeViewModelNotNull = (shareCodeViewModel != null);

      if (shareCodeViewModelNotNull) {
        MutableLiveData<Boolean> shareCodeViewModelAllowOthers = shareCodeViewModel.allowOthers;
        boolean shareCodeViewModelAllowOthersNotNull = (shareCodeViewModelAllowOthers != null);
        if (shareCodeViewModelAllowOthersNotNull) {
          // When this binding observes allowOthers, this write comes back through onFieldChange as
          // bit 0x1 and leads to a pass that sets the checkbox to the same value.
          shareCodeViewModelAllowOthers.setValue(isChecked);
        }
      }
    }
  };

  /**
   * Bits: 0x1 allowOthers changed, 0x2 view model replaced, 0x4 initial pass. 0x8 and 0x10 only
   * record the branch taken.
   */
  public long dirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btn_save, 3);
    sViewsWithIds.put(R.id.btn_cancel, 4);
    sViewsWithIds.put(R.id.txt_title_device_address, 5);
    sViewsWithIds.put(R.id.txt_title_allow_others_to_add, 6);
    sViewsWithIds.put(R.id.txt_title_share_code, 7);
    sViewsWithIds.put(R.id.txt_msg_share_code, 8);
    sViewsWithIds.put(R.id.edt_share_code_1, 9);
    sViewsWithIds.put(R.id.edt_share_code_2, 10);
    sViewsWithIds.put(R.id.edt_share_code_3, 11);
    sViewsWithIds.put(R.id.edt_share_code_4, 12);
    sViewsWithIds.put(R.id.edt_share_code_5, 13);
    sViewsWithIds.put(R.id.edt_share_code_6, 14);
  }

  /**
   * Instantiates a new FragmentMenuShareCodeBindingImpl.
   *
   * @param bindingComponent the binding component
   * @param root the root view
   */
  public FragmentMenuShareCodeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Fifteen slots: 0 root, 1 checkbox, 2 message text, and 3 to 14 from sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sViewsWithIds));
  }

  private FragmentMenuShareCodeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Argument order follows the base constructor: cancel at slot 4, checkbox at 1, the edits at 9
    // to 14, message at 2.
    super(bindingComponent, root, (Button) bindings[4], (CheckBox) bindings[1], (AppCompatEditText) bindings[9], (AppCompatEditText) bindings[10], (AppCompatEditText) bindings[11], (AppCompatEditText) bindings[12], (AppCompatEditText) bindings[13], (AppCompatEditText) bindings[14], (TextView) bindings[2]);
    final Button btnSave = (Button) bindings[3];
    final TextView txtMsgShareCode = (TextView) bindings[8];
    final TextView txtTitleAllowOthersToAdd = (TextView) bindings[6];
    final TextView txtTitleDeviceAddress = (TextView) bindings[5];
    final TextView txtTitleShareCode = (TextView) bindings[7];
    // Only the views found by binding tag have their tags cleared; the views mapped by id keep
    // theirs.
    this.checkAllowOthers.setTag(null);
    final ConstraintLayout mboundView0 = (ConstraintLayout) bindings[0];
    mboundView0.setTag(null);
    this.textMessage.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized (this) {
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  /** {@inheritDoc} */
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /** {@inheritDoc} */
  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 10 is the only variable handled here; any other id returns false.
    if (10 == variableId) {
      this.shareCodeViewModel = (MenuShareCodeViewModel) variable;
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(10);
      requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /** {@inheritDoc} */
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the allowOthers LiveData registered in executeBindings.
        return onChangeShareCodeViewModelAllowOthers((MutableLiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeShareCodeViewModelAllowOthers(
      MutableLiveData<Boolean> ShareCodeViewModelAllowOthers, int fieldId) {
    // Only field id 0, the id that LiveData changes arrive with, sets 0x1; returning true asks the
    // runtime for a rebind.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  /** {@inheritDoc} */
  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      // Taking and clearing the flags under the lock means bits raised while the views update
      // start a new pass rather than vanish.
      this.dirtyFlags = 0;
    }

    final MenuShareCodeViewModel shareCodeViewModel = this.shareCodeViewModel;
    boolean shareCodeViewModelAllowOthers = false;
    String checkAllowOthersText = null;
    String textMessage = null;

    if ((dirtyFlags & 0x7L) != 0) {

      // Read shareCodeViewModel != null ? shareCodeViewModel.allowOthers : null
      LiveData<Boolean> shareCodeViewModelAllowOthersLiveData = (shareCodeViewModel != null) ? shareCodeViewModel.allowOthers : null;

      // Moves observation slot 0 to the current view model's allowOthers, or to nothing when the
      // view model is null, so a replaced view model stops driving the checkbox.
      updateLiveDataRegistration(0, shareCodeViewModelAllowOthersLiveData);
      // A null view model, a null LiveData or a null value all read as false.
      shareCodeViewModelAllowOthers = ViewDataBinding.safeUnbox(shareCodeViewModelAllowOthersLiveData != null ? shareCodeViewModelAllowOthersLiveData.getValue() : null);

      if ((dirtyFlags & 0x7L) != 0) {
        if (shareCodeViewModelAllowOthers) {
          dirtyFlags |= 0x10L;
        } else {
          dirtyFlags |= 0x8L;
        }
      }

      // Example: allowOthers true labels the checkbox with msg_shared_device_created; false or
      // null gives msg_create_shared_device.
      checkAllowOthersText = checkAllowOthers.getResources().getString(
          shareCodeViewModelAllowOthers ?
              R.string.msg_shared_device_created :
              R.string.msg_create_shared_device);

      // shareCode is a plain field, not LiveData. It is reread only when the view model is
      // replaced or on the first pass, not when allowOthers changes.
      if ((dirtyFlags & 0x6L) != 0 && shareCodeViewModel != null) {
        // Read shareCodeViewModel.keypadAddress
        textMessage = shareCodeViewModel.keypadAddress;
      }
    }

    if ((dirtyFlags & 0x7L) != 0) {
      // Bind checked
      CheckedBindingAdapter.setChecked(this.checkAllowOthers, shareCodeViewModelAllowOthers);
      // Bind text
      TextBindingAdapter.setText(this.checkAllowOthers, checkAllowOthersText);
    }

    // Installed once on the first pass; the listener reads the current shareCodeViewModel field on
    // each change, so it needs no reinstall when the view model changes.
    if ((dirtyFlags & 0x4L) != 0) {
      // Set change listener
      CheckedBindingAdapter.setListeners(this.checkAllowOthers, checkedListener);
    }

    // textMessage receives keypadAddress. An allowOthers-only change (bit 0x1) skips this, and a
    // null view model sets the text to null.
    if ((dirtyFlags & 0x6L) != 0) {
      //Bind Text
      TextBindingAdapter.setText(this.textMessage, textMessage);
    }
  }
}
