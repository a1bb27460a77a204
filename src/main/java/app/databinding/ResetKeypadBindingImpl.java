/*
 * Binding for the device-occupied dialog layout. mapBindings locates the root, a text view and two
 * image views by id. The base class keeps no view fields, and there are no variables or observed
 * values, so executeBindings only clears the flag set at construction.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.zennolia.projectx.ih.R;

public final class ResetKeypadBindingImpl extends DialogDeviceOccupiedBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // These fill indices 1 to 3 of the bindings array; the root takes index 0, for four slots.
        sViewsWithIds.put(R.id.txt_device_occupied, 1);
        sViewsWithIds.put(R.id.img_close, 2);
        sViewsWithIds.put(R.id.img_reset_keypad, 3);
    }

    public ResetKeypadBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sViewsWithIds));
    }

    private ResetKeypadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor receives only the binding component and root, so no mapped view is
        // kept past this constructor.
        super(bindingComponent, root);
        // the mapped views are only type-checked here
        AppCompatImageView closeImage = (AppCompatImageView) bindings[2];
        AppCompatImageView resetKeypadImage = (AppCompatImageView) bindings[3];
        TextView deviceOccupiedText = (TextView) bindings[1];
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 1 stands for the initial pass; requestRebind schedules executeBindings, which
            // clears it.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and ignores the value.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }
}
