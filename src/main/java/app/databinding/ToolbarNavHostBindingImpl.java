/*
 * Concrete binding for a layout holding a toolbar and a navigation host container. It passes the
 * toolbar to the base class, tags the root with itself and schedules one rebind. No data is bound,
 * so executeBindings only clears the pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.widget.AppToolbar;

public final class ToolbarNavHostBindingImpl extends ToolbarNavHostBinding {

    /**
     * Slot 0 is the root, so the toolbar takes slot 1 and the navigation host slot 2.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.nav_host_fragment, 2);
    }
    public long dirtyFlags = -1;

    public ToolbarNavHostBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Three slots: the root, the toolbar and the navigation host.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sViewsWithIds));
    }

    private ToolbarNavHostBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Only the toolbar reaches the base constructor; the navigation host is cast to check its
        // type and kept as a local.
        super(bindingComponent, view, ((AppToolbar) bindings[1]));
        FragmentContainerView navHostFragment = (FragmentContainerView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // The initial-bind bit keeps hasPendingBindings true until executeBindings clears it.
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
