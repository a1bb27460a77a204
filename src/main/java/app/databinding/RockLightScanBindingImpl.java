/*
 * Binds a screen of eighteen mode buttons to a RockLightScanViewModel. Each button shows as
 * selected exactly when the view model's stateLiveData holds its RockLightMode, and a click on it
 * asks the view model to switch to that mode. A view-model change or a LiveData change sets a bit
 * in dirtyFlags under the object's lock and schedules a rebind. executeBindings then takes and
 * clears those bits, attaching the click listeners on the first pass and recomputing the selected
 * states whenever any bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import app.databinding.ClickListener;

import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.ui.rock_light.RockLightScanViewModel;

import model.RockLightMode;

/**
 * Acts as the click handler for its own listeners, so every button click comes back to onClick
 * with the listener's id.
 */
public final class RockLightScanBindingImpl extends RockLightScanBinding implements ClickListener.ClickHandler {

    /**
     * Places eight ids into slots 19 to 26 of the 27-slot array that mapBindings fills. The
     * constructor's casts and super call rely on every slot index agreeing with this map and with
     * the layout.
     */
    public static final SparseIntArray sViewIdToIndex;

    // bit 0x1: state LiveData changed, 0x2: view model set, 0x4: click listeners pending
    public long dirtyFlags = -1;

    /**
     * Each listener is created once in the constructor with an id from 1 to 18, which onClick
     * switches on. None of them depend on the view model, so they are attached only when bit 0x4
     * is set and are never replaced.
     */
    public final ClickListener blockListener;
    public final ClickListener blockPrismListener;
    public final ClickListener bounceListener;
    public final ClickListener bounceStrobeListener;
    public final ClickListener flashListener;
    public final ClickListener rainbowListener;
    public final ClickListener riderListener;
    public final ClickListener rippleListener;
    public final ClickListener scanListener;
    public final ClickListener shiftListener;
    public final ClickListener shockWaveListener;
    public final ClickListener sparkListener;
    public final ClickListener sparkPrismListener;
    public final ClickListener shoot2Listener;
    public final ClickListener trailListener;
    public final ClickListener waveListener;
    public final ClickListener wavePrismListener;
    public final ClickListener shoot1Listener;

    static {
        sViewIdToIndex = new SparseIntArray();
        sViewIdToIndex.put(R.id.scan_shoot_right, 19);
        sViewIdToIndex.put(R.id.img_scan_shoot_right, 20);
        sViewIdToIndex.put(R.id.scan_shoot_left, 21);
        sViewIdToIndex.put(R.id.img_scan_shoot_left, 22);
        sViewIdToIndex.put(R.id.txt_note, 23);
        sViewIdToIndex.put(R.id.txt_note2, 24);
        sViewIdToIndex.put(R.id.btn_cancel, 25);
        sViewIdToIndex.put(R.id.btn_select, 26);
    }

    public RockLightScanBindingImpl(final DataBindingComponent bindingComponent, final View view) {
        // Collects the layout's views into a 27-element array before delegating, so the private
        // constructor can pick views out by slot.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 27, sViewIdToIndex));
    }

