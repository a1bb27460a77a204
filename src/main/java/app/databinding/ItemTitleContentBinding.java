/*
 * Implements a binding for a layout with a title, content text, a middle button and one more view,
 * but it binds no values. It looks up the views and keeps none of them, accepts any variable
 * without storing it and ignores field changes. A pass only clears the dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennolia.projectx.ih.R;

public final class ItemTitleContentBinding extends CustomButtonDialogBinding {
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.txt_title, 1);
    sViewsWithIds.put(R.id.txt_content, 2);
    sViewsWithIds.put(R.id.btn_mid, 3);
    sViewsWithIds.put(R.id.view, 4);
  }

  public ItemTitleContentBinding(DataBindingComponent bindingComponent,
      View root) {
    // Five slots: slot 0 is the root ConstraintLayout, and slots 1 to 4 come from sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sViewsWithIds));
  }

  private ItemTitleContentBinding(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root);
    Button btnMid = (Button) bindings[3];
    TextView txtContent = (TextView) bindings[2];
    TextView txtTitle = (TextView) bindings[1];
    View view = (View) bindings[4];
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
        // The single bit keeps hasPendingBindings true until the first executeBindings clears it.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
      // Returns true for every id, even though nothing is kept.
      return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
