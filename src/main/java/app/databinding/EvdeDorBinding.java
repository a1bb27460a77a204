/*
 * Keeps a keypad screen of ten GhostButtons, a checkbox and an image view in step with LiveData
 * held by an EvdeDorViewModel, and hands one GhostButtonListener to every button. Setters and
 * LiveData callbacks only OR bits into mDirtyFlags and ask for a rebind. executeBindings later
 * takes and clears those bits, re-registers and reads each LiveData whose bit is set, then pushes
 * values only to the views guarded by the same bit. The checkbox is two-way: ticking it writes
 * into connectEnabled, and that change comes back as bit 0x200 and sets the box again. Tapping the
 * image view asks the view model to show its sync dialog.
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

import app.adapters.CheckedBindingAdapter;
import app.databinding.ClickListener;
import app.device.DeviceSettings;
import state.KeypadState;
import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.model.DeviceState;
import com.zennolia.projectx.model.DeviceType;
import com.zennolia.projectx.ui.ghost_box.EvdeDorViewModel;
import com.zennolia.projectx.widget.GhostButton;

import java.util.List;

/**
 * Besides binding views, the class is the click handler that evdeDorCallback34 reports to, so
 * clicks on the image view end up in onClick below.
 */
public final class EvdeDorBinding extends FragmentEvdeDorBinding implements ClickListener.ClickHandler {

