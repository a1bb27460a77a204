/*
 * Binds the device selection screen's two buttons to a SelectDeviceViewModel through one click
 * handler. executeBindings only wires the buttons on its first pass; clicks then arrive in onClick
 * as id 1 or id 2. Id 2 turns the connected entries of devicesLiveData into DeviceInfo records and
 * saves them on the io scheduler, with the result handled on the main thread. Id 1 stops any
 * running scan, empties the list and starts a new scan. No LiveData is observed, so only the
 * constructor and setVariable mark the binding dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Completable;
import ble.BleScanner;
import app.databinding.ClickListener;
import app.database.DeviceDao;
import com.zennolia.projectx.model.DeviceType;
import java.util.concurrent.Callable;
import app.device.DeviceInfo;
import app.evdedor.step.ViewModelAction;
import app.home.SelectDeviceSubscriber;
import app.ledcontrol.BeaconInfo;
import app.rx.ActionSubscriber;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.operators.completable.CompletableFromCallable;
import io.reactivex.schedulers.Schedulers;
import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.ui.home.BroadcastAdapter;
import com.zennolia.projectx.ui.home.SelectDeviceViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class SelectDeviceBinding extends SelectDeviceFragmentBinding implements ClickListener.ClickHandler {
    public static final SparseIntArray sViewsWithIds;
    public final ClickListener addListener;
    public final ClickListener clearListener;
    public long dirtyFlags;

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.rv_device, 3);
        // rv_device and txt_info have no expressions and are collected into slots 3 and 4.
        SelectDeviceBinding.sViewsWithIds.put(R.id.txt_info, 4);
    }

    public SelectDeviceBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, SelectDeviceBinding.sViewsWithIds));
    }

    private SelectDeviceBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, (Button)bindings[2], (Button)bindings[1], (RecyclerView)bindings[3]);
        this.dirtyFlags = -1L;
        this.buttonConfirm.setTag((Object)null);
        this.buttonCancel.setTag((Object)null);
        ((ConstraintLayout)bindings[0]).setTag((Object)null);
        view.setTag(R.id.dataBinding, (Object)this);
        // addListener sends id 2 and is attached to buttonConfirm; clearListener sends id 1 and is
        // attached to buttonCancel.
        this.addListener = new ClickListener(this, 2);
        this.clearListener = new ClickListener(this, 1);
        synchronized (this) {
            // 0x2 is the one-time wiring bit; 0x1 marks a view model change.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final void onClick(final int n, final View view) {
        Label_0336: {
            if (n != 1) {
                if (n == 2) {
                    final SelectDeviceViewModel viewModel = this.viewModel;
                    if (((viewModel != null) ? 1 : 0) != 0) {
                        final List<BroadcastAdapter.BroadcastItem> value = viewModel.devicesLiveData.getValue();
                        // Throws NullPointerException when devicesLiveData holds no list.
                        Objects.requireNonNull(value, "deviceItemList is null");
                        final ArrayList<DeviceInfo> list = new ArrayList<DeviceInfo>();
                        for (final BroadcastAdapter.BroadcastItem broadcastItem : value) {
                            // Entries not marked connected are skipped.
                            if (broadcastItem.connected) {
                                final BeaconInfo broadcast;
                                final String deviceMac = (broadcast = broadcastItem.broadcast).deviceMac;
                                DeviceInfo e;
                                // A rock light beacon is saved as ROCK_LIGHT and a ghost box beacon as
                                // KEYPAD_WITH_GHOST_BOX. Any other type gets the view model's deviceType.
                                switch (broadcast.deviceType) {
                                    default: {
                                        e = new DeviceInfo(viewModel.deviceId, deviceMac, viewModel.deviceType, broadcastItem.displayName);
                                        break;
                                    }
                                    case TYPE_ROCK_LIGHT: {
                                        e = new app.relation.RockLightState(viewModel.deviceId, deviceMac, DeviceType.ROCK_LIGHT, broadcastItem.displayName);
                                        break;
                                    }
                                    case TYPE_GHOST_BOX: {
                                        e = new state.KeypadState(viewModel.deviceId, deviceMac, DeviceType.KEYPAD_WITH_GHOST_BOX, broadcastItem.displayName);
                                        break;
                                    }
                                }
                                list.add(e);
                            }
                        }
                        // With no connected entry, the user is told to select at least one device
                        // and nothing is written.
                        if (list.isEmpty()) {
                            viewModel.messageEvent.send(viewModel.getString(R.string.msg_select_at_least_one_device));
                        }
                        else {
                            final DeviceDao deviceDao = viewModel.database.deviceDao();
                            final DeviceInfo[] devices = list.toArray(new DeviceInfo[0]);
                            Objects.requireNonNull(deviceDao);
                            // insertDevices returns a Completable. blockingAwait waits for it
                            // inside the callable, so the whole insert finishes on the io thread,
                            // and null fills the Callable's return value.
                            final Callable<Object> saveTask = () -> { deviceDao.insertDevices(devices).blockingAwait(); return null; };
                            // The insert runs on Schedulers.io(), and the completion and error
                            // handlers then run on the Android main thread.
                            final Completable operation = new CompletableFromCallable(saveTask).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                            final ViewModelAction onComplete = new ViewModelAction(viewModel, 3);
                            final SelectDeviceSubscriber onError = new SelectDeviceSubscriber(viewModel, 1);
                            final ActionSubscriber subscriber = new ActionSubscriber(onError, onComplete);
                            operation.subscribe(subscriber);
                            viewModel.addDisposable(subscriber);
                        }
                    }
                }
                break Label_0336;
            }
            final SelectDeviceViewModel viewModel2 = this.viewModel;
            if (((viewModel2 != null) ? 1 : 0) != 0) {
                final BleScanner.ResultHandler scanCallback = viewModel2.scanCallback;
                // Stops the old scan only if a callback is set, then clears it so a second press
                // does not stop it again.
                if (scanCallback != null) {
                    viewModel2.bluetoothScanner.stopScan(scanCallback);
                    viewModel2.scanCallback = null;
                }
                // Emptying the list before restarting removes the previous scan's results.
                viewModel2.devicesLiveData.setValue(Collections.emptyList());
                viewModel2.startScanning();
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Only the constructor's 0x2 bit wires the buttons. A view model change sets 0x1, which no
        // block reads, so onClick reads this.viewModel at click time.
        if ((dirtyFlags & 0x2L) != 0x0L) {
            this.buttonConfirm.setOnClickListener((View.OnClickListener)this.addListener);
            this.buttonCancel.setOnClickListener((View.OnClickListener)this.clearListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        // No observable is registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(final int n, final Object o) {
        // Variable id 10 is the view model; any other id is rejected with false.
        if (10 == n) {
            this.viewModel = (SelectDeviceViewModel)o;
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            this.notifyPropertyChanged(10);
            this.requestRebind();
            return true;
        }
        return false;
    }
}
