/*
 * Keeps a ten-button keypad screen in step with VirtualKeypadViewModel by watching fifteen of its
 * LiveData fields and two variables, callback and viewModel. Each change sets a bit in dirtyFlags
 * through onFieldChange() or a setter, and requestRebind() then schedules executeBindings(). That
 * pass takes the bits and clears them, re-registers and reads only the fields whose bits are set,
 * and writes only the views that depend on them. The checkbox writes its state back into
 * keyPadReady through checkedListener, and a click on rockLightImage reaches onClick() through
 * clickHandler. After construction, every write to dirtyFlags and the read-and-clear in
 * executeBindings() hold the lock on this binding, so a change that arrives mid-pass sets a bit
 * for the next pass.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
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
 * Binds the virtual keypad layout to VirtualKeypadViewModel. Each dirtyFlags bit marks one input
 * to rebind. Bits 0x1 to 0x4000 are the fifteen LiveData fields, in the case order of onFieldChange(). 0x8000
 * is callback, 0x10000 is viewModel and 0x20000 is the first pass.
 */
public final class EvdeDorBindingImpl extends VirtualKeypadFragmentBinding implements ClickListener.ClickHandler {
    /**
     * Sends clicks on rockLightImage to onClick(). It is built in the constructor and attached to
     * the view during the first-pass bindings.
     */
    public final ClickListener clickHandler;
    /**
     * Built in the constructor and handed to the checkbox in the first-pass block of
     * executeBindings(), where it pushes user toggles into the view model.
     */
    public androidx.databinding.InverseBindingListener checkedListener;
    /**
     * Holds the pending-rebind bits. For field id n from 0 to 14 the bit is 1 << n, so id 9
     * (keyPadReady) is 0x200 and id 10 (deviceState) is 0x400.
     */
    public long dirtyFlags;
    /**
     * Taken from slot 14 of the mapped views. Its visibility follows the device type and its
     * enabled state follows the connection state.
     */
    public final ImageView rockLightImage;

