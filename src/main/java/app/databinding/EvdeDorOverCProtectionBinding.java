/*
 * Binds the over-current protection step. It shows the selected channel and two bar levels from
 * OverCProtectionViewModel, enables only the bars that apply to that channel, hides the value
 * texts while protection is triggered, and writes bar movements back into the view model. Seven
 * LiveData sources each hold a registration slot (0–6) and a dirty bit (1–64); bit 256 marks a new
 * view model and 512 the first pass. onFieldChange turns a LiveData update into its bit and
 * requestRebind schedules executeBindings, which recomputes only the parts whose own bit, the
 * view-model bit or the first-pass bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import adapters.TextBindingAdapter;
import app.evdedor.step.OverCProtectionViewModelAdapter;

import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.model.EvdeDorChannel;
import com.zennolia.projectx.ui.ghost_box.add_step.OverCProtectionViewModel;
import com.zennolia.projectx.widget.LineSeekBar;

public final class EvdeDorOverCProtectionBinding extends FragmentOverCProtectionBinding {
    /**
     * Views with no binding expression are mapped to fixed slots 8–10 of the bindings array so
     * mapBindings still locates them. No fields are kept for them.
     */
    public static final SparseIntArray viewIds;
    public final TextView channelText;
    public long dirtyFlags;
    /**
     * Attached on the first pass; each listener copies its bar's progress into the matching
     * MutableLiveData.
     */
    public SeekBar1ProgressListener seekBar1Listener;
    public SeekBar2ProgressListener seekBar2Listener;
    public final TextView warningThresholdText;
    public final TextView maxLevelText;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.line, 8);
        sparseIntArray.put(R.id.txt_ch1_over_c_protection, 9);
        sparseIntArray.put(R.id.txt_ch2_over_c_protection, 10);
    }

    public EvdeDorOverCProtectionBinding(DataBindingComponent bindingComponent, View view) {
        // Eleven slots: 0–7 come from binding tags and 8–10 from viewIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, viewIds));
    }

    private EvdeDorOverCProtectionBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots 2 and 4 hold the two bars and slots 6 and 7 the value texts; all four are handed
        // to the base binding.
        super(bindingComponent, view, (LineSeekBar) bindings[2], (LineSeekBar) bindings[4], (TextView) bindings[7], (TextView) bindings[6]);
        this.seekBar1Listener = new SeekBar1ProgressListener();
        this.seekBar2Listener = new SeekBar2ProgressListener();
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        TextView textView = (TextView) bindings[1];
        this.channelText = textView;
        textView.setTag(null);
        TextView textView2 = (TextView) bindings[3];
        this.warningThresholdText = textView2;
        textView2.setTag(null);
        TextView textView3 = (TextView) bindings[5];
        this.maxLevelText = textView3;
        textView3.setTag(null);
        this.minSeekBar.setTag(null);
        this.maxSeekBar.setTag(null);
        this.minValueText.setTag(null);
        this.maxValueText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Only the first-pass bit is set. Because 512 is part of every recompute mask, the
            // first executeBindings evaluates every part and attaches the bar listeners.
            this.dirtyFlags = 512L;
        }
        requestRebind();
    }

    /**
     * Marks the mapped channel-text LiveData dirty. Like the other handlers here, it reacts only
     * to field id 0, the whole-value change a LiveData reports. Any other id returns false, so no
     * rebind is requested.
     */
    private boolean onChangeViewModelChannelText(LiveData<String> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelWarningThresholdText(LiveData<String> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Bit 4 drives the visibility of both value texts.
     */
    private boolean onChangeViewModelTriggered(LiveData<Boolean> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelMaxLevel(MutableLiveData<Integer> mutableLiveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Bit 16 drives which bars are enabled.
     */
    private boolean onChangeViewModelSelectedChannel(LiveData<EvdeDorChannel> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeViewModelWarningThreshold(MutableLiveData<Integer> mutableLiveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeViewModelMaxLevelText(LiveData<String> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // Read and cleared together under the lock, so a LiveData update during binding sets a
            // fresh bit and causes another pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        OverCProtectionViewModel overCProtectionViewModel = this.mViewModel;
        String channelStr;
        String warningThresholdStr;
        boolean valuesVisible;
        Integer maxLevel;
        boolean seekBar1Enabled;
        Integer warningThreshold;
        String maxLevelStr;
        boolean seekBar2Enabled;
        // 895 is the union of all seven source bits with 256 and 512. If none is set, every value
        // stays null or false, and no view below is touched because each view update checks a
        // narrower mask inside 895.
        if ((flags & 895) != 0) {
            // 769 is bit 1 plus the view-model and first-pass bits (256 + 512 = 768). Every mask
            // below follows the same pattern with its own source bit; for example, 800 is 32 +
            // 768.
            if ((flags & 769) != 0) {
                LiveData channelTextData;
                if (overCProtectionViewModel != null) {
                    // A new mapped LiveData is built on every such pass, and slot 0's registration
                    // moves to it. Its text comes from an OverCProtectionViewModelAdapter created
                    // with argument 0.
                    channelTextData = Transformations.map(overCProtectionViewModel.selectedChannel, new OverCProtectionViewModelAdapter(overCProtectionViewModel, 0)::apply);
                } else {
                    channelTextData = null;
                }
                // With no view model, null is registered, which drops the observer on any previous
                // LiveData in this slot.
                updateLiveDataRegistration(0, channelTextData);
                if (channelTextData != null) {
                    channelStr = (String) channelTextData.getValue();
                } else {
                    channelStr = null;
                }
            } else {
                channelStr = null;
            }
            if ((flags & 770) != 0) {
                LiveData warningThresholdTextData;
                if (overCProtectionViewModel != null) {
                    // Shown as the value sent to the device, one higher than the stored bar position.
                    warningThresholdTextData = Transformations.map(overCProtectionViewModel.warningThreshold, (Integer value) -> value == null ? null : String.valueOf(value + 1));
                } else {
                    warningThresholdTextData = null;
                }
                // Same scheme in slot 1. A stored threshold of 4 yields the text "5", and a null
                // threshold yields null text.
                updateLiveDataRegistration(1, warningThresholdTextData);
                if (warningThresholdTextData != null) {
                    warningThresholdStr = (String) warningThresholdTextData.getValue();
                } else {
                    warningThresholdStr = null;
                }
            } else {
                warningThresholdStr = null;
            }
            if ((flags & 772) != 0) {
                LiveData triggeredData;
                if (overCProtectionViewModel != null) {
                    triggeredData = overCProtectionViewModel.isTriggered;
                } else {
                    triggeredData = null;
                }
                updateLiveDataRegistration(2, triggeredData);
                // A null or false value from isTriggered makes valuesVisible true; only true hides
                // the texts. For example, triggered true gives valuesVisible false.
                valuesVisible = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(triggeredData != null ? (Boolean) triggeredData.getValue() : null));
            } else {
                valuesVisible = false;
            }
            if ((flags & 776) != 0) {
                LiveData maxLevelData;
                if (overCProtectionViewModel != null) {
                    maxLevelData = overCProtectionViewModel.maxLevel;
                } else {
                    maxLevelData = null;
                }
                updateLiveDataRegistration(3, maxLevelData);
                if (maxLevelData != null) {
                    maxLevel = (Integer) maxLevelData.getValue();
                } else {
                    maxLevel = null;
                }
            } else {
                maxLevel = null;
            }
            if ((flags & 784) != 0) {
                LiveData selectedChannelData;
                if (overCProtectionViewModel != null) {
                    selectedChannelData = overCProtectionViewModel.selectedChannel;
                } else {
                    selectedChannelData = null;
                }
                updateLiveDataRegistration(4, selectedChannelData);
                EvdeDorChannel evdeDorChannel;
                if (selectedChannelData != null) {
                    evdeDorChannel = (EvdeDorChannel) selectedChannelData.getValue();
                } else {
                    evdeDorChannel = null;
                }
                // Channel 2 disables the first bar and channel 1 disables the second; null or any
                // other channel leaves both enabled. For example, GHOST_BOX_CHANNEL_1 gives
                // seekBar1Enabled true and seekBar2Enabled false.
                seekBar1Enabled = evdeDorChannel != EvdeDorChannel.GHOST_BOX_CHANNEL_2;
                if (evdeDorChannel != EvdeDorChannel.GHOST_BOX_CHANNEL_1) {
                    seekBar2Enabled = true;
                } else {
                    seekBar2Enabled = false;
                }
            } else {
                seekBar1Enabled = false;
                seekBar2Enabled = false;
            }
            if ((flags & 800) != 0) {
                LiveData warningThresholdData;
                if (overCProtectionViewModel != null) {
                    warningThresholdData = overCProtectionViewModel.warningThreshold;
                } else {
                    warningThresholdData = null;
                }
                updateLiveDataRegistration(5, warningThresholdData);
                if (warningThresholdData != null) {
                    warningThreshold = (Integer) warningThresholdData.getValue();
                } else {
                    warningThreshold = null;
                }
            } else {
                warningThreshold = null;
            }
            if ((flags & 832) != 0) {
                LiveData maxLevelTextData;
                if (overCProtectionViewModel != null) {
                    // Slot 6 maps maxLevel to text the same way, so a level of 9 shows "10".
                    maxLevelTextData = Transformations.map(overCProtectionViewModel.maxLevel, (Integer value) -> value == null ? null : String.valueOf(value + 1));
                } else {
                    maxLevelTextData = null;
                }
                updateLiveDataRegistration(6, maxLevelTextData);
                if (maxLevelTextData != null) {
                    maxLevelStr = (String) maxLevelTextData.getValue();
                } else {
                    maxLevelStr = null;
                }
            } else {
                maxLevelStr = null;
            }
        } else {
            // Nothing relevant changed, so every value keeps its default and no view update below
            // runs.
            maxLevelStr = null;
            channelStr = null;
            warningThreshold = null;
            seekBar2Enabled = false;
            warningThresholdStr = null;
            valuesVisible = false;
            maxLevel = null;
            seekBar1Enabled = false;
        }
        if ((flags & 769) != 0) {
            // TextBindingAdapter.setText receives null when the view model or its value is
            // missing.
            TextBindingAdapter.setText(this.channelText, channelStr);
        }
        if ((flags & 770) != 0) {
            TextBindingAdapter.setText(this.warningThresholdText, warningThresholdStr);
        }
        if ((flags & 832) != 0) {
            TextBindingAdapter.setText(this.maxLevelText, maxLevelStr);
        }
        if ((flags & 784) != 0) {
            // Both bars are updated together because both depend on the same channel value.
            ViewStateBindings.bindEnabled(this.minSeekBar, seekBar1Enabled);
            ViewStateBindings.bindEnabled(this.maxSeekBar, seekBar2Enabled);
        }
        if ((flags & 800) != 0) {
            // Model-to-view half of the two-way binding on the first bar; SeekBar1ProgressListener
            // carries the bar's changes back.
            LineSeekBarBindings.bindProgress(this.minSeekBar, warningThreshold);
        }
        if ((flags & 512) != 0) {
            // Listeners are bound only on the first pass, so later passes leave them in place.
            LineSeekBarBindings.bindChangeListener(this.minSeekBar, null, this.seekBar1Listener);
            LineSeekBarBindings.bindChangeListener(this.maxSeekBar, null, this.seekBar2Listener);
        }
        if ((flags & 776) != 0) {
            // maxLevel sets the second bar's progress, and that bar's listener writes user changes
            // back to the same LiveData.
            LineSeekBarBindings.bindProgress(this.maxSeekBar, maxLevel);
        }
        if ((flags & 772) != 0) {
            ViewStateBindings.bindVisible(this.minValueText, valuesVisible);
            ViewStateBindings.bindVisible(this.maxValueText, valuesVisible);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot numbers match the updateLiveDataRegistration calls in executeBindings; an
            // unknown slot returns false.
            case 0:
                return onChangeViewModelChannelText((LiveData) object, fieldId);
            case 1:
                return onChangeViewModelWarningThresholdText((LiveData) object, fieldId);
            case 2:
                return onChangeViewModelTriggered((LiveData) object, fieldId);
            case 3:
                return onChangeViewModelMaxLevel((MutableLiveData) object, fieldId);
            case 4:
                return onChangeViewModelSelectedChannel((LiveData) object, fieldId);
            case 5:
                return onChangeViewModelWarningThreshold((MutableLiveData) object, fieldId);
            case 6:
                return onChangeViewModelMaxLevelText((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        if (1 == variableId) {
            // The channel is only type-checked; nothing is stored for it.
            EvdeDorChannel channel = (EvdeDorChannel) variable;
        } else if (10 == variableId) {
            // Bit 256 is in every recompute mask, so a new view model makes all seven sources be
            // re-read and re-registered against it.
            this.mViewModel = (OverCProtectionViewModel) variable;
            synchronized (this) {
                this.dirtyFlags |= 256;
            }
            notifyPropertyChanged(10);
            requestRebind();
        } else {
            return false;
        }
        return true;
    }

    /**
     * Reads the first bar's progress and stores it in warningThreshold, returning without effect
     * when there is no view model or no LiveData. Storing it notifies the observers in slots 5 and
     * 1, which set bits 32 and 2 and rebind the bar and its text.
     */
    public class SeekBar1ProgressListener implements InverseBindingListener {
        private SeekBar1ProgressListener() {
        }

        @Override // androidx.databinding.InverseBindingListener
        public final void onChange() {
            int progress = EvdeDorOverCProtectionBinding.this.minSeekBar.getProgress();
            OverCProtectionViewModel overCProtectionViewModel = EvdeDorOverCProtectionBinding.this.mViewModel;
            if (!(overCProtectionViewModel != null)) {
                return;
            }
            MutableLiveData<Integer> warningThreshold = overCProtectionViewModel.warningThreshold;
            if (!(warningThreshold != null)) {
                return;
            }
            warningThreshold.setValue(progress);
        }
    }

    /**
     * Mirror of the first listener for the second bar; it stores progress in maxLevel, whose
     * observers set bits 8 and 64.
     */
    public class SeekBar2ProgressListener implements InverseBindingListener {
        private SeekBar2ProgressListener() {
        }

        @Override // androidx.databinding.InverseBindingListener
        public final void onChange() {
            int progress = EvdeDorOverCProtectionBinding.this.maxSeekBar.getProgress();
            OverCProtectionViewModel overCProtectionViewModel = EvdeDorOverCProtectionBinding.this.mViewModel;
            if (!(overCProtectionViewModel != null)) {
                return;
            }
            MutableLiveData<Integer> maxLevel = overCProtectionViewModel.maxLevel;
            if (!(maxLevel != null)) {
                return;
            }
            maxLevel.setValue(progress);
        }
    }
}
