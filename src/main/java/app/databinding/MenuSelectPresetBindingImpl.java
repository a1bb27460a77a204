/*
 * Concrete binding for the preset-selection menu that maps its three views into the base class and
 * binds no data. The constructor also tags the root and schedules one rebind. setVariable accepts
 * the view model without storing it, and executeBindings only clears the pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.ui.ghost_box.menu.MenuSelectPresetViewModel;

public final class MenuSelectPresetBindingImpl extends MenuSelectPresetBinding {

    /**
     * Slot 0 is the root, so save, cancel and the list take slots 1, 2 and 3.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.btn_save, 1);
        sViewsWithIds.put(R.id.btn_cancel, 2);
        sViewsWithIds.put(R.id.rv_select_preset, 3);
    }
    public long dirtyFlags = -1;

    public MenuSelectPresetBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Four slots: the root plus three id-mapped views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sViewsWithIds));
    }

    private MenuSelectPresetBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The base constructor takes cancel, save, list, so the slots are passed in the order 2,
        // 1, 3 rather than by slot number.
        super(bindingComponent, view, ((Button) bindings[2]), ((Button) bindings[1]), ((RecyclerView) bindings[3]));
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registering this binding on the root lets the library find it again from the view.
        view.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // The nonzero flag keeps hasPendingBindings true until the scheduled executeBindings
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
            // Casting still checks the type, so a wrong object for this id throws
            // ClassCastException.
            MenuSelectPresetViewModel viewModel = (MenuSelectPresetViewModel) variable;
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
