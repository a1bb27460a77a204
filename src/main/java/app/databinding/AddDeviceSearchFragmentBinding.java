/*
 * Binds the add-device search screen to its view model. The constructor gathers views into slots,
 * clears their tags and schedules a first rebind. setVariable and LiveData changes set bits in
 * mDirtyFlags, and executeBindings consumes those bits to update views: bit 1 marks the observed
 * LiveData, bit 2 the view model and bit 4 the one-time listener setup. The two ClickListener
 * fields send taps back into onClick with source id 1 or 2, which then calls into the view model
 * directly.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.recyclerview.widget.RecyclerView;

import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.ui.add_device.AddDeviceSearchViewModel;

import java.util.Collections;

import ble.BleScanner;
import app.callbacks.CallbackDispatcher2;
import app.ui.devices.DeviceFilterErrorHandler;
import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.schedulers.Schedulers;
import app.databinding.ClickListener;

public final class AddDeviceSearchFragmentBinding extends AddDeviceSearchBinding implements ClickListener.ClickHandler {
    /**
     * Maps the ids of views that carry no binding expression to slots 4 to 11, so mapBindings
     * places them after the bound slots 0 to 3.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * The constructor replaces -1 with 4, and since 7 & 4 is nonzero the first executeBindings
     * both attaches the listeners and computes visibility, with a null observable if no view model
     * is set yet.
     */
    public long mDirtyFlags = -1L;
    public final View mboundView3;
    public final ClickListener mCallback9;
    public final ClickListener mCallback10;

    static {
        viewIdMap.put(R.id.txt_paired, 4);
        viewIdMap.put(R.id.txt_title_my_device, 5);
        viewIdMap.put(R.id.view_line_my_device, 6);
        viewIdMap.put(R.id.txt_title_others, 7);
        viewIdMap.put(R.id.view_line_others, 8);
        viewIdMap.put(R.id.rv_my_device_search, 9);
        viewIdMap.put(R.id.rv_others_device_search, 10);
        viewIdMap.put(R.id.textView, 11);
    }

    public AddDeviceSearchFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 12 is the slot count: four bound views plus the eight id-only views listed in viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, viewIdMap));
    }

    private AddDeviceSearchFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[2], (Button) bindings[1], (RecyclerView) bindings[9], (RecyclerView) bindings[10]);
        // Each bound view has the lookup tag that mapBindings used to find it cleared once it sits
        // in its slot.
        this.emptyText.setTag(null);
        this.searchButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView3 = (View) bindings[3];
        this.mboundView3.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this instance.
        root.setTag(R.id.dataBinding, this);
        // Id 1 is the handler executeBindings gives searchButton and id 2 the one it gives
        // emptyText; onClick switches on these ids.
        this.mCallback9 = new ClickListener(this, 1);
        this.mCallback10 = new ClickListener(this, 2);
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // A search tap stops any running scan and drops its callback, empties the result list,
        // then starts a new search; nothing happens while no view model is set.
        if (sourceId == 1) {
            AddDeviceSearchViewModel viewModel = this.mViewModel;
            if (viewModel != null) {
                BleScanner.ResultHandler scanListener = viewModel.scanCallback;
                if (scanListener != null) {
                    viewModel.scanner.stopScan(scanListener);
                    viewModel.scanCallback = null;
                }
                viewModel.searchResults.setValue(Collections.emptyList());
                viewModel.startSearch();
            }
        } else if (sourceId == 2) {
            AddDeviceSearchViewModel viewModel2 = this.mViewModel;
            if (viewModel2 != null) {
                // A tap on emptyText takes the confirm path; with no device selected, only a toast
                // is shown.
                String deviceId = viewModel2.selectedDeviceId;
                if (deviceId == null) {
                    viewModel2.toast.show(viewModel2.getString(R.string.msg_select_at_least_one_device));
                } else {
                    // The stored device row is looked up on the io scheduler; firstOrError turns a
                    // stream that ends without an entry into an error, which reaches
                    // DeviceFilterErrorHandler.
                    Flowable query = viewModel2.repository.deviceDao().query(viewModel2.deviceType, viewModel2.deviceModel, viewModel2.deviceVersion).subscribeOn(Schedulers.io());
                    Single source = query.firstOrError();
                    // Once the stored entry is read, the selected device's id goes on to the next step.
                    Function mapper = entry -> deviceId;
                    // The result is delivered on the main thread to a CallbackDispatcher2 built
                    // with the view model and code 21.
                    Single result = source.map(mapper).observeOn(AndroidSchedulers.mainThread());
                    CallbackDispatcher2 onSuccess = new CallbackDispatcher2(viewModel2, 21);
                    DeviceFilterErrorHandler onError = new DeviceFilterErrorHandler(viewModel2);
                    ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, onError::onError);
                    result.subscribe(observer);
                    // Registering the observer with the view model's disposables lets the pending
                    // query be cancelled along with them.
                    viewModel2.addDisposable(observer);
                }
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        AddDeviceSearchViewModel deviceSearchViewModel = this.mViewModel;
        boolean visible = false;
        // 7 covers all three dirty bits, so visibility is recomputed on a LiveData change (1), a
        // new view model (2) or the first pass (4).
        long j = 7L & dirtyFlags;
        if (j != 0L) {
            LiveData observable;
            if (deviceSearchViewModel != null) {
                // A new mapped LiveData over scannedDevices is built and registered in local field
                // slot 0, the only slot onFieldChange reacts to.
                observable = Transformations.map(deviceSearchViewModel.scannedDevices, new DeviceFilterErrorHandler(deviceSearchViewModel)::apply);
            } else {
                observable = null;
            }
            updateLiveDataRegistration(0, observable);
            // visible is true when the mapped value is false or null, since safeUnbox turns a null
            // Boolean into false; for example a value of true gives false, and mboundView3 is
            // hidden.
            visible = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(observable != null ? (Boolean) observable.getValue() : null));
        }
        // Listeners are attached only on the bit-4 pass, so a later view-model change (bit 2
        // alone, 4 & 2 = 0) does not reassign them.
        if ((dirtyFlags & 4L) != 0L) {
            this.emptyText.setOnClickListener(this.mCallback10);
            this.searchButton.setOnClickListener(this.mCallback9);
        }
        if (j != 0L) {
            ViewStateBindings.setVisible(this.mboundView3, visible);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only slot 0, the mapped LiveData, is observed; any other slot reports no change.
        if (localFieldId != 0) {
            return false;
        }
        LiveData data = (LiveData) object;
        // Field id 0 means the LiveData value itself changed; setting bit 1 makes the next
        // executeBindings recompute visibility.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Variable id 10 is the view model; other ids return false, telling the caller this layout
        // has no such variable.
        if (10 != variableId) {
            return false;
        }
        this.mViewModel = (AddDeviceSearchViewModel) variable;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(10);
        requestRebind();
        return true;
    }
}