    /**
     * Looks up the sixteen tagged views of the layout, slots 0 to 15, and passes them on to the
     * private constructor.
     */
    public EvdeDorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 16, null));
    }

    /**
     * Slot 0 is the root ConstraintLayout. Slots 1 to 13 and 15 go to the superclass fields, and
     * slot 14 is kept here as rockLightImage.
     */
    private EvdeDorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (View) bindings[1], (View) bindings[3], (View) bindings[2], (GhostButton) bindings[4], (GhostButton) bindings[5], (GhostButton) bindings[6], (GhostButton) bindings[7], (GhostButton) bindings[8], (GhostButton) bindings[9], (GhostButton) bindings[10], (GhostButton) bindings[11], (GhostButton) bindings[12], (GhostButton) bindings[13], (CheckBox) bindings[15]);
        // Writes the checkbox state back into the view model's keypad-ready flag
        this.checkedListener = new androidx.databinding.InverseBindingListener() {
            @Override
            public final void onChange() {
                // Called when the checkbox reports a change, so isChecked() already holds the
                // user's choice.
                boolean isChecked = EvdeDorBindingImpl.this.checkBox.isChecked();
                VirtualKeypadViewModel virtualKeypadViewModel = EvdeDorBindingImpl.this.viewModel;
                // With no view model, or with a view model whose keyPadReady is null, the toggle
                // is dropped and nothing is written.
                boolean hasLiveData = true;
                if (virtualKeypadViewModel != null) {
                    MutableLiveData<Boolean> isKeyPadReadyLiveData = virtualKeypadViewModel.keyPadReady;
                    if (isKeyPadReadyLiveData == null) {
                        hasLiveData = false;
                    }
                    if (hasLiveData) {
                        // Setting keyPadReady fires field id 9. That sets bit 0x200, and the next
                        // pass writes the same value back to the checkbox.
                        isKeyPadReadyLiveData.setValue(Boolean.valueOf(isChecked));
                    }
                }
            }
        };
        // Replaced further down by the first-pass bit alone, once the views are tagged and the
        // handlers exist.
        this.dirtyFlags = -1L;
        // Clears the tags that were used to find each view during mapping, now that the views are
        // held in fields.
        this.topView.setTag((Object) null);
        this.middleView.setTag((Object) null);
        this.bottomView.setTag((Object) null);
        this.keyButton1.setTag((Object) null);
        this.keyButton2.setTag((Object) null);
        this.keyButton3.setTag((Object) null);
        this.keyButton4.setTag((Object) null);
        this.keyButton5.setTag((Object) null);
        this.keyButton6.setTag((Object) null);
        this.keyButton7.setTag((Object) null);
        this.keyButton8.setTag((Object) null);
        this.keyButton9.setTag((Object) null);
        this.keyButton10.setTag((Object) null);
        this.checkBox.setTag((Object) null);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        ImageView imageView = (ImageView) bindings[14];
        this.rockLightImage = imageView;
        imageView.setTag((Object) null);
        // Storing this binding under R.id.dataBinding on the root lets
        // DataBindingUtil.getBinding() find it from the view.
        view.setTag(R.id.dataBinding, this);
        // onClick() does not read its sourceId argument, so the id given here does not change what
        // a click does.
        this.clickHandler = new ClickListener(this, 0x1);
        synchronized (this) {
            // Only the first-pass bit is set. Every mask in executeBindings() includes 0x20000, so the first
            // pass binds every view. Nothing else sets this bit, so the 0x20000 block runs once.
            this.dirtyFlags = 0x20000L;
        }
        // Schedules the first executeBindings() pass. The views stay unbound until that pass runs.
        requestRebind();
    }

    /**
     * True from any setter or field change until executeBindings() takes the flags and clears
     * them.
     */
    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    /**
     * Maps the id given to updateLiveDataRegistration() in executeBindings() to its handler. A
     * true result lets ViewDataBinding schedule a rebind, and an unknown id returns false.
     */
    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object obj, int i) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelDialogMessage((LiveData) obj, i);
            case 1:
                return onChangeButtonState9((LiveData) obj, i);
            case 2:
                return onChangeButtonState6((LiveData) obj, i);
            case 3:
                return onChangeExitRequested((LiveData) obj, i);
            case 4:
                return onChangeButtonState2((LiveData) obj, i);
            case 5:
                return onChangeButtonState8((LiveData) obj, i);
            case 6:
                return onChangeButtonState0((LiveData) obj, i);
            case 7:
                return onChangeButtonState4((LiveData) obj, i);
            case 8:
                return onChangeExitHandled((LiveData) obj, i);
            case 9:
                return onChangeKeyPadReady((MutableLiveData) obj, i);
            case 10:
                return onChangeDeviceState((LiveData) obj, i);
            case 11:
                return onChangeButtonState3((LiveData) obj, i);
            case 12:
                return onChangeButtonState1((LiveData) obj, i);
            case 13:
                return onChangeButtonState5((LiveData) obj, i);
            case 14:
                return onChangeButtonState7((LiveData) obj, i);
            default:
                return false;
        }
    }

    /**
     * Field 0 is the dialogMessage KeypadState. Bit 0x1 rebinds the keys, section visibility and
     * whether the checkbox is enabled. Only change id 0 counts; any other id returns false without
     * marking anything.
     */
    private boolean onChangeViewModelDialogMessage(LiveData<KeypadState> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        return true;
    }

    /**
     * Field 1 is buttonStates entry 9, which is shown on keyButton2.
     */
    private boolean onChangeButtonState9(LiveData<DeviceState> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        return true;
    }

    /**
     * Field 2 is buttonState6(), which is shown on keyButton9.
     */
    private boolean onChangeButtonState6(LiveData<DeviceState> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        return true;
    }

    /**
     * Field 3 is exitRequested. Bit 0x8 sets edit mode on all ten buttons.
     */
    private boolean onChangeExitRequested(LiveData<Boolean> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        return true;
    }

    /**
     * Field 4 is buttonState2(), which is shown on keyButton5.
     */
    private boolean onChangeButtonState2(LiveData<DeviceState> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        return true;
    }

    /**
     * Field 5 is buttonStates entry 8, which is shown on keyButton1.
     */
    private boolean onChangeButtonState8(LiveData<DeviceState> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x20L;
        }
        return true;
    }

    /**
     * Field 6 is buttonState0(), which is shown on keyButton3.
     */
    private boolean onChangeButtonState0(LiveData<DeviceState> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x40L;
        }
        return true;
    }

    /**
     * Field 7 is buttonState4(), which is shown on keyButton7.
     */
    private boolean onChangeButtonState4(LiveData<DeviceState> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x80L;
        }
        return true;
    }

    /**
     * Field 8 is exitHandled. Bit 0x100 sets delete mode on all ten buttons.
     */
    private boolean onChangeExitHandled(LiveData<Boolean> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x100L;
        }
        return true;
    }

    /**
     * Field 9 is keyPadReady, the same MutableLiveData that checkedListener writes to when the
     * user toggles the checkbox.
     */
    private boolean onChangeKeyPadReady(MutableLiveData<Boolean> mutableLiveData, int i) {
        // Bit 0x200 drives only the checkbox's checked state in executeBindings().
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x200L;
        }
        return true;
    }

    /**
     * Field 10 is deviceState. Bit 0x400 rebinds only whether rockLightImage is enabled.
     */
    private boolean onChangeDeviceState(LiveData<DeviceState> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x400L;
        }
        return true;
    }

    /**
     * Field 11 is buttonState3(), which is shown on keyButton6.
     */
    private boolean onChangeButtonState3(LiveData<DeviceState> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x800L;
        }
        return true;
    }

    /**
     * Field 12 is buttonState1(), which is shown on keyButton4.
     */
    private boolean onChangeButtonState1(LiveData<DeviceState> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x1000L;
        }
        return true;
    }

    /**
     * Field 13 is buttonState5(), which is shown on keyButton8.
     */
    private boolean onChangeButtonState5(LiveData<DeviceState> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x2000L;
        }
        return true;
    }

    /**
     * Field 14 is buttonState7(), which is shown on keyButton10.
     */
    private boolean onChangeButtonState7(LiveData<DeviceState> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x4000L;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        // Variable id 3 is callback and 10 is viewModel, matching the ids passed to notifyPropertyChanged() in the
        // setters; any other id returns false.
        if (3 == variableId) {
            setCallback((GhostButton.GhostButtonListener) variable);
            return true;
        } else if (10 != variableId) {
            return false;
        } else {
            setViewModel((VirtualKeypadViewModel) variable);
            return true;
        }
    }

    @Override // app.databinding.VirtualKeypadFragmentBinding
    public final void setCallback(GhostButton.GhostButtonListener callback) {
        // Bit 0x8000 lies outside the 0x37fff mask in executeBindings(). A callback-only change therefore skips
        // every view model read and only reassigns the ten button listeners.
        this.callback = callback;
        synchronized (this) {
            this.dirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    /**
     * Bit 0x10000 is in every field mask, so the next pass re-reads all fifteen fields from the
     * new view model and moves each registration to it. A null view model leaves every field
     * unobserved and every value at its default.
     */
    @Override // app.databinding.VirtualKeypadFragmentBinding
    public final void setViewModel(VirtualKeypadViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    /**
     * Views are written only where the bits of their inputs are set, so a pass with no bits set
     * writes nothing.
     */
    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long flags;
        // Taking the flags and clearing them under one lock means a change that lands during this
        // pass sets a fresh bit and gets a pass of its own.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // These are read after the lock is released. A setter that races this pass still sets its
        // bit, so the next pass sees the newer value.
        GhostButton.GhostButtonListener callback = this.callback;
        VirtualKeypadViewModel virtualKeypadViewModel = this.viewModel;
        // Nonzero for a callback change or the first pass. It is the only test below that does not
        // use the 0x37fff view model mask.
        long listenerFlags = flags & 0x28000L;
        DeviceState fiveState;
        DeviceState sevenState;
        DeviceSettings key7;
        DeviceState eightState;
        DeviceState zeroState;
        DeviceState sixState;
        DeviceState twoState;
        DeviceState nineState;
        DeviceState fourState;
        boolean keyPadReady;
        DeviceState threeState;
        DeviceSettings key9;
        DeviceSettings key8;
        DeviceSettings key0;
        DeviceSettings key1;
        DeviceSettings key2;
        DeviceSettings key3;
        DeviceState oneState;
        boolean isNotController;
        boolean isConnected;
        boolean isController;
        DeviceSettings key4;
        DeviceSettings key5;
        DeviceSettings key6;
        boolean keypadEnabled;
        boolean deleteMode;
        boolean editMode;
        // Skipped only when no field, viewModel or first-pass bit is set, which leaves the
        // callback bit 0x8000 as the only cause of the pass.
        if ((flags & 0x37fffL) != 0L) {
            // Each block checks its own field bit plus 0x30000, so a new view model or the first
            // pass reads every field, while a single field change reads only that one. Example: if
            // only keyPadReady changed, flags is 0x200, so only the 0x30200 block reads a value
            // and only the checkbox is set.
            if ((flags & 0x30001L) != 0L) {
                LiveData keypadStateData = virtualKeypadViewModel != null ? virtualKeypadViewModel.dialogMessage : null;
                // Registers before reading, so later changes to this LiveData come back as field
                // id 0. Passing null stops observing the one registered before.
                updateLiveDataRegistration(0, keypadStateData);
                KeypadState keypadState = keypadStateData != null ? (KeypadState) keypadStateData.getValue() : null;
                List keys;
                DeviceType deviceType;
                // A null state leaves keys and deviceType null and the checkbox disabled.
                if (keypadState != null) {
                    keys = keypadState.keys;
                    keypadEnabled = keypadState.isKeypadEnabled();
                    deviceType = keypadState.deviceType;
                } else {
                    deviceType = null;
                    keys = null;
                    keypadEnabled = false;
                }
                // A non-null keys list must hold at least ten entries, because indices 0 to 9 are
                // read without a size check.
                if (keys != null) {
                    key9 = (DeviceSettings) keys.get(9);
                    key8 = (DeviceSettings) keys.get(8);
                    key0 = (DeviceSettings) keys.get(0);
                    key1 = (DeviceSettings) keys.get(1);
                    key2 = (DeviceSettings) keys.get(2);
                    key3 = (DeviceSettings) keys.get(3);
                    key4 = (DeviceSettings) keys.get(4);
                    key5 = (DeviceSettings) keys.get(5);
                    key6 = (DeviceSettings) keys.get(6);
                    key7 = (DeviceSettings) keys.get(7);
                } else {
                    key7 = null;
                    key9 = null;
                    key8 = null;
                    key0 = null;
                    key1 = null;
                    key2 = null;
                    key3 = null;
                    key4 = null;
                    key5 = null;
                    key6 = null;
                }
                // A null deviceType does not equal the controller type, so isNotController is true
                // when there is no state yet. Example: a null view model gives a null state, so
                // topView hides and middleView, bottomView and rockLightImage show.
                DeviceType controllerType = DeviceType.GHOST_BOX_CONTROLLER;
                isNotController = deviceType != controllerType;
                isController = deviceType == controllerType;
            } else {
                isController = false;
                key7 = null;
                keypadEnabled = false;
                key9 = null;
                key8 = null;
                key0 = null;
                key1 = null;
                key2 = null;
                key3 = null;
                key4 = null;
                key5 = null;
                key6 = null;
                isNotController = false;
            }
            if ((flags & 0x30002L) != 0L) {
                LiveData liveData = virtualKeypadViewModel != null ? virtualKeypadViewModel.buttonStates.get(9) : null;
                updateLiveDataRegistration(1, liveData);
                nineState = liveData != null ? (DeviceState) liveData.getValue() : null;
            } else {
                nineState = null;
            }
            if ((flags & 0x30004L) != 0L) {
                // Entries 8 and 9 are read from buttonStates directly, while the other eight
                // states come from accessors. Each still registers under its own field id.
                LiveData<DeviceState> liveData = virtualKeypadViewModel != null ? virtualKeypadViewModel.buttonState6() : null;
                updateLiveDataRegistration(2, liveData);
                sixState = liveData != null ? liveData.getValue() : null;
            } else {
                sixState = null;
            }
            if ((flags & 0x30008L) != 0L) {
                LiveData liveData = virtualKeypadViewModel != null ? virtualKeypadViewModel.exitRequested : null;
                updateLiveDataRegistration(3, liveData);
                // safeUnbox turns a missing LiveData or a null value into false, so edit mode
                // stays off until exitRequested holds true.
                editMode = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                editMode = false;
            }
            if ((flags & 0x30010L) != 0L) {
                LiveData<DeviceState> liveData = virtualKeypadViewModel != null ? virtualKeypadViewModel.buttonState2() : null;
                updateLiveDataRegistration(4, liveData);
                twoState = liveData != null ? liveData.getValue() : null;
            } else {
                twoState = null;
            }
            if ((flags & 0x30020L) != 0L) {
                LiveData liveData = virtualKeypadViewModel != null ? virtualKeypadViewModel.buttonStates.get(8) : null;
                updateLiveDataRegistration(5, liveData);
                eightState = liveData != null ? (DeviceState) liveData.getValue() : null;
            } else {
                eightState = null;
            }
            if ((flags & 0x30040L) != 0L) {
                LiveData<DeviceState> liveData = virtualKeypadViewModel != null ? virtualKeypadViewModel.buttonState0() : null;
                updateLiveDataRegistration(6, liveData);
                zeroState = liveData != null ? liveData.getValue() : null;
            } else {
                zeroState = null;
            }
            if ((flags & 0x30080L) != 0L) {
                LiveData<DeviceState> liveData = virtualKeypadViewModel != null ? virtualKeypadViewModel.buttonState4() : null;
                updateLiveDataRegistration(7, liveData);
                fourState = liveData != null ? liveData.getValue() : null;
            } else {
                fourState = null;
            }
            if ((flags & 0x30100L) != 0L) {
                LiveData liveData = virtualKeypadViewModel != null ? virtualKeypadViewModel.exitHandled : null;
                updateLiveDataRegistration(8, liveData);
                // Same rule as above: delete mode is off unless exitHandled holds true.
                deleteMode = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                deleteMode = false;
            }
            if ((flags & 0x30200L) != 0L) {
                LiveData liveData = virtualKeypadViewModel != null ? virtualKeypadViewModel.keyPadReady : null;
                updateLiveDataRegistration(9, liveData);
                // A null keyPadReady, or no view model, leaves the checkbox unchecked.
                keyPadReady = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                keyPadReady = false;
            }
            if ((flags & 0x30400L) != 0L) {
                LiveData liveData = virtualKeypadViewModel != null ? virtualKeypadViewModel.deviceState : null;
                updateLiveDataRegistration(10, liveData);
                // Only STATE_CONNECTED enables rockLightImage; any other state or a null value
                // disables it.
                isConnected = (liveData != null ? (DeviceState) liveData.getValue() : null) == DeviceState.STATE_CONNECTED;
            } else {
                isConnected = false;
            }
            if ((flags & 0x30800L) != 0L) {
                LiveData<DeviceState> liveData = virtualKeypadViewModel != null ? virtualKeypadViewModel.buttonState3() : null;
                updateLiveDataRegistration(11, liveData);
                threeState = liveData != null ? liveData.getValue() : null;
            } else {
                threeState = null;
            }
            if ((flags & 0x31000L) != 0L) {
                LiveData<DeviceState> liveData = virtualKeypadViewModel != null ? virtualKeypadViewModel.buttonState1() : null;
                updateLiveDataRegistration(12, liveData);
                oneState = liveData != null ? liveData.getValue() : null;
            } else {
                oneState = null;
            }
            if ((flags & 0x32000L) != 0L) {
                LiveData<DeviceState> liveData = virtualKeypadViewModel != null ? virtualKeypadViewModel.buttonState5() : null;
                updateLiveDataRegistration(13, liveData);
                fiveState = liveData != null ? liveData.getValue() : null;
            } else {
                fiveState = null;
            }
            if ((flags & 0x34000L) != 0L) {
                LiveData<DeviceState> liveData = virtualKeypadViewModel != null ? virtualKeypadViewModel.buttonState7() : null;
                updateLiveDataRegistration(14, liveData);
                sevenState = liveData != null ? liveData.getValue() : null;
            } else {
                sevenState = null;
            }
        } else {
            key5 = null;
            isNotController = false;
            keypadEnabled = false;
            key7 = null;
            key4 = null;
            key3 = null;
            key8 = null;
            key9 = null;
            key0 = null;
            key1 = null;
            isController = false;
            key6 = null;
            key2 = null;
            isConnected = false;
            keyPadReady = false;
            editMode = false;
            deleteMode = false;
            eightState = null;
            nineState = null;
            zeroState = null;
            oneState = null;
            twoState = null;
            threeState = null;
            fourState = null;
            fiveState = null;
            sixState = null;
            sevenState = null;
        }
        // Each button's key index matches the state index it shows. keyButton1 gets key 8 and
        // buttonStates entry 8, keyButton2 gets key 9 and entry 9, keyButton3 gets key 0, and
        // keyButton4 to keyButton10 get keys 1 to 7.
        if ((flags & 0x30001L) != 0L) {
            // topView shows only for GHOST_BOX_CONTROLLER, while middleView, bottomView and
            // rockLightImage show for any other type, including null.
            ViewStateBindings.setVisible(this.topView, isController);
            ViewStateBindings.setVisible(this.middleView, isNotController);
            ViewStateBindings.setVisible(this.bottomView, isNotController);
            this.keyButton1.setKeyPadKey(key8);
            this.keyButton2.setKeyPadKey(key9);
            this.keyButton3.setKeyPadKey(key0);
            this.keyButton4.setKeyPadKey(key1);
            this.keyButton5.setKeyPadKey(key2);
            this.keyButton6.setKeyPadKey(key3);
            this.keyButton7.setKeyPadKey(key4);
            this.keyButton8.setKeyPadKey(key5);
            this.keyButton9.setKeyPadKey(key6);
            this.keyButton10.setKeyPadKey(key7);
            // This sets whether the checkbox is enabled, taken from the keypad state. Its checked
            // state comes separately from keyPadReady further down.
            ViewStateBindings.setEnabled(this.checkBox, keypadEnabled);
            ViewStateBindings.setVisible(this.rockLightImage, isNotController);
        }
        // Delete mode follows exitHandled and edit mode follows exitRequested. Each is pushed from
        // one flag to all ten buttons at once.
        if ((flags & 0x30100L) != 0L) {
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
        }
        // Each button's device state has its own field bit, so one state change touches exactly
        // one button.
        if ((flags & 0x30020L) != 0L) {
            this.keyButton1.setDeviceState(eightState);
        }
        if ((flags & 0x30008L) != 0L) {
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
        }
        // Assigns the same listener, possibly null, to all ten buttons on the first pass and after
        // every setCallback() call.
        if (listenerFlags != 0L) {
            this.keyButton1.setListener(callback);
            this.keyButton2.setListener(callback);
            this.keyButton3.setListener(callback);
            this.keyButton4.setListener(callback);
            this.keyButton5.setListener(callback);
            this.keyButton6.setListener(callback);
            this.keyButton7.setListener(callback);
            this.keyButton8.setListener(callback);
            this.keyButton9.setListener(callback);
            this.keyButton10.setListener(callback);
        }
        if ((flags & 0x30002L) != 0L) {
            this.keyButton2.setDeviceState(nineState);
        }
        if ((flags & 0x30040L) != 0L) {
            this.keyButton3.setDeviceState(zeroState);
        }
        if ((flags & 0x31000L) != 0L) {
            this.keyButton4.setDeviceState(oneState);
        }
        if ((flags & 0x30010L) != 0L) {
            this.keyButton5.setDeviceState(twoState);
        }
        if ((flags & 0x30800L) != 0L) {
            this.keyButton6.setDeviceState(threeState);
        }
        if ((flags & 0x30080L) != 0L) {
            this.keyButton7.setDeviceState(fourState);
        }
        if ((flags & 0x32000L) != 0L) {
            this.keyButton8.setDeviceState(fiveState);
        }
        if ((flags & 0x30004L) != 0L) {
            this.keyButton9.setDeviceState(sixState);
        }
        if ((flags & 0x34000L) != 0L) {
            this.keyButton10.setDeviceState(sevenState);
        }
        // After a user toggle this writes back the value the box already shows, because
        // keyPadReady was just set from it.
        if ((flags & 0x30200L) != 0L) {
            CheckedBindingAdapter.setChecked(this.checkBox, keyPadReady);
        }
        if ((flags & 0x20000L) != 0L) {
            CheckedBindingAdapter.setListeners(this.checkBox, this.checkedListener);
            this.rockLightImage.setOnClickListener(this.clickHandler);
        }
        // Connection changes reach this line alone through bit 0x400, so only the enabled state of
        // rockLightImage follows them.
        if ((flags & 0x30400L) != 0L) {
            ViewStateBindings.setEnabled(this.rockLightImage, isConnected);
        }
    }

    /**
     * Ignores sourceId and view. With a view model present it calls showSync(); with none, the
     * click does nothing.
     */
    @Override // app.databinding.ClickListener.ClickHandler
    public final void onClick(int sourceId, View view) {
        VirtualKeypadViewModel virtualKeypadViewModel = this.viewModel;
        boolean hasViewModel = true;
        if (!(virtualKeypadViewModel != null)) {
            hasViewModel = false;
        }
        if (hasViewModel) {
            virtualKeypadViewModel.showSync();
        }
    }
}
