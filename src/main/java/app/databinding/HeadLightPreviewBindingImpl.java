/*
 * Concrete binding for the head-light preview layout that finds the layout's views but binds no
 * data to them. The constructor maps four slots, hands the recycler view to the base class, tags
 * the root with itself and schedules a first rebind. setVariable accepts the view model without
 * keeping it, and executeBindings only clears the pending flag.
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
import com.zennolia.projectx.ui.head_light.HeadLightPreviewViewModel;

public final class HeadLightPreviewBindingImpl extends HeadLightPreviewBinding {

    /**
     * Maps view ids to slots in the bindings array. Slot 0 is the root, so the recycler view lands
     * in slot 1 and the up and down images in slots 2 and 3.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rv_preview, 1);
        sViewsWithIds.put(R.id.img_up, 2);
        sViewsWithIds.put(R.id.img_down, 3);
    }
    public long dirtyFlags = -1;

    public HeadLightPreviewBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Four slots: the root plus the three id-mapped views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sViewsWithIds));
    }

    private HeadLightPreviewBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, ((RecyclerView) bindings[1]));
        // The image views are cast to check their type but kept only as locals, since the base
        // class stores just the recycler view.
        AppCompatImageView imgDown = (AppCompatImageView) bindings[3];
        AppCompatImageView imgUp = (AppCompatImageView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tagging the root with this binding lets the library return the same binding for this
        // view later.
        view.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // A nonzero flag makes hasPendingBindings report true until the first executeBindings
            // clears it.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // 10 is the view model variable; it is accepted but not bound
        if (10 == variableId) {
            // The cast still runs, so a value of another type for this id throws
            // ClassCastException even though it is discarded.
            HeadLightPreviewViewModel viewModel = (HeadLightPreviewViewModel) variable;
            variableSet = true;
        }
        else {
            variableSet = false;
        }
        return variableSet;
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
