/*
 * Binds the keypad-selection screen to a SelectKeypadViewModel and handles its two buttons.
 * leftButton fires click id 2, which checks the selected device and emits a message, a navigation
 * or a device-selected event. rightButton fires click id 1, which stops any running scan and
 * empties the found devices. executeBindings passes a Boolean mapped from the view model's
 * selectedDevice to the divider. Bits: 0x1 mapped value changed, 0x2 view model replaced, 0x4
 * initial pass, which also attaches the click listeners.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.recyclerview.widget.RecyclerView;

import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.ui.home.BroadcastListAdapter;
import com.zennolia.projectx.ui.home.SelectKeypadViewModel;
import ble.BleScanner;
import app.databinding.ClickListener;
import ui.headlight.support.MultiCallbackAdapter;
import app.navigation.NavigationHelper;

import java.util.Collections;

public final class SelectKeypadBindingImpl extends SelectKeypadFragmentBinding implements ClickListener.ClickHandler {

    /**
     * Slots 4 to 13 are looked up by id. Slot 0 is the root, and slots 1 to 3 are tagged views:
     * the right button, the left button and the divider.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public final View dividerView;
    public final ClickListener confirmClickListener;
    public final ClickListener clearClickListener;
    public long dirtyFlags = -1;

    static {
        viewIds.put(R.id.txt_paired, 4);
        viewIds.put(R.id.txt_shared, 5);
        viewIds.put(R.id.view_line_top, 6);
        viewIds.put(R.id.txt_title_my_device, 7);
        viewIds.put(R.id.view_line_my_device, 8);
        viewIds.put(R.id.rv_my_device, 9);
        viewIds.put(R.id.txt_title_others, 10);
        viewIds.put(R.id.view_line_others, 11);
        viewIds.put(R.id.rv_others_device, 12);
        viewIds.put(R.id.txt_info, 13);
    }

    public SelectKeypadBindingImpl(DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root,
                ViewDataBinding.mapBindings(_bindingComponent, _root, 14, null,
                        viewIds));
    }

    private SelectKeypadBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] os) {
        // Slot 2 becomes leftButton and slot 1 becomes rightButton, matching the base
        // constructor's parameter order.
        super(_bindingComponent, _root, (Button) os[2],
                (Button) os[1],
                (RecyclerView) os[9],
                (RecyclerView) os[12]);

        final Button leftButtonView;
        leftButtonView = (Button) os[2];

        final Button rightButtonView;
        rightButtonView = (Button) os[1];

        final RecyclerView myDeviceListView;
        myDeviceListView = (RecyclerView) os[9];

        final RecyclerView otherDeviceListView;
        otherDeviceListView = (RecyclerView) os[12];

        final TextView txtInfo;
        txtInfo = (TextView) os[13];

        final TextView txtPaired;
        txtPaired = (TextView) os[4];

        final TextView txtShared;
        txtShared = (TextView) os[5];

        final TextView txtTitleMyDevice;
        txtTitleMyDevice = (TextView) os[7];

        final TextView txtTitleOthers;
        txtTitleOthers = (TextView) os[10];

        final View lineMyDevice;
        lineMyDevice = (View) os[8];

        final View lineOthers;
        lineOthers = (View) os[11];

        final View lineTop;
        lineTop = (View) os[6];

        leftButton.setTag(null);
        rightButton.setTag(null);

        final ConstraintLayout constraintLayout;
        constraintLayout = (ConstraintLayout) os[0];
        constraintLayout.setTag(null);
        dividerView = (View) os[3];
        dividerView.setTag(null);
        _root.setTag(R.id.dataBinding, this);
        // Click id 2 goes to the confirm path in onClick and id 1 to the clear path.
        confirmClickListener = new ClickListener(this, 2);
        clearClickListener = new ClickListener(this, 1);
        synchronized (this) {
            // On the first pass, the initial bit attaches both listeners and binds the divider.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void onClick(int clickId, View view) {
        boolean viewModelNotNull = true;
        // Both paths read the view model at click time and do nothing when it is null.
        switch (clickId) {
            case 1: {
                final SelectKeypadViewModel viewModel = this.viewModel;
                boolean viewModelNull = viewModel == null;
                viewModelNotNull = !viewModelNull;
                if (viewModelNotNull) {
                    // stop the running scan and clear the found devices
                    final BleScanner.ResultHandler scanListener = viewModel.scanCallback;
                    if (scanListener != null) {
                        // Stops the scan only if a callback is held, then nulls it, so a second
                        // tap skips the stop call.
                        viewModel.bluetoothScanner.stopScan(scanListener);
                        viewModel.scanCallback = null;
                    }
                    // Empties the found list, then asks the view model to refresh.
                    viewModel.foundDevices = Collections.emptyList();
                    viewModel.refreshDevices();
                }
                break;
            }
            case 2: {
                final SelectKeypadViewModel viewModel = this.viewModel;
                boolean viewModelNull = viewModel == null;
                viewModelNotNull = !viewModelNull;
                if (viewModelNotNull) {
                    // Three outcomes follow. No selection emits the msg_select_at_least_one_device
                    // string. A selection whose deviceMac is already a key in deviceMap emits
                    // directions from NavigationHelper. Any other selection is emitted as the
                    // chosen device.
                    final BroadcastListAdapter.BroadcastItem selected = viewModel.selectedDevice.getValue();
                    if (selected == null) {
                        viewModel.messageEvent.emit(viewModel.getString(R.string.msg_select_at_least_one_device));
                    } else if (viewModel.deviceMap.containsKey(selected.broadcast.deviceMac)) {
                        final androidx.navigation.NavDirections directions = NavigationHelper.createDirections();
                        viewModel.navigationEvent.emit(directions);
                    } else {
                        viewModel.deviceSelectedEvent.emit(selected);
                    }
                }
                break;
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taken and cleared under the lock, as in the other bindings.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        final SelectKeypadViewModel viewModel = this.viewModel;

        final boolean viewConfirmedValueUnboxed;
        final LiveData<Boolean> viewConfirmed;
        final Boolean viewConfirmedValue;

        if ((dirtyFlags & 0x7L) != 0) {
            // Builds a new mapped LiveData from selectedDevice on each pass with mask 0x7 and
            // registers it under slot 0. Each value is mapped through MultiCallbackAdapter,
            // created with the view model and 4. A null value or null view model unboxes to false,
            // and false is passed to setVisible.
            viewConfirmed = viewModel != null ? Transformations.map(viewModel.selectedDevice, item -> (Boolean) new MultiCallbackAdapter(viewModel, 4).apply(item)) : null;
            updateLiveDataRegistration(0, viewConfirmed);
            viewConfirmedValue = viewConfirmed != null ? (Boolean) viewConfirmed.getValue() : null;
            viewConfirmedValueUnboxed = ViewDataBinding.safeUnbox(viewConfirmedValue);
        } else viewConfirmedValueUnboxed = false;

        // Attaches listeners only on the initial pass. They read the view model when clicked, so a
        // new view model needs no re-attach.
        if ((dirtyFlags & 0x4L) != 0) {
            leftButton.setOnClickListener(confirmClickListener);
            rightButton.setOnClickListener(clearClickListener);
        }

        if ((dirtyFlags & 0x7L) != 0) ViewStateBindings.setVisible(dividerView, viewConfirmedValueUnboxed);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            // Slot 0 is the mapped Boolean LiveData; other slots are ignored.
            return onChangeViewModelConfirmedItem((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelConfirmedItem(LiveData<Boolean> object, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and requests a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 10 stores the view model and sets bit 0x2, so the mapped LiveData is rebuilt and
        // re-registered; other ids return false.
        if (10 == variableId) {
            this.viewModel = (SelectKeypadViewModel) variable;
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(10);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
