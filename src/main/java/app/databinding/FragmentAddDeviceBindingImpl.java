/*
 * Concrete binding for the add-device fragment layout. It locates the root and the RecyclerView,
 * stores itself on the root and schedules one pass. Because no value flows to any view,
 * executeBindings only clears the pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.ui.home.AddDeviceViewModel;

public final class FragmentAddDeviceBindingImpl extends FragmentAddDeviceBinding {
    
    /**
     * Gives the RecyclerView's id slot 1, so mapBindings can place a view that carries an id but
     * no binding tag.
     */
    public static final SparseIntArray idMap;
    static {
        (idMap = new SparseIntArray()).put(R.id.rv_device, 1);
    }
    public long dirtyFlags = -1L;
    
    public FragmentAddDeviceBindingImpl(final androidx.databinding.DataBindingComponent stateChangeListener, final View view) {
        // Two slots: 0 is the root ConstraintLayout and 1 is the RecyclerView.
        this(stateChangeListener, view, ViewDataBinding.mapBindings(stateChangeListener, view, 2, FragmentAddDeviceBindingImpl.idMap));
    }
    
    private FragmentAddDeviceBindingImpl(final androidx.databinding.DataBindingComponent stateChangeListener, final View view, final Object[] array) {
        super(stateChangeListener, view, (RecyclerView) array[1]);
        ((ConstraintLayout) array[0]).setTag((Object) null);
        view.setTag(R.id.dataBinding, (Object) this);
        synchronized (this) {
            // Flag 2 is the initial-bind bit; hasPendingBindings reports true until the first
            // executeBindings clears it.
            dirtyFlags = 2L;
        }
        requestRebind();
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }
    
    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
    
    @Override
    public final boolean setVariable(final int n, final Object o) {
        boolean b;
        // Returns true only for variable id 10, which tells the caller that the variable belongs
        // to this layout.
        if (10 == n) {
            final AddDeviceViewModel viewModel = (AddDeviceViewModel) o;
            b = true;
        } else {
            b = false;
        }
        return b;
    }
}
