/*
 * Binds a twelve-key virtual keypad screen to its view model: LiveData in the view model drives
 * the keys' settings, per-key device states, edit and delete modes, the remember checkbox and the
 * close button. Each LiveData is registered as a numbered local field; when one changes,
 * onFieldChange sets its bit in mDirtyFlags and asks for a rebind, and executeBindings later
 * snapshots and clears those bits, re-reads only the matching sources and pushes the values to the
 * views. Setting the view model or key listener also marks bits and rebinds. The checkbox writes
 * back into keyPadReady, and close-button clicks reach the view model through onClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.model.DeviceState;
import com.zennolia.projectx.model.DeviceType;
import com.zennolia.projectx.ui.ghost_box.VirtualKeypadViewModel;
import com.zennolia.projectx.widget.GhostButton;
import app.adapters.CheckedBindingAdapter;
import app.databinding.ClickListener;
import app.device.DeviceSettings;
import state.KeypadState;

import java.util.List;

/**
 * Acts as the click handler for its own close-button callback, so clicks are routed back into this
 * binding rather than into a separate listener object.
 */
public final class VirtualKeypadBinding extends FragmentVirtualKeypadBinding implements ClickListener.ClickHandler {
    /**
     * Maps view ids that carry no binding expression to their slot in the bindings array; the
     * static block puts textView2 in slot 18, the last of the 19 slots passed to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Click callback created with source id 1 that calls back into onClick; it is attached to the
     * close button when the first-pass bit 0x80000 is handled.
     */
    public final ClickListener mCallback13;
    public final ImageView closeButton;
    /**
     * Inverse-binding listener for the remember checkbox: on a checked-state change it copies
     * isChecked into viewModel.keyPadReady, and does nothing while the view model or that LiveData
     * is null.
     */
    public androidx.databinding.InverseBindingListener rememberCheckBoxandroidCheckedAttrChanged;
    /**
     * Pending work, read and written under this object's lock: bits 0 to 16 (0x1 to 0x10000) stand
     * for the observed LiveData local fields, 0x20000 for a new key listener, 0x40000 for a new
     * view model and 0x80000 for first-pass listener setup.
     */
    public long mDirtyFlags;

