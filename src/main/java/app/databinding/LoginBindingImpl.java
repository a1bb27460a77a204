/*
 * Binds the login screen, which carries no data. It only maps the layout's views so the base class
 * can expose three image buttons and a guest text. executeBindings just clears the initial dirty
 * bit, and no variables or observable fields are handled.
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

public final class LoginBindingImpl extends LoginFragmentBinding {

    /**
     * Every non-root view is found by id into slots 1 to 6; slot 0 is the root.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        viewIds.put(R.id.background, 1);
        viewIds.put(R.id.imageView2, 2);
        viewIds.put(R.id.btn_apple, 3);
        viewIds.put(R.id.btn_google, 4);
        viewIds.put(R.id.btn_facebook, 5);
        viewIds.put(R.id.txt_guest, 6);
    }

    public LoginBindingImpl(DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root,
                ViewDataBinding.mapBindings(_bindingComponent, _root, 7, null,
                        viewIds));
    }

    private LoginBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] os) {
        // Slots 3, 5, 4 and 6 fill the base class's four view fields, in its parameter order.
        super(_bindingComponent, _root, (AppCompatImageView) os[3],
                (AppCompatImageView) os[5],
                (AppCompatImageView) os[4],
                (TextView) os[6]);
        final AppCompatImageView backgroundView = (AppCompatImageView) os[1];
        final AppCompatImageView appleButtonView = (AppCompatImageView) os[3];
        final AppCompatImageView facebookButtonView = (AppCompatImageView) os[5];
        final AppCompatImageView googleButtonView = (AppCompatImageView) os[4];
        final AppCompatImageView logoView = (AppCompatImageView) os[2];
        final ConstraintLayout constraintLayout;
        constraintLayout = (ConstraintLayout) os[0];
        constraintLayout.setTag(null);
        _root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // The single initial bit keeps hasPendingBindings true until the first executeBindings
            // clears it.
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
        // No observable fields exist, so no change is handled.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as accepted and stores nothing.
        return true;
    }

}
