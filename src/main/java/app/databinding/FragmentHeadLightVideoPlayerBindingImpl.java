/*
 * Concrete binding for the headlight video player layout. The constructor maps the root and the
 * player view, stores itself on the root and requests one rebind. No value flows to the views, so
 * executeBindings only clears the pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zennolia.projectx.ih.R;

public final class FragmentHeadLightVideoPlayerBindingImpl extends FragmentHeadLightVideoPlayerBinding {
    
    /**
     * Gives the player view's id slot 1, so mapBindings finds that view by its id rather than by a
     * binding tag.
     */
    public static final SparseIntArray idMap;

    static {
        (idMap = new SparseIntArray()).put(R.id.view_player, 1);
    }
    public long dirtyFlags = -1L;

    public FragmentHeadLightVideoPlayerBindingImpl(final androidx.databinding.DataBindingComponent stateChangeListener, final View view) {
        // Two slots: 0 is the root ConstraintLayout and 1 is the player view.
        this(stateChangeListener, view, ViewDataBinding.mapBindings(stateChangeListener, view, 2, FragmentHeadLightVideoPlayerBindingImpl.idMap));
    }
    
    private FragmentHeadLightVideoPlayerBindingImpl(final androidx.databinding.DataBindingComponent stateChangeListener, final View view, final Object[] array) {
        super(stateChangeListener, view);
        final View viewPlayer = (View) array[1];
        ((ConstraintLayout) array[0]).setTag((Object) null);
        view.setTag(R.id.dataBinding, (Object) this);
        synchronized (this) {
            // 1 is the initial-bind bit; it keeps hasPendingBindings true until the first pass.
            dirtyFlags = 1L;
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
        // Returns true for any variable id; nothing is stored and no rebind is requested.
        return true;
    }
}
