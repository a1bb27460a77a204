/*
 * Marks which of three keypad-size buttons is selected from the layout type held in a
 * MenuButtonNumberViewModel. Setting the view model or a change in its layoutType LiveData sets a
 * dirty bit and requests a rebind; executeBindings then re-registers the LiveData and selects the
 * one button that matches the value, or none when the value is missing or unmatched.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.model.KeyPadLayoutType;
import com.zennolia.projectx.ui.ghost_box.menu.MenuButtonNumberViewModel;

public final class MenuButtonNumberBinding extends FragmentMenuButtonNumberBinding {

    /**
     * Save and cancel are located by view id rather than by binding tag and get no bound values.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Bit 0: layout type, bit 1: view model, bit 2: initial full rebind
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.btn_save, 4);
        sViewsWithIds.put(R.id.btn_cancel, 5);
    }

    public MenuButtonNumberBinding(DataBindingComponent e, View root) {
        // Six slots: 0 is the root, 1 to 3 are the layout buttons, and 4 and 5 come from
        // sViewsWithIds.
        this(e, root, ViewDataBinding.mapBindings(e, root, 6, sViewsWithIds));
    }

    private MenuButtonNumberBinding(DataBindingComponent e, View root, Object[] bindings) {
        super(e, root, (Button) bindings[2], (Button) bindings[3], (Button) bindings[1], (Button) bindings[5],
                (Button) bindings[4]);
        this.btnTenButtons.setTag(null);
        this.btnTwelveButtons.setTag(null);
        this.btnEightButtons.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // 4 is bit 2, the first-pass bit; the mask 7 in executeBindings includes it, so the
            // first pass registers the LiveData and sets all three buttons.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        MenuButtonNumberViewModel viewModel = this.viewModel;
        boolean isLayout12Checked = false;
        boolean isLayout10Checked = false;
        boolean isLayout8Checked = false;
        // 7 covers all three bits, so a layout change (1), a new view model (2) or the first pass
        // (4) each rerun this step. Example: a null view model gives a null layoutType, all three
        // flags stay false and no button is selected.
        if ((dirty & 7L) != 0L) {
            LiveData<KeyPadLayoutType> liveData = viewModel != null ? viewModel.layoutType : null;
            this.updateLiveDataRegistration(0, liveData);
            KeyPadLayoutType layoutType = null;
            if (liveData != null)
                layoutType = liveData.getValue();
            // At most one of the three comparisons can be true for a single value.
            isLayout12Checked = layoutType == KeyPadLayoutType.LAYOUT_12_BUTTONS;
            isLayout10Checked = layoutType == KeyPadLayoutType.LAYOUT_10_BUTTONS;
            isLayout8Checked = layoutType == KeyPadLayoutType.LAYOUT_8_BUTTONS;
        }
        if ((dirty & 7L) != 0L) {
            // Compute and apply share one mask, so the values set here are always freshly read in
            // this pass.
            ViewStateBindings.setSelected(this.btnTenButtons, isLayout10Checked);
            ViewStateBindings.setSelected(this.btnTwelveButtons, isLayout12Checked);
            ViewStateBindings.setSelected(this.btnEightButtons, isLayout8Checked);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is the only registration, the layoutType LiveData; other ids report no change.
        return localFieldId != 0 ? false : this.onChangeViewModelLayoutType((LiveData<KeyPadLayoutType>) ((LiveData) object), fieldId);
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean handled = true;
        if (10 == variableId) {
            // Id 10 is the only variable handled; storing the view model and setting bit 2 makes
            // the next pass move the observer onto its layoutType.
            this.viewModel = (MenuButtonNumberViewModel) value;
            synchronized (this) {
                this.mDirtyFlags = this.mDirtyFlags | 2L;
            }
            this.notifyPropertyChanged(10);
            this.requestRebind();
        } else handled = false;

        return handled;
    }

    private boolean onChangeViewModelLayoutType(LiveData<KeyPadLayoutType> liveData, int fieldId) {
        boolean modified = true;
        // fieldId 0 is the id a LiveData value change arrives with; anything else is ignored and
        // returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
        } else modified = false;

        return modified;
    }
}
