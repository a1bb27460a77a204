/*
 * Concrete binding for the reset-keypad dialog, built on the delete-device-check binding: the
 * constructor maps the layout's views into eight slots, tags the root with this binding and asks
 * for one rebind. It has no bindable variables or observed fields, so the dirty flags only record
 * whether that first binding pass has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennolia.projectx.ih.R;

public final class DialogResetKeypadBinding extends DialogDeleteDeviceCheckBinding  {

    /**
     * Maps each view id to its slot in the mapped array; ids take slots 1 to 7, and slot 0 holds
     * the root layout.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_title, 1);
        sViewsWithIds.put(R.id.txt_device_occupied, 2);
        sViewsWithIds.put(R.id.img_reset_keypad, 3);
        sViewsWithIds.put(R.id.btn_left, 4);
        sViewsWithIds.put(R.id.btn_right, 5);
        sViewsWithIds.put(R.id.view, 6);
        sViewsWithIds.put(R.id.view2, 7);
    }


    public long mDirtyFlags = -1L;

    public DialogResetKeypadBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, sViewsWithIds);
        ((ConstraintLayout) bindings[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);

        synchronized (this) {
            // Field initializers run after the super constructor returns, so the -1 default is
            // replaced here by the single first-bind bit.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Any variable id is accepted and ignored, since the dialog binds no data.
        return true;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is all a binding pass does; afterwards hasPendingBindings reports
            // false.
            mDirtyFlags = 0;
        }
    }

    // Instance Methods
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
