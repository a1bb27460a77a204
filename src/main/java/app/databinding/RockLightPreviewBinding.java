/*
 * Attaches a preview layout holding a RecyclerView and two image views to the binding system
 * without binding any expressions. The constructor maps four views, hands the RecyclerView to the
 * superclass and schedules one pass, which only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.ui.rock_light.RockLightPreviewViewModel;

public final class RockLightPreviewBinding extends RockLightPreviewFragmentBinding {

    public long dirtyFlags = -1L;

    /**
     * The list and both images are found by resource id into slots 1 to 3; slot 0 is the root
     * layout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rv_preview, 1);
        sViewsWithIds.put(R.id.img_up, 2);
        sViewsWithIds.put(R.id.img_down, 3);
    }

    public RockLightPreviewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sViewsWithIds));
    }

    private RockLightPreviewBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, ((RecyclerView) objects[1]));
        AppCompatImageView imgDown = (AppCompatImageView) objects[3];
        AppCompatImageView imgUp = (AppCompatImageView) objects[2];
        ((ConstraintLayout) objects[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);
        // Marks every binding as dirty so the first rebind applies all of them
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * No view depends on a variable, so a pass only resets the flags that hasPendingBindings
     * reports.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * No LiveData or observable is ever registered, so no change needs a rebind.
     */
    @Override
    public final boolean onFieldChange(int something, Object object, int i1) {
        return false;
    }


    /**
     * Returns true only for id 10; the value is cast, so an object of another type throws
     * ClassCastException, but this class does not keep it.
     */
    @Override
    public final boolean setVariable(int v, Object id) {
        boolean property = false;
        if (10 == v) {
            RockLightPreviewViewModel viewModel = (RockLightPreviewViewModel) id;
            property = true;
        }

        return property;
    }
}
