/*
 * Keeps a screen of ten mode icons in step with a view model that holds one current RockLightMode,
 * and turns icon taps into mode changes. The view model arrives through setVariable, and its
 * stateLiveData is observed as local field 0. Each assignment or change sets a bit in mDirtyFlags
 * and asks for a rebind. executeBindings then takes and clears those bits, reads the current mode,
 * and marks an icon selected when the mode is either the prism or the cycle variant of that icon's
 * number. Taps arrive in onClick with a target from 1 to 10, which keeps the current prism or
 * cycle family and changes only the number.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.databinding.ClickListener;
import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.ui.rock_light.RockLightPrismCycleViewModel;
import model.RockLightMode;

/**
 * Extends the layout's base binding, which declares the icon fields and prismCycleViewModel used
 * here. Implements ClickListener.ClickHandler, and each of the ten listeners is built with this
 * instance as its handler.
 */
public final class RockLightPrismCycleBinding extends FragmentRockLightPrismCycleBinding implements ClickListener.ClickHandler {
    // Views without a bound variable, mapped to their index in the loaded view array
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    /**
     * Bit set of pending work: 1 means the observed stateLiveData changed, 2 means a new view
     * model was set, and 4 means the one-time initial pass that attaches click listeners.
     * executeBindings treats any of these (mask 7) as a reason to recompute the selection.
     * Starting at -1 marks everything pending until the constructor narrows it to 4.
     */
    public long mDirtyFlags = -1L;

    /**
     * One listener per mode number 1 to 10, and the number each is built with matches a case of
     * onClick. executeBindings attaches each listener to the icon whose selected state uses the
     * same number.
     */
    public final ClickListener listener9;
    public final ClickListener listener4;
    public final ClickListener listener10;
    public final ClickListener listener7;
    public final ClickListener listener3;
    public final ClickListener listener6;
    public final ClickListener listener2;
    public final ClickListener listener8;
    public final ClickListener listener5;
    public final ClickListener listener1;

    static {
        // The buttons sit at indices 11 and 12 of the 13-slot array that mapBindings fills. Index
        // 0 is the root layout, and 1 to 10 are the icon views handed to the base constructor.
        viewIdToIndex.put(R.id.btn_cancel, 11);
        viewIdToIndex.put(R.id.btn_select, 12);
    }