    private RockLightScanBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // Slots 1 to 18 hold the mode buttons, 25 and 26 the two extra buttons, and 2 and 3 the
        // two ConstraintLayouts. A wrong index here fails with a ClassCastException, or binds the
        // wrong view.
        super(bindingComponent, view, (Button) bindings[25], (Button) bindings[26], (Button) bindings[13],
                (Button) bindings[17], (Button) bindings[4], (Button) bindings[5], (Button) bindings[7],
                (Button) bindings[15], (Button) bindings[12], (Button) bindings[11], (Button) bindings[1],
                (Button) bindings[6], (Button) bindings[10], (Button) bindings[14], (Button) bindings[18],
                (Button) bindings[8], (Button) bindings[9], (Button) bindings[16], (ConstraintLayout) bindings[3],
                (ConstraintLayout) bindings[2]);
        // views without a binding field of their own, only type-checked
        AppCompatImageView imgScanShootLeft = (AppCompatImageView) bindings[22];
        AppCompatImageView imgScanShootRight = (AppCompatImageView) bindings[20];
        Button scanShootLeft = (Button) bindings[21];
        Button scanShootRight = (Button) bindings[19];
        TextView txtNote = (TextView) bindings[23];
        TextView txtNote2 = (TextView) bindings[24];
        ((ConstraintLayout) bindings[0]).setTag(null);
        btnScanBlock.setTag(null);
        btnScanBlockPrism.setTag(null);
        btnScanBounce.setTag(null);
        btnScanBounceStrobe.setTag(null);
        btnScanFlash.setTag(null);
        btnScanRainbow.setTag(null);
        btnScanRider.setTag(null);
        btnScanRipple.setTag(null);
        btnScanScan.setTag(null);
        btnScanShift.setTag(null);
        btnScanShockWave.setTag(null);
        btnScanSpark.setTag(null);
        btnScanSparkPrism.setTag(null);
        btnScanTrail.setTag(null);
        btnScanWave.setTag(null);
        btnScanWavePrism.setTag(null);
        btnScanShoot2.setTag(null);
        btnScanShoot1.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, so the library can recover
        // the binding from the view later.
        view.setTag(R.id.dataBinding, this);
        // These ids must match the cases in onClick. For example, id 13 on blockListener reaches
        // case 13, which selects SCAN_BLOCK, so changing one side without the other sends clicks
        // to the wrong mode.
        blockListener = new ClickListener(this, 13);
        blockPrismListener = new ClickListener(this, 17);
        bounceListener = new ClickListener(this, 4);
        bounceStrobeListener = new ClickListener(this, 5);
        flashListener = new ClickListener(this, 7);
        rainbowListener = new ClickListener(this, 15);
        riderListener = new ClickListener(this, 12);
        rippleListener = new ClickListener(this, 11);
        scanListener = new ClickListener(this, 1);
        shiftListener = new ClickListener(this, 6);
        shockWaveListener = new ClickListener(this, 10);
        sparkListener = new ClickListener(this, 14);
        sparkPrismListener = new ClickListener(this, 18);
        shoot2Listener = new ClickListener(this, 3);
        trailListener = new ClickListener(this, 8);
        waveListener = new ClickListener(this, 9);
        wavePrismListener = new ClickListener(this, 16);
        shoot1Listener = new ClickListener(this, 2);
        // Replaces the initial -1 with just the listener bit. Because 0x4 & 0x7 is nonzero, the
        // first executeBindings still runs both blocks: it attaches the listeners and, with no
        // view model yet, leaves every button unselected.
        synchronized (this) {
            this.dirtyFlags = 0x4L;
        }
        // Schedules the first executeBindings, so no binding work happens inside the constructor
        // itself.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from any flag set in the constructor, setVariable or onFieldChange until
            // executeBindings takes the flags and resets them to 0.
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Slot 0 is the only observed field, registered in executeBindings by
        // updateLiveDataRegistration(0, ...). Any other localFieldId reports no change, so no
        // rebind follows.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelStateLiveData((LiveData<RockLightMode>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelStateLiveData(final LiveData<RockLightMode> viewModelStateLiveData, final int fieldId) {
        // Only fieldId 0 marks the state bit and returns true, which lets the library schedule a
        // rebind. Any other fieldId returns false and leaves the flags untouched.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        // Only variable id 10 is accepted. Any other id returns false, with the field, the flags
        // and the rebind left unchanged, so the caller can tell the variable did not belong to
        // this layout.
        if (10 == variableId) {
            // The field is written outside the lock, while the flag is set inside it.
            // executeBindings reads this.viewModel only after taking the flags, so it sees the new
            // model.
            this.viewModel = (RockLightScanViewModel) variable;
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            // Notifies observers of property 10 before scheduling the rebind that will read the
            // new model's stateLiveData.
            notifyPropertyChanged(10);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copies the flags and clears them in one locked step. A change that arrives while binding
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RockLightScanViewModel viewModel = this.viewModel;
        boolean viewModelStateModeSCANBLOCK = false;
        boolean viewModelStateModeSCANBOUNCE = false;
        boolean viewModelStateModeSCANFLASH = false;
        boolean viewModelStateModeSCANRAINBOW = false;
        LiveData<RockLightMode> viewModelStateLiveData = null;
        boolean viewModelStateModeSCANRIDER = false;
        boolean viewModelStateModeSCANBLOCKPRISM = false;
        boolean viewModelStateModeSCANBOUNCESTROBE = false;
        boolean viewModelStateModeSCANRIPPLE = false;
        boolean viewModelStateModeSCANSCAN = false;
        boolean viewModelStateModeSCANSHIFT = false;
        boolean viewModelStateModeSCANSHOCKWAVE = false;
        boolean viewModelStateModeSCANSPARK = false;
        boolean viewModelStateModeSCANSPARKPRISM = false;
        boolean viewModelStateModeSCANTRAIL = false;
        boolean viewModelStateModeSCANWAVE = false;
        boolean viewModelStateModeSCANWAVEPRISM = false;
        boolean viewModelStateModeSCANSHOOT2 = false;
        boolean viewModelStateModeSCANSHOOT1 = false;

        // Any of the three bits forces a full recomputation, because the selected state depends on
        // both the view model and its current LiveData value.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // With a null view model, viewModelStateLiveData stays null and every mode flag
                // below stays false.
                viewModelStateLiveData = viewModel.stateLiveData;
            }
            // Points observation slot 0 at the current view model's stateLiveData. A later
            // view-model swap therefore moves the observation to the new LiveData, so a change in
            // stateLiveData arrives through onFieldChange.
            updateLiveDataRegistration(0, viewModelStateLiveData);


