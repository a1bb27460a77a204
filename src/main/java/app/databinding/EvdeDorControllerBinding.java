/*
 * Keeps a keypad screen of twelve GhostButtons, three dividers, a remember checkbox and a delete
 * icon in step with EvdeDorViewModel's LiveData. LiveData changes arrive through onFieldChange,
 * which only sets a dirtyFlags bit; setListener and setViewModel set their own bits, and each path
 * ends in requestRebind. executeBindings then takes and clears the flags, re-registers and reads
 * just the LiveData whose masks match, and writes each view under the same mask, so one change
 * touches only its own views. Input flows back two ways: ticking the checkbox writes
 * connectEnabled through checkListener, and tapping the delete icon reaches onClick, which opens
 * the view model's sync dialog.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.model.DeviceState;
import com.zennolia.projectx.model.DeviceType;
import com.zennolia.projectx.ui.ghost_box.EvdeDorViewModel;
import com.zennolia.projectx.widget.GhostButton;

import java.util.List;

import app.adapters.CheckedBindingAdapter;
import app.device.DeviceSettings;
import app.databinding.ClickListener;
import state.KeypadState;

/**
 * Binds the keypad layout to EvdeDorViewModel. Each dirtyFlags bit marks one input needing a
 * re-bind. Observable local ids 0–16 use bit 1 << id (id 11 -> 2048). The listener uses 131072,
 * the view model 262144, and the initial pass 524288.
 */
