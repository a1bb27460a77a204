/*
 * Concrete binding for the trigger device screen: it shows whether a device is connected, its
 * state text and an editable name, all taken from LiveData on a TriggerDeviceViewModel. Setting
 * the view model or a change in any of its four observed LiveData sets a dirty bit;
 * executeBindings then reads only the values whose bits are set, re-registers their observers and
 * updates the matching views. Two inverse listeners write checkbox and name edits back into the
 * view model, and a tap on the hint text saves the name and navigates on. The dirty flags are
 * guarded by this binding's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.adapters.CheckedBindingAdapter;
import adapters.TextBindingAdapter;
import app.databinding.ClickListener;
import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.model.DeviceState;
import com.zennolia.projectx.ui.ghost_box.TriggerDeviceViewModel;
import app.evdedor.ui.TriggerDeviceToSelectChannelAction;
import app.callbacks.CallbackDispatcher2;

public final class TriggerDeviceBinding extends FragmentTriggerDeviceBinding implements ClickListener.ClickHandler {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Views found by id take slots 5 to 9; slots 0 to 4 hold the root and the four views found
        // by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_title_connection_status, 5);
        sViewsWithIds.put(R.id.txt_toggle_power, 6);
        sViewsWithIds.put(R.id.txt_title_device_name, 7);
        sViewsWithIds.put(R.id.view_edit_bottom_line, 8);
        sViewsWithIds.put(R.id.txt_save_and_exit, 9);
    }


    public long mDirtyFlags = -1L;

    public TriggerDeviceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover the five tagged views and the five ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sViewsWithIds));
    }

    // the views have to be mapped before the super constructor can receive them
    private TriggerDeviceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (CheckBox) bindings[2],
                (AppCompatEditText) bindings[3],
                (TextView) bindings[1],
                (TextView) bindings[9],
                (TextView) bindings[4]);

        // The tags used to find the views are cleared once the views are mapped.
        checkBox.setTag(null);
        nameEdit.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        titleText.setTag(null);
        hintText.setTag(null);

        root.setTag(R.id.dataBinding, this);

        // Source id 1 comes back to onClick, which does not check it because the hint text is the
        // only click source.
        mCallback1 = new ClickListener(this, 1);
        synchronized (this) {
            // Bit layout: 0x1 deviceState, 0x2 connected, 0x4 state string, 0x8 deviceName, 0x20
            // view model, 0x40 first full bind; 0x40 alone starts the first pass, and it lies in
            // every mask.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @NonNull
    public final ClickListener mCallback1;

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // A value of the wrong type throws ClassCastException; otherwise the id still counts as
        // set.
        if (2 == variableId) {
            // the device state is only type-checked, it is not stored
            DeviceState deviceState = (DeviceState) variable;
        } else if (10 == variableId) {
            this.viewModel = (TriggerDeviceViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(10);
            // Setting the view model marks 0x20, which is in every read mask, so all four LiveData
            // are read and re-registered against the new model.
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Local field ids 0 to 3 must match the ids passed to updateLiveDataRegistration in
        // executeBindings; any other id is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelDeviceState((MutableLiveData<DeviceState>) object, fieldId);
            case 1:
                return onChangeViewModelConnected((MutableLiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeViewModelDeviceStateString((LiveData<String>) object, fieldId);
            case 3:
                return onChangeViewModelDeviceName((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelDeviceState(MutableLiveData<DeviceState> viewModelDeviceState, int fieldId) {
        // Only field id 0, a change of the whole value, sets the bit; returning true asks the base
        // class for a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelConnected(MutableLiveData<Boolean> viewModelConnected, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDeviceStateString(LiveData<String> viewModelDeviceStateString, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDeviceName(MutableLiveData<String> viewModelDeviceName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<DeviceState> viewModelDeviceState = null;
        boolean viewModelConnectedGet = false;
        Boolean viewModelConnectedGetValue = null;
        String viewModelDeviceStateString = null;
        DeviceState viewModelDeviceStateGetValue = null;
        boolean viewModelDeviceStateEqualsStateConnected = false;
        TriggerDeviceViewModel viewModel = this.viewModel;
        String viewModelDeviceNameGet = null;
        LiveData<Boolean> viewModelConnected = null;
        MutableLiveData<String> viewModelDeviceName = null;
        LiveData<String> viewModelDeviceStateString1 = null;

        // 0x6f is the union of the four read masks below, so the read phase is skipped when none
        // of their bits is set.
        if ((dirtyFlags & 0x6fL) != 0) {


            // Each mask joins one LiveData bit with 0x20 and 0x40: here 0x61 is first bind, view
            // model or deviceState. Example: a deviceState emission sets only 0x1, so just this
            // block and the enabled-state update run.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.deviceState
                        viewModelDeviceState = viewModel.deviceState;
                    }
                    // Registering under slot 0 replaces any earlier observer in that slot, so a
                    // new view model's LiveData takes over; passing null drops the registration.
                    updateLiveDataRegistration(0, viewModelDeviceState);


                    // A missing LiveData or an unset value leaves the state null, which is not
                    // equal to STATE_CONNECTED, so the checkbox is disabled.
                    if (viewModelDeviceState != null) {
                        // read viewModel.deviceState.getValue()
                        viewModelDeviceStateGetValue = viewModelDeviceState.getValue();
                    }


                    // read viewModel.deviceState.getValue() == StateConnected
                    viewModelDeviceStateEqualsStateConnected = (viewModelDeviceStateGetValue) == (DeviceState.STATE_CONNECTED);
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.connected
                        viewModelConnected = viewModel.connected;
                    }
                    updateLiveDataRegistration(1, viewModelConnected);


                    // safeUnbox turns a null Boolean into false, so a connected LiveData with no
                    // value shows the box unchecked.
                    if (viewModelConnected != null) {
                        // read viewModel.connected.getValue()
                        viewModelConnectedGetValue = viewModelConnected.getValue();
                    }

                    // read safeUnbox(viewModel.connected.getValue())
                    viewModelConnectedGet = ViewDataBinding.safeUnbox(viewModelConnectedGetValue);
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    // Each pass through this block builds a new mapped LiveData from
                    // viewModel.deviceState and observes that one, not deviceState itself; a newly
                    // mapped LiveData holds no value until it is observed and the source emits, so
                    // this read can be null and the text arrives with the next change.
                    if (viewModel != null) {
                        // map viewModel.deviceState to its string form
                        viewModelDeviceStateString1 = Transformations.map(viewModel.deviceState,
                                state -> (String) new CallbackDispatcher2(viewModel, 23).apply(state));
                    }
                    updateLiveDataRegistration(2, viewModelDeviceStateString1);


                    if (viewModelDeviceStateString1 != null) {
                        // read the mapped device state string
                        viewModelDeviceStateString = viewModelDeviceStateString1.getValue();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.deviceName
                        viewModelDeviceName = viewModel.deviceName;
                    }
                    updateLiveDataRegistration(3, viewModelDeviceName);


                    if (viewModelDeviceName != null) {
                        // read viewModel.deviceName.getValue()
                        viewModelDeviceNameGet = viewModelDeviceName.getValue();
                    }
            }
        }
        // View updates use the same masks as the reads, so each view is touched only when its
        // source value or the view model changed.
        if ((dirtyFlags & 0x62L) != 0) {

            CheckedBindingAdapter.setChecked(this.checkBox, viewModelConnectedGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            ViewBindingAdapter.setEnabled(this.checkBox, viewModelDeviceStateEqualsStateConnected);
        }
        // Listeners are installed only on the first full bind; later view model changes keep them,
        // because they read the current viewModel field when fired.
        if ((dirtyFlags & 0x40L) != 0) {

            CheckedBindingAdapter.setListeners(this.checkBox, this.checkBoxListener);
            TextBindingAdapter.setTextWatcher(this.nameEdit, deviceNameListener);
            this.hintText.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            TextBindingAdapter.setText(this.nameEdit, viewModelDeviceNameGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            TextBindingAdapter.setText(this.titleText, viewModelDeviceStateString);
        }
    }

    /**
     * Two-way path for the checkbox: its checked state is written into viewModel.connected, which
     * is observed in slot 1, so the change sets 0x2 for the next rebind.
     */
    public InverseBindingListener checkBoxListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.connected.getValue()
            //         is viewModel.connected.setValue((boolean) callbackArg)
            boolean callbackArg = TriggerDeviceBinding.this.checkBox.isChecked();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            TriggerDeviceViewModel viewModel = TriggerDeviceBinding.this.viewModel;
            // viewModel.connected
            MutableLiveData<Boolean> viewModelConnected = null;
            // viewModel.connected != null
            boolean viewModelConnectedJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            // Nothing is written when there is no view model or no connected LiveData.
            if (viewModelJavaLangObjectNull) {


                viewModelConnected = viewModel.connected;

                viewModelConnectedJavaLangObjectNull = (viewModelConnected) != (null);
                if (viewModelConnectedJavaLangObjectNull) {




                    viewModelConnected.setValue(((boolean) (callbackArg)));
                }
            }
        }
    };
    /**
     * Two-way path for the name: the edit's text, read through TextBindingAdapter, is stored into
     * viewModel.deviceName, which is observed in slot 3 with bit 0x8.
     */
    public InverseBindingListener deviceNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.deviceName.getValue()
            //         is viewModel.deviceName.setValue((java.lang.String) callbackArg)
            String callbackArg = TextBindingAdapter.getText(TriggerDeviceBinding.this.nameEdit);
            // viewModel.deviceName != null
            boolean viewModelDeviceNameJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.deviceName
            MutableLiveData<String> viewModelDeviceName = null;
            // viewModel
            TriggerDeviceViewModel viewModel = TriggerDeviceBinding.this.viewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            // Without a view model or a deviceName LiveData, the edit is not stored.
            if (viewModelJavaLangObjectNull) {


                viewModelDeviceName = viewModel.deviceName;

                viewModelDeviceNameJavaLangObjectNull = (viewModelDeviceName) != (null);
                if (viewModelDeviceNameJavaLangObjectNull) {




                    viewModelDeviceName.setValue(((String) (callbackArg)));
                }
            }
        }
    };
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        TriggerDeviceViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Without a view model, the tap does nothing.
        if (viewModelJavaLangObjectNull) {




            // saveDeviceName runs first, so the name typed on this screen is saved before the
            // navigation call.
            viewModel.saveDeviceName();
            viewModel.setGlow(false);
            // The action carries the box id, node address, node id and EvdeDor address, read from
            // the view model at tap time.
            viewModel.navigate(new TriggerDeviceToSelectChannelAction(viewModel.boxId, viewModel.nodeAddress, viewModel.nodeId, viewModel.evdeDorAddress));
        }
    }
    // Instance Methods
    @Override
    public boolean hasPendingBindings() {
        // Pending while any bit is set, including the first-bind bit 0x40, until the first
        // executeBindings clears it.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
