package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.e;
import androidx.recyclerview.widget.RecyclerView;

import app.async.AsyncOperation;
import app.ble.BleScanner;
import app.callback.ViewClickListener;
import app.database.DeviceDao;
import app.database.tasks.SaveDevicesCallable;
import app.device.BluetoothDeviceInfo;
import app.devices.BasicDeviceInfo;
import app.devices.DeviceInfo;
import app.evdedor.step.ViewModelAction;
import app.home.SelectDeviceSubscriber;
import app.ledcontrol.BeaconInfo;
import app.rx.ActionSubscriber;
import app.rx.android.MainThreadScheduler;
import app.rx.sources.FromCallableObservable;
import app.util.SchedulerProvider;
import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.ui.home.BroadcastAdapter;
import com.zennolia.projectx.ui.home.SelectDeviceViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class SelectDeviceBinding extends SelectDeviceFragmentBinding implements ViewClickListener.ClickHandler {
    public static final SparseIntArray sViewsWithIds;
    public final ViewClickListener addListener;
    public final ViewClickListener clearListener;
    public long dirtyFlags;

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.rv_device, 3);
        SelectDeviceBinding.sViewsWithIds.put(R.id.txt_info, 4);
    }

    public SelectDeviceBinding(final e bindingComponent, final View view) {
        // 5 is the slot count, one more than the highest index, 4.
        this(bindingComponent, view, ViewDataBinding.l(bindingComponent, view, 5, SelectDeviceBinding.sViewsWithIds));
    }

    private SelectDeviceBinding(final e bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, (Button)bindings[2], (Button)bindings[1], (RecyclerView)bindings[3]);
        this.dirtyFlags = -1L;
        this.buttonConfirm.setTag((Object)null);
        this.buttonCancel.setTag((Object)null);
        ((ConstraintLayout)bindings[0]).setTag((Object)null);
        view.setTag(R.id.dataBinding, (Object)this);
        // Ids must match handleClick: 2 confirms the selection and 1 clears and rescans.
        this.addListener = new ViewClickListener(this, 2);
        this.clearListener = new ViewClickListener(this, 1);
        synchronized (this) {
            // Only the initial bit 0x2 remains. c() tests nothing else, so a view-model change
            // (0x1) updates no views.
            this.dirtyFlags = 2L;
        }
        this.o();
    }

    @Override
    public final void handleClick(final int n, final View view) {
        Label_0336: {
            if (n != 1) {
                if (n == 2) {
                    final SelectDeviceViewModel viewModel = this.viewModel;
                    if (((viewModel != null) ? 1 : 0) != 0) {
                        final List<BroadcastAdapter.BroadcastItem> value = viewModel.devicesLiveData.getValue();
                        // Throws when the device list was never set. An empty list instead reaches
                        // the message below.
                        Objects.requireNonNull(value, "deviceItemList is null");
                        final ArrayList<BluetoothDeviceInfo> list = new ArrayList<BluetoothDeviceInfo>();
                        for (final BroadcastAdapter.BroadcastItem broadcastItem : value) {
                            // Only items marked connected are saved. For example, three items with
                            // one connected give a one-element list.
                            if (broadcastItem.connected) {
                                final BeaconInfo broadcast;
                                final String deviceMac = (broadcast = broadcastItem.broadcast).deviceMac;
                                BluetoothDeviceInfo e;
                                // Ordinal 2 yields DeviceInfo and 0 yields BasicDeviceInfo. Any
                                // other type gets the view model's deviceType.
                                switch (broadcast.deviceType.ordinal()) {
                                    default: {
                                        e = new BluetoothDeviceInfo(viewModel.deviceId, deviceMac, viewModel.deviceType, broadcastItem.displayName);
                                        break;
                                    }
                                    case 2: {
                                        e = new DeviceInfo(viewModel.deviceId, deviceMac, broadcastItem.displayName);
                                        break;
                                    }
                                    case 0: {
                                        e = new BasicDeviceInfo(viewModel.deviceId, deviceMac, broadcastItem.displayName);
                                        break;
                                    }
                                }
                                list.add(e);
                            }
                        }
                        // Nothing is saved when no item is connected. The user gets a message
                        // instead.
                        if (list.isEmpty()) {
                            viewModel.messageEvent.send(viewModel.getString(R.string.msg_select_at_least_one_device));
                        }
                        else {
                            final DeviceDao deviceDao = viewModel.database.deviceDao();
                            final BluetoothDeviceInfo[] devices = list.toArray(new BluetoothDeviceInfo[0]);
                            Objects.requireNonNull(deviceDao);
                            final SaveDevicesCallable saveTask = new SaveDevicesCallable(deviceDao, devices, 1);
                            // The save runs on the background scheduler, and its result is
                            // delivered on the main thread.
                            final AsyncOperation operation = new FromCallableObservable(saveTask).subscribeOn(SchedulerProvider.background).observeOn(MainThreadScheduler.get());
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
                // The running scan is stopped first. The callback is nulled so a later press does
                // not stop it again.
                final BleScanner.ResultHandler scanCallback = viewModel2.scanCallback;
                if (scanCallback != null) {
                    viewModel2.bluetoothScanner.stopScan(scanCallback);
                    viewModel2.scanCallback = null;
                }
                // The list is emptied before scanning restarts, so results come only from the new
                // scan.
                viewModel2.devicesLiveData.setValue(Collections.emptyList());
                viewModel2.startScanning();
            }
        }
    }

    @Override
    public final void c() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((dirtyFlags & 0x2L) != 0x0L) {
            this.buttonConfirm.setOnClickListener((View.OnClickListener)this.addListener);
            this.buttonCancel.setOnClickListener((View.OnClickListener)this.clearListener);
        }
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean m(final int n, final Object o, final int n2) {
        // This binding observes no fields, so no change event ever requests a rebind.
        return false;
    }

    @Override
    public final boolean r(final int n, final Object o) {
        // Only variable id 10, the view model, is accepted.
        if (10 == n) {
            this.viewModel = (SelectDeviceViewModel)o;
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            this.b(10);
            this.o();
            return true;
        }
        return false;
    }
}
