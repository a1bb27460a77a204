/*
 * Concrete binding for the synchronization dialog. The layout binds no expressions, so this class
 * only maps its seven views, marks itself on the root and runs one empty pass. The dirty flags
 * exist so hasPendingBindings can report that pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennolia.projectx.ih.R;

public final class DialogSynchronizationBindingImpl extends DialogSynchronizationBinding {

  /**
   * Maps view ids to slots in the array that mapBindings returns, so these views are found by id
   * rather than by binding tag; slot 0 is the root layout.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  public long dirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.txt_sync_title, 1);
    sViewsWithIds.put(R.id.txt_sync_info, 2);
    sViewsWithIds.put(R.id.btn_sync_from_keypad, 3);
    sViewsWithIds.put(R.id.btn_sync_from_application, 4);
    sViewsWithIds.put(R.id.img_close, 5);
    sViewsWithIds.put(R.id.img_sync, 6);
  }

  public DialogSynchronizationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
    // Seven slots: the root plus the six views mapped by id.
    final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sViewsWithIds);
    final Button btnSyncFromApplication = (Button) bindings[4];
    final Button btnSyncFromKeypad = (Button) bindings[3];
    final AppCompatImageView imgClose = (AppCompatImageView) bindings[5];
    final AppCompatImageView imgSync = (AppCompatImageView) bindings[6];
    final TextView txtSyncInfo = (TextView) bindings[2];
    final TextView txtSyncTitle = (TextView) bindings[1];
    final ConstraintLayout mboundView0 = (ConstraintLayout) bindings[0];
    mboundView0.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // 0x1 is the only bit and marks the initial pass that requestRebind schedules.
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public final void executeBindings() {
    // There are no expressions to apply; clearing the flags makes hasPendingBindings return false
    // afterwards.
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
