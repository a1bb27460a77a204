/*
 * Concrete binding for the share-code dialog layout that maps its views but binds no data and
 * keeps none of them in fields. The constructor looks up the title, the invalid-code text, six
 * code inputs, two buttons and two plain views, tags the root with this binding and schedules one
 * rebind. That rebind's executeBindings only clears the pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennolia.projectx.ih.R;

public final class ShareCodeDialogBindingImpl extends ShareCodeDialogBinding {

    /**
     * Slot 0 is the root, so the twelve id-mapped views fill slots 1 to 12.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.txt_title, 1);
        sViewsWithIds.put(R.id.txt_invalid_code, 2);
        sViewsWithIds.put(R.id.edt_share_code_1, 3);
        sViewsWithIds.put(R.id.edt_share_code_2, 4);
        sViewsWithIds.put(R.id.edt_share_code_3, 5);
        sViewsWithIds.put(R.id.edt_share_code_4, 6);
        sViewsWithIds.put(R.id.edt_share_code_5, 7);
        sViewsWithIds.put(R.id.edt_share_code_6, 8);
        sViewsWithIds.put(R.id.btn_left, 9);
        sViewsWithIds.put(R.id.btn_right, 10);
        sViewsWithIds.put(R.id.view, 11);
        sViewsWithIds.put(R.id.view2, 12);
    }
    public long dirtyFlags = -1;

    public ShareCodeDialogBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 13 slots: the root plus the twelve ids.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, sViewsWithIds));
    }

    private ShareCodeDialogBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The base class has no view fields, so nothing from the bindings array is passed up.
        super(bindingComponent, view);
        // Each cast checks the slot's view type, so a layout with a different type in one of these
        // slots throws ClassCastException here.
        Button btnLeft = (Button) bindings[9];
        Button btnRight = (Button) bindings[10];
        AppCompatEditText edtShareCode1 = (AppCompatEditText) bindings[3];
        AppCompatEditText edtShareCode2 = (AppCompatEditText) bindings[4];
        AppCompatEditText edtShareCode3 = (AppCompatEditText) bindings[5];
        AppCompatEditText edtShareCode4 = (AppCompatEditText) bindings[6];
        AppCompatEditText edtShareCode5 = (AppCompatEditText) bindings[7];
        AppCompatEditText edtShareCode6 = (AppCompatEditText) bindings[8];
        TextView txtInvalidCode = (TextView) bindings[2];
        TextView txtTitle = (TextView) bindings[1];
        View lineView = (View) bindings[11];
        View lineView2 = (View) bindings[12];
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // The single initial-bind bit keeps hasPendingBindings true until executeBindings
            // runs.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // this layout has no variables
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