            RockLightMode viewModelStateGetValue = null;
            if (viewModelStateLiveData != null) {
                // A null LiveData, or one with no value yet, leaves viewModelStateGetValue null,
                // and every comparison below is then false.
                viewModelStateGetValue = viewModelStateLiveData.getValue();
            }


            // Each flag is an identity comparison with one enum constant, so at most one of the
            // eighteen can be true. For example, a value of SCAN_WAVE makes only
            // viewModelStateModeSCANWAVE true.
            viewModelStateModeSCANBLOCK = (viewModelStateGetValue) == (RockLightMode.SCAN_BLOCK);
            viewModelStateModeSCANBOUNCE = (viewModelStateGetValue) == (RockLightMode.SCAN_BOUNCE);
            viewModelStateModeSCANFLASH = (viewModelStateGetValue) == (RockLightMode.SCAN_FLASH);
            viewModelStateModeSCANRAINBOW = (viewModelStateGetValue) == (RockLightMode.SCAN_RAINBOW);
            viewModelStateModeSCANRIDER = (viewModelStateGetValue) == (RockLightMode.SCAN_RIDER);
            viewModelStateModeSCANBLOCKPRISM = (viewModelStateGetValue) == (RockLightMode.SCAN_BLOCK_PRISM);
            viewModelStateModeSCANBOUNCESTROBE = (viewModelStateGetValue) == (RockLightMode.SCAN_BOUNCE_STROBE);
            viewModelStateModeSCANRIPPLE = (viewModelStateGetValue) == (RockLightMode.SCAN_RIPPLE);
            viewModelStateModeSCANSCAN = (viewModelStateGetValue) == (RockLightMode.SCAN_SCAN);
            viewModelStateModeSCANSHIFT = (viewModelStateGetValue) == (RockLightMode.SCAN_SHIFT);
            viewModelStateModeSCANSHOCKWAVE = (viewModelStateGetValue) == (RockLightMode.SCAN_SHOCK_WAVE);
            viewModelStateModeSCANSPARK = (viewModelStateGetValue) == (RockLightMode.SCAN_SPARK);
            viewModelStateModeSCANSPARKPRISM = (viewModelStateGetValue) == (RockLightMode.SCAN_SPARK_PRISM);
            viewModelStateModeSCANTRAIL = (viewModelStateGetValue) == (RockLightMode.SCAN_TRAIL);
            viewModelStateModeSCANWAVE = (viewModelStateGetValue) == (RockLightMode.SCAN_WAVE);
            viewModelStateModeSCANWAVEPRISM = (viewModelStateGetValue) == (RockLightMode.SCAN_WAVE_PRISM);
            viewModelStateModeSCANSHOOT2 = (viewModelStateGetValue) == (RockLightMode.SCAN_SHOOT2);
            viewModelStateModeSCANSHOOT1 = (viewModelStateGetValue) == (RockLightMode.SCAN_SHOOT1);
        }
        // Listeners are attached only on the pass that carries bit 0x4, the first one after
        // construction. Later passes triggered by bits 0x1 or 0x2 skip this block.
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnScanBlock.setOnClickListener(blockListener);
            this.btnScanBlockPrism.setOnClickListener(blockPrismListener);
            this.btnScanBounce.setOnClickListener(bounceListener);
            this.btnScanBounceStrobe.setOnClickListener(bounceStrobeListener);
            this.btnScanFlash.setOnClickListener(flashListener);
            this.btnScanRainbow.setOnClickListener(rainbowListener);
            this.btnScanRider.setOnClickListener(riderListener);
            this.btnScanRipple.setOnClickListener(rippleListener);
            this.btnScanScan.setOnClickListener(scanListener);
            this.btnScanShift.setOnClickListener(shiftListener);
            this.btnScanShockWave.setOnClickListener(shockWaveListener);
            this.btnScanSpark.setOnClickListener(sparkListener);
            this.btnScanSparkPrism.setOnClickListener(sparkPrismListener);
            this.btnScanTrail.setOnClickListener(trailListener);
            this.btnScanWave.setOnClickListener(waveListener);
            this.btnScanWavePrism.setOnClickListener(wavePrismListener);
            this.btnScanShoot2.setOnClickListener(shoot2Listener);
            this.btnScanShoot1.setOnClickListener(shoot1Listener);
        }
        // Pushes every flag, true or false, to its button, so the previously selected button is
        // deselected. For example, moving from SCAN_WAVE to SCAN_BLOCK sets btnScanWave false and
        // btnScanBlock true in the same pass.
        if ((dirtyFlags & 0x7L) != 0) {
            BindingAdapters.bindSelected(this.btnScanBlock, viewModelStateModeSCANBLOCK);
            BindingAdapters.bindSelected(this.btnScanBlockPrism, viewModelStateModeSCANBLOCKPRISM);
            BindingAdapters.bindSelected(this.btnScanBounce, viewModelStateModeSCANBOUNCE);
            BindingAdapters.bindSelected(this.btnScanBounceStrobe, viewModelStateModeSCANBOUNCESTROBE);
            BindingAdapters.bindSelected(this.btnScanFlash, viewModelStateModeSCANFLASH);
            BindingAdapters.bindSelected(this.btnScanRainbow, viewModelStateModeSCANRAINBOW);
            BindingAdapters.bindSelected(this.btnScanRider, viewModelStateModeSCANRIDER);
            BindingAdapters.bindSelected(this.btnScanRipple, viewModelStateModeSCANRIPPLE);
            BindingAdapters.bindSelected(this.btnScanScan, viewModelStateModeSCANSCAN);
            BindingAdapters.bindSelected(this.btnScanShift, viewModelStateModeSCANSHIFT);
            BindingAdapters.bindSelected(this.btnScanShockWave, viewModelStateModeSCANSHOCKWAVE);
            BindingAdapters.bindSelected(this.btnScanSpark, viewModelStateModeSCANSPARK);
            BindingAdapters.bindSelected(this.btnScanSparkPrism, viewModelStateModeSCANSPARKPRISM);
            BindingAdapters.bindSelected(this.btnScanTrail, viewModelStateModeSCANTRAIL);
            BindingAdapters.bindSelected(this.btnScanWave, viewModelStateModeSCANWAVE);
            BindingAdapters.bindSelected(this.btnScanWavePrism, viewModelStateModeSCANWAVEPRISM);
            BindingAdapters.bindSelected(this.btnScanShoot2, viewModelStateModeSCANSHOOT2);
            BindingAdapters.bindSelected(this.btnScanShoot1, viewModelStateModeSCANSHOOT1);
        }
    }

    @Override
    public final void onClick(final int sourceId, final View callbackArg0) {
        final RockLightScanViewModel viewModel;
        // sourceId is the id each listener got in the constructor: 1 SCAN_SCAN, 2 SHOOT1, 3
        // SHOOT2, and so on up to 18 SPARK_PRISM. An id outside 1 to 18 matches no case and does
        // nothing.
        switch (sourceId) {
            case 1: {
                // The view model is read at click time rather than captured when the listener was
                // created, so clicks always go to the model most recently passed to setVariable.
                viewModel = this.viewModel;
                // A click that comes before any view model is set is silently dropped. If
                // updateState changes stateLiveData, the observer in slot 0 sets bit 0x1 and the
                // button selection is redrawn on the next pass.
                if ((viewModel != null)) {
                    viewModel.updateState(RockLightMode.SCAN_SCAN);
                }
                break;
            }
            case 2: {
                viewModel = this.viewModel;
                if ((viewModel != null)) {
                    viewModel.updateState(RockLightMode.SCAN_SHOOT1);
                }
                break;
            }
            case 3: {
                viewModel = this.viewModel;
                if ((viewModel != null)) {
                    viewModel.updateState(RockLightMode.SCAN_SHOOT2);
                }
                break;
            }
            case 4: {
                viewModel = this.viewModel;
                if ((viewModel != null)) {
                    viewModel.updateState(RockLightMode.SCAN_BOUNCE);
                }
                break;
            }
            case 5: {
                viewModel = this.viewModel;
                if ((viewModel != null)) {
                    viewModel.updateState(RockLightMode.SCAN_BOUNCE_STROBE);
                }
                break;
            }
            case 6: {
                viewModel = this.viewModel;
                if ((viewModel != null)) {
                    viewModel.updateState(RockLightMode.SCAN_SHIFT);
                }
                break;
            }
            case 7: {
                viewModel = this.viewModel;
                if ((viewModel != null)) {
                    viewModel.updateState(RockLightMode.SCAN_FLASH);
                }
                break;
            }
            case 8: {
                viewModel = this.viewModel;
                if ((viewModel != null)) {
                    viewModel.updateState(RockLightMode.SCAN_TRAIL);
                }
                break;
            }
            case 9: {
                viewModel = this.viewModel;
                if ((viewModel != null)) {
                    viewModel.updateState(RockLightMode.SCAN_WAVE);
                }
                break;
            }
            case 10: {
                viewModel = this.viewModel;
                if ((viewModel != null)) {
                    viewModel.updateState(RockLightMode.SCAN_SHOCK_WAVE);
                }
                break;
            }
            case 11: {
                viewModel = this.viewModel;
                if ((viewModel != null)) {
                    viewModel.updateState(RockLightMode.SCAN_RIPPLE);
                }
                break;
            }
            case 12: {
                viewModel = this.viewModel;
                if ((viewModel != null)) {
                    viewModel.updateState(RockLightMode.SCAN_RIDER);
                }
                break;
            }
            case 13: {
                viewModel = this.viewModel;
                if ((viewModel != null)) {
                    viewModel.updateState(RockLightMode.SCAN_BLOCK);
                }
                break;
            }
            case 14: {
                viewModel = this.viewModel;
                if ((viewModel != null)) {
                    viewModel.updateState(RockLightMode.SCAN_SPARK);
                }
                break;
            }
            case 15: {
                viewModel = this.viewModel;
                if ((viewModel != null)) {
                    viewModel.updateState(RockLightMode.SCAN_RAINBOW);
                }
                break;
            }
            case 16: {
                viewModel = this.viewModel;
                if ((viewModel != null)) {
                    viewModel.updateState(RockLightMode.SCAN_WAVE_PRISM);
                }
                break;
            }
            case 17: {
                viewModel = this.viewModel;
                if ((viewModel != null)) {
                    viewModel.updateState(RockLightMode.SCAN_BLOCK_PRISM);
                }
                break;
            }
            case 18: {
                viewModel = this.viewModel;
                if ((viewModel != null)) {
                    viewModel.updateState(RockLightMode.SCAN_SPARK_PRISM);
                }
                // The last mode case sends SCAN_SPARK_PRISM, paired with sparkPrismListener, which
                // was created with id 18.
                break;
            }
        }
    }

}