    /**
     * mapBindings walks the inflated tree and collects 19 views into an array, using their layout
     * tags or the sViewsWithIds table, then hands the array to the private constructor.
     */
    public VirtualKeypadBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sViewsWithIds));
    }

    /**
     * Slot 0 is the root ConstraintLayout, 16 the close button and 18 textView2; the slots listed
     * in the super call go to the superclass constructor in the order it declares.
     */
    private VirtualKeypadBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (android.view.View) bindings[1]
                , (android.view.View) bindings[3]
                , (android.view.View) bindings[2]
                , (com.zennolia.projectx.widget.GhostButton) bindings[12]
                , (com.zennolia.projectx.widget.GhostButton) bindings[13]
                , (com.zennolia.projectx.widget.GhostButton) bindings[14]
                , (com.zennolia.projectx.widget.GhostButton) bindings[15]
                , (com.zennolia.projectx.widget.GhostButton) bindings[4]
                , (com.zennolia.projectx.widget.GhostButton) bindings[5]
                , (com.zennolia.projectx.widget.GhostButton) bindings[6]
                , (com.zennolia.projectx.widget.GhostButton) bindings[7]
                , (com.zennolia.projectx.widget.GhostButton) bindings[8]
                , (com.zennolia.projectx.widget.GhostButton) bindings[9]
                , (com.zennolia.projectx.widget.GhostButton) bindings[10]
                , (com.zennolia.projectx.widget.GhostButton) bindings[11]
                , (android.widget.CheckBox) bindings[17]
                );
        this.rememberCheckBoxandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                // Reads the view's own state, so what is on screen is what gets written back into
                // the view model.
                boolean checked = VirtualKeypadBinding.this.rememberCheckBox.isChecked();
                final VirtualKeypadViewModel variable = VirtualKeypadBinding.this.viewModel;
                if (variable != null) {
                    final MutableLiveData<Boolean> keyPadReadyData = variable.keyPadReady;
                    if (keyPadReadyData != null) {
                        // LiveData.setValue must run on the main thread, where checkbox callbacks
                        // arrive; the change then returns through local field 11 as bit 0x800.
                        keyPadReadyData.setValue(checked);
                    }
                }
            }
        };
        this.mDirtyFlags = -1L;
        // Clears the tags the data binding layout placed on each bound view, which mapBindings
        // used to find them.
        this.viewBottom.setTag(null);
        this.viewMiddle.setTag(null);
        this.viewTop.setTag(null);
        this.keyButton1.setTag(null);
        this.keyButton2.setTag(null);
        this.keyButton3.setTag(null);
        this.keyButton4.setTag(null);
        this.keyButton5.setTag(null);
        this.keyButton6.setTag(null);
        this.keyButton7.setTag(null);
        this.keyButton8.setTag(null);
        this.keyButton9.setTag(null);
        this.keyButton10.setTag(null);
        this.keyButton11.setTag(null);
        this.keyButton12.setTag(null);
        this.rememberCheckBox.setTag(null);
        final ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        (this.closeButton = (ImageView) bindings[16]).setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding can find it from the view.
        root.setTag(R.id.dataBinding, this);
        // Source id 1 is handed back to onClick, which does not look at it because this is the
        // only callback.
        this.mCallback13 = new ClickListener(this, 1);
        // Flag 0x80000 requests the one-time setup of the listeners on the first binding pass.
        synchronized (this) {
            // Assigns rather than ORs, replacing the -1 above; since every LiveData mask in
            // executeBindings and the listener mask 0xA0000 contain this bit, the first pass still
            // reads every source, registers every observer and applies the key listener.
            this.mDirtyFlags = 524288L;
        }
        // Schedules executeBindings instead of running it now, so views fill on the next frame or
        // on an explicit executePendingBindings.
        this.requestRebind();
    }

    /**
     * Any set bit, including the first-pass bit, counts as pending work.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Snapshots and clears the dirty bits under the lock, so a change arriving while views are
     * updated sets fresh bits for the next pass instead of being lost. Each LiveData source is
     * re-read when its own bit, the view-model bit 0x40000 or the first-pass bit 0x80000 is set;
     * for example a change to deviceState alone gives 0x1000, which passes only the 0xC1000 tests
     * and just enables or disables the close button.
     */
    @Override
    public final void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Both variables are read once into locals so a setter running during this pass cannot
        // change them midway; that setter's own dirty bit brings another pass.
        final GhostButton.GhostButtonListener keyListener = this.keyListener;
        final VirtualKeypadViewModel viewModel = this.viewModel;
        // Key listeners are re-applied when the listener bit 0x20000 or the first-pass bit 0x80000
        // is set; a new view model alone does not touch them.
        final long listenerFlags = 0xA0000L & dirtyFlags;
        boolean stateConnected = false;
        boolean notController = false;
        boolean rememberEnabled = false;
        boolean checked = false;
        boolean isController = false;
        boolean editMode = false;
        boolean deleteMode = false;
        boolean connected = false;
        DeviceSettings key1 = null;
        DeviceSettings key2 = null;
        DeviceSettings key3 = null;
        DeviceSettings key4 = null;
        DeviceSettings key5 = null;
        DeviceSettings key6 = null;
        DeviceSettings key7 = null;
        DeviceSettings key8 = null;
        DeviceSettings key9 = null;
        DeviceSettings key10 = null;
        DeviceSettings key11 = null;
        DeviceSettings key12 = null;
        DeviceState state1 = null;
        DeviceState state2 = null;
        DeviceState state3 = null;
        DeviceState state4 = null;
        DeviceState state5 = null;
        DeviceState state6 = null;
        DeviceState state7 = null;
        DeviceState state8 = null;
        DeviceState state9 = null;
        DeviceState state10 = null;
        DeviceState state11 = null;
        DeviceState state12 = null;
        // 0xDFFFF covers every bit except 0x20000, so a pass caused only by setKeyListener (dirty
        // 0x20000) reads no LiveData and goes straight to applying listeners.
        if ((dirtyFlags & 0xDFFFFL) != 0x0L) {
            if ((dirtyFlags & 0xC0001L) != 0x0L) {
                // updateLiveDataRegistration stops observing whatever LiveData held slot 0 before
                // and observes the new one, so swapping view models moves observation to the new
                // object; a null source just unregisters the slot.
                final LiveData<KeypadState> dialogMessage = (viewModel != null) ? viewModel.dialogMessage : null;
                this.updateLiveDataRegistration(0, dialogMessage);
                final KeypadState keypadState = (dialogMessage != null) ? dialogMessage.getValue() : null;
                List<DeviceSettings> keyPadKeys = null;
                DeviceType deviceType = null;
                // With no keypad state the defaults stand: every key gets null settings, the
                // remember checkbox is disabled and the device type is null.
                if (keypadState != null) {
                    keyPadKeys = keypadState.keys;
                    rememberEnabled = keypadState.isRememberEnabled();
                    deviceType = keypadState.deviceType;
                }
                // The list needs at least 12 entries or get throws. Entries 0 to 7 go to
                // keyButton5 to keyButton12 and entries 8 to 11 to keyButton1 to keyButton4; for
                // example entry 9 becomes key2 for keyButton2.
                if (keyPadKeys != null) {
                    key2 = keyPadKeys.get(9);
                    key1 = keyPadKeys.get(8);
                    key5 = keyPadKeys.get(0);
                    key6 = keyPadKeys.get(1);
                    key7 = keyPadKeys.get(2);
                    key8 = keyPadKeys.get(3);
                    key9 = keyPadKeys.get(4);
                    key10 = keyPadKeys.get(5);
                    key3 = keyPadKeys.get(10);
                    key11 = keyPadKeys.get(6);
                    key4 = keyPadKeys.get(11);
                    key12 = keyPadKeys.get(7);
                }
                // A null device type counts as not a controller, so the top and middle views and
                // the close button show while the bottom view hides.
                notController = (deviceType != DeviceType.GHOST_BOX_CONTROLLER);
                isController = (deviceType == DeviceType.GHOST_BOX_CONTROLLER);
            }
            if ((dirtyFlags & 0xC0002L) != 0x0L) {
                // Keys 1 to 4 read buttonStates entries 8 to 11 directly (index 9 here feeds
                // keyButton2), while keys 5 to 12 read buttonState0() to buttonState7(); each
                // source has its own local field slot and dirty bit.
                final LiveData<DeviceState> state2Data = (viewModel != null) ? viewModel.buttonStates.get(9) : null;
                this.updateLiveDataRegistration(1, state2Data);
                if (state2Data != null) {
                    state2 = state2Data.getValue();
                }
            }
            if ((dirtyFlags & 0xC0004L) != 0x0L) {
                final LiveData<DeviceState> state3Data = (viewModel != null) ? viewModel.buttonStates.get(10) : null;
                this.updateLiveDataRegistration(2, state3Data);
                if (state3Data != null) {
                    state3 = state3Data.getValue();
                }
            }
            if ((dirtyFlags & 0xC0008L) != 0x0L) {
                final LiveData<DeviceState> state4Data = (viewModel != null) ? viewModel.buttonStates.get(11) : null;
                this.updateLiveDataRegistration(3, state4Data);
                if (state4Data != null) {
                    state4 = state4Data.getValue();
                }
            }
            if ((dirtyFlags & 0xC0010L) != 0x0L) {
                // buttonState6() feeds keyButton11 but uses slot 4; slot numbers do not follow key
                // order, so match each slot to its bit and to the onFieldChange case when changing
                // one.
                final LiveData<DeviceState> state11Data = (viewModel != null) ? viewModel.buttonState6() : null;
                this.updateLiveDataRegistration(4, state11Data);
                if (state11Data != null) {
                    state11 = state11Data.getValue();
                }
            }
            if ((dirtyFlags & 0xC0020L) != 0x0L) {
                final LiveData<Boolean> exitRequested = (viewModel != null) ? viewModel.exitRequested : null;
                this.updateLiveDataRegistration(5, exitRequested);
                // exitRequested drives the keys' edit mode; safeUnbox turns a null value into
                // false.
                editMode = ViewDataBinding.safeUnbox((exitRequested != null ? exitRequested.getValue() : null));
            }
            if ((dirtyFlags & 0xC0040L) != 0x0L) {
                final LiveData<DeviceState> state7Data = (viewModel != null) ? viewModel.buttonState2() : null;
                this.updateLiveDataRegistration(6, state7Data);
                if (state7Data != null) {
                    state7 = state7Data.getValue();
                }
            }
            if ((dirtyFlags & 0xC0080L) != 0x0L) {
                final LiveData<DeviceState> state1Data = (viewModel != null) ? viewModel.buttonStates.get(8) : null;
                this.updateLiveDataRegistration(7, state1Data);
                if (state1Data != null) {
                    state1 = state1Data.getValue();
                }
            }
            if ((dirtyFlags & 0xC0100L) != 0x0L) {
                final LiveData<DeviceState> state5Data = (viewModel != null) ? viewModel.buttonState0() : null;
                this.updateLiveDataRegistration(8, state5Data);
                if (state5Data != null) {
                    state5 = state5Data.getValue();
                }
            }
            if ((dirtyFlags & 0xC0200L) != 0x0L) {
                final LiveData<DeviceState> state9Data = (viewModel != null) ? viewModel.buttonState4() : null;
                this.updateLiveDataRegistration(9, state9Data);
                if (state9Data != null) {
                    state9 = state9Data.getValue();
                }
            }
            if ((dirtyFlags & 0xC0400L) != 0x0L) {
                final LiveData<Boolean> showSync = (viewModel != null) ? viewModel.showSync : null;
                this.updateLiveDataRegistration(10, showSync);
                // showSync drives the keys' delete mode, false when null.
                deleteMode = ViewDataBinding.safeUnbox((showSync != null) ? showSync.getValue() : null);
            }
            if ((dirtyFlags & 0xC0800L) != 0x0L) {
                // keyPadReady is also written by the checkbox's inverse listener, so a tap comes
                // back through this slot as bit 0x800 and is pushed to the checkbox again.
                final MutableLiveData<Boolean> keyPadReady = (viewModel != null) ? viewModel.keyPadReady : null;
                this.updateLiveDataRegistration(11, keyPadReady);
                checked = ViewDataBinding.safeUnbox((keyPadReady != null) ? keyPadReady.getValue() : null);
            }
            if ((dirtyFlags & 0xC1000L) != 0x0L) {
                final LiveData<DeviceState> deviceStateData = (viewModel != null) ? viewModel.deviceState : null;
                this.updateLiveDataRegistration(12, deviceStateData);
                // Only an exact STATE_CONNECTED value enables the close button; null or any other
                // state leaves connected false.
                if ((deviceStateData != null ? deviceStateData.getValue() : null) == DeviceState.STATE_CONNECTED) {
                    stateConnected = true;
                }
                connected = stateConnected;
            }
            if ((dirtyFlags & 0xC2000L) != 0x0L) {
                final LiveData<DeviceState> state8Data = (viewModel != null) ? viewModel.buttonState3() : null;
                this.updateLiveDataRegistration(13, state8Data);
                if (state8Data != null) {
                    state8 = state8Data.getValue();
                }
            }
            if ((dirtyFlags & 0xC4000L) != 0x0L) {
                final LiveData<DeviceState> state6Data = (viewModel != null) ? viewModel.buttonState1() : null;
                this.updateLiveDataRegistration(14, state6Data);
                if (state6Data != null) {
                    state6 = state6Data.getValue();
                }
            }
            if ((dirtyFlags & 0xC8000L) != 0x0L) {
                final LiveData<DeviceState> state10Data = (viewModel != null) ? viewModel.buttonState5() : null;
                this.updateLiveDataRegistration(15, state10Data);
                if (state10Data != null) {
                    state10 = state10Data.getValue();
                }
            }
            // 0xD0000 is bit 16 (slot 16, buttonState7) plus the view-model and first-pass bits,
            // the same pattern as the other masks.
            if ((dirtyFlags & 0xD0000L) != 0x0L) {
                final LiveData<DeviceState> state12Data = (viewModel != null) ? viewModel.buttonState7() : null;
                this.updateLiveDataRegistration(16, state12Data);
                if (state12Data != null) {
                    state12 = state12Data.getValue();
                }
            }
        }
        // Layout visibility and key settings are pushed together whenever the keypad state
        // changes; keys receive null settings when the state or its key list is null.
        if ((dirtyFlags & 0xC0001L) != 0x0L) {
            ViewAttributeAdapters.setVisible(this.viewBottom, isController);
            ViewAttributeAdapters.setVisible(this.viewMiddle, notController);
            ViewAttributeAdapters.setVisible(this.viewTop, notController);
            this.keyButton1.setKeyPadKey(key1);
            this.keyButton2.setKeyPadKey(key2);
            this.keyButton3.setKeyPadKey(key3);
            this.keyButton4.setKeyPadKey(key4);
            this.keyButton5.setKeyPadKey(key5);
            this.keyButton6.setKeyPadKey(key6);
            this.keyButton7.setKeyPadKey(key7);
            this.keyButton8.setKeyPadKey(key8);
            this.keyButton9.setKeyPadKey(key9);
            this.keyButton10.setKeyPadKey(key10);
            this.keyButton11.setKeyPadKey(key11);
            this.keyButton12.setKeyPadKey(key12);
            // The remember checkbox is enabled only when the keypad state reports remember
            // enabled, and disabled while no state exists.
            ViewAttributeAdapters.setEnabled(this.rememberCheckBox, rememberEnabled);
            ViewAttributeAdapters.setVisible(this.closeButton, notController);
        }
        if ((dirtyFlags & 0xC0400L) != 0x0L) {
            this.keyButton1.setDeleteMode(deleteMode);
            this.keyButton2.setDeleteMode(deleteMode);
            this.keyButton3.setDeleteMode(deleteMode);
            this.keyButton4.setDeleteMode(deleteMode);
            this.keyButton5.setDeleteMode(deleteMode);
            this.keyButton6.setDeleteMode(deleteMode);
            this.keyButton7.setDeleteMode(deleteMode);
            this.keyButton8.setDeleteMode(deleteMode);
            this.keyButton9.setDeleteMode(deleteMode);
            this.keyButton10.setDeleteMode(deleteMode);
            this.keyButton11.setDeleteMode(deleteMode);
            this.keyButton12.setDeleteMode(deleteMode);
        }
        // Each key's device state is pushed only when its own source's bit, or the view-model or
        // first-pass bit, is set; for example dirty 0x80 updates keyButton1 alone.
        if ((dirtyFlags & 0xC0080L) != 0x0L) {
            this.keyButton1.setDeviceState(state1);
        }
        if ((dirtyFlags & 0xC0020L) != 0x0L) {
            this.keyButton1.setEditMode(editMode);
            this.keyButton2.setEditMode(editMode);
            this.keyButton3.setEditMode(editMode);
            this.keyButton4.setEditMode(editMode);
            this.keyButton5.setEditMode(editMode);
            this.keyButton6.setEditMode(editMode);
            this.keyButton7.setEditMode(editMode);
            this.keyButton8.setEditMode(editMode);
            this.keyButton9.setEditMode(editMode);
            this.keyButton10.setEditMode(editMode);
            this.keyButton11.setEditMode(editMode);
            this.keyButton12.setEditMode(editMode);
        }
        // The same listener object, possibly null, is given to all twelve keys.
        if (listenerFlags != 0x0L) {
            this.keyButton1.setListener(keyListener);
            this.keyButton2.setListener(keyListener);
            this.keyButton3.setListener(keyListener);
            this.keyButton4.setListener(keyListener);
            this.keyButton5.setListener(keyListener);
            this.keyButton6.setListener(keyListener);
            this.keyButton7.setListener(keyListener);
            this.keyButton8.setListener(keyListener);
            this.keyButton9.setListener(keyListener);
            this.keyButton10.setListener(keyListener);
            this.keyButton11.setListener(keyListener);
            this.keyButton12.setListener(keyListener);
        }
        if ((dirtyFlags & 0xC0002L) != 0x0L) {
            this.keyButton2.setDeviceState(state2);
        }
        if ((dirtyFlags & 0xC0004L) != 0x0L) {
            this.keyButton3.setDeviceState(state3);
        }
        if ((dirtyFlags & 0xC0008L) != 0x0L) {
            this.keyButton4.setDeviceState(state4);
        }
        if ((dirtyFlags & 0xC0100L) != 0x0L) {
            this.keyButton5.setDeviceState(state5);
        }
        if ((dirtyFlags & 0xC4000L) != 0x0L) {
            this.keyButton6.setDeviceState(state6);
        }
        if ((dirtyFlags & 0xC0040L) != 0x0L) {
            this.keyButton7.setDeviceState(state7);
        }
        if ((dirtyFlags & 0xC2000L) != 0x0L) {
            this.keyButton8.setDeviceState(state8);
        }
        if ((dirtyFlags & 0xC0200L) != 0x0L) {
            this.keyButton9.setDeviceState(state9);
        }
        if ((dirtyFlags & 0xC8000L) != 0x0L) {
            this.keyButton10.setDeviceState(state10);
        }
        if ((dirtyFlags & 0xC0010L) != 0x0L) {
            this.keyButton11.setDeviceState(state11);
        }
        if ((dirtyFlags & 0xD0000L) != 0x0L) {
            this.keyButton12.setDeviceState(state12);
        }
        // A null keyPadReady value was unboxed to false, so the checkbox is set unchecked.
        if ((dirtyFlags & 0xC0800L) != 0x0L) {
            CheckedBindingAdapter.setChecked(this.rememberCheckBox, checked);
        }
        // Runs on the first pass after construction: hooks the inverse listener to the checkbox
        // and the click callback to the close button, which then stay attached across later
        // passes.
        if ((dirtyFlags & 0x80000L) != 0x0L) {
            CheckedBindingAdapter.setListeners(this.rememberCheckBox, this.rememberCheckBoxandroidCheckedAttrChanged);
            this.closeButton.setOnClickListener(this.mCallback13);
        }
        // The close button's visibility follows the device type, but it is enabled only while the
        // device state is connected.
        if ((dirtyFlags & 0xC1000L) != 0x0L) {
            ViewAttributeAdapters.setEnabled(this.closeButton, connected);
        }
    }

    /**
     * Called by the runtime when an observed LiveData in slot localFieldId changes, with fieldId 0
     * for a whole-value change; slot N sets bit 1 << N (slot 12, deviceState, sets 0x1000) and
     * returning true makes the runtime request a rebind. Unknown slots or a nonzero fieldId return
     * false and mark nothing.
     */
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object o, final int fieldId) {
        switch (localFieldId) {
            default: {
                return false;
            }
            case 16: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x10000L;
                    }
                    return true;
                }
                return false;
            }
            case 15: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x8000L;
                    }
                    return true;
                }
                return false;
            }
            case 14: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x4000L;
                    }
                    return true;
                }
                return false;
            }
            case 13: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x2000L;
                    }
                    return true;
                }
                return false;
            }
            case 12: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x1000L;
                    }
                    return true;
                }
                return false;
            }
            case 11: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x800L;
                    }
                    return true;
                }
                return false;
            }
            case 10: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x400L;
                    }
                    return true;
                }
                return false;
            }
            case 9: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x200L;
                    }
                    return true;
                }
                return false;
            }
            case 8: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x100L;
                    }
                    return true;
                }
                return false;
            }
            case 7: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x80L;
                    }
                    return true;
                }
                return false;
            }
            case 6: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x40L;
                    }
                    return true;
                }
                return false;
            }
            case 5: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x20L;
                    }
                    return true;
                }
                return false;
            }
            case 4: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
            }
            case 3: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
            }
            case 2: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            }
            case 0: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
        }
    }

    /**
     * Variable id 3 sets the key listener and 10 the view model; any other id returns false and
     * changes nothing, and a value of the wrong type makes the cast throw ClassCastException.
     */
    @Override
    public final boolean setVariable(final int variableId, final Object o) {
        boolean handled = true;
        if (3 == variableId) {
            this.setKeyListener((GhostButton.GhostButtonListener) o);
        }
        else {
            if (10 != variableId) {
                handled = false;
                return handled;
            }
            this.setViewModel((VirtualKeypadViewModel) o);
        }
        return handled;
    }

    /**
     * Sets only bit 0x20000, so the next pass re-applies the listener to all twelve keys without
     * re-reading any LiveData.
     */
    @Override
    public final void setKeyListener(final GhostButton.GhostButtonListener keyListener) {
        this.keyListener = keyListener;
        synchronized (this) {
            this.mDirtyFlags |= 0x20000L;
        }
        this.notifyPropertyChanged(3);
        this.requestRebind();
    }

    /**
     * Bit 0x40000 is in every LiveData mask, so the next pass re-reads all 17 sources from the new
     * view model and moves every observer to it; a null view model unregisters them and resets the
     * views to their defaults.
     */
    @Override
    public final void setViewModel(final VirtualKeypadViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x40000L;
        }
        this.notifyPropertyChanged(10);
        this.requestRebind();
    }

    /**
     * Every click on the close-button callback calls onCloseClick whatever sourceId is; with no
     * view model the click does nothing.
     */
    @Override
    public final void onClick(final int sourceId, final View view) {
        final VirtualKeypadViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.onCloseClick();
        }
    }

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.textView2, 18);
    }
}
