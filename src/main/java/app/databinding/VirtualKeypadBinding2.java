/*
 * Drives an eight-button keypad screen from a VirtualKeypadViewModel. A keypad state supplies the
 * eight slot settings and the visibility of the root view, check box and status image. Eight
 * per-button device states and two mode flags go to the buttons, and a connection state styles the
 * status image. A check box is bound both ways to keyPadReady. Thirteen LiveData sources are
 * observed under local field ids 0 to 12; a change sets the matching dirty bit. executeBindings
 * takes and clears the bits, re-reads only the flagged sources and updates only the views tied to
 * them.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.model.DeviceState;
import com.zennolia.projectx.model.DeviceType;
import com.zennolia.projectx.ui.ghost_box.VirtualKeypadViewModel;
import com.zennolia.projectx.widget.GhostButton;

import app.device.DeviceSettings;
import state.KeypadState;
import app.databinding.ClickListener;

import java.util.List;

public final class VirtualKeypadBinding2 extends VirtualKeypadFragmentBinding2 implements ClickListener.ClickHandler {

    /**
     * Bits 0x1 to 0x1000 follow local field ids 0 to 12 (bit 1<<id), 0x2000 marks a new keypad
     * listener, 0x4000 a new view model and 0x8000 the construction pass. Each read mask in
     * executeBindings is its source bit OR 0x4000 OR 0x8000, so 0xc001 means keypad state, view
     * model or first pass.
     */
    public long dirtyFlags;

    @NonNull
    public final ImageView  statusImage;
    public final ClickListener clickListener;

    public VirtualKeypadBinding2(@NonNull DataBindingComponent bindingComponent, View root) {
        // Twelve slots (0 to 11) are collected with no id-only views; slot 10 becomes statusImage,
        // slot 0 is the root ConstraintLayout and the rest go to the base class.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null));
    }

    private VirtualKeypadBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (View) bindings[1], (GhostButton) bindings[2], (GhostButton) bindings[3], (GhostButton) bindings[4], (GhostButton) bindings[5], (GhostButton) bindings[6], (GhostButton) bindings[7], (GhostButton) bindings[8], (GhostButton) bindings[9], (CheckBox) bindings[11]);
        this.dirtyFlags = -1;
        rootView.setTag(null);
        keypadButton1.setTag(null);
        keypadButton2.setTag(null);
        keypadButton3.setTag(null);
        keypadButton4.setTag(null);
        keypadButton5.setTag(null);
        keypadButton6.setTag(null);
        keypadButton7.setTag(null);
        keypadButton8.setTag(null);
        showCheckBox.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        statusImage = (ImageView) bindings[10];
        statusImage.setTag(null);
        root.setTag(R.id.dataBinding, this);
        clickListener = new ClickListener(this, 1);
        // 0x8000 alone suffices because every mask tested in executeBindings contains it.
        synchronized (this) { dirtyFlags = 0x8000;} // everything dirty, so the first pass applies all bindings
        requestRebind();
    }

    // The variables this binding reads; setViewModel and setKeypadListener set them.
    public VirtualKeypadViewModel viewModel;
    public GhostButton.GhostButtonListener keypadListener;

    @Override
    public void setKeyListener(GhostButton.GhostButtonListener keyListener) {
        // Routing through setKeypadListener gives this path the same dirty bit, notification and
        // rebind as setVariable id 3.
        setKeypadListener(keyListener);
    }

    @Override
    public void onClick(int sourceId, View view) { VirtualKeypadViewModel v = viewModel; if (v != null) { v.showSync(); } }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // These defaults stand when a source or its value is null. A value whose bit is clear
        // stays at its default, but its view block is skipped too, so such defaults never reach
        // the views.
        boolean visibleRoot      = false,
                visibleStatus    = false,
                visibleCheck     = false,
                checked          = false,
                connected        = false,
                deleteMode       = false,
                editMode         = false;
        KeypadState currentState = null;
        DeviceType deviceType    = null;
        DeviceSettings slot1 = null,
                       slot2 = null,
                       slot3 = null,
                       slot4 = null,
                       slot5 = null,
                       slot6 = null,
                       slot7 = null,
                       slot8 = null;
        DeviceState state1 = null,
                    state2 = null,
                    state3 = null,
                    state4 = null,
                    state5 = null,
                    state6 = null,
                    state7 = null,
                    state8 = null;
        List<DeviceSettings> slots = null;

        // region initialization
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Local copies keep one pass on one listener and one view model even if a setter runs
        // during it.
        GhostButton.GhostButtonListener keypadListener = this.keypadListener;
        VirtualKeypadViewModel viewModel = this.viewModel;
        // 0xdfff is every bit except 0x2000, so a pass caused only by a new keypad listener reads
        // no LiveData and re-registers nothing.
        if ((dirtyFlags & 0xdfffL) != 0) {
            if ((dirtyFlags & 0xc001L) != 0) {
                // A null view model registers null under id 0, which drops any earlier observer
                // for that id.
                LiveData<KeypadState> keypadState = viewModel != null ? viewModel.dialogMessage : null;
                updateLiveDataRegistration(0, keypadState);
                currentState = keypadState != null ? keypadState.getValue() : null;
                if (currentState != null) {
                    slots = currentState.slots;
                    visibleCheck = currentState.isCheckVisible();
                    deviceType = currentState.deviceType;
                }
                // A non-null list must hold at least eight entries or get throws
                // IndexOutOfBoundsException; a null list leaves all eight slots null.
                if (slots != null) {
                    slot1 = slots.get(0);
                    slot2 = slots.get(1);
                    slot3 = slots.get(2);
                    slot4 = slots.get(3);
                    slot5 = slots.get(4);
                    slot6 = slots.get(5);
                    slot7 = slots.get(6);
                    slot8 = slots.get(7);
                }
                // Without a state, deviceType is null, so the status image is made visible and the
                // root view hidden; only GHOST_BOX_CONTROLLER reverses this.
                visibleStatus = deviceType != DeviceType.GHOST_BOX_CONTROLLER;
                visibleRoot = deviceType == DeviceType.GHOST_BOX_CONTROLLER;
            }
            if ((dirtyFlags & 0xc002L) != 0) {
                // The per-button sources come from method calls made each time their bit is set,
                // and their local ids do not follow the method index. buttonState2 is id 1,
                // buttonState0 is id 3, buttonState4 is id 4, buttonState6 is id 5, buttonState3
                // is id 9, buttonState1 is id 10, buttonState5 is id 11 and buttonState7 is id 12.
                LiveData<DeviceState> deviceState2 = viewModel != null ? viewModel.buttonState2() : null;
                updateLiveDataRegistration(1, deviceState2);
                state2 = deviceState2 != null ? deviceState2.getValue() : null;
            }
            if ((dirtyFlags & 0xc004L) != 0) {
                LiveData<Boolean> editModeRaw = viewModel != null ? viewModel.exitRequested : null;
                updateLiveDataRegistration(2, editModeRaw);
                // safeUnbox maps a null value to false, so edit mode is off until the source holds
                // true; the same holds for deleteMode and checked below.
                editMode = safeUnbox(editModeRaw != null ? editModeRaw.getValue() : null);
            }
            if ((dirtyFlags & 0xc008L) != 0) {
                LiveData<DeviceState> deviceState1 = viewModel != null ? viewModel.buttonState0() : null;
                updateLiveDataRegistration(3, deviceState1);
                state1 = deviceState1 != null ? deviceState1.getValue() : null;
            }
            if ((dirtyFlags & 0xc010L) != 0) {
                LiveData<DeviceState> deviceState5 = viewModel != null ? viewModel.buttonState4() : null;
                updateLiveDataRegistration(4, deviceState5);
                state5 = deviceState5 != null ? deviceState5.getValue() : null;
            }
            if ((dirtyFlags & 0xc020L) != 0) {
                LiveData<DeviceState> deviceState7 = viewModel != null ? viewModel.buttonState6() : null;
                updateLiveDataRegistration(5, deviceState7);
                state7 = deviceState7 != null ? deviceState7.getValue() : null;
            }
            if ((dirtyFlags & 0xc040L) != 0) {
                LiveData<Boolean> deleteModeRaw = viewModel != null ? viewModel.exitHandled : null;
                updateLiveDataRegistration(6, deleteModeRaw);
                deleteMode = safeUnbox(deleteModeRaw != null ? deleteModeRaw.getValue() : null);
            }
            if ((dirtyFlags & 0xc080L) != 0) {
                LiveData<Boolean> checkedRaw = viewModel != null ? viewModel.keyPadReady : null;
                updateLiveDataRegistration(7, checkedRaw);
                checked = safeUnbox(checkedRaw != null ? checkedRaw.getValue() : null);
            }
            if ((dirtyFlags & 0xc100L) != 0) {
                LiveData<DeviceState> deviceState = viewModel != null ? viewModel.deviceState : null;
                updateLiveDataRegistration(8, deviceState);
                // An identity comparison with the enum constant makes a null value, or any other
                // state, count as not connected.
                connected = (deviceState != null ? deviceState.getValue() : null) == DeviceState.STATE_CONNECTED;
            }
            if ((dirtyFlags & 0xc200L) != 0) {
                LiveData<DeviceState> deviceState3 = viewModel != null ? viewModel.buttonState3() : null;
                updateLiveDataRegistration(9, deviceState3);
                state3 = deviceState3 != null ? deviceState3.getValue() : null;
            }
            if ((dirtyFlags & 0xc400L) != 0) {
                LiveData<DeviceState> deviceState0 = viewModel != null ? viewModel.buttonState1() : null;
                updateLiveDataRegistration(10, deviceState0);
                state4 = deviceState0 != null ? deviceState0.getValue() : null;
            }
            if ((dirtyFlags & 0xc800L) != 0) {
                LiveData<DeviceState> deviceState6 = viewModel != null ? viewModel.buttonState5() : null;
                updateLiveDataRegistration(11, deviceState6);
                state6 = deviceState6 != null ? deviceState6.getValue() : null;
            }
            if ((dirtyFlags & 0xd000L) != 0) {
                LiveData<DeviceState> deviceState8 = viewModel != null ? viewModel.buttonState7() : null;
                updateLiveDataRegistration(12, deviceState8);
                state8 = deviceState8 != null ? deviceState8.getValue() : null;
            }
        }
        // endregion initialization

        // region UI
        if ((dirtyFlags & 0xc001L) != 0) {
            // Each view block tests the same mask as its read block above, so a view is only
            // written with a value computed on this pass.
            ViewStateBindings.setVisible(rootView, visibleRoot);
            keypadButton1.setKeyPadKey(slot1);
            keypadButton2.setKeyPadKey(slot2);
            keypadButton3.setKeyPadKey(slot3);
            keypadButton4.setKeyPadKey(slot4);
            keypadButton5.setKeyPadKey(slot5);
            keypadButton6.setKeyPadKey(slot6);
            keypadButton7.setKeyPadKey(slot7);
            keypadButton8.setKeyPadKey(slot8);

            ViewStateBindings.setVisible(showCheckBox, visibleCheck);
            ViewStateBindings.setVisible(statusImage, visibleStatus);
        }
        if ((dirtyFlags & 0xc040L) != 0) {
            keypadButton1.setDeleteMode(deleteMode);
            keypadButton2.setDeleteMode(deleteMode);
            keypadButton3.setDeleteMode(deleteMode);
            keypadButton4.setDeleteMode(deleteMode);
            keypadButton5.setDeleteMode(deleteMode);
            keypadButton6.setDeleteMode(deleteMode);
            keypadButton7.setDeleteMode(deleteMode);
            keypadButton8.setDeleteMode(deleteMode);
        }
        if ((dirtyFlags & 0xc010L) != 0) {
            // The buttons get their states as follows: button1 state5 (id 4), button2 state4 (id
            // 10), button3 state1 (id 3), button4 state3 (id 9), button5 state7 (id 5), button6
            // state6 (id 11), button7 state2 (id 1) and button8 state8 (id 12). A change in one
            // source redraws only its button.
            keypadButton1.setDeviceState(state5);
        }
        if ((dirtyFlags & 0xc004L) != 0) {
            keypadButton1.setEditMode(editMode);
            keypadButton2.setEditMode(editMode);
            keypadButton3.setEditMode(editMode);
            keypadButton4.setEditMode(editMode);
            keypadButton5.setEditMode(editMode);
            keypadButton6.setEditMode(editMode);
            keypadButton7.setEditMode(editMode);
            keypadButton8.setEditMode(editMode);
        }
        if ((dirtyFlags & 0xa000L) != 0) {
            // 0xa000 is the listener bit plus the first pass; the view-model bit is left out
            // because the listener does not come from the view model.
            keypadButton1.setListener(keypadListener);
            keypadButton2.setListener(keypadListener);
            keypadButton3.setListener(keypadListener);
            keypadButton4.setListener(keypadListener);
            keypadButton5.setListener(keypadListener);
            keypadButton6.setListener(keypadListener);
            keypadButton7.setListener(keypadListener);
            keypadButton8.setListener(keypadListener);
        }
        if ((dirtyFlags & 0xc400L) != 0) {
            keypadButton2.setDeviceState(state4);
        }
        if ((dirtyFlags & 0xc008L) != 0) {
            keypadButton3.setDeviceState(state1);
        }
        if ((dirtyFlags & 0xc200L) != 0) {
            keypadButton4.setDeviceState(state3);
        }
        if ((dirtyFlags & 0xc020L) != 0) {
            keypadButton5.setDeviceState(state7);
        }
        if ((dirtyFlags & 0xc800L) != 0) {
            keypadButton6.setDeviceState(state6);
        }
        if ((dirtyFlags & 0xc002L) != 0) {
            keypadButton7.setDeviceState(state2);
        }
        if ((dirtyFlags & 0xd000L) != 0) {
            keypadButton8.setDeviceState(state8);
        }
        if ((dirtyFlags & 0xc080L) != 0) {
            app.adapters.CheckedBindingAdapter.setChecked(showCheckBox, checked);
        }
        if ((dirtyFlags & 0x8000L) != 0) {
            // Attached only on the first pass; checkedListener reads this.viewModel when it fires,
            // so a view model set later still receives the box's changes.
            app.adapters.CheckedBindingAdapter.setListeners(showCheckBox, checkedListener);
            statusImage.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xc100L) != 0) {
            ViewStateBindings.setActive(statusImage, connected);
        }
        // endregion UI
    }

    /**
     * Writes the box's state back into keyPadReady, the same source that bit 0x80 feeds into the
     * box. With no view model or no keyPadReady the change is not stored.
     */
    public InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            final  boolean   checked   = showCheckBox.isChecked();
            final  VirtualKeypadViewModel viewModel = VirtualKeypadBinding2.this.viewModel;
            if (((viewModel != null ? 1 : 0) != 0)) {
                MutableLiveData<Boolean> keyPadReady = viewModel.keyPadReady;
                if (((keyPadReady == null ? 0 : 1) != 0)) {
                    keyPadReady.setValue(checked);
                }
            }
        }
    };

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id n maps to bit 1<<n. For example, id 8, the connection state, becomes 0x100,
        // which re-runs the connected read and setActive on the next pass.
        switch (localFieldId) {
            case 0:
                return onChange((LiveData<KeypadState>) object, fieldId, 0x1L);
            case 1:
                return onChange((LiveData<DeviceState>) object, fieldId, 0x2L);
            case 2:
                return onChange((LiveData<Boolean>) object, fieldId, 0x4L);
            case 3:
                return onChange((LiveData<DeviceState>) object, fieldId, 0x8L);
            case 4:
                return onChange((LiveData<DeviceState>) object, fieldId, 0x10L);
            case 5:
                return onChange((LiveData<DeviceState>) object, fieldId, 0x20L);
            case 6:
                return onChange((LiveData<Boolean>) object, fieldId, 0x40L);
            case 7:
                return onChange((MutableLiveData<Boolean>) object, fieldId, 0x80L);
            case 8:
                return onChange((LiveData<DeviceState>) object, fieldId, 0x100L);
            case 9:
                return onChange((LiveData<DeviceState>) object, fieldId, 0x200L);
            case 10:
                return onChange((LiveData<DeviceState>) object, fieldId, 0x400L);
            case 11:
                return onChange((LiveData<DeviceState>) object, fieldId, 0x800L);
            case 12:
                return onChange((LiveData<DeviceState>) object, fieldId, 0x1000L);
        }
        return false;
    }

    // marks the flag dirty when the observed LiveData itself reported a change
    private boolean onChange(LiveData<?> data, int fieldId, long flag) {
        // fieldId 0 signals that the LiveData's value itself changed, and returning true lets the
        // data-binding framework schedule a rebind; other field ids are ignored.
        if (fieldId == 0) {
            synchronized (this) { dirtyFlags |= flag; }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) { return true; }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            // Only ids 3 and 10 are accepted, and both go through the setters so their dirty bits
            // and notifications match a direct setter call.
            case 3: { setKeypadListener( (GhostButton.GhostButtonListener) variable); return true; }
            case 10: { setViewModel( (VirtualKeypadViewModel) variable); return true; }
        }
        return false;
    }

    @Override
    public void setKeypadListener(@Nullable GhostButton.GhostButtonListener Listener) {
        this.keypadListener = Listener;
        // Sets only 0x2000, so the next pass rewires the eight buttons' listeners and reads no
        // LiveData.
        synchronized (this) { dirtyFlags |= 0x2000L; }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable VirtualKeypadViewModel ViewModel) {
        this.viewModel = ViewModel;
        // 0x4000 is in every LiveData mask, so the next pass re-reads and re-registers all
        // thirteen sources against the new view model, or unregisters them when it is null.
        synchronized (this) { dirtyFlags |= 0x4000L; }
        notifyPropertyChanged(10);
        requestRebind();
    }

}
