/*
 * Binds a low-voltage step screen to a LowVoltageViewModel. Three text views show formatted
 * channel, max level and warning threshold strings, and two seek bars track warningThreshold and
 * maxLevel in both directions. Two value labels are shown only while isTriggered is not true. Each
 * watched LiveData sets its own bit in lowVoltageDirtyFlags through onFieldChange, setVariable
 * sets 0x40 for a new view model, and the constructor sets 0x80. executeBindings then takes and
 * clears those bits and refreshes only the views whose masks they hit.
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

import app.callbacks.MaxLevelFormatter;
import app.callbacks.ValueFormatter;
import app.evdedor.step.LowVoltageViewModelAdapter;
import adapters.TextBindingAdapter;

import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.ui.ghost_box.add_step.LowVoltageViewModel;
import com.zennolia.projectx.widget.LineSeekBar;

public final class LowVoltageBinding extends FragmentLowVoltageBinding {

    /**
     * Maps layout IDs to slots 8 to 11 of the 12-slot array filled by mapBindings; those views get
     * no field here, while the constructor reads slots 0 to 7.
     */
    public static final SparseIntArray LOW_VOLTAGE_VIEW_IDS = new SparseIntArray();

    static {
        LOW_VOLTAGE_VIEW_IDS.put(R.id.line, 8);
        LOW_VOLTAGE_VIEW_IDS.put(R.id.txt_low_voltage, 9);
        LOW_VOLTAGE_VIEW_IDS.put(R.id.txt_low_voltage_timeout, 10);
        LOW_VOLTAGE_VIEW_IDS.put(R.id.textView3, 11);
    }

    public final TextView timeoutText;
    public final TextView titleText;
    public final TextView valueText;
    // writes the threshold seek bar's progress back into the view model
    public InverseBindingListener voltageProgressListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Progress is read first; the write is skipped when no view model is set or its
            // warningThreshold is null. A successful write comes back through the registration
            // under id 4, marks 0x10 and pushes the same progress to the bar again.
            int progress = seekBarThreshold.getProgress();
            LowVoltageViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            MutableLiveData<Integer> viewModelWarningThreshold = null;
            boolean viewModelWarningThresholdJavaLangObjectNull = false;

            if (viewModelJavaLangObjectNull) {
                viewModelWarningThreshold = viewModel.warningThreshold;
                viewModelWarningThresholdJavaLangObjectNull = (viewModelWarningThreshold) != (null);
                if (viewModelWarningThresholdJavaLangObjectNull) {
                    viewModelWarningThreshold.setValue(((progress)));
                }
            }
        }
    };
    // writes the delay seek bar's progress back into the view model
    public InverseBindingListener timeoutProgressListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Same pattern as the threshold listener, but the delay seek bar feeds maxLevel, so a
            // successful write comes back through the maxLevel registration under id 5 and marks
            // 0x20.
            int progress = seekBarDelay.getProgress();
            LowVoltageViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            MutableLiveData<Integer> viewModelMaxLevel = null;
            boolean viewModelMaxLevelJavaLangObjectNull = false;

            if (viewModelJavaLangObjectNull) {
                viewModelMaxLevel = viewModel.maxLevel;
                viewModelMaxLevelJavaLangObjectNull = (viewModelMaxLevel) != (null);
                if (viewModelMaxLevelJavaLangObjectNull) {
                    viewModelMaxLevel.setValue(progress);
                }
            }
        }
    };
    /**
     * Bits 0x1 to 0x20 follow local ids 0 to 5, 0x40 means a new view model and 0x80 the first
     * full pass; the -1 start value is replaced in the constructor before any rebind.
     */
    public long lowVoltageDirtyFlags = -1L;
    public LowVoltageBinding(DataBindingComponent bindingComponent, View root) {
        // 12 is the slot count: the root and views read from slots 0 to 7 plus the four IDs in
        // LOW_VOLTAGE_VIEW_IDS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, LOW_VOLTAGE_VIEW_IDS));
    }
    private LowVoltageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (LineSeekBar) bindings[3]
                , (LineSeekBar) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Slots 5 to 7 are kept as fields here, while slots 1 to 4 go to the base class; each
        // setTag(null) clears the tag mapBindings used to find that view.
        this.timeoutText = (TextView) bindings[5];
        this.timeoutText.setTag(null);
        this.titleText = (TextView) bindings[6];
        this.titleText.setTag(null);
        this.valueText = (TextView) bindings[7];
        this.valueText.setTag(null);
        this.seekBarThreshold.setTag(null);
        this.seekBarDelay.setTag(null);
        this.txtThresholdValue.setTag(null);
        this.txtDelayValue.setTag(null);

        // Lets the data binding library find this binding again from the root view.
        root.setTag(R.id.dataBinding, this);
        // mark every binding dirty
        synchronized(this) {
                // Only 0x80 is set, and it is part of every mask in executeBindings, so the first
                // pass reads every source and also attaches the seek bar listeners.
                lowVoltageDirtyFlags = 128;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change bit is waiting for executeBindings.
            return lowVoltageDirtyFlags != 0;
        }
    }
    /**
     * Only fieldId 0, a change of the LiveData itself, is handled; returning true makes the base
     * class schedule a rebind. The sibling methods below differ only in the bit they set.
     */
    private boolean onChangeViewModelSelectedTernaryViewModelOnVoltage(int fieldId, LiveData<String> sender) {
        if (fieldId == 0) {
            synchronized(this) {
                    lowVoltageDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViewModelMaxLevelUtilCanvasViewMaxLevel(int fieldId, LiveData<String> sender) {
        if (fieldId == 0) {
            synchronized(this) {
                    lowVoltageDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViewModelWarningThreshold(int fieldId, LiveData<String> sender) {
        if (fieldId == 0) {
            synchronized(this) {
                    lowVoltageDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViewModelIsTriggered(int fieldId, LiveData<Boolean> sender) {
        if (fieldId == 0) {
            synchronized(this) {
                    lowVoltageDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWarningThreshold(int fieldId, MutableLiveData<Integer> sender) {
        if (fieldId == 0) {
            synchronized(this) {
                    lowVoltageDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMaxLevel(int fieldId, MutableLiveData<Integer> sender) {
        if (fieldId == 0) {
            synchronized(this) {
                    lowVoltageDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateLiveDataRegistration in executeBindings, so case
        // n sets bit 1 << n; an unknown id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectedTernaryViewModelOnVoltage(fieldId, (LiveData<String>) object);
            case 1 :
                return onChangeViewModelViewModelMaxLevelUtilCanvasViewMaxLevel(fieldId, (LiveData<String>) object);
            case 2 :
                return onChangeViewModelViewModelWarningThreshold(fieldId, (LiveData<String>) object);
            case 3 :
                return onChangeViewModelViewModelIsTriggered(fieldId, (LiveData<Boolean>) object);
            case 4 :
                return onChangeViewModelWarningThreshold(fieldId, (MutableLiveData<Integer>) object);
            case 5 :
                return onChangeViewModelMaxLevel(fieldId, (MutableLiveData<Integer>) object);
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 10 is the view model variable id; any other id returns false and leaves the binding
        // untouched. Bit 0x40 is in every mask except the listener one, so a new view model
        // re-reads all six sources.
        if (10 == variableId) {
            this.mViewModel = (LowVoltageViewModel) variable;
            synchronized(this) {
                    lowVoltageDirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(10);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change arriving during this pass sets
        // fresh bits and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = lowVoltageDirtyFlags;
            lowVoltageDirtyFlags = 0;
        }
        LowVoltageViewModel viewModel = mViewModel;
        String viewModelOnVoltageText = null;
        String viewModelMaxLevelText = null;
        String viewModelWarningThresholdText = null;
        Integer viewModelWarningThresholdValue = null;
        Integer viewModelMaxLevelValue = null;
        boolean viewModelIsTriggeredBooleanTrueViewModelIsTriggered = false;
        // 0xff covers every bit, and each inner mask adds 0xc0 (new view model or first pass) to
        // the one bit of its source. Example: when warningThreshold changes, dirtyFlags is 0x10,
        // only the 0xd0 block runs, and the threshold bar gets the new Integer.
        if ((dirtyFlags & 0xffL) != 0) {


                if ((dirtyFlags & 0xc1L) != 0) {
                    LiveData viewModelOnVoltage = null;
                    if (viewModel != null) {
                        // A new mapped LiveData is built each time this block runs and is
                        // re-registered under id 0, replacing any earlier registration; with no
                        // view model, registering null drops the observer and the title text stays
                        // null.
                        viewModelOnVoltage = Transformations.map(viewModel.selectedChannel, new LowVoltageViewModelAdapter(viewModel, 0)::apply);
                    }
                    updateLiveDataRegistration(0, viewModelOnVoltage);


                    if (viewModelOnVoltage != null) {
                        viewModelOnVoltageText = (String) viewModelOnVoltage.getValue();
                    }
                }
                if ((dirtyFlags & 0xc2L) != 0) {
                    LiveData viewModelMaxLevel = null;
                    if (viewModel != null) {
                        viewModelMaxLevel = Transformations.map(viewModel.maxLevel, MaxLevelFormatter.INSTANCE);
                    }
                    updateLiveDataRegistration(1, viewModelMaxLevel);


                    if (viewModelMaxLevel != null) {
                        viewModelMaxLevelText = (String) viewModelMaxLevel.getValue();
                    }
                }
                if ((dirtyFlags & 0xc4L) != 0) {
                    LiveData viewModelWarningThreshold = null;
                    if (viewModel != null) {
                        viewModelWarningThreshold = Transformations.map(viewModel.warningThreshold, ValueFormatter.INSTANCE);
                    }
                    updateLiveDataRegistration(2, viewModelWarningThreshold);


                    if (viewModelWarningThreshold != null) {
                        viewModelWarningThresholdText = (String) viewModelWarningThreshold.getValue();
                    }
                }
                // safeUnbox turns a null Boolean into false, so the labels count as visible when
                // isTriggered is null, unset or false; the outer safeUnbox only passes the
                // primitive through.
                if ((dirtyFlags & 0xc8L) != 0) {
                    LiveData viewModelIsTriggered = null;
                    if (viewModel != null) {
                        viewModelIsTriggered = viewModel.isTriggered;
                    }
                    updateLiveDataRegistration(3, viewModelIsTriggered);

                    // read !safeUnbox(viewModel.isTriggered.getValue())
                    viewModelIsTriggeredBooleanTrueViewModelIsTriggered = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(viewModelIsTriggered != null ? (Boolean) viewModelIsTriggered.getValue() : null));
                }
                // The raw Integer sources feed the seek bars separately from the formatted string
                // sources above, so bits 0x10 and 0x20 refresh only the bars.
                if ((dirtyFlags & 0xd0L) != 0) {
                    LiveData viewModelWarningThreshold = null;
                    if (viewModel != null) {
                        viewModelWarningThreshold = viewModel.warningThreshold;
                    }
                    updateLiveDataRegistration(4, viewModelWarningThreshold);


                    if (viewModelWarningThreshold != null) {
                        viewModelWarningThresholdValue = (Integer) viewModelWarningThreshold.getValue();
                    }
                }
                if ((dirtyFlags & 0xe0L) != 0) {
                    LiveData viewModelMaxLevel = null;
                    if (viewModel != null) {
                        viewModelMaxLevel = viewModel.maxLevel;
                    }
                    updateLiveDataRegistration(5, viewModelMaxLevel);


                    if (viewModelMaxLevel != null) {
                        viewModelMaxLevelValue = (Integer) viewModelMaxLevel.getValue();
                    }
                }
        }
        // View updates use the same masks as the reads above, so a view is written only in passes
        // where its value was just read; values left null reach the adapters as null.
        if ((dirtyFlags & 0xc2L) != 0) {
            TextBindingAdapter.setText(this.timeoutText, viewModelMaxLevelText);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            TextBindingAdapter.setText(this.titleText, viewModelOnVoltageText);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            TextBindingAdapter.setText(this.valueText, viewModelWarningThresholdText);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            LineSeekBarBindings.setProgress(this.seekBarThreshold, viewModelWarningThresholdValue);
        }
        // Listeners are attached only on the first pass; they read mViewModel when fired, so a
        // later setVariable does not need them reattached.
        if ((dirtyFlags & 0x80L) != 0) {
            LineSeekBarBindings.setProgressListeners(this.seekBarThreshold, null, voltageProgressListener);
            LineSeekBarBindings.setProgressListeners(this.seekBarDelay, null, timeoutProgressListener);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            LineSeekBarBindings.setProgress(this.seekBarDelay, viewModelMaxLevelValue);
        }
        // Both labels take the same flag: shown unless isTriggered holds true.
        if ((dirtyFlags & 0xc8L) != 0) {
            ViewUtilKt.setVisible(this.txtThresholdValue, viewModelIsTriggeredBooleanTrueViewModelIsTriggered);
            ViewUtilKt.setVisible(this.txtDelayValue, viewModelIsTriggeredBooleanTrueViewModelIsTriggered);
        }
    }
}