public final class EvdeDorControllerBinding
		extends FragmentEvdeDor12Binding
		implements ClickListener.ClickHandler {
    
    /**
     * Inverse listener for rememberCheckBox. It is attached only in the initial-bind pass of
     * executeBindings, so assigning a new one later has no effect on the checkbox.
     */
    public InverseBindingListener checkListener;
    /**
     * Kept in this class rather than the superclass. It comes from binding slot 16 and is the only
     * view whose click this class handles.
     */
    public final ImageView deleteIcon;
    /**
     * Forwards taps on deleteIcon to onClick. It is created once here and attached only in the
     * initial pass.
     */
    public final ClickListener clickListener;
    /**
     * Pending-change mask that executeBindings reads and clears. After construction every access
     * is inside synchronized(this), so observer notifications and setter calls can overlap a
     * binding pass without losing bits.
     */
    public long dirtyFlags;

    public EvdeDorControllerBinding(
			final DataBindingComponent bindingScope,
			final View view) {
        // 18 is the number of binding slots. The null id map means every view is found through its
        // binding tag rather than by id.
        this(bindingScope, view, ViewDataBinding.mapBindings(bindingScope, view, 18, null));
    }

    private EvdeDorControllerBinding(
			final DataBindingComponent bindingScope,
			final View view,
			final Object[] bindings) {
        // Slot 0 is the root ConstraintLayout and slot 16 the delete icon, and both stay in this
        // class. The other sixteen slots are handed to the superclass constructor.
        super(bindingScope, view, (View) bindings[1], (View) bindings[3], (View) bindings[2], (GhostButton) bindings[12], (GhostButton) bindings[13], (GhostButton) bindings[14], (GhostButton) bindings[15], (GhostButton) bindings[4], (GhostButton) bindings[5], (GhostButton) bindings[6], (GhostButton) bindings[7], (GhostButton) bindings[8], (GhostButton) bindings[9], (GhostButton) bindings[10], (GhostButton) bindings[11], (CheckBox) bindings[17]);
        // Two-way half of the checkbox binding. Each user toggle copies isChecked into
        // viewModel.connectEnabled, which fires local id 11 and rewrites the checkbox on the next
        // pass.
        this.checkListener = new InverseBindingListener() {
            @Override
            public final void onChange() {
                boolean rememberChecked =
						EvdeDorControllerBinding.this.rememberCheckBox.isChecked();
                EvdeDorViewModel viewModel =
						EvdeDorControllerBinding.this.viewModel;
                // With no view model, or a view model whose connectEnabled is null, the toggle is
                // dropped and only the checkbox itself changes.
                if (viewModel != null) {
                    MutableLiveData<Boolean> connectEnabled =
							viewModel.connectEnabled;
                    if (connectEnabled != null) {
                        // MutableLiveData.setValue must run on the main thread, which holds here
                        // because the checkbox callback fires there.
                        connectEnabled.setValue(rememberChecked);
                    }
                }
            }
        };
        long flags = 0xFFFFFFFFFFFFFFFFL;
        this.dirtyFlags = flags;
        // Clears the tag each view carried for mapBindings. The root layout and deleteIcon are
        // cleared the same way below.
        this.dividerTop.setTag(null);
        this.dividerMiddle.setTag(null);
        this.dividerBottom.setTag(null);
        this.buttonOne.setTag(null);
        this.buttonTwo.setTag(null);
        this.buttonThree.setTag(null);
        this.buttonFour.setTag(null);
        this.buttonFive.setTag(null);
        this.buttonSix.setTag(null);
        this.buttonSeven.setTag(null);
        this.buttonEight.setTag(null);
        this.buttonNine.setTag(null);
        this.buttonZero.setTag(null);
        this.buttonClear.setTag(null);
        this.buttonEnter.setTag(null);
        this.rememberCheckBox.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.deleteIcon = (ImageView) bindings[16];
        this.deleteIcon.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so the library can look it
        // up from the view.
        view.setTag(R.id.dataBinding, this);
        // onClick ignores its index, so the second argument does not change what a tap does.
        this.clickListener = new ClickListener(this, 1);
        // Only the initial-bind bit is set, so the first pass binds everything.
        synchronized (this) {
            this.dirtyFlags = 524288;
        }
        // Schedules the first executeBindings pass rather than binding inside the constructor.
        requestRebind();
    }

    /**
     * Routes a change of the LiveData registered under a local id (the first argument to updateLiveDataRegistration() in
     * executeBindings()) to the handler that sets that id's bit. evdeDorState is registered under ids 4, 6, 8,
     * 9 and 12–16, each with its own bit and target view. Unknown ids return false.
     */
    @Override
    public final boolean onFieldChange(final int what, final Object object, final int fieldId) {
        switch (what) {
            case 0:
                return onChangeViewModelPendingCommand((LiveData<KeypadState>) object, fieldId);
            case 1:
                return onChangeViewModelChannelState1((LiveData<DeviceState>) object, fieldId);
            case 2:
                return onChangeViewModelChannelState2((LiveData<DeviceState>) object, fieldId);
            case 3:
                return onChangeViewModelChannelState3((LiveData<DeviceState>) object, fieldId);
            case 4:
                return onChangeViewModelEvdeDorStateForClear((LiveData<DeviceState>) object, fieldId);
            case 5:
                return onChangeViewModelBusy((LiveData<Boolean>) object, fieldId);
            case 6:
                return onChangeViewModelEvdeDorStateForSeven((LiveData<DeviceState>) object, fieldId);
            case 7:
                return onChangeViewModelChannelState0((LiveData<DeviceState>) object, fieldId);
            case 8:
                return onChangeViewModelEvdeDorStateForFive((LiveData<DeviceState>) object, fieldId);
            case 9:
                return onChangeViewModelEvdeDorStateForNine((LiveData<DeviceState>) object, fieldId);
            case 10:
                return onChangeViewModelKeypadBusy((LiveData<Boolean>) object, fieldId);
            case 11:
                return onChangeViewModelConnectEnabled((MutableLiveData<Boolean>) object, fieldId);
            case 12:
                return onChangeViewModelEvdeDorStateForDeleteIcon((LiveData<DeviceState>) object, fieldId);
            case 13:
                return onChangeViewModelEvdeDorStateForEight((LiveData<DeviceState>) object, fieldId);
            case 14:
                return onChangeViewModelEvdeDorStateForSix((LiveData<DeviceState>) object, fieldId);
            case 15:
                return onChangeViewModelEvdeDorStateForZero((LiveData<DeviceState>) object, fieldId);
            case 16:
                return onChangeViewModelEvdeDorStateForEnter((LiveData<DeviceState>) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Every onChange handler below has this shape. fieldId 0 is a change of the LiveData's value,
     * so it ORs in the bit for its local id and returns true; any other fieldId leaves the flags
     * untouched and returns false. Here id 0 gives bit 1, which drives the dividers, the twelve
     * key assignments, the checkbox enabled state and deleteIcon visibility.
     */
    private boolean onChangeViewModelPendingCommand(
			final LiveData<KeypadState> liveData,
			final int fieldId) {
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

    /**
     * Bit 2 refreshes only buttonTwo's device state.
     */
    private boolean onChangeViewModelChannelState1(
			final LiveData<DeviceState> liveData,
			final int fieldId) {
        boolean success = true;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
        }
        else {
            success = false;
        }
        return success;
    }

    /**
     * Bit 4 refreshes only buttonThree's device state.
     */
    private boolean onChangeViewModelChannelState2(
			final LiveData<DeviceState> liveData,
			final int fieldId) {
        boolean success = true;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
        }
        else {
            success = false;
        }
        return success;
    }

    /**
     * Bit 8 refreshes only buttonFour's device state.
     */
    private boolean onChangeViewModelChannelState3(
			final LiveData<DeviceState> liveData,
			final int fieldId) {
        boolean success = true;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
        }
        else {
            success = false;
        }
        return success;
    }

    /**
     * Bit 16 is one of nine bits tied to evdeDorState. It refreshes only buttonClear's device
     * state.
     */
    private boolean onChangeViewModelEvdeDorStateForClear(
			final LiveData<DeviceState> liveData,
			final int fieldId) {
        boolean success = true;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
        }
        else {
            success = false;
        }
        return success;
    }

    /**
     * Bit 32 re-sends edit mode to all twelve buttons.
     */
    private boolean onChangeViewModelBusy(
			final LiveData<Boolean> liveData,
			final int fieldId) {
        boolean success = true;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
        }
        else {
            success = false;
        }
        return success;
    }

    /**
     * Bit 64 refreshes only buttonSeven's device state.
     */
    private boolean onChangeViewModelEvdeDorStateForSeven(
			final LiveData<DeviceState> liveData,
			final int fieldId) {
        boolean success = true;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
        }
        else {
            success = false;
        }
        return success;
    }

    /**
     * Channel 0 sits on local id 7, not 0, so its bit is 128. It refreshes buttonOne's device
     * state.
     */
    private boolean onChangeViewModelChannelState0(
			final LiveData<DeviceState> liveData,
			final int fieldId) {
        boolean success = true;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 128;
            }
        }
        else {
            success = false;
        }
        return success;
    }

    /**
     * Bit 256 refreshes only buttonFive's device state.
     */
    private boolean onChangeViewModelEvdeDorStateForFive(
			final LiveData<DeviceState> liveData,
			final int fieldId) {
        boolean success = true;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 256;
            }
        }
        else {
            success = false;
        }
        return success;
    }

    /**
     * Bit 512 refreshes only buttonNine's device state.
     */
    private boolean onChangeViewModelEvdeDorStateForNine(
			final LiveData<DeviceState> liveData,
			final int fieldId) {
        boolean success = true;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 512;
            }
        }
        else {
            success = false;
        }
        return success;
    }

    /**
     * Bit 1024 re-sends delete mode to all twelve buttons.
     */
    private boolean onChangeViewModelKeypadBusy(
			final LiveData<Boolean> liveData,
			final int fieldId) {
        boolean success = true;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1024;
            }
        }
        else {
            success = false;
        }
        return success;
    }

    /**
     * Bit 2048 rewrites the checkbox's checked state. It also fires after the checkbox's own write
     * through checkListener.
     */
    private boolean onChangeViewModelConnectEnabled(
			final MutableLiveData<Boolean> liveData,
			final int fieldId) {
        boolean success = true;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2048;
            }
        }
        else {
            success = false;
        }
        return success;
    }

    /**
     * Bit 4096 recomputes whether deleteIcon is enabled, which needs evdeDorState to equal
     * STATE_CONNECTED.
     */
    private boolean onChangeViewModelEvdeDorStateForDeleteIcon(
			final LiveData<DeviceState> liveData,
			final int fieldId) {
        boolean success = true;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4096;
            }
        }
        else {
            success = false;
        }
        return success;
    }

    /**
     * Bit 8192 refreshes only buttonEight's device state.
     */
    private boolean onChangeViewModelEvdeDorStateForEight(
			final LiveData<DeviceState> liveData,
			final int fieldId) {
        boolean success = true;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8192;
            }
        }
        else {
            success = false;
        }
        return success;
    }

    /**
     * Bit 16384 refreshes only buttonSix's device state.
     */
    private boolean onChangeViewModelEvdeDorStateForSix(
			final LiveData<DeviceState> liveData,
			final int fieldId) {
        boolean success = true;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16384;
            }
        }
        else {
            success = false;
        }
        return success;
    }

    /**
     * Bit 32768 refreshes only buttonZero's device state.
     */
    private boolean onChangeViewModelEvdeDorStateForZero(
			final LiveData<DeviceState> liveData,
			final int fieldId) {
        boolean success = true;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 32768;
            }
        }
        else {
            success = false;
        }
        return success;
    }

    /**
     * Bit 65536 is the highest observable bit. It refreshes only buttonEnter's device state.
     */
    private boolean onChangeViewModelEvdeDorStateForEnter(
			final LiveData<DeviceState> liveData,
			final int fieldId) {
        boolean success = true;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 65536;
            }
        }
        else {
            success = false;
        }
        return success;
    }

    /**
     * Reached through clickListener, which this class attaches to deleteIcon alone. index and v
     * are not used, and a tap with no view model does nothing.
     */
    @Override
    public final void onClick(final int index, final View v) {
        EvdeDorViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.showSyncDialog();
        }
    }

    /**
     * True while any bit is set, including from construction until the first pass has run.
     */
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
        // Ids 3 and 10 match the notifyPropertyChanged ids used by setListener and setViewModel,
        // and any other id returns false. For these two ids, a value of another type throws
        // ClassCastException at the cast.
        if (3 == index) {
            setListener((GhostButton.GhostButtonListener) variable);
        }
        else if (10 == index) {
            setViewModel((EvdeDorViewModel) variable);
        }
        else {
            success = false;
        }
        return success;
    }

    /**
     * Sets only bit 131072. The observable block in executeBindings() is guarded by a mask that leaves this bit
     * out, so a listener change re-sends only the listener.
     */
    @Override
    public final void setListener(GhostButton.GhostButtonListener listener) {
        this.listener = listener;
        synchronized (this) {
            dirtyFlags |= 131072;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    /**
     * Bit 262144 is in every observable mask in executeBindings(). A new view model therefore re-registers and
     * re-reads every LiveData.
     */
    @Override
    public final void setViewModel(EvdeDorViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 262144;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are copied and zeroed under the lock. A change that arrives mid-pass sets a
        // fresh bit and causes a later pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        GhostButton.GhostButtonListener listener = this.listener;
        EvdeDorViewModel viewModel = this.viewModel;
        // 655360 is 524288 + 131072, the initial and listener bits. The view model bit is left
        // out, so swapping view models does not re-send the listener.
        long listenerDirty = dirtyFlags & 655360L;
        DeviceState zeroState;
        DeviceState channelState0;
        DeviceState enterState;
        DeviceSettings key7;
        DeviceState sevenState;
        DeviceState channelState3;
        DeviceState channelState2;
        DeviceState clearState;
        DeviceState channelState1;
        DeviceState fiveState;
        boolean connected;
        DeviceState nineState;
        boolean connectEnabled;
        boolean remembered;
        DeviceSettings key9;
        DeviceSettings key8;
        DeviceSettings key0;
        DeviceSettings key1;
        DeviceState eightState;
        DeviceSettings key5;
        DeviceSettings key10;
        DeviceSettings key6;
        DeviceSettings key11;
        boolean notController;
        DeviceState sixState;
        boolean isController;
        DeviceSettings key2;
        DeviceSettings key4;
        DeviceSettings key3;
        boolean keypadBusy;
        boolean busy;

        // 917503 holds every bit except 131072. A pass caused only by setListener therefore skips
        // all LiveData reads and takes the outer else branch.
        if ((dirtyFlags & 917503L) != 0L) {
            // 786433 is 524288 + 262144 + 1. Every observable block below uses 786432 plus its own
            // bit, so the initial pass or a new view model runs them all.
            if ((dirtyFlags & 786433L) != 0L) {
                LiveData keypadStateData;
                if (viewModel != null) {
                    keypadStateData = viewModel.pendingCommand;
                }
                else {
                    keypadStateData = null;
                }

                // Registration is redone on every matching pass, which moves the observer to the
                // current view model's LiveData after setViewModel.
                updateLiveDataRegistration(0, keypadStateData);

                KeypadState keypadState;
                if (keypadStateData != null) {
                    keypadState = (KeypadState) keypadStateData.getValue();
                }
                else {
                    keypadState = null;
                }

                List keys;
                DeviceType deviceType;
                // With no pending command yet, keys and deviceType are null and remembered is
                // false. All twelve buttons then get a null key and the checkbox is disabled.
                if (keypadState != null) {
                    keys = keypadState.keys;
                    remembered = keypadState.isRememberable();
                    deviceType = keypadState.deviceType;
                }
                else {
                    deviceType = null;
                    keys = null;
                    remembered = false;
                }

                // A non-null keys list must hold at least twelve entries. List.get throws
                // IndexOutOfBoundsException for any index from 0 to 11 at or beyond its size.
                if (keys != null) {
                    key9 = (DeviceSettings) keys.get(9);
                    key8 = (DeviceSettings) keys.get(8);
                    key0 = (DeviceSettings) keys.get(0);
                    key1 = (DeviceSettings) keys.get(1);
                    key2 = (DeviceSettings) keys.get(2);
                    key3 = (DeviceSettings) keys.get(3);
                    key4 = (DeviceSettings) keys.get(4);
                    key5 = (DeviceSettings) keys.get(5);
                    key10 = (DeviceSettings) keys.get(10);
                    key6 = (DeviceSettings) keys.get(6);
                    key11 = (DeviceSettings) keys.get(11);
                    key7 = (DeviceSettings) keys.get(7);
                }
                else {
                    key7 = null;
                    key9 = null;
                    key8 = null;
                    key0 = null;
                    key1 = null;
                    key2 = null;
                    key3 = null;
                    key4 = null;
                    key5 = null;
                    key10 = null;
                    key6 = null;
                    key11 = null;
                }

                DeviceType type = DeviceType.GHOST_BOX_CONTROLLER;
                // A null deviceType counts as not a controller. With no pending command,
                // notController is true and isController false, so the middle divider, the bottom
                // divider and deleteIcon get setVisible(true) and the top divider gets false.
                notController = deviceType != type;
                isController = deviceType == type;
            }
            else {
                // Defaults here and in the outer else are never written to views. Each write block
                // below is guarded by the same mask as the read that fills its locals.
                isController = false;
                key7 = null;
                remembered = false;
                key9 = null;
                key8 = null;
                key0 = null;
                key1 = null;
                key2 = null;
                key3 = null;
                key4 = null;
                key5 = null;
                key10 = null;
                key6 = null;
                key11 = null;
                notController = false;
            }

            if ((dirtyFlags & 786434L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    // channelStates entries 0–3 feed buttonOne through buttonFour. Entry 1 is
                    // registered under local id 1 and goes to buttonTwo.
                    data = viewModel.channelStates.get(1);
                }
                else {
                    data = null;
                }

                updateLiveDataRegistration(1, data);

                if (data != null) {
                    channelState1 = (DeviceState) data.getValue();
                }
                else {
                    channelState1 = null;
                }
            }
            else {
                channelState1 = null;
            }

            if ((dirtyFlags & 786436L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.channelStates.get(2);
                }
                else {
                    data = null;
                }

                updateLiveDataRegistration(2, data);

                if (data != null) {
                    channelState2 = (DeviceState) data.getValue();
                }
                else {
                    channelState2 = null;
                }
            }
            else {
                channelState2 = null;
            }

            if ((dirtyFlags & 786440L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.channelStates.get(3);
                }
                else {
                    data = null;
                }

                updateLiveDataRegistration(3, data);

                if (data != null) {
                    channelState3 = (DeviceState) data.getValue();
                }
                else {
                    channelState3 = null;
                }
            }
            else {
                channelState3 = null;
            }

            // The same evdeDorState is read once per target view. Each read has its own local id,
            // so one change can refresh several buttons.
            if ((dirtyFlags & 786448L) != 0L) {
                // 786448 is 786432 + 16. This read of evdeDorState serves only buttonClear.
                LiveData stateData;
                if (viewModel != null) {
                    stateData = viewModel.evdeDorState;
                }
                else {
                    stateData = null;
                }

                updateLiveDataRegistration(4, stateData);

                if (stateData != null) {
                    clearState = (DeviceState) stateData.getValue();
                }
                else {
                    clearState = null;
                }
            }
            else {
                clearState = null;
            }

            if ((dirtyFlags & 786464L) != 0L) {
                LiveData busyData;
                if (viewModel != null) {
                    busyData = viewModel.busy;
                }
                else {
                    busyData = null;
                }

                updateLiveDataRegistration(5, busyData);

                // safeUnbox turns a null Boolean into false, so a missing view model or an unset
                // busy value means edit mode off.
                busy = ViewDataBinding.safeUnbox(busyData != null ? (Boolean) busyData.getValue() : null);
            }
            else {
                busy = false;
            }

            if ((dirtyFlags & 786496L) != 0L) {
                LiveData stateData;
                if (viewModel != null) {
                    stateData = viewModel.evdeDorState;
                }
                else {
                    stateData = null;
                }

                updateLiveDataRegistration(6, stateData);

                if (stateData != null) {
                    sevenState = (DeviceState) stateData.getValue();
                }
                else {
                    sevenState = null;
                }
            }
            else {
                sevenState = null;
            }

            if ((dirtyFlags & 786560L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.channelStates.get(0);
                }
                else {
                    data = null;
                }

                // Entry 0 is registered under local id 7, so its bit is 128, not 1. Bit 1 belongs
                // to pendingCommand.
                updateLiveDataRegistration(7, data);

                if (data != null) {
                    channelState0 = (DeviceState) data.getValue();
                }
                else {
                    channelState0 = null;
                }
            }
            else {
                channelState0 = null;
            }

            if ((dirtyFlags & 786688L) != 0L) {
                LiveData stateData;
                if (viewModel != null) {
                    stateData = viewModel.evdeDorState;
                }
                else {
                    stateData = null;
                }

                updateLiveDataRegistration(8, stateData);

                if (stateData != null) {
                    fiveState = (DeviceState) stateData.getValue();
                }
                else {
                    fiveState = null;
                }
            }
            else {
                fiveState = null;
            }

            if ((dirtyFlags & 786944L) != 0L) {
                LiveData stateData;
                if (viewModel != null) {
                    stateData = viewModel.evdeDorState;
                }
                else {
                    stateData = null;
                }

                updateLiveDataRegistration(9, stateData);

                if (stateData != null) {
                    nineState = (DeviceState) stateData.getValue();
                }
                else {
                    nineState = null;
                }
            }
            else {
                nineState = null;
            }

            if ((dirtyFlags & 787456L) != 0L) {
                LiveData keypadBusyData;
                if (viewModel != null) {
                    keypadBusyData = viewModel.keypadBusy;
                }
                else {
                    keypadBusyData = null;
                }

                updateLiveDataRegistration(10, keypadBusyData);

                // As with busy, a null value reads as false, so no view model means delete mode
                // off.
                keypadBusy = ViewDataBinding.safeUnbox(keypadBusyData != null ? (Boolean) keypadBusyData.getValue() : null);
            }
            else {
                keypadBusy = false;
            }

            if ((dirtyFlags & 788480L) != 0L) {
                LiveData connectEnabledData;
                if (viewModel != null) {
                    connectEnabledData = viewModel.connectEnabled;
                }
                else {
                    connectEnabledData = null;
                }

                updateLiveDataRegistration(11, connectEnabledData);

                // The checked state is read back from connectEnabled here. After a user toggle,
                // the value written by checkListener comes round again on the next pass.
                connectEnabled = ViewDataBinding.safeUnbox(connectEnabledData != null ? (Boolean) connectEnabledData.getValue() : null);
            }
            else {
                connectEnabled = false;
            }

            if ((dirtyFlags & 790528L) != 0L) {
                LiveData stateData;
                if (viewModel != null) {
                    stateData = viewModel.evdeDorState;
                }
                else {
                    stateData = null;
                }

                updateLiveDataRegistration(12, stateData);

                // A null LiveData or a null value is not STATE_CONNECTED. deleteIcon therefore
                // stays disabled until the state is exactly that constant.
                if ((stateData != null ? (DeviceState) stateData.getValue() : null) == DeviceState.STATE_CONNECTED) {
                    connected = true;
                }
                else {
                    connected = false;
                }
            }
            else {
                connected = false;
            }

            if ((dirtyFlags & 794624L) != 0L) {
                LiveData stateData;
                if (viewModel != null) {
                    stateData = viewModel.evdeDorState;
                }
                else {
                    stateData = null;
                }

                updateLiveDataRegistration(13, stateData);

                if (stateData != null) {
                    eightState = (DeviceState) stateData.getValue();
                }
                else {
                    eightState = null;
                }
            }
            else {
                eightState = null;
            }

            if ((dirtyFlags & 802816L) != 0L) {
                LiveData stateData;
                if (viewModel != null) {
                    stateData = viewModel.evdeDorState;
                }
                else {
                    stateData = null;
                }

                updateLiveDataRegistration(14, stateData);

                if (stateData != null) {
                    sixState = (DeviceState) stateData.getValue();
                }
                else {
                    sixState = null;
                }
            }
            else {
                sixState = null;
            }

            if ((dirtyFlags & 819200L) != 0L) {
                LiveData stateData;
                if (viewModel != null) {
                    stateData = viewModel.evdeDorState;
                }
                else {
                    stateData = null;
                }

                updateLiveDataRegistration(15, stateData);

                if (stateData != null) {
                    zeroState = (DeviceState) stateData.getValue();
                }
                else {
                    zeroState = null;
                }
            }
            else {
                zeroState = null;
            }

            if ((dirtyFlags & 851968L) != 0L) {
                LiveData stateData;
                if (viewModel != null) {
                    stateData = viewModel.evdeDorState;
                }
                else {
                    stateData = null;
                }

                updateLiveDataRegistration(16, stateData);

                if (stateData != null) {
                    enterState = (DeviceState) stateData.getValue();
                }
                else {
                    enterState = null;
                }
            }
            else {
                enterState = null;
            }
        }
        else {
            key3 = null;
            notController = false;
            key6 = null;
            key5 = null;
            key2 = null;
            key1 = null;
            isController = false;
            key8 = null;
            key9 = null;
            key10 = null;
            key11 = null;
            key4 = null;
            key0 = null;
            connected = false;
            connectEnabled = false;
            busy = false;
            keypadBusy = false;
            remembered = false;
            key7 = null;
            channelState0 = null;
            channelState1 = null;
            channelState2 = null;
            channelState3 = null;
            fiveState = null;
            sixState = null;
            sevenState = null;
            eightState = null;
            nineState = null;
            zeroState = null;
            clearState = null;
            enterState = null;
        }

        // Keys are not in button order. buttonOne to buttonFour take keys 8–11 and buttonFive to
        // buttonEnter take keys 0–7, so for a list k0..k11 buttonOne shows k8 and buttonFive shows
        // k0.
        if ((dirtyFlags & 786433L) != 0L) {
            ViewStateBindings.setVisible(this.dividerTop, isController);
            ViewStateBindings.setVisible(this.dividerMiddle, notController);
            ViewStateBindings.setVisible(this.dividerBottom, notController);
            this.buttonOne.setKeyPadKey(key8);
            this.buttonTwo.setKeyPadKey(key9);
            this.buttonThree.setKeyPadKey(key10);
            this.buttonFour.setKeyPadKey(key11);
            this.buttonFive.setKeyPadKey(key0);
            this.buttonSix.setKeyPadKey(key1);
            this.buttonSeven.setKeyPadKey(key2);
            this.buttonEight.setKeyPadKey(key3);
            this.buttonNine.setKeyPadKey(key4);
            this.buttonZero.setKeyPadKey(key5);
            this.buttonClear.setKeyPadKey(key6);
            this.buttonEnter.setKeyPadKey(key7);
            // remembered only enables or disables the checkbox. Whether it is ticked comes from
            // connectEnabled further down.
            ViewStateBindings.setEnabled(this.rememberCheckBox, remembered);
            ViewStateBindings.setVisible(this.deleteIcon, notController);
        }

        // keypadBusy puts all twelve buttons in delete mode at once.
        if ((dirtyFlags & 787456L) != 0L) {
            this.buttonOne.setDeleteMode(keypadBusy);
            this.buttonTwo.setDeleteMode(keypadBusy);
            this.buttonThree.setDeleteMode(keypadBusy);
            this.buttonFour.setDeleteMode(keypadBusy);
            this.buttonFive.setDeleteMode(keypadBusy);
            this.buttonSix.setDeleteMode(keypadBusy);
            this.buttonSeven.setDeleteMode(keypadBusy);
            this.buttonEight.setDeleteMode(keypadBusy);
            this.buttonNine.setDeleteMode(keypadBusy);
            this.buttonZero.setDeleteMode(keypadBusy);
            this.buttonClear.setDeleteMode(keypadBusy);
            this.buttonEnter.setDeleteMode(keypadBusy);
        }

        if ((dirtyFlags & 786560L) != 0L) {
            // buttonOne through buttonFour show channelStates 0–3. The remaining eight buttons
            // show evdeDorState.
            this.buttonOne.setDeviceState(channelState0);
        }

        // Because busy is read under local id 5 alone, a busy change rewrites only these twelve
        // edit-mode calls and no device state.
        if ((dirtyFlags & 786464L) != 0L) {
            this.buttonOne.setEditMode(busy);
            this.buttonTwo.setEditMode(busy);
            this.buttonThree.setEditMode(busy);
            this.buttonFour.setEditMode(busy);
            this.buttonFive.setEditMode(busy);
            this.buttonSix.setEditMode(busy);
            this.buttonSeven.setEditMode(busy);
            this.buttonEight.setEditMode(busy);
            this.buttonNine.setEditMode(busy);
            this.buttonZero.setEditMode(busy);
            this.buttonClear.setEditMode(busy);
            this.buttonEnter.setEditMode(busy);
        }

        // Runs on the initial pass and after setListener. All twelve buttons share one listener
        // instance, which may be null.
        if (listenerDirty != 0L) {
            this.buttonOne.setListener(listener);
            this.buttonTwo.setListener(listener);
            this.buttonThree.setListener(listener);
            this.buttonFour.setListener(listener);
            this.buttonFive.setListener(listener);
            this.buttonSix.setListener(listener);
            this.buttonSeven.setListener(listener);
            this.buttonEight.setListener(listener);
            this.buttonNine.setListener(listener);
            this.buttonZero.setListener(listener);
            this.buttonClear.setListener(listener);
            this.buttonEnter.setListener(listener);
        }

        // Each remaining device-state block fires only for its own bit plus the initial and view
        // model bits.
        if ((dirtyFlags & 786434L) != 0L) {
            this.buttonTwo.setDeviceState(channelState1);
        }

        if ((dirtyFlags & 786436L) != 0L) {
            this.buttonThree.setDeviceState(channelState2);
        }

        if ((dirtyFlags & 786440L) != 0L) {
            this.buttonFour.setDeviceState(channelState3);
        }

        // buttonFive reads evdeDorState through id 8 (bit 256). All eight evdeDorState buttons
        // show the same value, but each is refreshed by its own bit.
        if ((dirtyFlags & 786688L) != 0L) {
            this.buttonFive.setDeviceState(fiveState);
        }

        // The evdeDorState ids do not follow button order. buttonSix uses id 14 (bit 16384) while
        // buttonSeven uses id 6 (bit 64), so check the mask before moving a button to another id.
        if ((dirtyFlags & 802816L) != 0L) {
            this.buttonSix.setDeviceState(sixState);
        }

        if ((dirtyFlags & 786496L) != 0L) {
            this.buttonSeven.setDeviceState(sevenState);
        }

        if ((dirtyFlags & 794624L) != 0L) {
            this.buttonEight.setDeviceState(eightState);
        }

        if ((dirtyFlags & 786944L) != 0L) {
            this.buttonNine.setDeviceState(nineState);
        }

        if ((dirtyFlags & 819200L) != 0L) {
            this.buttonZero.setDeviceState(zeroState);
        }

        // buttonClear uses id 4, the lowest evdeDorState id, which gives bit 16.
        if ((dirtyFlags & 786448L) != 0L) {
            this.buttonClear.setDeviceState(clearState);
        }

        // buttonEnter uses id 16, whose bit 65536 is the top of the observable range in mask
        // 917503.
        if ((dirtyFlags & 851968L) != 0L) {
            this.buttonEnter.setDeviceState(enterState);
        }

        if ((dirtyFlags & 788480L) != 0L) {
            // A null or unset connectEnabled unchecks the box.
            CheckedBindingAdapter.setChecked(this.rememberCheckBox, connectEnabled);
        }

        // Only the constructor's initial bit reaches this block. setListener and setViewModel
        // never set 524288, so both listeners are attached exactly once.
        if ((dirtyFlags & 524288L) != 0L) {
            CheckedBindingAdapter.setListeners(this.rememberCheckBox, this.checkListener);
            this.deleteIcon.setOnClickListener(this.clickListener);
        }

        if ((dirtyFlags & 790528L) != 0L) {
            // deleteIcon is enabled only while evdeDorState equals STATE_CONNECTED. Its visibility
            // is set separately from notController.
            ViewStateBindings.setEnabled(this.deleteIcon, connected);
        }
    }
}