    /**
     * Reverse half of the checkbox binding, installed once in executeBindings on the first pass.
     * It copies the box's current state into viewModel.connectEnabled and does nothing if the view
     * model or that LiveData is null.
     */
    public InverseBindingListener checkBoxandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            boolean checked16 = EvdeDorBinding.this.checkBox.isChecked();
            EvdeDorViewModel viewModel3 = EvdeDorBinding.this.viewModel;
            if (viewModel3 != null) {
                MutableLiveData<Boolean> connectEnabled = viewModel3.connectEnabled;
                if (connectEnabled != null) {
                    // The write reaches the observer registered under id 9, which sets dirty bit
                    // 0x200, so the next pass feeds the stored value back through
                    // CheckedBindingAdapter.setChecked.
                    connectEnabled.setValue(checked16);
                }
            }
        }
    };
    // Bits 0..14: observed LiveData, 0x8000: listener, 0x10000: view model, 0x20000: initial full rebind
    public long mDirtyFlags = -1L;
    /**
     * Slot 14 of the mapped views is kept here rather than in the base class; it is shown only for
     * non-controllers and is the one view wired to evdeDorCallback34.
     */
    public final ImageView mboundView14;
    /**
     * Built with this binding as handler and id 1; onClick does not look at the id, so any click
     * routed through it opens the sync dialog.
     */
    public final ClickListener evdeDorCallback34;

    /**
     * mapBindings fills 16 slots (indices 0 to 15) from the tagged views under root; no id table
     * is passed, so every slot is found by its binding tag.
     */
    public EvdeDorBinding(DataBindingComponent e, View root) {
        this(e, root, ViewDataBinding.mapBindings(e, root, 16, null));
    }

    private EvdeDorBinding(DataBindingComponent e, View root, Object[] bindings) {
        // Slots 1 to 13 and 15 go to the base class, slot 14 stays in mboundView14 and slot 0 is
        // the root ConstraintLayout.
        super(e, root, (View) bindings[1], (View) bindings[3], (View) bindings[2], (GhostButton) bindings[4],
                (GhostButton) bindings[5], (GhostButton) bindings[6], (GhostButton) bindings[7],
                (GhostButton) bindings[8], (GhostButton) bindings[9], (GhostButton) bindings[10],
                (GhostButton) bindings[11], (GhostButton) bindings[12], (GhostButton) bindings[13],
                (CheckBox) bindings[15]);
        // Each mapped view has its binding tag cleared once it has been located, so the views no
        // longer carry those tags.
        this.controllerOnlyView.setTag(null);
        this.nonControllerView.setTag(null);
        this.nonControllerView2.setTag(null);
        this.ghostButton8.setTag(null);
        this.ghostButton9.setTag(null);
        this.ghostButton0.setTag(null);
        this.ghostButton1.setTag(null);
        this.ghostButton2.setTag(null);
        this.ghostButton3.setTag(null);
        this.ghostButton4.setTag(null);
        this.ghostButton5.setTag(null);
        this.ghostButton6.setTag(null);
        this.ghostButton7.setTag(null);
        this.checkBox.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView14 = (ImageView) bindings[14];
        this.mboundView14.setTag(null);
        // Tagging the root with this binding lets code holding only the root view find the binding
        // again.
        root.setTag(R.id.dataBinding, this);
        this.evdeDorCallback34 = new ClickListener(this, 1);
        synchronized (this) {
            // 131072 is 0x20000, the full-rebind bit, and it replaces the initial -1. Every guard
            // in executeBindings includes 0x20000, so the first pass reads all values and also
            // installs the checkbox and click listeners, which no later pass does.
            this.mDirtyFlags = 131072L;
        }
        // Schedules executeBindings rather than running it here.
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Bits are taken and cleared under the lock, so a change that lands during the pass
            // sets fresh bits for another pass instead of being wiped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        GhostButton.GhostButtonListener listener = this.listener;
        EvdeDorViewModel viewModel = this.viewModel;
        // Non-zero when setListener ran (0x8000) or on the first pass (0x20000); a new view model
        // alone (0x10000) does not push the listener again.
        long listenerDirty = 0x28000L & dirtyFlags;

        DeviceState button5State;
        DeviceState button7State;
        DeviceSettings key7;
        DeviceState button9State;
        DeviceState button0State;
        DeviceState button6State;
        DeviceState button2State;
        DeviceState button8State;
        DeviceState button4State;
        boolean connectEnabled;
        DeviceState button3State;
        DeviceSettings key9;
        DeviceSettings key8;
        DeviceSettings key0;
        DeviceSettings key1;
        DeviceSettings key2;
        DeviceSettings key3;
        DeviceState button1State;
        boolean nonController;
        boolean connected;
        boolean controller;
        DeviceSettings key4;
        DeviceSettings key5;
        DeviceSettings key6;
        boolean enabled;
        boolean deleteMode;
        boolean editMode;

        // 0x37fff is every bit except 0x8000. If only setListener ran, the flags are 0x8000, this
        // whole block is skipped, and only the listener step further down does any work.
        if ((dirtyFlags & 0x37fffL) != 0L) {
            // Example: pendingCommand changes, so dirtyFlags is 0x1. Here 0x1 & 0x30001 is
            // non-zero, so keys and visibility are recomputed, while the other fourteen reads take
            // their else branches; their defaults are never applied, because each apply step below
            // uses the same mask.
            if ((dirtyFlags & 0x30001L) != 0L) {
                LiveData<KeypadState> liveData = viewModel != null ? viewModel.pendingCommand : null;
                // Passing the LiveData under id 0 makes its changes arrive in onFieldChange as
                // localFieldId 0; with a null view model, null is passed.
                this.updateLiveDataRegistration(0, liveData);
                KeypadState value = liveData != null ? liveData.getValue() : null;
                List<DeviceSettings> deviceSettings11;
                DeviceType deviceType;
                // With no KeypadState, deviceType stays null, so nonController ends up true and
                // controller false, and the checkbox is disabled.
                if (value != null) {
                    deviceSettings11 = value.keys;
                    enabled = value.isEnabled();
                    deviceType = value.deviceType;
                } else {
                    deviceType = null;
                    deviceSettings11 = null;
                    enabled = false;
                }
                // The list must hold at least ten entries, since indices 0 to 9 are read and a
                // shorter list makes get throw; entries past index 9 are ignored.
                if (deviceSettings11 != null) {
                    key9 = deviceSettings11.get(9);
                    key8 = deviceSettings11.get(8);
                    key0 = deviceSettings11.get(0);
                    key1 = deviceSettings11.get(1);
                    key2 = deviceSettings11.get(2);
                    key3 = deviceSettings11.get(3);
                    key4 = deviceSettings11.get(4);
                    key5 = deviceSettings11.get(5);
                    key6 = deviceSettings11.get(6);
                    key7 = deviceSettings11.get(7);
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
                // Both flags come from the same deviceType, so exactly one of them is true
                // whenever this branch runs.
                nonController = deviceType != DeviceType.GHOST_BOX_CONTROLLER;
                controller = deviceType == DeviceType.GHOST_BOX_CONTROLLER;
            } else {
                // These defaults are never pushed to views, because the apply step for keys and
                // visibility is guarded by the same 0x30001 mask.
                controller = false;
                key7 = null;
                enabled = false;
                key9 = null;
                key8 = null;
                key0 = null;
                key1 = null;
                key2 = null;
                key3 = null;
                key4 = null;
                key5 = null;
                key6 = null;
                nonController = false;
            }

            if ((dirtyFlags & 0x30002L) != 0L) {
                // Button 9 follows channelStates entry 1 and button 8 follows entry 0. The other
                // eight buttons follow evdeDorState.
                LiveData<DeviceState> liveData1 = viewModel != null ? viewModel.channelStates.get(1) : null;
                // Each registration id is tied to one dirty bit: id n sets bit 1 << n in the
                // onChange helpers, here id 1 sets 0x2.
                this.updateLiveDataRegistration(1, liveData1);
                // A null channel LiveData or a null value passes null to
                // ghostButton9.setDeviceState.
                button9State = liveData1 != null ? liveData1.getValue() : null;
            } else {
                button9State = null;
            }

            if ((dirtyFlags & 0x30004L) != 0L) {
                // evdeDorState is registered again under each button's own id, and each id sets
                // only its own dirty bit.
                LiveData<DeviceState> liveDeviceState = viewModel != null ? viewModel.evdeDorState : null;
                this.updateLiveDataRegistration(2, liveDeviceState);
                button6State = liveDeviceState != null ? liveDeviceState.getValue() : null;
            } else {
                button6State = null;
            }

            if ((dirtyFlags & 0x30008L) != 0L) {
                LiveData<Boolean> liveBusy = viewModel != null ? viewModel.busy : null;
                this.updateLiveDataRegistration(3, liveBusy);
                // safeUnbox turns a missing or null Boolean into false, so with no view model the
                // buttons leave edit mode.
                editMode = ViewDataBinding.safeUnbox(liveBusy != null ? liveBusy.getValue() : null);
            } else {
                editMode = false;
            }

            if ((dirtyFlags & 0x30010L) != 0L) {
                LiveData<DeviceState> liveDeviceState = viewModel != null ? viewModel.evdeDorState : null;
                // Id 4 maps to bit 0x10, which drives only ghostButton2.
                this.updateLiveDataRegistration(4, liveDeviceState);
                button2State = liveDeviceState != null ? liveDeviceState.getValue() : null;
            } else {
                button2State = null;
            }

            if ((dirtyFlags & 0x30020L) != 0L) {
                LiveData<DeviceState> liveData4 = viewModel != null ? viewModel.channelStates.get(0) : null;
                // Id 5 sets bit 0x20, which drives only ghostButton8.
                this.updateLiveDataRegistration(5, liveData4);
                button8State = liveData4 != null ? liveData4.getValue() : null;
            } else {
                button8State = null;
            }

            if ((dirtyFlags & 0x30040L) != 0L) {
                LiveData<DeviceState> liveDeviceState = viewModel != null ? viewModel.evdeDorState : null;
                this.updateLiveDataRegistration(6, liveDeviceState);
                button0State = liveDeviceState != null ? liveDeviceState.getValue() : null;
            } else {
                button0State = null;
            }

            if ((dirtyFlags & 0x30080L) != 0L) {
                LiveData<DeviceState> liveState15 = viewModel != null ? viewModel.evdeDorState : null;
                this.updateLiveDataRegistration(7, liveState15);
                button4State = liveState15 != null ? liveState15.getValue() : null;
            } else {
                button4State = null;
            }

            if ((dirtyFlags & 0x30100L) != 0L) {
                LiveData<Boolean> liveBusy1 = viewModel != null ? viewModel.keypadBusy : null;
                this.updateLiveDataRegistration(8, liveBusy1);
                // keypadBusy drives delete mode on all ten buttons; null counts as false.
                deleteMode = ViewDataBinding.safeUnbox(liveBusy1 != null ? liveBusy1.getValue() : null);
            } else {
                deleteMode = false;
            }

            if ((dirtyFlags & 0x30200L) != 0L) {
                LiveData<Boolean> liveBusy2 = viewModel != null ? viewModel.connectEnabled : null;
                this.updateLiveDataRegistration(9, liveBusy2);
                // Null counts as false here, so the checkbox is cleared when connectEnabled has no
                // value.
                connectEnabled = ViewDataBinding.safeUnbox(liveBusy2 != null ? liveBusy2.getValue() : null);
            } else {
                connectEnabled = false;
            }

            if ((dirtyFlags & 0x30400L) != 0L) {
                LiveData<DeviceState> liveDeviceState = viewModel != null ? viewModel.evdeDorState : null;
                this.updateLiveDataRegistration(10, liveDeviceState);
                // Any value other than STATE_CONNECTED, including null or a missing view model,
                // gives false and so disables the image view.
                connected = (liveDeviceState != null ? liveDeviceState.getValue() : null) == DeviceState.STATE_CONNECTED;
            } else {
                connected = false;
            }

            if ((dirtyFlags & 0x30800L) != 0L) {
                LiveData<DeviceState> liveDeviceState = viewModel != null ? viewModel.evdeDorState : null;
                this.updateLiveDataRegistration(11, liveDeviceState);
                button3State = liveDeviceState != null ? liveDeviceState.getValue() : null;
            } else {
                button3State = null;
            }

            if ((dirtyFlags & 0x31000L) != 0L) {
                LiveData<DeviceState> liveData = viewModel != null ? viewModel.evdeDorState : null;
                this.updateLiveDataRegistration(12, liveData);
                button1State = liveData != null ? liveData.getValue() : null;
            } else {
                button1State = null;
            }

            if ((dirtyFlags & 0x32000L) != 0L) {
                LiveData<DeviceState> liveData5 = viewModel != null ? viewModel.evdeDorState : null;
                this.updateLiveDataRegistration(13, liveData5);
                button5State = liveData5 != null ? liveData5.getValue() : null;
            } else {
                button5State = null;
            }

            if ((dirtyFlags & 0x34000L) != 0L) {
                LiveData<DeviceState> liveDeviceState = viewModel != null ? viewModel.evdeDorState : null;
                this.updateLiveDataRegistration(14, liveDeviceState);
                button7State = liveDeviceState != null ? liveDeviceState.getValue() : null;
            } else {
                button7State = null;
            }
        } else {
            // Reached only when the flags are exactly 0x8000, a listener-only change; none of
            // these defaults reach a view.
            key5 = null;
            nonController = false;
            enabled = false;
            key7 = null;
            key4 = null;
            key3 = null;
            key8 = null;
            key9 = null;
            key0 = null;
            key1 = null;
            controller = false;
            key6 = null;
            key2 = null;
            connected = false;
            connectEnabled = false;
            editMode = false;
            deleteMode = false;
            button8State = null;
            button9State = null;
            button0State = null;
            button1State = null;
            button2State = null;
            button3State = null;
            button4State = null;
            button5State = null;
            button6State = null;
            button7State = null;
        }

        // Apply phase: each step is guarded by the same mask as its read above, so a view is
        // touched only when its own source or the view model changed, or on the first pass.
        if ((dirtyFlags & 0x30001L) != 0L) {
            ViewStateBindings.setVisible(this.controllerOnlyView, controller);
            ViewStateBindings.setVisible(this.nonControllerView, nonController);
            ViewStateBindings.setVisible(this.nonControllerView2, nonController);
            this.ghostButton8.setKeyPadKey(key8);
            this.ghostButton9.setKeyPadKey(key9);
            this.ghostButton0.setKeyPadKey(key0);
            this.ghostButton1.setKeyPadKey(key1);
            this.ghostButton2.setKeyPadKey(key2);
            this.ghostButton3.setKeyPadKey(key3);
            this.ghostButton4.setKeyPadKey(key4);
            this.ghostButton5.setKeyPadKey(key5);
            this.ghostButton6.setKeyPadKey(key6);
            this.ghostButton7.setKeyPadKey(key7);
            // The checkbox is enabled from KeypadState.isEnabled, so with no pending command it
            // cannot be ticked.
            ViewStateBindings.setEnabled(this.checkBox, enabled);
            // Uses the same flag as nonControllerView and nonControllerView2, so the three views
            // show and hide together.
            ViewStateBindings.setVisible(this.mboundView14, nonController);
        }

        if ((dirtyFlags & 0x30100L) != 0L) {
            this.ghostButton8.setDeleteMode(deleteMode);
            this.ghostButton9.setDeleteMode(deleteMode);
            this.ghostButton0.setDeleteMode(deleteMode);
            this.ghostButton1.setDeleteMode(deleteMode);
            this.ghostButton2.setDeleteMode(deleteMode);
            this.ghostButton3.setDeleteMode(deleteMode);
            this.ghostButton4.setDeleteMode(deleteMode);
            this.ghostButton5.setDeleteMode(deleteMode);
            this.ghostButton6.setDeleteMode(deleteMode);
            this.ghostButton7.setDeleteMode(deleteMode);
        }

        if ((dirtyFlags & 0x30020L) != 0L) {
            // Button 8 gets its state before the edit-mode and listener steps; each step writes a
            // different property, so the order only changes when each setter runs.
            this.ghostButton8.setDeviceState(button8State);
        }

        if ((dirtyFlags & 0x30008L) != 0L) {
            this.ghostButton8.setEditMode(editMode);
            this.ghostButton9.setEditMode(editMode);
            this.ghostButton0.setEditMode(editMode);
            this.ghostButton1.setEditMode(editMode);
            this.ghostButton2.setEditMode(editMode);
            this.ghostButton3.setEditMode(editMode);
            this.ghostButton4.setEditMode(editMode);
            this.ghostButton5.setEditMode(editMode);
            this.ghostButton6.setEditMode(editMode);
            this.ghostButton7.setEditMode(editMode);
        }

        if (listenerDirty != 0L) {
            // A null listener is passed through as is to every button.
            this.ghostButton8.setListener(listener);
            this.ghostButton9.setListener(listener);
            this.ghostButton0.setListener(listener);
            this.ghostButton1.setListener(listener);
            this.ghostButton2.setListener(listener);
            this.ghostButton3.setListener(listener);
            this.ghostButton4.setListener(listener);
            this.ghostButton5.setListener(listener);
            this.ghostButton6.setListener(listener);
            this.ghostButton7.setListener(listener);
        }

        if ((dirtyFlags & 0x30002L) != 0L) {
            // The per-button state steps below each use their own bit, so a change on one
            // registration refreshes only its button. Example: id 13 fires, setting 0x2000, and
            // only ghostButton5 is updated.
            this.ghostButton9.setDeviceState(button9State);
        }
        if ((dirtyFlags & 0x30040L) != 0L) {
            this.ghostButton0.setDeviceState(button0State);
        }
        if ((dirtyFlags & 0x31000L) != 0L) {
            this.ghostButton1.setDeviceState(button1State);
        }
        if ((dirtyFlags & 0x30010L) != 0L) {
            this.ghostButton2.setDeviceState(button2State);
        }
        if ((dirtyFlags & 0x30800L) != 0L) {
            this.ghostButton3.setDeviceState(button3State);
        }
        if ((dirtyFlags & 0x30080L) != 0L) {
            this.ghostButton4.setDeviceState(button4State);
        }
        if ((dirtyFlags & 0x32000L) != 0L) {
            this.ghostButton5.setDeviceState(button5State);
        }
        if ((dirtyFlags & 0x30004L) != 0L) {
            this.ghostButton6.setDeviceState(button6State);
        }
        if ((dirtyFlags & 0x34000L) != 0L) {
            this.ghostButton7.setDeviceState(button7State);
        }

        if ((dirtyFlags & 0x30200L) != 0L) {
            // Runs when connectEnabled changes, including right after the reverse listener wrote
            // it.
            CheckedBindingAdapter.setChecked(this.checkBox, connectEnabled);
        }

        if ((dirtyFlags & 0x20000L) != 0L) {
            // 0x20000 is set only in the constructor, so the checkbox listener and the click
            // listener are attached once, on the first pass.
            CheckedBindingAdapter.setListeners(this.checkBox, checkBoxandroidCheckedAttrChanged);
            this.mboundView14.setOnClickListener(this.evdeDorCallback34);
        }

        if ((dirtyFlags & 0x30400L) != 0L) {
            // The image view is shown only for non-controllers and is enabled only while
            // evdeDorState is STATE_CONNECTED.
            ViewStateBindings.setEnabled(this.mboundView14, connected);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids match the registration ids in executeBindings. Ids 2, 4, 6, 7 and 10 through 14 all
        // carry evdeDorState, one per button.
        switch (localFieldId) {
            case 0:
                return this.onChangePendingCommand((LiveData<KeypadState>) ((LiveData) object), fieldId);
            case 1:
                return this.onChangeViewModelChannelStates1((LiveData<DeviceState>) ((LiveData) object), fieldId);
            case 2:
                return this.onChangeViewModelEvdeDorState((LiveData<DeviceState>) ((LiveData) object), fieldId);
            case 3:
                return this.onChangeViewModelBusy((LiveData<Boolean>) ((LiveData) object), fieldId);
            case 4:
                return this.onChangeViewModelEvdeDorState1((LiveData<DeviceState>) ((LiveData) object), fieldId);
            case 5:
                return this.onChangeViewModelChannelStates0((LiveData<DeviceState>) ((LiveData) object), fieldId);
            case 6:
                return this.onChangeViewModelEvdeDorState2((LiveData<DeviceState>) ((LiveData) object), fieldId);
            case 7:
                return this.onChangeViewModelEvdeDorState3((LiveData<DeviceState>) ((LiveData) object), fieldId);
            case 8:
                return this.onChangeViewModelKeypadBusy((LiveData<Boolean>) ((LiveData) object), fieldId);
            case 9:
                return this.onChangeViewModelConnectEnabled((MutableLiveData<Boolean>) ((MutableLiveData) object), fieldId);
            case 10:
                return this.onChangeViewModelEvdeDorState4((LiveData<DeviceState>) ((LiveData) object), fieldId);
            case 11:
                return this.onChangeViewModelEvdeDorState5((LiveData<DeviceState>) ((LiveData) object), fieldId);
            case 12:
                return this.onChangeViewModelEvdeDorState6((LiveData<DeviceState>) ((LiveData) object), fieldId);
            case 13:
                return this.onChangeViewModelEvdeDorState7((LiveData<DeviceState>) ((LiveData) object), fieldId);
            case 14:
                return this.onChangeViewModelEvdeDorState8((LiveData<DeviceState>) ((LiveData) object), fieldId);
            // Ids above 14 are never registered here, so the default branch reports no change.
            default:
                return false;
        }
    }

    @Override
    public final void onClick(int viewId, View view) {
        EvdeDorViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.showSyncDialog();
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Any set bit counts, including the first-pass bit before the first executeBindings.
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Variable id 3 carries the button listener and 10 the view model; any other id returns
        // false and stores nothing.
        boolean handled = true;
        if (3 == variableId) {
            this.setListener((GhostButton.GhostButtonListener) value);
        } else if (10 == variableId) {
            this.setViewModel((EvdeDorViewModel) value);
        } else handled = false;

        return handled;
    }

    @Override
    public final void setListener(GhostButton.GhostButtonListener listener) {
        this.listener = listener;
        synchronized (this) {
            // The OR keeps bits already waiting, so a listener change never drops a pending data
            // change.
            this.mDirtyFlags = this.mDirtyFlags | 32768L;
        }
        this.notifyPropertyChanged(3);
        this.requestRebind();
    }

    @Override
    public final void setViewModel(EvdeDorViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags = this.mDirtyFlags | 65536L;
        }
        this.notifyPropertyChanged(10);
        this.requestRebind();
    }

    /**
     * fieldId 0 is the id a LiveData value change arrives with; any other id is ignored and
     * returns false. Each helper below differs only in the bit it sets.
     */
    private boolean onChangePendingCommand(LiveData<KeypadState> liveData, int fieldId) {
        boolean modified = true;
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x1 covers keys, device type, checkbox enabling and view visibility.
                this.mDirtyFlags |= 1L;
            }
        } else modified = false;

        return modified;
    }

    private boolean onChangeViewModelBusy(LiveData<Boolean> liveData, int fieldId) {
        boolean modified = true;
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x8 drives edit mode on all ten buttons.
                this.mDirtyFlags |= 8L;
            }
        } else modified = false;

        return modified;
    }

    private boolean onChangeViewModelConnectEnabled(MutableLiveData<Boolean> liveData, int fieldId) {
        boolean modified = true;
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x200 re-checks the checkbox.
                this.mDirtyFlags |= 512L;
            }
        } else modified = false;

        return modified;
    }

    private boolean onChangeViewModelEvdeDorState(LiveData<DeviceState> liveData, int fieldId) {
        boolean modified = true;
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x4 refreshes only ghostButton6, although the LiveData is the same
                // evdeDorState as ids 4, 6, 7 and 10 to 14.
                this.mDirtyFlags |= 4L;
            }
        } else modified = false;

        return modified;
    }

    private boolean onChangeViewModelEvdeDorState1(LiveData<DeviceState> liveData, int fieldId) {
        boolean modified = true;
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x10 refreshes ghostButton2.
                this.mDirtyFlags |= 16L;
            }
        } else modified = false;

        return modified;
    }

    private boolean onChangeViewModelEvdeDorState2(LiveData<DeviceState> liveData, int fieldId) {
        boolean modified = true;
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x40 refreshes ghostButton0.
                this.mDirtyFlags |= 64L;
            }
        } else modified = false;

        return modified;
    }

    private boolean onChangeViewModelEvdeDorState3(LiveData<DeviceState> liveData, int fieldId) {
        boolean modified = true;
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x80 refreshes ghostButton4.
                this.mDirtyFlags |= 128L;
            }
        } else modified = false;

        return modified;
    }

    private boolean onChangeViewModelEvdeDorState4(LiveData<DeviceState> liveData, int fieldId) {
        boolean modified = true;
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x400 recomputes whether the image view is enabled.
                this.mDirtyFlags |= 1024L;
            }
        } else modified = false;

        return modified;
    }

    private boolean onChangeViewModelEvdeDorState5(LiveData<DeviceState> liveData, int fieldId) {
        boolean modified = true;
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x800 refreshes ghostButton3.
                this.mDirtyFlags |= 2048L;
            }
        } else modified = false;

        return modified;
    }

    private boolean onChangeViewModelEvdeDorState6(LiveData<DeviceState> liveData, int fieldId) {
        boolean modified = true;
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x1000 refreshes ghostButton1.
                this.mDirtyFlags |= 4096L;
            }
        } else modified = false;

        return modified;
    }

    private boolean onChangeViewModelEvdeDorState7(LiveData<DeviceState> liveData, int fieldId) {
        boolean modified = true;
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x2000 refreshes ghostButton5.
                this.mDirtyFlags |= 8192L;
            }
        } else modified = false;

        return modified;
    }

    private boolean onChangeViewModelEvdeDorState8(LiveData<DeviceState> liveData, int fieldId) {
        boolean modified = true;
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x4000 refreshes ghostButton7, the highest of the fifteen LiveData bits.
                this.mDirtyFlags |= 16384L;
            }
        } else modified = false;

        return modified;
    }

    private boolean onChangeViewModelKeypadBusy(LiveData<Boolean> liveData, int fieldId) {
        boolean modified = true;
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x100 drives delete mode on all ten buttons.
                this.mDirtyFlags |= 256L;
            }
        } else modified = false;

        return modified;
    }

    private boolean onChangeViewModelChannelStates0(LiveData<DeviceState> liveData, int fieldId) {
        boolean modified = true;
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x20 refreshes ghostButton8 from channel entry 0.
                this.mDirtyFlags |= 32L;
            }
        } else modified = false;

        return modified;
    }

    private boolean onChangeViewModelChannelStates1(LiveData<DeviceState> liveData, int fieldId) {
        boolean modified = true;
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x2 refreshes ghostButton9 from channel entry 1.
                this.mDirtyFlags |= 2L;
            }
        } else modified = false;

        return modified;
    }
}
