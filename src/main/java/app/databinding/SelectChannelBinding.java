/*
 * Binds the channel picker. Three rows select channel 1, channel 2 or all channels, and the row
 * matching the view model's channel is highlighted; two icons and the title follow the loading and
 * sendEnabled flags. LiveData channel, loading and sendEnabled sit in registration slots 0–2 with
 * dirty bits 1, 2 and 4; bit 8 marks a new view model and 16 the first pass. executeBindings also
 * sets bits 32–256 on its local copy of the flags to record which branch it took. Row taps return
 * through onClick with ids 1–3 and call setChannel on the view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import adapters.TextBindingAdapter;
import app.databinding.ClickListener;

import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.ui.ghost_box.SelectChannelViewModel;

public final class SelectChannelBinding extends FragmentSelectChannelBinding implements ClickListener.ClickHandler {
    /**
     * Static views without expressions are mapped to slots 7–17, so mapBindings still finds them
     * among the 18 slots.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags;
    /**
     * Each row gets its own ClickListener, and the ids 1, 2 and 3 given to them are what onClick
     * switches on.
     */
    public final ClickListener onChannel1Click;
    public final ClickListener onChannel2Click;
    public final ClickListener onChannelAllClick;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.txt_ch1, 7);
        sparseIntArray.put(R.id.txt_ch2, 8);
        sparseIntArray.put(R.id.txt_ch_all, 9);
        sparseIntArray.put(R.id.btn_confirm, 10);
        sparseIntArray.put(R.id.view_tip, 11);
        sparseIntArray.put(R.id.img_tip_ghost_box_channel, 12);
        sparseIntArray.put(R.id.txt_tip_ch1, 13);
        sparseIntArray.put(R.id.txt_tip_ch2, 14);
        sparseIntArray.put(R.id.txt_tip_ch_all, 15);
        sparseIntArray.put(R.id.txt_tip_ch_all_msg, 16);
        sparseIntArray.put(R.id.img_tip_paired, 17);
    }

    public SelectChannelBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 18, viewIds));
    }

    private SelectChannelBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (Button) bindings[10], (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[4], (TextView) bindings[6], (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[3], (ConstraintLayout) bindings[5]);
        this.dirtyFlags = -1L;
        this.iconFirst.setTag(null);
        this.iconSecond.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        this.rowFirst.setTag(null);
        this.rowSecond.setTag(null);
        this.rowThird.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.onChannel1Click = new ClickListener(this, 1);
        this.onChannelAllClick = new ClickListener(this, 3);
        this.onChannel2Click = new ClickListener(this, 2);
        synchronized (this) {
            // Only the first-pass bit remains. Every mask below includes 16, so the first
            // executeBindings evaluates everything and installs the row listeners.
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    /**
     * Reacts only to field id 0, the change a LiveData reports, and returns false otherwise; the
     * other two handlers follow the same rule.
     */
    private boolean onChangeViewModelChannel(LiveData<Integer> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelLoading(LiveData<Boolean> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelSendEnabled(LiveData<Boolean> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SelectChannelViewModel selectChannelViewModel = this.viewModel;
        boolean channel2Selected;
        boolean channel1Selected;
        boolean loading;
        LiveData sendEnabledData;
        Boolean sendEnabledValue;
        boolean channelAllSelected;
        boolean sendEnabled;
        if ((flags & 31) != 0) {
            // 25 is 16 + 8 + 1, so the channel part reruns on the first pass, on a new view model
            // or on a channel change.
            if ((flags & 25) != 0) {
                LiveData channelData;
                if (selectChannelViewModel != null) {
                    channelData = selectChannelViewModel.channel;
                } else {
                    channelData = null;
                }
                updateLiveDataRegistration(0, channelData);
                Integer channelValue;
                if (channelData != null) {
                    channelValue = (Integer) channelData.getValue();
                } else {
                    channelValue = null;
                }
                int channel;
                // A missing value counts as 0, which matches no row, so nothing is highlighted.
                // Values 1, 2 and 3 highlight the first, second and third row.
                if (channelValue == null) {
                    channel = 0;
                } else {
                    channel = channelValue;
                }
                channel2Selected = channel == 2;
                if (channel == 3) {
                    channelAllSelected = true;
                } else {
                    channelAllSelected = false;
                }
                channel1Selected = channel == 1;
            } else {
                channel1Selected = false;
                channel2Selected = false;
                channelAllSelected = false;
            }
            // Mask 30 adds the sendEnabled bit to the loading bits, because the title below
            // depends on both flags.
            long loadingFlags = flags & 30;
            if (loadingFlags != 0) {
                LiveData loadingData;
                if (selectChannelViewModel != null) {
                    loadingData = selectChannelViewModel.loading;
                } else {
                    loadingData = null;
                }
                updateLiveDataRegistration(1, loadingData);
                loading = ViewDataBinding.safeUnbox(loadingData != null ? (Boolean) loadingData.getValue() : null);
                // Bit 256 or 128 records which loading branch was taken. When loading is false,
                // the title depends on sendEnabled, so that value is read again below.
                if (loadingFlags != 0) {
                    if (loading) {
                        flags |= 256;
                    } else {
                        flags |= 128;
                    }
                }
            } else {
                loading = false;
            }
            if ((flags & 28) != 0) {
                if (selectChannelViewModel != null) {
                    sendEnabledData = selectChannelViewModel.sendEnabled;
                } else {
                    sendEnabledData = null;
                }
                updateLiveDataRegistration(2, sendEnabledData);
                if (sendEnabledData != null) {
                    sendEnabledValue = (Boolean) sendEnabledData.getValue();
                } else {
                    sendEnabledValue = null;
                }
                sendEnabled = ViewDataBinding.safeUnbox(sendEnabledValue);
            } else {
                sendEnabledData = null;
                sendEnabled = false;
                sendEnabledValue = null;
            }
        } else {
            channel1Selected = false;
            channel2Selected = false;
            sendEnabledData = null;
            sendEnabled = false;
            loading = false;
            sendEnabledValue = null;
            channelAllSelected = false;
        }
        // Bit 128 means loading was false. sendEnabled is read again here and falls back to the
        // value found above if no LiveData is available.
        if ((flags & 128) != 0) {
            if (selectChannelViewModel != null) {
                sendEnabledData = selectChannelViewModel.sendEnabled;
            }
            updateLiveDataRegistration(2, sendEnabledData);
            sendEnabled = ViewDataBinding.safeUnbox(sendEnabledData != null ? (Boolean) sendEnabledData.getValue() : sendEnabledValue);
        }
        long titleFlags = flags & 30;
        String str;
        if (titleFlags != 0) {
            boolean selectAnyChannel;
            // Title rule: loading or sendEnabled gives msg_select_channel, and only when both are
            // false does the title show msg_select_connected_channel. For example, loading false
            // and sendEnabled true gives msg_select_channel.
            if (loading) {
                selectAnyChannel = true;
            } else {
                selectAnyChannel = sendEnabled;
            }
            if (titleFlags != 0) {
                flags |= selectAnyChannel ? 64L : 32L;
            }
            str = this.titleText.getResources()
                    .getString(selectAnyChannel ? R.string.msg_select_channel : R.string.msg_select_connected_channel);
        } else {
            str = null;
        }
        if ((flags & 28) != 0) {
            // The first icon follows sendEnabled and updates on mask 28 (16 + 8 + 4).
            ViewStateBindings.bindVisible(this.iconFirst, sendEnabled);
        }
        if ((flags & 26) != 0) {
            // The second icon follows loading and updates on mask 26 (16 + 8 + 2).
            ViewStateBindings.bindVisible(this.iconSecond, loading);
        }
        if ((flags & 30) != 0) {
            TextBindingAdapter.setText(this.titleText, str);
        }
        if ((flags & 16) != 0) {
            // Listeners are set only on the first pass; the rows keep them across rebinds.
            this.rowFirst.setOnClickListener(this.onChannel1Click);
            this.rowSecond.setOnClickListener(this.onChannel2Click);
            this.rowThird.setOnClickListener(this.onChannelAllClick);
        }
        if ((flags & 25) != 0) {
            ViewStateBindings.bindSelected(this.rowFirst, channel1Selected);
            ViewStateBindings.bindSelected(this.rowSecond, channel2Selected);
            ViewStateBindings.bindSelected(this.rowThird, channelAllSelected);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids match the updateLiveDataRegistration calls: 0 is channel, 1 loading, 2
        // sendEnabled.
        if (localFieldId == 0) {
            return onChangeViewModelChannel((LiveData) object, fieldId);
        }
        if (localFieldId == 1) {
            return onChangeViewModelLoading((LiveData) object, fieldId);
        }
        if (localFieldId != 2) {
            return false;
        }
        return onChangeViewModelSendEnabled((LiveData) object, fieldId);
    }

    @Override // app.databinding.ClickListener.ClickHandler
    public final void onClick(int id, View view) {
        // Id 1 selects channel 1, id 2 channel 2, and id 3 channel 3, the value that highlights
        // the all-channels row. Any other id, or a missing view model, does nothing.
        if (id != 1) {
            int channel = 2;
            SelectChannelViewModel selectChannelViewModel;
            if (id != 2) {
                channel = 3;
                if (id == 3) {
                    selectChannelViewModel = this.viewModel;
                    if (!(selectChannelViewModel != null)) {
                        return;
                    }
                } else {
                    return;
                }
            } else {
                selectChannelViewModel = this.viewModel;
                if (!(selectChannelViewModel != null)) {
                    return;
                }
            }
            selectChannelViewModel.setChannel(channel);
            return;
        }
        SelectChannelViewModel selectChannelViewModel2 = this.viewModel;
        if (!(selectChannelViewModel2 != null)) {
            return;
        }
        selectChannelViewModel2.setChannel(1);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 10, the view model, is accepted. Bit 8 makes every part re-read its
        // LiveData and re-register against the new model.
        if (10 != variableId) {
            return false;
        }
        this.viewModel = (SelectChannelViewModel) variable;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(10);
        requestRebind();
        return true;
    }
}
