/*
 * Binds a dimmer seek bar to MenuDimmerForKeypadViewModel's dimmerValue in both directions.
 * executeBindings pushes the LiveData value into the bar, and progressListener writes the bar's
 * progress back. Changes set bits in dirtyFlags, and each pass reads and clears them under the
 * same lock the setters use.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.ui.ghost_box.menu.MenuDimmerForKeypadViewModel;
import com.zennolia.projectx.widget.LineSeekBar;

public final class MenuDimmerForKeypadBinding  extends FragmentMenuDimmerForKeypadBinding {
    
    /**
     * Writes the bar's progress into viewModel.dimmerValue on each change. The write fires local
     * id 0, which re-binds the bar with the same value. With no view model or a null dimmerValue,
     * the change stays only in the bar.
     */
    public InverseBindingListener progressListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            int progress = MenuDimmerForKeypadBinding.this.dimmerSeekBar.getProgress();
            MenuDimmerForKeypadViewModel viewModel = MenuDimmerForKeypadBinding.this.mViewModel;
            if (viewModel != null) {
                MutableLiveData<Integer> dimmerValue = viewModel.dimmerValue;
                if (dimmerValue != null) {
                    dimmerValue.setValue(progress);
                }
            }
        }
    };
    /**
     * Bit 1 marks a dimmerValue change, bit 2 a new view model and bit 4 the initial pass.
     */
    public long dirtyFlags = -1;
    /**
     * Maps the layout ids of views located by id to binding slots 2–5. Slots 0 and 1 are the
     * tagged root and seek bar.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    
    static {
        sViewsWithIds.put(R.id.txt_dimmer_info, 2);
        sViewsWithIds.put(R.id.btn_save, 3);
        sViewsWithIds.put(R.id.btn_cancel, 4);
        sViewsWithIds.put(R.id.txt_dimmer, 5);
    }

    public MenuDimmerForKeypadBinding(
			DataBindingComponent bindingScope,
			View view) {
        this(bindingScope, view, ViewDataBinding.mapBindings(bindingScope, view, 6, sViewsWithIds));
    }

    private MenuDimmerForKeypadBinding(
			DataBindingComponent bindingScope,
			View view,
			Object[] bindings) {
        super(bindingScope, view, (Button) bindings[4], (Button) bindings[3], (LineSeekBar) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.dimmerSeekBar.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Only the initial bit is set, so the first pass both reads the value and attaches the
            // change listener.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(
			int localFieldId,
			Object object,
			int fieldId) {
        if (localFieldId == 0) {
            return onChangeViewModelDimmerValue((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelDimmerValue(
			MutableLiveData<Integer> liveData,
			int fieldId) {
        boolean success = true;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
        }
        else {
            success = false;
        }
        return success;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(final int index, final Object variable) {
        boolean success = true;
        // Id 10 is the view model. Any other id returns false and leaves the binding unchanged.
        if (10 == index) {
            this.mViewModel = (MenuDimmerForKeypadViewModel) variable;
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            notifyPropertyChanged(10);
            requestRebind();
        }
        else {
            success = false;
        }
        return success;
    }

    @Override
    public final void executeBindings() {
        Integer progress = null;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        MenuDimmerForKeypadViewModel viewModel = this.mViewModel;
        // 7 covers all three bits, so any change re-registers dimmerValue and re-sends its value.
        // With no view model, progress stays null and bindProgress receives null.
        long dirtyFlag = 7L & dirtyFlags;
        if (dirtyFlag != 0L) {
            LiveData<Integer> dimmerValue = null;
            if (viewModel != null) {
                dimmerValue = viewModel.dimmerValue;
            }
            updateLiveDataRegistration(0, dimmerValue);
            if (dimmerValue != null) {
                progress = dimmerValue.getValue();
            }
        }
        if (dirtyFlag != 0L) {
            LineSeekBarBindings.bindProgress(this.dimmerSeekBar, progress);
        }
        if ((dirtyFlags & 4L) != 0L) {
            // Attached only on the initial pass, since nothing after the constructor sets bit 4.
            LineSeekBarBindings.bindChangeListener(this.dimmerSeekBar, null, this.progressListener);
        }
    }
}
