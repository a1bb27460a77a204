/*
 * Binds an eight-button keypad screen, with a header, a connect check box and an icon, to an
 * EvdeDorViewModel through Android data binding. Each observed LiveData and each settable variable
 * owns one bit of dirtyFlags. onFieldChange, setCallback and setViewModel set bits, and
 * executeBindings takes and clears them under the object lock, re-reads only the LiveData whose
 * bits are set and pushes the results to the views. Bit 15 is set by the constructor to force a
 * full first pass, which also installs the check-box and icon listeners. User input flows back the
 * other way: CheckedListener writes the box state into connectEnabled, and the icon's click
 * listener is built around this binding, whose onClick asks the view model for its sync dialog.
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
import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.model.DeviceState;
import com.zennolia.projectx.model.DeviceType;
import com.zennolia.projectx.ui.ghost_box.EvdeDorViewModel;
import com.zennolia.projectx.widget.GhostButton;
import app.device.DeviceSettings;
import state.KeypadState;

import java.util.List;

public final class EvdeDorControllerBinding2 extends EvdeDorFragmentBinding implements ClickListener.ClickHandler {

    /**
     * Inverse half of the two-way check box binding: copies the box's current checked state into
     * viewModel.connectEnabled and does nothing when the view model or that LiveData is null. It
     * reads the view model field at call time, so it follows later setViewModel calls without
     * being replaced.
     */
    public class CheckedListener implements InverseBindingListener {
        @Override
        public final void onChange() {
            boolean checked = checkBox.isChecked();
            EvdeDorViewModel viewModel = EvdeDorControllerBinding2.this.viewModel;
            int one = 1;
            if((viewModel != null ? one : 0) != 0) {
                MutableLiveData<Boolean> connectEnabled = viewModel.connectEnabled;
                if((connectEnabled == null ? 0 : one) != 0) {
                    connectEnabled.setValue(checked);
                }
            }
        }
    }

    /**
     * Installed on the check box only in the first pass (bit 15), so this one instance serves for
     * the binding's whole lifetime.
     */
    public CheckedListener checkedListener = new CheckedListener();
    /**
     * Given to iconView in the first pass; it is built with this binding as its ClickHandler and
     * the id 1.
     */
    public final ClickListener clickCallback;
    /**
     * Bits 0 to 12 belong to LiveData observer ids 0 to 12, bit 13 to the callback variable, bit
     * 14 to the view model and bit 15 to the first full pass; every method here reads or writes it
     * inside synchronized(this).
     */
    public long dirtyFlags = -1L;
    /**
     * Kept in this class rather than the superclass; its click listener, visibility and enabled
     * state are all set in executeBindings.
     */
    public final ImageView iconView;

    public EvdeDorControllerBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 12-slot array from the views under root: slot 0 is the root
        // ConstraintLayout, 1 the header, 2 to 9 the eight buttons, 10 the icon and 11 the check
        // box. The null id table means no view is looked up by resource id here.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null));
    }
    
    private EvdeDorControllerBinding2(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // The superclass receives the header, the eight buttons and the check box; slot 10 is held
        // here as iconView instead.
        super(bindingComponent, view, (View) objects[1], 
                (GhostButton) objects[2], (GhostButton) objects[3], (GhostButton) objects[4], (GhostButton) objects[5], (GhostButton) objects[6], 
                (GhostButton) objects[7], (GhostButton) objects[8], (GhostButton) objects[9], (CheckBox) objects[11]);
        // Removes the layout tags that were used to map each view, once the views are in their
        // fields.
        this.header.setTag(null);
        this.button1.setTag(null);
        this.button2.setTag(null);
        this.button3.setTag(null);
        this.button4.setTag(null);
        this.button5.setTag(null);
        this.button6.setTag(null);
        this.button7.setTag(null);
        this.button8.setTag(null);
        this.checkBox.setTag(null);
        ((ConstraintLayout) objects[0]).setTag(null);
        this.iconView = (ImageView) objects[10];
        this.iconView.setTag(null);
        // Storing the binding on the root under R.id.dataBinding lets a later lookup from that
        // view return this same binding instead of creating a second one.
        view.setTag(R.id.dataBinding, this);
        clickCallback = new ClickListener(this, 1);
        // Marks every binding as dirty so the first rebind applies all of them
        synchronized (this) {
            dirtyFlags = 32768L;
        }
        // Schedules executeBindings for later rather than running it here, so the views receive
        // their values on that first scheduled pass.
        requestRebind();
    }


    @Override
    public final void executeBindings() {
        long flags;
        // Snapshot and clear under the lock: a change that arrives while this pass runs sets a
        // fresh bit and is handled by the next pass instead of being wiped out.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }

        GhostButton.GhostButtonListener ghostButtonCallback = this.callback;
        EvdeDorViewModel viewModel = this.viewModel;
        // 0xa000 is bits 15 and 13, so the button listeners are reset on the first pass and
        // whenever setCallback runs, but not when only the view model or a LiveData changes.
        long callbackZero = (0xa000L & flags);

        boolean deleteMode;
        DeviceState state_button6;
        DeviceState state_button4;
        DeviceState state_button3;
        DeviceState state_button7;
        DeviceState state_button5;
        DeviceState state_button8;
        boolean flagged;
        DeviceSettings keypadButton2;
        DeviceSettings keypadButton4;
        DeviceSettings keypadButton6;
        boolean notController;
        DeviceState state_button2;
        boolean isController;
        boolean checked;
        DeviceSettings keypadButton3;
        DeviceSettings keypadButton5;
        DeviceSettings keypadButton7;
        boolean connected;
        DeviceSettings keypadButton8;
        DeviceSettings keypadButton1;
        DeviceState state_button1;
        boolean editMode;

        // 0xdfff is every bit except 13. When only the callback changed, e.g. flags = 0x2000, this
        // test gives 0, every value keeps its default from the else branch and only the listener
        // block below runs.
        if ((flags & 0xdfffL) != 0L) {
            // 0xc001 means bit 15 (first pass), bit 14 (new view model) or bit 0 (pendingCommand
            // changed). The same mask guards the matching apply block below, so the defaults
            // chosen when it is clear are never written to any view.
            if ((flags & 0xc001L) != 0L) {
                LiveData pendingCommand;
                if (viewModel != null) {
                    pendingCommand = viewModel.pendingCommand;
                } else {
                    pendingCommand = null;
                }
                // Points observer slot 0 at the current view model's pendingCommand; with no view
                // model, null is passed and slot 0 observes nothing.
                updateLiveDataRegistration(0, pendingCommand);
                KeypadState keyPadState;
                if (pendingCommand != null) {
                    keyPadState = (KeypadState) pendingCommand.getValue();
                } else {
                    keyPadState = null;
                }
                List keys;
                DeviceType deviceType;
                // With no KeypadState, flagged is false, which disables the check box, and the
                // device type stays null.
                if (keyPadState != null) {
                    keys = keyPadState.keys;
                    flagged = keyPadState.isFlagged();
                    deviceType = keyPadState.deviceType;
                } else {
                    deviceType = null;
                    keys = null;
                    flagged = false;
                }
                // Entries 0 to 7 of keys go to button1 to button8 in order, so the list must hold
                // at least eight entries or get throws IndexOutOfBoundsException. A null list
                // clears the key on every button.
                if (keys != null) {
                    keypadButton1 = (DeviceSettings) keys.get(0);
                    keypadButton2 = (DeviceSettings) keys.get(1);
                    keypadButton3 = (DeviceSettings) keys.get(2);
                    keypadButton4 = (DeviceSettings) keys.get(3);
                    keypadButton5 = (DeviceSettings) keys.get(4);
                    keypadButton6 = (DeviceSettings) keys.get(5);
                    keypadButton7 = (DeviceSettings) keys.get(6);
                    keypadButton8 = (DeviceSettings) keys.get(7);
                } else {
                    keypadButton8 = null;
                    keypadButton1 = null;
                    keypadButton2 = null;
                    keypadButton3 = null;
                    keypadButton4 = null;
                    keypadButton5 = null;
                    keypadButton6 = null;
                    keypadButton7 = null;
                }
                // The two flags are always opposites in this branch: only GHOST_BOX_CONTROLLER
                // shows the header and hides the icon, while a null or any other type hides the
                // header and shows the icon.
                DeviceType type = DeviceType.GHOST_BOX_CONTROLLER;
                notController = deviceType != type;
                isController = deviceType == type;
            } else {
                isController = false;
                keypadButton8 = null;
                flagged = false;
                keypadButton1 = null;
                keypadButton2 = null;
                keypadButton3 = null;
                keypadButton4 = null;
                keypadButton5 = null;
                keypadButton6 = null;
                keypadButton7 = null;
                notController = false;
            }

            // evdeDorState is registered under nine ids (1, 3, 4, 5, 8, 9, 10, 11, 12), one per
            // button plus one for the connected check. Each id has its own observer and bit, so a
            // single change to evdeDorState marks all nine.
            if ((flags & 0xc002L) != 0L) {
                LiveData evdeDorState;
                if (viewModel != null) {
                    evdeDorState = viewModel.evdeDorState;
                } else {
                    evdeDorState = null;
                }
                // The evdeDorState blocks differ only in observer id, bit and target: id 1 feeds
                // button7, 3 button3, 4 button1, 5 button5, 9 button4, 10 button2, 11 button6, 12
                // button8, and 8 the connected check for the icon.
                updateLiveDataRegistration(1, evdeDorState);
                if (evdeDorState != null) {
                    state_button7 = (DeviceState) evdeDorState.getValue();
                } else {
                    state_button7 = null;
                }
            } else {
                state_button7 = null;
            }

            if ((flags & 0xc004L) != 0L) {
                LiveData busy;
                if (viewModel != null) {
                    busy = viewModel.busy;
                } else {
                    busy = null;
                }
                updateLiveDataRegistration(2, busy);
                // safeUnbox turns a null LiveData or an unset value into false, so edit mode stays
                // off until busy actually holds true.
                editMode = ViewDataBinding.safeUnbox(busy != null ? (Boolean) busy.getValue() : null);
            } else {
                editMode = false;
            }

            if ((flags & 0xc008L) != 0L) {
                LiveData evdeDorState;
                if (viewModel != null) {
                    evdeDorState = viewModel.evdeDorState;
                } else {
                    evdeDorState = null;
                }
                updateLiveDataRegistration(3, evdeDorState);
                if (evdeDorState != null) {
                    state_button3 = (DeviceState) evdeDorState.getValue();
                } else {
                    state_button3 = null;
                }
            } else {
                state_button3 = null;
            }

            if ((flags & 0xc010L) != 0L) {
                LiveData evdeDorState;
                if (viewModel != null) {
                    evdeDorState = viewModel.evdeDorState;
                } else {
                    evdeDorState = null;
                }
                updateLiveDataRegistration(4, evdeDorState);
                if (evdeDorState != null) {
                    state_button1 = (DeviceState) evdeDorState.getValue();
                } else {
                    state_button1 = null;
                }
            } else {
                state_button1 = null;
            }

            if ((flags & 0xc020L) != 0L) {
                LiveData evdeDorState;
                if (viewModel != null) {
                    evdeDorState = viewModel.evdeDorState;
                } else {
                    evdeDorState = null;
                }
                updateLiveDataRegistration(5, evdeDorState);
                if (evdeDorState != null) {
                    state_button5 = (DeviceState) evdeDorState.getValue();
                } else {
                    state_button5 = null;
                }
            } else {
                state_button5 = null;
            }

            if ((flags & 0xc040L) != 0L) {
                LiveData keypadBusy;
                if (viewModel != null) {
                    keypadBusy = viewModel.keypadBusy;
                } else {
                    keypadBusy = null;
                }
                updateLiveDataRegistration(6, keypadBusy);
                // keypadBusy drives delete mode on all eight buttons; as with busy, null counts as
                // false.
                deleteMode = ViewDataBinding.safeUnbox(keypadBusy != null ? (Boolean) keypadBusy.getValue() : null);
            } else {
                deleteMode = false;
            }

            if ((flags & 0xc080L) != 0L) {
                LiveData connectEnabled;
                if (viewModel != null) {
                    connectEnabled = viewModel.connectEnabled;
                } else {
                    connectEnabled = null;
                }
                // This is the same LiveData that CheckedListener writes, so a toggle of the box
                // can return through observer 7 as bit 0x80 and lead to another setChecked call on
                // the box.
                updateLiveDataRegistration(7, connectEnabled);
                checked = ViewDataBinding.safeUnbox(connectEnabled != null ? (Boolean) connectEnabled.getValue() : null);
            } else {
                checked = false;
            }

            if ((flags & 0xc100L) != 0L) {
                LiveData evdeDorState;
                if (viewModel != null) {
                    evdeDorState = viewModel.evdeDorState;
                } else {
                    evdeDorState = null;
                }
                updateLiveDataRegistration(8, evdeDorState);
                // connected is true only for STATE_CONNECTED; any other state, a null value or a
                // missing view model leaves it false, which disables the icon.
                if ((evdeDorState != null ? (DeviceState) evdeDorState.getValue() : null) == DeviceState.STATE_CONNECTED) {
                    connected = true;
                } else {
                    connected = false;
                }
            } else {
                connected = false;
            }

            if ((flags & 0xc200L) != 0L) {
                LiveData evdeDorState;
                if (viewModel != null) {
                    evdeDorState = viewModel.evdeDorState;
                } else {
                    evdeDorState = null;
                }
                updateLiveDataRegistration(9, evdeDorState);
                if (evdeDorState != null) {
                    state_button4 = (DeviceState) evdeDorState.getValue();
                } else {
                    state_button4 = null;
                }
            } else {
                state_button4 = null;
            }

            if ((flags & 0xc400L) != 0L) {
                LiveData evdeDorState;
                if (viewModel != null) {
                    evdeDorState = viewModel.evdeDorState;
                } else {
                    evdeDorState = null;
                }
                updateLiveDataRegistration(10, evdeDorState);
                if (evdeDorState != null) {
                    state_button2 = (DeviceState) evdeDorState.getValue();
                } else {
                    state_button2 = null;
                }
            } else {
                state_button2 = null;
            }

            if ((flags & 0xc800L) != 0L) {
                LiveData evdeDorState;
                if (viewModel != null) {
                    evdeDorState = viewModel.evdeDorState;
                } else {
                    evdeDorState = null;
                }
                updateLiveDataRegistration(11, evdeDorState);
                if (evdeDorState != null) {
                    state_button6 = (DeviceState) evdeDorState.getValue();
                } else {
                    state_button6 = null;
                }
            } else {
                state_button6 = null;
            }

            // 0xd000 is bits 15, 14 and 12; observer 12 owns bit 0x1000.
            if ((flags & 0xd000L) != 0L) {
                LiveData evdeDorState;
                if (viewModel != null) {
                    evdeDorState = viewModel.evdeDorState;
                } else {
                    evdeDorState = null;
                }
                updateLiveDataRegistration(12, evdeDorState);
                if (evdeDorState != null) {
                    state_button8 = (DeviceState) evdeDorState.getValue();
                } else {
                    state_button8 = null;
                }
            } else {
                state_button8 = null;
            }
        }
        else {
            // Reached only when no bit other than 13 is set; these defaults are never shown,
            // because every apply block below except the listener one tests a mask that is also
            // clear.
            keypadButton7 = null;
            flagged = false;
            notController = false;
            keypadButton6 = null;
            keypadButton5 = null;
            keypadButton1 = null;
            keypadButton2 = null;
            keypadButton8 = null;
            keypadButton3 = null;
            deleteMode = false;
            isController = false;
            state_button1 = null;
            keypadButton4 = null;
            connected = false;
            checked = false;
            editMode = false;
            state_button2 = null;
            state_button3 = null;
            state_button4 = null;
            state_button5 = null;
            state_button6 = null;
            state_button7 = null;
            state_button8 = null;
        }

        // Button keys, header and icon visibility and the box's enabled state all come from
        // KeypadState, so they refresh together on bit 0, 14 or 15.
        if ((flags & 0xc001L) != 0L) {
            ViewStateBindings.bindVisible(this.header, isController);
            this.button1.setKeyPadKey(keypadButton1);
            this.button2.setKeyPadKey(keypadButton2);
            this.button3.setKeyPadKey(keypadButton3);
            this.button4.setKeyPadKey(keypadButton4);
            this.button5.setKeyPadKey(keypadButton5);
            this.button6.setKeyPadKey(keypadButton6);
            this.button7.setKeyPadKey(keypadButton7);
            this.button8.setKeyPadKey(keypadButton8);
            ViewStateBindings.bindEnabled(this.checkBox, flagged);
            ViewStateBindings.bindVisible(this.iconView, notController);
        }

        // Delete mode and edit mode are shared by all eight buttons, so a single LiveData change
        // updates every button at once.
        if ((flags & 0xc040L) != 0L) {
            this.button1.setDeleteMode(deleteMode);
            this.button2.setDeleteMode(deleteMode);
            this.button3.setDeleteMode(deleteMode);
            this.button4.setDeleteMode(deleteMode);
            this.button5.setDeleteMode(deleteMode);
            this.button6.setDeleteMode(deleteMode);
            this.button7.setDeleteMode(deleteMode);
            this.button8.setDeleteMode(deleteMode);
        }

        // Each button's device state has its own mask, so button1 is refreshed only when bit 4, 14
        // or 15 is set, and likewise for the other buttons below.
        if ((flags & 0xc010L) != 0L) {
            this.button1.setDeviceState(state_button1);
        }

        if ((flags & 0xc004L) != 0L) {
            this.button1.setEditMode(editMode);
            this.button2.setEditMode(editMode);
            this.button3.setEditMode(editMode);
            this.button4.setEditMode(editMode);
            this.button5.setEditMode(editMode);
            this.button6.setEditMode(editMode);
            this.button7.setEditMode(editMode);
            this.button8.setEditMode(editMode);
        }


        // A null callback is handed to the buttons unchanged, exactly like a real one.
        if ((callbackZero) != 0L) {
            this.button1.setListener(ghostButtonCallback);
            this.button2.setListener(ghostButtonCallback);
            this.button3.setListener(ghostButtonCallback);
            this.button4.setListener(ghostButtonCallback);
            this.button5.setListener(ghostButtonCallback);
            this.button6.setListener(ghostButtonCallback);
            this.button7.setListener(ghostButtonCallback);
            this.button8.setListener(ghostButtonCallback);
        }

        if ((flags & 0xc400L) != 0L) {
            this.button2.setDeviceState(state_button2);
        }

        if ((flags & 0xc008L) != 0L) {
            this.button3.setDeviceState(state_button3);
        }

        if ((flags & 0xc200L) != 0L) {
            this.button4.setDeviceState(state_button4);
        }

        if ((flags & 0xc020L) != 0L) {
            this.button5.setDeviceState(state_button5);
        }

        if ((flags & 0xc800L) != 0L) {
            this.button6.setDeviceState(state_button6);
        }

        if ((flags & 0xc002L) != 0L) {
            this.button7.setDeviceState(state_button7);
        }

        if ((flags & 0xd000L) != 0L) {
            this.button8.setDeviceState(state_button8);
        }

        if ((flags & 0xc080L) != 0L) {
            CheckedBindingAdapter.setChecked(this.checkBox, checked);
        }

        // Only the constructor sets bit 15, so the check box inverse listener and the icon click
        // listener are installed once, on the first pass.
        if ((flags & 0x8000L) != 0L) {
            CheckedBindingAdapter.setListeners(this.checkBox, this.checkedListener);
            this.iconView.setOnClickListener(clickCallback);
        }

        // Follows observer 8: the icon is enabled only while the device reports STATE_CONNECTED.
        if ((flags & 0xc100L) != 0L) {
            ViewStateBindings.bindEnabled(this.iconView, connected);
        }
    }

    /**
     * True while any bit is set, including the constructor's bit 15 before the first pass;
     * executeBindings clears all bits when it runs.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * Maps observer id n to bit 1 << n for ids 0 to 12. Only field id 0 marks the bit, and true
     * tells the base class a rebind is needed; other field ids and unknown observer ids return
     * false and leave the flags unchanged.
     */
    @Override
    public final boolean onFieldChange(int something, Object object, int value) {
        switch (something) {
            case 0:
                LiveData liveData = (LiveData) object;
                if (value == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1L;
                        return true;
                    }
                }
                return false;
            case 1:
                liveData = (LiveData) object;
                if (value == 0) {
                    synchronized (this) {
                        dirtyFlags |= 2L;
                        return true;
                    }
                }
                return false;
            case 2:
                liveData = (LiveData) object;
                if (value == 0) {
                    synchronized (this) {
                        dirtyFlags |= 4L;
                        return true;
                    }
                }
                return false;
            case 3:
                liveData = (LiveData) object;
                if (value == 0) {
                    synchronized (this) {
                        dirtyFlags |= 8L;
                        return true;
                    }
                }
                return false;
            case 4:
                liveData = (LiveData) object;
                if (value == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x10L;
                        return true;
                    }
                }
                return false;
            case 5:
                liveData = (LiveData) object;
                if (value == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x20L;
                        return true;
                    }
                }
                return false;
            case 6:
                liveData = (LiveData) object;
                if (value == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x40L;
                        return true;
                    }
                }
                return false;
            case 7:
                liveData = (MutableLiveData) object;
                if(value == 0) {
                    synchronized(this) {
                        dirtyFlags |= 0x80L;
                        return true;
                    }
                }
                return false;
            case 8:
                liveData = (LiveData) object;
                if (value == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x100L;
                        return true;
                    }
                }
                return false;
            case 9:
                liveData = (LiveData) object;
                if (value == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x200L;
                        return true;
                    }
                }
                return false;
            case 10:
                liveData = (LiveData) object;
                if (value == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x400L;
                        return true;
                    }
                }
                return false;
            case 11:
                liveData = (LiveData) object;
                if (value == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x800L;
                        return true;
                    }
                }
                return false;
            case 12:
                liveData = (LiveData) object;
                if (value == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1000L;
                        return true;
                    }
                }
                return false;
            default:
                return false;
        }
    }

    /**
     * Ignores both the id and the clicked view; with a view model set it calls showSyncDialog, and
     * with none the click does nothing.
     */
    @Override
    public final void onClick(int i, View view) {
        boolean success = false;
        EvdeDorViewModel vm = this.viewModel;
        if(vm != null) {
            success = true;
        }

        if(success) {
            vm.showSyncDialog();
        }
    }


    /**
     * Routes id 3 to setCallback and id 10 to setViewModel; any other id returns false so the
     * caller knows this layout has no such variable. A value of the wrong type throws
     * ClassCastException from the cast.
     */
    @Override
    public final boolean setVariable(int variableId, Object object) {
        if (3 == variableId) {
            setCallback((GhostButton.GhostButtonListener) object);
            return true;
        }
        if (10 != variableId) {
            return false;
        }
        setViewModel((EvdeDorViewModel) object);
        return true;
    }

    /**
     * Sets bit 13, which runs only the button listener block on the next pass;
     * notifyPropertyChanged(3) informs registered property listeners and requestRebind schedules
     * that pass.
     */
    @Override
    public final void setCallback(GhostButton.GhostButtonListener ghostButtonListener) {
        this.callback = ghostButtonListener;
        synchronized (this) {
            this.dirtyFlags |= (1 << 13);
        }

        this.notifyPropertyChanged(3);
        this.requestRebind();
    }

    /**
     * Bit 14 is in every value mask, so a new or null view model makes the next pass re-register
     * all thirteen observer slots and refresh every view, while the first-pass listeners stay as
     * they are.
     */
    @Override
    public final void setViewModel(EvdeDorViewModel evdeDorViewModel) {
        this.viewModel = evdeDorViewModel;
        synchronized (this) {
            this.dirtyFlags |= (1 << 14);
        }

        this.notifyPropertyChanged(10);
        this.requestRebind();
    }
}
