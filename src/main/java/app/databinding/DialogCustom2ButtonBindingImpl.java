/*
 * Concrete binding for the two-button dialog. It locates the dialog's views through an id table
 * and tags the root with itself. Because the layout has nothing to bind, each rebind pass only
 * clears the flags.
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

public final class DialogCustom2ButtonBindingImpl extends DialogCustom2ButtonBinding {
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, so the six ids take
     * slots 1 to 6 and mapBindings is sized 7.
     */
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.txt_title, 1);
        sparseIntArray.put(R.id.txt_content, 2);
        sparseIntArray.put(R.id.btn_left, 3);
        sparseIntArray.put(R.id.btn_right, 4);
        sparseIntArray.put(R.id.view, 5);
        sparseIntArray.put(R.id.view2, 6);
    }

    public DialogCustom2ButtonBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, viewsWithIds));
    }

    private DialogCustom2ButtonBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view);
        Button button = (Button) bindings[3];
        Button button2 = (Button) bindings[4];
        TextView textView = (TextView) bindings[2];
        TextView textView2 = (TextView) bindings[1];
        View view2 = (View) bindings[5];
        View view3 = (View) bindings[6];
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Flag 1 makes hasPendingBindings report true until the first executeBindings pass runs.
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        // Clearing the flags is the whole pass, since there are no expressions to evaluate.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        // Reports true only between construction and the first pass.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object obj) {
        return true;
    }
}
