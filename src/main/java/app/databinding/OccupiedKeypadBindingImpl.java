/*
 * Binds the occupied-device layout, which carries no data. It maps the root and three views found
 * by id, sets the initial dirty bit, and executeBindings only clears that bit. No variables or
 * observable fields are handled.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennolia.projectx.ih.R;

public final class OccupiedKeypadBindingImpl extends EvdeDorOccupiedBinding {

    /**
     * Three views are found by id into slots 1 to 3; slot 0 is the root.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        viewIds.put(R.id.txt_device_occupied, 1);
        viewIds.put(R.id.img_close, 2);
        viewIds.put(R.id.img_reset_keypad, 3);
    }

    public OccupiedKeypadBindingImpl(DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root,
                ViewDataBinding.mapBindings(_bindingComponent, _root, 4, null,
                        viewIds));
    }

    private OccupiedKeypadBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] os) {
        // The base constructor receives only the component and root; none of the mapped child
        // views is passed to it.
        super(_bindingComponent, _root);
        final AppCompatImageView closeImage = (AppCompatImageView) os[2];
        final AppCompatImageView resetKeypadImage = (AppCompatImageView) os[3];
        final TextView deviceOccupiedText = (TextView) os[1];
        final ConstraintLayout constraintLayout;
        constraintLayout = (ConstraintLayout) os[0];
        constraintLayout.setTag(null);
        _root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Keeps hasPendingBindings true until the first executeBindings.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change is handled.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id without storing anything.
        return true;
    }
}
