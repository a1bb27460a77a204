/*
 * Binds the rock-light color screen: it observes the view model's colorIndex LiveData and tints an
 * icon with its value. Bit 0x1 marks a colorIndex change, 0x2 a new view model and 0x4 the initial
 * pass. Every branch uses mask 0x7, so any set bit re-reads and re-registers the LiveData and
 * re-applies the tint. setVariable and the LiveData observer set bits and request a rebind;
 * executeBindings takes and clears them.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.ui.rock_light.RockLightColorViewModel;

public final class RockLightColorBindingImpl extends RockLightColorFragmentBinding {

    /**
     * Layout ids map to slots 2 to 5; slot 0 is the root and slot 1 the tagged tint icon.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        viewIds.put(R.id.txt_select_color, 2);
        viewIds.put(R.id.colorSeekPanel, 3);
        viewIds.put(R.id.btn_cancel, 4);
        viewIds.put(R.id.btn_confirm, 5);
    }

    public RockLightColorBindingImpl(DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root,
                ViewDataBinding.mapBindings(_bindingComponent, _root, 6, null,
                        viewIds));
    }

    private RockLightColorBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] os) {
        // Slots 4, 5, 3 and 1 become cancelButton, confirmButton, colorSeekPanel and tintIcon, in
        // the base constructor's parameter order.
        super(_bindingComponent, _root, (Button) os[4],
                (Button) os[5],
                (AppCompatImageView) os[3],
                (AppCompatImageView) os[1]);

        final Button cancelButtonView;
        cancelButtonView = (Button) os[4];

        final Button confirmButtonView;
        confirmButtonView = (Button) os[5];

        final AppCompatImageView colorSeekPanelView;
        colorSeekPanelView = (AppCompatImageView) os[3];

        final TextView selectColorText;
        selectColorText = (TextView) os[2];

        final ConstraintLayout constraintLayout;
        constraintLayout = (ConstraintLayout) os[0];
        constraintLayout.setTag(null);
        tintIcon.setTag(null);
        _root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // The initial bit makes the first pass register the LiveData and apply the tint.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Taken and cleared under the lock, so bits set during binding lead to another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        final RockLightColorViewModel viewModel = this.viewModel;

        final Integer colorIndex_1;
        final LiveData<Integer> colorIndex;

        if ((dirtyFlags & 0x7L) != 0) {
            colorIndex = viewModel != null ? viewModel.colorIndex : null;
            // Registered under slot 0, which onFieldChange maps back to bit 0x1. A null view model
            // drops any earlier registration.
            updateLiveDataRegistration(0, colorIndex);
            colorIndex_1 = colorIndex != null ? (Integer) colorIndex.getValue() : null;
        } else {
            colorIndex_1 = null;
        }

        // colorIndex is applied as a color int; with no viewModel or value, safeUnbox gives 0.
        // Tinting needs API 21.
        if ((dirtyFlags & 0x7L) != 0 && getBuildSdkInt() >= 21)
            tintIcon.setImageTintList(ColorStateList.valueOf(safeUnbox(colorIndex_1)));
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onChangeViewModelColorIndex((LiveData<Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelColorIndex(LiveData<Integer> object, int fieldId) {
        // Only fieldId 0 sets the bit and asks for a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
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
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 10 stores the view model and sets bit 0x2; other ids return false.
        if (10 == variableId) {
            this.viewModel = (RockLightColorViewModel) variable;
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(10);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