    public RockLightPrismCycleBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the view tree once and returns an array of 13 views, which the private
        // constructor then unpacks by index.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, viewIdToIndex));
    }

    private RockLightPrismCycleBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] loadedObjects) {
        // The array order is fixed by the index map and the layout. Each cast here must match the
        // view type at its slot, or construction fails with a ClassCastException.
        super(bindingComponent, view, (Button) loadedObjects[11], (Button) loadedObjects[12], (AppCompatImageView) loadedObjects[1], (AppCompatImageView) loadedObjects[10], (AppCompatImageView) loadedObjects[2], (AppCompatImageView) loadedObjects[3], (AppCompatImageView) loadedObjects[4], (AppCompatImageView) loadedObjects[5], (AppCompatImageView) loadedObjects[6], (AppCompatImageView) loadedObjects[7], (AppCompatImageView) loadedObjects[8], (AppCompatImageView) loadedObjects[9]);
        // The tags were only needed to locate these views while mapping, so they are reset to
        // null.
        this.prismIconOne.setTag(null);
        this.prismIconTwo.setTag(null);
        this.prismIconThree.setTag(null);
        this.prismIconFour.setTag(null);
        this.prismIconFive.setTag(null);
        this.prismIconSix.setTag(null);
        this.prismIconSeven.setTag(null);
        this.prismIconEight.setTag(null);
        this.prismIconNine.setTag(null);
        this.prismIconTen.setTag(null);
        ((ConstraintLayout) loadedObjects[0]).setTag(null);
        // Storing the binding on the root view under R.id.dataBinding lets code that holds only
        // the view find this binding again.
        view.setTag(R.id.dataBinding, this);
        this.listener9 = new ClickListener(this, 9);
        this.listener4 = new ClickListener(this, 4);
        this.listener10 = new ClickListener(this, 10);
        this.listener7 = new ClickListener(this, 7);
        this.listener3 = new ClickListener(this, 3);
        this.listener6 = new ClickListener(this, 6);
        this.listener2 = new ClickListener(this, 2);
        this.listener8 = new ClickListener(this, 8);
        this.listener5 = new ClickListener(this, 5);
        this.listener1 = new ClickListener(this, 1);
        // Replacing the all-ones start value with just bit 4, under the lock, leaves exactly the
        // initial pass pending, and requestRebind schedules executeBindings to run it. Bit 4 lies
        // inside mask 7, so that first pass also reads the current mode.
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }


    // Selects mode N, keeping the current prism/cycle variant
    @Override
    public final void onClick(int clickTarget, View clickView) {
        // currentStateChecked becomes true only when the current mode reports isPrism, and that
        // decides whether target N maps to PRISM_N or CYCLE_N.
        boolean currentStateChecked = false;
        RockLightMode currentState;
        // Each case returns without any change when there is no view model, no stateLiveData, or
        // no current value yet. For example, with CYCLE_2 current, target 7 requests CYCLE_7; with
        // PRISM_3 current, target 7 requests PRISM_7. Unknown targets fall to default and do
        // nothing.
        switch (clickTarget) {
            case 1:
                if (!(this.prismCycleViewModel != null)) {
                    return;
                } else if (!((this.prismCycleViewModel != null) && (this.prismCycleViewModel.stateLiveData != null))) {
                    return;
                } else {
                    currentState = this.prismCycleViewModel.stateLiveData.getValue();
                    if (!(currentState != null)) {
                        return;
                    }
                    if (currentState.isPrism()) {
                        currentStateChecked = true;
                    }
                    // This method sets no dirty bits itself, so the icons change only once the
                    // observed stateLiveData reports a change.
                    this.prismCycleViewModel.updateState(((Boolean) currentStateChecked).booleanValue() ? RockLightMode.PRISM_1 : RockLightMode.CYCLE_1);
                    return;
                }
            case 2:
                if (!(this.prismCycleViewModel != null)) {
                    return;
                } else if (!((this.prismCycleViewModel != null) && (this.prismCycleViewModel.stateLiveData != null))) {
                    return;
                } else {
                    currentState = this.prismCycleViewModel.stateLiveData.getValue();
                    if (!(currentState != null)) {
                        return;
                    }
                    if (currentState.isPrism()) {
                        currentStateChecked = true;
                    }
                    this.prismCycleViewModel.updateState(((Boolean) currentStateChecked).booleanValue() ? RockLightMode.PRISM_2 : RockLightMode.CYCLE_2);
                    return;
                }
            case 3:
                if (!(this.prismCycleViewModel != null)) {
                    return;
                } else if (!((this.prismCycleViewModel != null) && (this.prismCycleViewModel.stateLiveData != null))) {
                    return;
                } else {
                    currentState = this.prismCycleViewModel.stateLiveData.getValue();
                    if (!(currentState != null)) {
                        return;
                    }
                    if (currentState.isPrism()) {
                        currentStateChecked = true;
                    }
                    this.prismCycleViewModel.updateState(((Boolean) currentStateChecked).booleanValue() ? RockLightMode.PRISM_3 : RockLightMode.CYCLE_3);
                    return;
                }
            case 4:
                if (!(this.prismCycleViewModel != null)) {
                    return;
                } else if (!((this.prismCycleViewModel != null) && (this.prismCycleViewModel.stateLiveData != null))) {
                    return;
                } else {
                    currentState = this.prismCycleViewModel.stateLiveData.getValue();
                    if (!(currentState != null)) {
                        return;
                    }
                    if (currentState.isPrism()) {
                        currentStateChecked = true;
                    }
                    this.prismCycleViewModel.updateState(((Boolean) currentStateChecked).booleanValue() ? RockLightMode.PRISM_4 : RockLightMode.CYCLE_4);
                    return;
                }
            case 5:
                if (!(this.prismCycleViewModel != null)) {
                    return;
                } else if (!((this.prismCycleViewModel != null) && (this.prismCycleViewModel.stateLiveData != null))) {
                    return;
                } else {
                    currentState = this.prismCycleViewModel.stateLiveData.getValue();
                    if (!(currentState != null)) {
                        return;
                    }
                    if (currentState.isPrism()) {
                        currentStateChecked = true;
                    }
                    this.prismCycleViewModel.updateState(((Boolean) currentStateChecked).booleanValue() ? RockLightMode.PRISM_5 : RockLightMode.CYCLE_5);
                    return;
                }
            case 6:
                if (!(this.prismCycleViewModel != null)) {
                    return;
                } else if (!((this.prismCycleViewModel != null) && (this.prismCycleViewModel.stateLiveData != null))) {
                    return;
                } else {
                    currentState = this.prismCycleViewModel.stateLiveData.getValue();
                    if (!(currentState != null)) {
                        return;
                    }
                    if (currentState.isPrism()) {
                        currentStateChecked = true;
                    }
                    this.prismCycleViewModel.updateState(((Boolean) currentStateChecked).booleanValue() ? RockLightMode.PRISM_6 : RockLightMode.CYCLE_6);
                    return;
                }
            case 7:
                if (!(this.prismCycleViewModel != null)) {
                    return;
                } else if (!((this.prismCycleViewModel != null) && (this.prismCycleViewModel.stateLiveData != null))) {
                    return;
                } else {
                    currentState = this.prismCycleViewModel.stateLiveData.getValue();
                    if (!(currentState != null)) {
                        return;
                    }
                    if (currentState.isPrism()) {
                        currentStateChecked = true;
                    }
                    this.prismCycleViewModel.updateState(((Boolean) currentStateChecked).booleanValue() ? RockLightMode.PRISM_7 : RockLightMode.CYCLE_7);
                    return;
                }
            case 8:
                if (!(this.prismCycleViewModel != null)) {
                    return;
                } else if (!((this.prismCycleViewModel != null) && (this.prismCycleViewModel.stateLiveData != null))) {
                    return;
                } else {
                    currentState = this.prismCycleViewModel.stateLiveData.getValue();
                    if (!(currentState != null)) {
                        return;
                    }
                    if (currentState.isPrism()) {
                        currentStateChecked = true;
                    }
                    this.prismCycleViewModel.updateState(((Boolean) currentStateChecked).booleanValue() ? RockLightMode.PRISM_8 : RockLightMode.CYCLE_8);
                    return;
                }
            case 9:
                if (!(this.prismCycleViewModel != null)) {
                    return;
                } else if (!((this.prismCycleViewModel != null) && (this.prismCycleViewModel.stateLiveData != null))) {
                    return;
                } else {
                    currentState = this.prismCycleViewModel.stateLiveData.getValue();
                    if (!(currentState != null)) {
                        return;
                    }
                    if (currentState.isPrism()) {
                        currentStateChecked = true;
                    }
                    this.prismCycleViewModel.updateState(((Boolean) currentStateChecked).booleanValue() ? RockLightMode.PRISM_9 : RockLightMode.CYCLE_9);
                    return;
                }
            case 10:
                if (!(this.prismCycleViewModel != null)) {
                    return;
                } else if (!((this.prismCycleViewModel != null) && (this.prismCycleViewModel.stateLiveData != null))) {
                    return;
                } else {
                    currentState = this.prismCycleViewModel.stateLiveData.getValue();
                    if (!(currentState != null)) {
                        return;
                    }
                    if (currentState.isPrism()) {
                        currentStateChecked = true;
                    }
                    // Target 10 belongs to prismIconTwo, as the listener and selected-state wiring
                    // in executeBindings shows.
                    this.prismCycleViewModel.updateState(((Boolean) currentStateChecked).booleanValue() ? RockLightMode.PRISM_10 : RockLightMode.CYCLE_10);
                    return;
                }
            default:
                return;
        }
    }

    /**
     * Takes and clears the pending bits in one locked step, so a bit set during the rest of this
     * pass starts a new pass instead of being lost. It then recomputes only what those bits call
     * for.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        RockLightPrismCycleViewModel rockLightPrismCycleViewModel = this.prismCycleViewModel;
        RockLightMode rockLightModeData = null;
        boolean isPrism1 = false;
        boolean isPrism2 = false;
        boolean isPrism3 = false;
        boolean isPrism4 = false;
        boolean isPrism5 = false;
        boolean isPrism6 = false;
        boolean isPrism7 = false;
        boolean isPrism8 = false;
        boolean isPrism9 = false;
        boolean isPrism10 = false;
        LiveData<RockLightMode> stateLiveData = null;
        // Any of bits 1, 2 or 4 means the mode may differ. The LiveData is registered again as
        // local field 0 on each such pass, so a new view model's stream replaces the old one. With
        // no view model or no LiveData, null is registered and rockLightModeData stays null, which
        // leaves every icon unselected.
        if ((dirtyFlags & 7) != 0) {
            if (rockLightPrismCycleViewModel != null) {
                stateLiveData = rockLightPrismCycleViewModel.stateLiveData;
            }
            updateLiveDataRegistration(0, stateLiveData);
            if (stateLiveData != null) {
                rockLightModeData = stateLiveData.getValue();
            }
            // These ten comparisons use enum identity, so a null mode matches none of them.
            boolean isPrism10Data = rockLightModeData == RockLightMode.PRISM_10;
            boolean isPrism7Data = rockLightModeData == RockLightMode.PRISM_7;
            boolean isPrism6Data = rockLightModeData == RockLightMode.PRISM_6;
            boolean isPrism5Data = rockLightModeData == RockLightMode.PRISM_5;
            boolean isPrism4Data = rockLightModeData == RockLightMode.PRISM_4;
            boolean isPrism2Data = rockLightModeData == RockLightMode.PRISM_2;
            boolean isPrism1Data = rockLightModeData == RockLightMode.PRISM_1;
            boolean isPrism3Data = rockLightModeData == RockLightMode.PRISM_3;
            boolean isPrism9Data = rockLightModeData == RockLightMode.PRISM_9;
            boolean isPrism8Data = rockLightModeData == RockLightMode.PRISM_8;
            // When a prism mode is not active, flag the matching cycle check below
            if ((dirtyFlags & 7) != 0) {
                if (isPrism10Data) {
                    dirtyFlags |= 256;
                } else {
                    dirtyFlags |= 128;
                }
            }
            if ((dirtyFlags & 7) != 0) {
                if (isPrism7Data) {
                    dirtyFlags |= 4194304;
                } else {
                    dirtyFlags |= 2097152;
                }
            }
            if ((dirtyFlags & 7) != 0) {
                // For example, if the mode is not PRISM_6, bit 131072 is set, and that bit alone
                // lets the CYCLE_6 comparison run further down. When the prism check matches, the
                // other bit is set instead, the cycle comparison is skipped, and that cycle flag
                // stays false until the merge step.
                if (isPrism6Data) {
                    dirtyFlags |= 262144;
                } else {
                    dirtyFlags |= 131072;
                }
            }
            if ((dirtyFlags & 7) != 0) {
                if (isPrism5Data) {
                    dirtyFlags |= 4096;
                } else {
                    dirtyFlags |= 2048;
                }
            }
            if ((dirtyFlags & 7) != 0) {
                if (isPrism4Data) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            if ((dirtyFlags & 7) != 0) {
                if (isPrism2Data) {
                    dirtyFlags |= 65536;
                } else {
                    dirtyFlags |= 32768;
                }
            }
            if ((dirtyFlags & 7) != 0) {
                if (isPrism1Data) {
                    dirtyFlags |= 1024;
                } else {
                    dirtyFlags |= 512;
                }
            }
            if ((dirtyFlags & 7) != 0) {
                if (isPrism3Data) {
                    dirtyFlags |= 1048576;
                } else {
                    dirtyFlags |= 524288;
                }
            }
            if ((dirtyFlags & 7) != 0) {
                if (isPrism9Data) {
                    dirtyFlags |= 16384;
                } else {
                    dirtyFlags |= 8192;
                }
            }
            if ((dirtyFlags & 7) != 0) {
                if (isPrism8Data) {
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 32;
                }
            }
            // The results are copied out of the block so the merge step below can use them.
            isPrism10 = isPrism10Data;
            isPrism7 = isPrism7Data;
            isPrism6 = isPrism6Data;
            isPrism5 = isPrism5Data;
            isPrism4 = isPrism4Data;
            isPrism2 = isPrism2Data;
            isPrism1 = isPrism1Data;
            isPrism3 = isPrism3Data;
            isPrism9 = isPrism9Data;
            isPrism8 = isPrism8Data;
        }
        // Each cycle flag is computed only when its gate bit was set above. Example: for CYCLE_4,
        // isPrism4Data is false, bit 8 is set, and cycle4ON becomes true.
        boolean cycle6ON = false;
        if ((dirtyFlags & 131072) != 0) {
            cycle6ON = rockLightModeData == RockLightMode.CYCLE_6;
        }
        boolean cycle5ON = false;
        if ((dirtyFlags & 2048) != 0) {
            cycle5ON = rockLightModeData == RockLightMode.CYCLE_5;
        }
        boolean cycle8ON = false;
        if ((dirtyFlags & 32) != 0) {
            cycle8ON = rockLightModeData == RockLightMode.CYCLE_8;
        }
        boolean cycle7ON = false;
        if ((dirtyFlags & 2097152) != 0) {
            cycle7ON = rockLightModeData == RockLightMode.CYCLE_7;
        }
        boolean cycle1ON = false;
        if ((dirtyFlags & 512) != 0) {
            cycle1ON = rockLightModeData == RockLightMode.CYCLE_1;
        }
        boolean cycle9ON = false;
        if ((dirtyFlags & 8192) != 0) {
            cycle9ON = rockLightModeData == RockLightMode.CYCLE_9;
        }
        boolean cycle10ON = false;
        if ((dirtyFlags & 128) != 0) {
            cycle10ON = rockLightModeData == RockLightMode.CYCLE_10;
        }
        boolean cycle4ON = false;
        if ((dirtyFlags & 8) != 0) {
            cycle4ON = rockLightModeData == RockLightMode.CYCLE_4;
        }
        boolean cycle2ON = false;
        if ((dirtyFlags & 32768) != 0) {
            cycle2ON = rockLightModeData == RockLightMode.CYCLE_2;
        }
        boolean cycle3ON = false;
        if ((dirtyFlags & 524288) != 0) {
            cycle3ON = rockLightModeData == RockLightMode.CYCLE_3;
        }
        // An icon is active when either its prism or its cycle mode is current
        if ((dirtyFlags & 7) != 0) {
            // With PRISM_4 current, bit 16 was set instead of 8, so cycle4ON was still false here.
            // This line makes it true, so the icon shows selected for either variant.
            if (isPrism4) cycle4ON = true;
            if (isPrism8) cycle8ON = true;
            if (isPrism10) cycle10ON = true;
            if (isPrism1) cycle1ON = true;
            if (isPrism5) cycle5ON = true;
            if (isPrism3) cycle3ON = true;
            if (isPrism6) cycle6ON = true;
            if (isPrism9) cycle9ON = true;
            if (isPrism2) cycle2ON = true;
            if (isPrism7) cycle7ON = true;
        }
        // Only the initial pass carries bit 4, so the listeners are attached once. Later passes
        // driven by bits 1 or 2 leave them in place.
        if ((dirtyFlags & 4) != 0) {
            this.prismIconOne.setOnClickListener(this.listener1);
            // Icon order and mode numbers differ: prismIconTwo gets target 10, and prismIconThree
            // through prismIconTen get 2 through 9, matching the selected-state flags below.
            // Changing one mapping without the other would highlight a different icon from the one
            // tapped.
            this.prismIconTwo.setOnClickListener(this.listener10);
            this.prismIconThree.setOnClickListener(this.listener2);
            this.prismIconFour.setOnClickListener(this.listener3);
            this.prismIconFive.setOnClickListener(this.listener4);
            this.prismIconSix.setOnClickListener(this.listener5);
            this.prismIconSeven.setOnClickListener(this.listener6);
            this.prismIconEight.setOnClickListener(this.listener7);
            this.prismIconNine.setOnClickListener(this.listener8);
            this.prismIconTen.setOnClickListener(this.listener9);
        }
        // Each icon receives its combined prism-or-cycle flag. The current mode is a single value,
        // so at most one of these flags is true in a pass.
        if ((dirtyFlags & 7) != 0) {
            ViewStateBindings.setSelectedState(this.prismIconOne, cycle1ON);
            ViewStateBindings.setSelectedState(this.prismIconTwo, cycle10ON);
            ViewStateBindings.setSelectedState(this.prismIconThree, cycle2ON);
            ViewStateBindings.setSelectedState(this.prismIconFour, cycle3ON);
            ViewStateBindings.setSelectedState(this.prismIconFive, cycle4ON);
            ViewStateBindings.setSelectedState(this.prismIconSix, cycle5ON);
            ViewStateBindings.setSelectedState(this.prismIconSeven, cycle6ON);
            ViewStateBindings.setSelectedState(this.prismIconEight, cycle7ON);
            ViewStateBindings.setSelectedState(this.prismIconNine, cycle8ON);
            ViewStateBindings.setSelectedState(this.prismIconTen, cycle9ON);
        }
    }


    /**
     * Reports true whenever mDirtyFlags holds any bit, for example just after construction (4) or
     * after setVariable (2), until executeBindings clears them.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Accepts only variable id 10; any other id returns false and changes nothing. The value is
     * cast to the view model type, so a wrong type throws ClassCastException, while null is
     * accepted and clears the selection on the next pass. Bit 2 marks the new model,
     * notifyPropertyChanged(10) informs observers of this binding, and requestRebind schedules
     * executeBindings.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (10 != variableId) {
            variableSet = false;
        } else {
            this.prismCycleViewModel = (RockLightPrismCycleViewModel) variable;
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            notifyPropertyChanged(10);
            requestRebind();
        }
        return variableSet;
    }


    /**
     * Local field 0 is the slot in which executeBindings registers stateLiveData, so only that
     * slot is routed on. Any other id is ignored by returning false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeStateLiveData((LiveData) object, fieldId);
            default:
                return false;
        }
    }


    /**
     * Only field id 0 counts as a change to the LiveData's value. Setting bit 1 queues a recompute
     * of the selection, and returning true tells the base binding that a rebind is needed.
     */
    private boolean onChangeStateLiveData(LiveData<RockLightMode> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }
}
