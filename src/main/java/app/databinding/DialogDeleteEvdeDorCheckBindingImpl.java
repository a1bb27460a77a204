/*
 * Concrete binding for the delete-check dialog. It locates a title, a message, an image, two
 * buttons and two plain views by id, but binds no variables or expressions. Its rebind cycle
 * therefore only raises and clears a pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennolia.projectx.ih.R;

public final class DialogDeleteEvdeDorCheckBindingImpl extends DialogDeleteEvdeDorCheckBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings returns; slot 0 is left for the
     * root layout.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Nonzero while a rebind is pending; it is read and written only under the instance lock.
     */
    public long dirtyFlags;

    @Override
    public final boolean onFieldChange(int i, Object obj, int error) {
        return false;
    }

    @Override
    public final boolean setVariable(int width, Object obj) {
        // Accepts any variable id and reports it as handled, while storing nothing.
        return true;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.txt_title, 1);
        sViewsWithIds.put(R.id.txt_device_occupied, 2);
        sViewsWithIds.put(R.id.img_reset_keypad, 3);
        sViewsWithIds.put(R.id.btn_left, 4);
        sViewsWithIds.put(R.id.btn_right, 5);
        sViewsWithIds.put(R.id.view, 6);
        sViewsWithIds.put(R.id.view2, 7);
    }

    public DialogDeleteEvdeDorCheckBindingImpl(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view);
        this.dirtyFlags = -1L;
        // Eight slots hold the root at 0 and the seven ids from sViewsWithIds at 1 to 7; the views
        // it finds are kept only in locals.
        Object[] objects = ViewDataBinding.mapBindings(bindingComponent, view, 8, sViewsWithIds);
        Button button = (Button) objects[4];
        Button button2 = (Button) objects[5];
        AppCompatImageView appCompatImageView = (AppCompatImageView) objects[3];
        TextView textView = (TextView) objects[2];
        TextView textView2 = (TextView) objects[1];
        View view2 = (View) objects[6];
        View view3 = (View) objects[7];
        ((ConstraintLayout) objects[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Setting one bit makes hasPendingBindings report true until the first executeBindings
            // run.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so a run only clears the pending flag.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }
}
