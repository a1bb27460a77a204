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
import app.databinding.ClickListener;

public final class AddDeviceSearchFragmentBinding extends AddDeviceSearchBinding implements ClickListener.ClickHandler {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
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

    public AddDeviceSearchFragmentBinding(androidx.databinding.e bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.l(bindingComponent, root, 12, viewIdMap));
    }

    private AddDeviceSearchFragmentBinding(androidx.databinding.e bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[2], (Button) bindings[1], (RecyclerView) bindings[9], (RecyclerView) bindings[10]);
        this.emptyText.setTag(null);
        this.searchButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView3 = (View) bindings[3];
        this.mboundView3.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.mCallback9 = new ClickListener(this, 1);
        this.mCallback10 = new ClickListener(this, 2);
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        o();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        if (sourceId == 1) {
            AddDeviceSearchViewModel viewModel = this.mViewModel;
            if (viewModel != null) {
                BleScanner.ScanListener scanListener = viewModel.scanListener;
                if (scanListener != null) {
                    viewModel.scanner.removeListener(scanListener);
                    viewModel.scanListener = null;
                }
                viewModel.searchResults.setValue(Collections.emptyList());
                viewModel.startSearch();
            }
        } else if (sourceId == 2) {
            AddDeviceSearchViewModel viewModel2 = this.mViewModel;
            if (viewModel2 != null) {
                String deviceId = viewModel2.selectedDeviceId;
                if (deviceId == null) {
                    viewModel2.toast.show(viewModel2.getString(R.string.msg_select_at_least_one_device));
                } else {
                    ya.g_2 query = viewModel2.repository.deviceDao().query(viewModel2.deviceType, viewModel2.deviceModel, viewModel2.deviceVersion).c(sb.a_2.c);
                    gb.c_2 source = new gb.c_2<>(query);
                    f3.d_2 mapper = new f3.d_2(viewModel2, deviceId, 13);
                    ya.j_2 result = new hb.d_2<>(source, mapper).b(xa.b_2.a());
                    g1.s_2 onSuccess = new g1.s_2(viewModel2, 21);
                    t9.h_2 onError = new t9.h_2(viewModel2);
                    hb.b_2 observer = new hb.b_2<>(onSuccess, onError);
                    result.a(observer);
                    viewModel2.addDisposable(observer);
                }
            }
        }
    }

    @Override
    public final void c() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        AddDeviceSearchViewModel deviceSearchViewModel = this.mViewModel;
        boolean visible = false;
        long j = 7L & dirtyFlags;
        if (j != 0L) {
            LiveData observable;
            if (deviceSearchViewModel != null) {
                observable = Transformations.map(deviceSearchViewModel.scannedDevices, new t9.h_2(deviceSearchViewModel));
            } else {
                observable = null;
            }
            updateLiveDataRegistration(0, observable);
            visible = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(observable != null ? (Boolean) observable.getValue() : null));
        }
        if ((dirtyFlags & 4L) != 0L) {
            this.emptyText.setOnClickListener(this.mCallback10);
            this.searchButton.setOnClickListener(this.mCallback9);
        }
        if (j != 0L) {
            ViewStateBindings.setVisible(this.mboundView3, visible);
        }
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean m(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        LiveData data = (LiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean r(int variableId, Object variable) {
        if (10 != variableId) {
            return false;
        }
        this.mViewModel = (AddDeviceSearchViewModel) variable;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        b(10);
        o();
        return true;
    }
}
