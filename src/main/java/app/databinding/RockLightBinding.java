/*
 * Binds a rock light screen's view model to its views: five mode buttons, cycle/prism/scan rows,
 * two seek bars for brightness and speed with text labels, preset load/select/save areas, a color
 * button and an icon tint. Each observed LiveData gets a local field id from 0 to 8. When one
 * changes, onFieldChange sets its bit in dirtyFlags and returns true so a rebind is requested.
 * executeBindings later takes and clears the bits, re-reads only the values whose bits are set,
 * and pushes them to the views. Input flows back through onClick, keyed by the id each
 * ClickListener was given, and through two inverse listeners that write seek-bar progress straight
 * into the view model.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import adapters.TextBindingAdapter;
import app.evdedor.ui.NoOpRunnable;
import app.evdedor.ui.NoOpTask;
import app.base.PercentFormatter;
import app.databinding.ClickListener;
import listener.ViewChangeListener;
import app.callbacks.ColorMappers;
import app.callbacks.ValueFormatter;
import model.RockLightMode;
import app.rx.ActionSubscriber;
import io.reactivex.Completable;
import app.model.ActionRockLightToRockLightColor;
import app.model.RockLightLightColorMapper;
import app.model.RockLightLightErrorCallback;
import schedulers.UiSchedulers;

import com.zennolia.projectx.ui.rock_light.RockLightLightViewModel;

/**
 * Implements both handler interfaces so the listener objects built in the constructor call back
 * into this binding, each carrying its own id.
 */
public final class RockLightBinding extends FragmentRockLightLightBinding implements ClickListener.ClickHandler, ViewChangeListener.ChangeHandler {

    /**
     * Maps ids of views that carry no binding tag to their slot in the array filled by
     * mapBindings; slots 21 to 38 hold them, while the lower slots are filled from the layout's
     * binding tags.
     */
    public static final SparseIntArray viewIdIndexes;

    static {
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(com.zennolia.projectx.ih.R.id.txt_mode1, 21);
        viewIdIndexes.put(com.zennolia.projectx.ih.R.id.img_preset, 22);
        viewIdIndexes.put(com.zennolia.projectx.ih.R.id.img_preset_click, 23);
        viewIdIndexes.put(com.zennolia.projectx.ih.R.id.txt_mode2, 24);
        viewIdIndexes.put(com.zennolia.projectx.ih.R.id.btn_prism, 25);
        viewIdIndexes.put(com.zennolia.projectx.ih.R.id.btn_cycle, 26);
        viewIdIndexes.put(com.zennolia.projectx.ih.R.id.btn_scan, 27);
        viewIdIndexes.put(com.zennolia.projectx.ih.R.id.txt_brightness_title, 28);
        viewIdIndexes.put(com.zennolia.projectx.ih.R.id.txt_speed_title, 29);
        viewIdIndexes.put(com.zennolia.projectx.ih.R.id.view_preset_background, 30);
        viewIdIndexes.put(com.zennolia.projectx.ih.R.id.view_save_background, 31);
        viewIdIndexes.put(com.zennolia.projectx.ih.R.id.img_save_background, 32);
        viewIdIndexes.put(com.zennolia.projectx.ih.R.id.txt_save_background, 33);
        viewIdIndexes.put(com.zennolia.projectx.ih.R.id.view_save_click, 34);
        viewIdIndexes.put(com.zennolia.projectx.ih.R.id.view_select_background, 35);
        viewIdIndexes.put(com.zennolia.projectx.ih.R.id.img_select_background, 36);
        viewIdIndexes.put(com.zennolia.projectx.ih.R.id.txt_select_background, 37);
        viewIdIndexes.put(com.zennolia.projectx.ih.R.id.view_select_click, 38);
    }

    /**
     * Collects all 39 views of the inflated layout into one array, then hands it to the private
     * constructor, which picks views out by slot.
     */
    public RockLightBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 39, viewIdIndexes));
    }

    /**
     * Passes the views the superclass keeps as fields, in the order its constructor expects; a
     * wrong slot here would cast the wrong view and throw ClassCastException.
     */
    private RockLightBinding(DataBindingComponent dataBindingComponent, View view, Object[] argv) {
        super(dataBindingComponent, view,
                (android.widget.Button) argv[10],
                (android.widget.Button) argv[12],
                (android.widget.Button) argv[9],
                (android.widget.Button) argv[13],
                (android.widget.Button) argv[8],
                (android.widget.Button) argv[11],
                (androidx.constraintlayout.widget.ConstraintLayout) argv[6],
                (androidx.constraintlayout.widget.ConstraintLayout) argv[2],
                (androidx.constraintlayout.widget.ConstraintLayout) argv[4],
                (androidx.appcompat.widget.AppCompatImageView) argv[1],
                (android.view.View) argv[23],
                (com.zennolia.projectx.widget.LineSeekBar) argv[17],
                (com.zennolia.projectx.widget.LineSeekBar) argv[19],
                (android.widget.TextView) argv[18],
                (android.widget.TextView) argv[20],
                (android.view.View) argv[7],
                (android.view.View) argv[3],
                (androidx.constraintlayout.widget.ConstraintLayout) argv[15],
                (android.view.View) argv[30],
                (androidx.constraintlayout.widget.ConstraintLayout) argv[14],
                (androidx.constraintlayout.widget.ConstraintLayout) argv[31],
                (android.view.View) argv[34],
                (androidx.constraintlayout.widget.ConstraintLayout) argv[16],
                (androidx.constraintlayout.widget.ConstraintLayout) argv[35],
                (android.view.View) argv[38],
                (android.view.View) argv[5]
        );
        // Removes the layout's binding tags from the views that were found through them, since
        // mapBindings has finished with them.
        this.blinkButton.setTag(null);
        this.fadeButton.setTag(null);
        this.glowButton.setTag(null);
        this.musicButton.setTag(null);
        this.colorButton.setTag(null);
        this.strobeButton.setTag(null);
        this.presetSaveLayout.setTag(null);
        this.presetLoadLayout.setTag(null);
        this.presetSelectLayout.setTag(null);
        this.iconView.setTag(null);
        this.seekBarOne.setTag(null);
        this.seekBarTwo.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) argv[0]).setTag(null);
        this.labelOne.setTag(null);
        this.labelTwo.setTag(null);
        this.dividerTwo.setTag(null);
        this.dividerThree.setTag(null);
        this.rowOne.setTag(null);
        this.rowTwo.setTag(null);
        this.rowFour.setTag(null);
        this.viewSeven.setTag(null);
        // Stores this binding on the root view under the dataBinding key, so the binding can later
        // be looked up from the view.
        view.setTag(com.zennolia.projectx.ih.R.id.dataBinding, this);
        // Each id given here must match a case in onClick (5 glow, 8 fade, 6 blink, 10 prism, 9
        // music, 3 save, 4 color screen, 1 load, 2 select, 7 strobe, 11 cycle, 12 scan); ids 13
        // and 14 go to onValueChanged.
        this.glowModeListener = new ClickListener(this, 5);
        this.fadeModeListener = new ClickListener(this, 8);
        this.blinkModeListener = new ClickListener(this, 6);
        this.prismModeListener = new ClickListener(this, 10);
        this.musicModeListener = new ClickListener(this, 9);
        this.presetSaveListener = new ClickListener(this, 3);
        this.presetRecallListener = new ClickListener(this, 4);
        this.presetLoadListener = new ClickListener(this, 1);
        this.brightnessListener2 = new ViewChangeListener(this, 13);
        this.speedListener2 = new ViewChangeListener(this, 14);
        this.presetSelectListener = new ClickListener(this, 2);
        this.cycleModeListener = new ClickListener(this, 11);
        this.strobeModeListener = new ClickListener(this, 7);
        this.scanModeListener = new ClickListener(this, 12);
        // Replaces the -1 from the field initializer with 0x400 alone. That bit is inside every
        // value mask, so the first pass also pushes values (nulls and false until a view model is
        // set) and attaches the listeners.
        synchronized (this) {
            this.dirtyFlags = 1024L;
        }
        // Schedules executeBindings instead of running it inline.
        requestRebind();
    }

    /**
     * Inverse binding for the first seek bar. When the view model or its brightness LiveData is
     * null, the new progress is dropped. Otherwise writing the value notifies the observer on
     * local field 7, which marks 0x80 and rebinds the bar.
     */
    public InverseBindingListener brightnessListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            int progress = seekBarOne.getProgress();
            RockLightLightViewModel viewModel = RockLightBinding.this.viewModel;
            if ((viewModel != null ? 1 : 0) != 0) {
                MutableLiveData<Integer> brightness = viewModel.brightness;
                if ((brightness != null ? 1 : 0) != 0) {
                    brightness.setValue(progress);
                }
            }
        }
    };

    /**
     * i is the local field id that was passed to updateLiveDataRegistration and selects the dirty
     * bit; i2 is the changed field id. Ids outside 0 to 8 return false, so no rebind is asked for.
     */
    @Override
    public final boolean onFieldChange(int i, Object object, int i2) {
        switch (i) {
            case 0 :
                return onChangeViewModelSpeed((MutableLiveData<Integer>) object, i2);
            case 1 :
                return onChangeViewModelMode((LiveData<RockLightMode>) object, i2);
            case 2 :
                return onChangeViewModelEffectsAvailable((LiveData<Boolean>) object, i2);
            case 3 :
                return onChangeViewModelBrightnessText((LiveData<String>) object, i2);
            case 4 :
                return onChangeViewModelDividerTwoFlag((LiveData<Boolean>) object, i2);
            case 5 :
                return onChangeViewModelSpeedText((LiveData<String>) object, i2);
            case 6 :
                return onChangeViewModelDividerFiveFlag((LiveData<Boolean>) object, i2);
            case 7 :
                return onChangeViewModelBrightness((MutableLiveData<Integer>) object, i2);
            case 8 :
                return onChangeViewModelIconColor((LiveData<ColorStateList>) object, i2);
        }
        return false;
    }

    /**
     * Like the eight handlers below, this marks its bit only for field id 0, the whole-value
     * change that LiveData reports, and returns true so a rebind follows. Here local field 0
     * (speed) maps to bit 0x1.
     */
    private boolean onChangeViewModelSpeed(MutableLiveData<Integer> mutableLiveData, int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMode(LiveData<RockLightMode> liveData, int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEffectsAvailable(LiveData<Boolean> liveData, int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBrightnessText(LiveData<String> liveData, int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDividerTwoFlag(LiveData<Boolean> liveData, int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSpeedText(LiveData<String> liveData, int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDividerFiveFlag(LiveData<Boolean> liveData, int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBrightness(MutableLiveData<Integer> mutableLiveData, int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIconColor(LiveData<ColorStateList> liveData, int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Mirror of brightnessListener for the second seek bar and the view model's speed LiveData
     * (local field 0, bit 0x1).
     */
    public InverseBindingListener speedListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            int progress = seekBarTwo.getProgress();
            RockLightLightViewModel viewModel = RockLightBinding.this.viewModel;
            if ((viewModel != null ? 1 : 0) != 0) {
                MutableLiveData<Integer> speed = viewModel.speed;
                if ((speed != null ? 1 : 0) != 0) {
                    speed.setValue(progress);
                }
            }
        }
    };
    /**
     * Pending-change bits, guarded by synchronized(this) after construction; bits 0x800 to 0x4000
     * are never stored here and exist only on the local copy in executeBindings.
     */
    public long dirtyFlags = -1L;
    /**
     * Created once in the constructor and attached only in the 0x400 pass of executeBindings.
     */
    public final ClickListener glowModeListener;
    public final ClickListener fadeModeListener;
    public final ClickListener blinkModeListener;
    public final ClickListener prismModeListener;
    public final ClickListener musicModeListener;
    public final ClickListener presetSaveListener;
    public final ClickListener presetRecallListener;
    public final ClickListener presetLoadListener;
    public final ViewChangeListener brightnessListener2;
    public final ViewChangeListener speedListener2;
    public final ClickListener presetSelectListener;
    public final ClickListener cycleModeListener;
    public final ClickListener strobeModeListener;
    public final ClickListener scanModeListener;

    // Bits 0x1-0x100 track the observed LiveData, 0x200 the view model and 0x400 the first binding.
    @Override
    public final void executeBindings() {
        // Takes and clears the pending bits in one locked step, so a change arriving during this
        // pass sets bits for the next pass instead of being lost.
        long dirtyFlagBits;
        synchronized (this) {
            dirtyFlagBits = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        RockLightLightViewModel viewModel = this.viewModel;
        boolean musicSelected;
        ColorStateList dualModeColor;
        boolean dividerTwoFlag;
        boolean strobeSelected;
        boolean glowSelected;
        boolean scanMode;
        boolean dividerFiveFlag;
        RockLightMode mode;
        boolean blinkSelected;
        boolean fadeSelected;
        String speedText;
        String brightnessText;
        LiveData<RockLightMode> modeData;
        boolean prismMode;
        boolean cycleMode;
        Integer speedValue;
        Integer brightnessValue;
        boolean effectsAvailable;
        // 0x7ff covers every stored bit. The view-model bit 0x200 and the first-pass bit 0x400
        // appear in every per-value mask below, so either one refreshes every value.
        if ((0x7ffL & dirtyFlagBits) != 0L) {
            // Bits 0x1, 0x200 or 0x400 select this block; with a null view model, speedValue is
            // null.
            if ((dirtyFlagBits & 0x601L) != 0L) {
                MutableLiveData<Integer> speedData;
                if (viewModel != null) {
                    speedData = viewModel.speed;
                } else {
                    speedData = null;
                }
                // Moves the observer for this local field onto the given LiveData, or removes it
                // when that is null, so a replaced view model stops being observed.
                updateLiveDataRegistration(0, speedData);
                if (speedData != null) {
                    speedValue = speedData.getValue();
                } else {
                    speedValue = null;
                }
            } else {
                speedValue = null;
            }
            // Mode drives the selected state of the five mode buttons and the three rows. With a
            // null mode, all eight flags end up false.
            if ((dirtyFlagBits & 0x602L) != 0L) {
                if (viewModel != null) {
                    modeData = viewModel.getMode();
                } else {
                    modeData = null;
                }
                updateLiveDataRegistration(1, modeData);
                if (modeData != null) {
                    mode = modeData.getValue();
                } else {
                    mode = null;
                }
                if (mode != null) {
                    cycleMode = mode.isCycle();
                    scanMode = mode.isScan();
                    prismMode = mode.isPrism();
                } else {
                    cycleMode = false;
                    scanMode = false;
                    prismMode = false;
                }
                blinkSelected = mode == RockLightMode.BLINK;
                if (mode == RockLightMode.STROBE) {
                    strobeSelected = true;
                } else {
                    strobeSelected = false;
                }
                fadeSelected = mode == RockLightMode.FADE;
                glowSelected = mode == RockLightMode.GLOW;
                musicSelected = mode == RockLightMode.MUSIC;
            } else {
                modeData = null;
                musicSelected = false;
                mode = null;
                fadeSelected = false;
                glowSelected = false;
                blinkSelected = false;
                strobeSelected = false;
                cycleMode = false;
                scanMode = false;
                prismMode = false;
            }
            // Local field 2: a Boolean mapped from lightData that enables or disables the effect
            // rows.
            long effectsDirty = dirtyFlagBits & 0x606L;
            if (effectsDirty != 0L) {
                LiveData stateData;
                if (viewModel != null) {
                    // A new mapped LiveData is built on each pass with these bits and registered
                    // under local field 2.
                    stateData = Transformations.map(viewModel.lightData, ValueFormatter.EFFECTS_AVAILABLE);
                } else {
                    stateData = null;
                }
                updateLiveDataRegistration(2, stateData);
                // safeUnbox turns a null Boolean into false, so availability reads false until the
                // mapping holds a value.
                effectsAvailable = ViewDataBinding.safeUnbox(stateData != null ? (Boolean) stateData.getValue() : null);
                if (effectsDirty != 0L) {
                    // Records the outcome as a branch bit on the local copy: 0x4000 when
                    // available, 0x2000 when not. Only 0x4000 is tested later, to decide whether
                    // the prism flag must be read.
                    if (effectsAvailable) {
                        dirtyFlagBits |= 0x4000L;
                    } else {
                        dirtyFlagBits |= 0x2000L;
                    }
                }
            } else {
                effectsAvailable = false;
            }
            // Local field 3: brightness formatted into text by PercentFormatter.SECOND for
            // labelOne. It is observed separately from field 7, which supplies the raw value to
            // the seek bar.
            if ((dirtyFlagBits & 0x608L) != 0L) {
                LiveData stateData;
                if (viewModel != null) {
                    stateData = Transformations.map(viewModel.brightness, PercentFormatter.SECOND::apply);
                } else {
                    stateData = null;
                }
                updateLiveDataRegistration(3, stateData);
                if (stateData != null) {
                    brightnessText = (String) stateData.getValue();
                } else {
                    brightnessText = null;
                }
            } else {
                brightnessText = null;
            }
            // Local field 4: a Boolean mapped from lightData that sets only dividerTwo's selected
            // state; null reads as false.
            if ((dirtyFlagBits & 0x610L) != 0L) {
                LiveData stateData;
                if (viewModel != null) {
                    stateData = Transformations.map(viewModel.lightData, ValueFormatter.DIVIDER_TWO_STATE);
                } else {
                    stateData = null;
                }
                updateLiveDataRegistration(4, stateData);
                dividerTwoFlag = ViewDataBinding.safeUnbox(stateData != null ? (Boolean) stateData.getValue() : null);
            } else {
                dividerTwoFlag = false;
            }
            // Local field 5: speed mapped to a label string by ColorMappers.SPEED_LABEL for
            // labelTwo.
            if ((dirtyFlagBits & 0x620L) != 0L) {
                LiveData stateData;
                if (viewModel != null) {
                    stateData = Transformations.map(viewModel.speed, ColorMappers.SPEED_LABEL);
                } else {
                    stateData = null;
                }
                updateLiveDataRegistration(5, stateData);
                if (stateData != null) {
                    speedText = (String) stateData.getValue();
                } else {
                    speedText = null;
                }
            } else {
                speedText = null;
            }
            // Local field 6: a Boolean mapped from lightData for viewSeven's selected state; null
            // reads as false.
            if ((dirtyFlagBits & 0x640L) != 0L) {
                LiveData stateData;
                if (viewModel != null) {
                    stateData = Transformations.map(viewModel.lightData, ColorMappers.DIVIDER_FIVE_STATE);
                } else {
                    stateData = null;
                }
                updateLiveDataRegistration(6, stateData);
                dividerFiveFlag = ViewDataBinding.safeUnbox(stateData != null ? (Boolean) stateData.getValue() : null);
            } else {
                dividerFiveFlag = false;
            }
            // Local field 7: the raw brightness for the first seek bar; a null value is passed on
            // unchanged.
            if ((dirtyFlagBits & 0x680L) != 0L) {
                MutableLiveData<Integer> brightnessData;
                if (viewModel != null) {
                    brightnessData = viewModel.brightness;
                } else {
                    brightnessData = null;
                }
                updateLiveDataRegistration(7, brightnessData);
                if (brightnessData != null) {
                    brightnessValue = brightnessData.getValue();
                } else {
                    brightnessValue = null;
                }
            } else {
                brightnessValue = null;
            }
            // Local field 8: a ColorStateList mapped from lightData by a mapper holding the view
            // model, used as the icon's background tint.
            if ((dirtyFlagBits & 0x700L) != 0L) {
                LiveData stateData;
                if (viewModel != null) {
                    stateData = Transformations.map(viewModel.lightData, new RockLightLightColorMapper(viewModel, 3));
                } else {
                    stateData = null;
                }
                updateLiveDataRegistration(8, stateData);
                if (stateData != null) {
                    dualModeColor = (ColorStateList) stateData.getValue();
                } else {
                    dualModeColor = null;
                }
            } else {
                dualModeColor = null;
            }
        } else {
            effectsAvailable = false;
            strobeSelected = false;
            scanMode = false;
            speedText = null;
            musicSelected = false;
            brightnessText = null;
            blinkSelected = false;
            dualModeColor = null;
            brightnessValue = null;
            speedValue = null;
            fadeSelected = false;
            glowSelected = false;
            modeData = null;
            mode = null;
            dividerFiveFlag = false;
            cycleMode = false;
            dividerTwoFlag = false;
            prismMode = false;
        }
        // notPrism and notCycle feed the color button's enabled state. It is true only when
        // effects are available and the mode is neither prism nor cycle.
        boolean notPrism;
        // The mode is fetched again here because the mode block above is skipped when only 0x4 was
        // set, which would leave mode null.
        if ((dirtyFlagBits & 0x4000L) != 0L) {
            if (viewModel != null) {
                modeData = viewModel.getMode();
            }
            updateLiveDataRegistration(1, modeData);
            if (modeData != null) {
                mode = modeData.getValue();
            }
            if (mode != null) {
                prismMode = mode.isPrism();
            }
            notPrism = !prismMode;
        } else {
            notPrism = false;
        }
        // Worked case: with effects available and mode.isPrism() false, notPrism is true and
        // 0x1000 is set. With effects unavailable, notPrism is forced to false, 0x800 is set and
        // the cycle read below is skipped.
        long colorDirty = dirtyFlagBits & 0x606L;
        if (colorDirty != 0L) {
            if (!effectsAvailable) {
                notPrism = false;
            }
            if (colorDirty != 0L) {
                if (notPrism) {
                    dirtyFlagBits |= 0x1000L;
                } else {
                    dirtyFlagBits |= 0x800L;
                }
            }
        } else {
            notPrism = false;
        }
        boolean notCycle;
        // Reads the mode once more for its cycle flag. With a null view model, it falls back to
        // whatever mode LiveData was fetched earlier.
        if ((dirtyFlagBits & 0x1000L) != 0L) {
            LiveData<RockLightMode> currentModeData = viewModel != null ? viewModel.getMode() : modeData;
            updateLiveDataRegistration(1, currentModeData);
            if (currentModeData != null) {
                mode = currentModeData.getValue();
            }
            if (mode != null) {
                cycleMode = mode.isCycle();
            }
            notCycle = !cycleMode;
        } else {
            notCycle = false;
        }
        long colorEnabledDirty = dirtyFlagBits & 0x606L;
        // Parses as (dirty && notPrism) ? notCycle : false. For example, effects available with
        // isPrism false and isCycle false gives true; a cycle mode gives false.
        boolean colorButtonEnabled = colorEnabledDirty != 0L && notPrism ? notCycle : false;
        // First pass only. Attaches every click listener, and hooks each seek bar to both its
        // change listener (id 13 or 14) and its inverse listener. colorButton gets the id-4
        // listener, which opens the color screen.
        if ((dirtyFlagBits & 0x400L) != 0L) {
            blinkButton.setOnClickListener(blinkModeListener);
            fadeButton.setOnClickListener(fadeModeListener);
            glowButton.setOnClickListener(glowModeListener);
            musicButton.setOnClickListener(musicModeListener);
            colorButton.setOnClickListener(presetRecallListener);
            strobeButton.setOnClickListener(strobeModeListener);
            presetSaveLayout.setOnClickListener(presetSaveListener);
            presetLoadLayout.setOnClickListener(presetLoadListener);
            presetSelectLayout.setOnClickListener(presetSelectListener);
            LineSeekBarBindings.bindProgressListeners(seekBarOne, brightnessListener2, brightnessListener);
            LineSeekBarBindings.bindProgressListeners(seekBarTwo, speedListener2, speedListener);
            rowOne.setOnClickListener(cycleModeListener);
            rowTwo.setOnClickListener(prismModeListener);
            rowFour.setOnClickListener(scanModeListener);
        }
        // Any change to mode or to the view model updates all eight selected states together.
        if ((dirtyFlagBits & 0x602L) != 0L) {
            ViewStateBindings.bindSelected(blinkButton, blinkSelected);
            ViewStateBindings.bindSelected(fadeButton, fadeSelected);
            ViewStateBindings.bindSelected(glowButton, glowSelected);
            ViewStateBindings.bindSelected(musicButton, musicSelected);
            ViewStateBindings.bindSelected(strobeButton, strobeSelected);
            ViewStateBindings.bindSelected(rowOne, cycleMode);
            ViewStateBindings.bindSelected(rowTwo, prismMode);
            ViewStateBindings.bindSelected(rowFour, scanMode);
        }
        // Refreshed on bits 0x4, 0x200 or 0x400, the same bits that recompute effectsAvailable.
        if (colorEnabledDirty != 0L) {
            ViewStateBindings.bindEnabled(colorButton, colorButtonEnabled);
        }
        // setBackgroundTintList exists only from API 21, so on older devices the tint is left
        // untouched.
        if ((dirtyFlagBits & 0x700L) != 0L && ViewDataBinding.SDK_INT >= 21) {
            iconView.setBackgroundTintList(dualModeColor);
        }
        // Both bars take the raw LiveData values (fields 7 and 0); their labels come from the
        // formatted fields 3 and 5 below.
        if ((dirtyFlagBits & 0x680L) != 0L) {
            LineSeekBarBindings.bindProgress(seekBarOne, brightnessValue);
        }
        if ((dirtyFlagBits & 0x601L) != 0L) {
            LineSeekBarBindings.bindProgress(seekBarTwo, speedValue);
        }
        if ((dirtyFlagBits & 0x608L) != 0L) {
            TextBindingAdapter.setText(labelOne, brightnessText);
        }
        if ((dirtyFlagBits & 0x620L) != 0L) {
            TextBindingAdapter.setText(labelTwo, speedText);
        }
        if ((dirtyFlagBits & 0x610L) != 0L) {
            ViewStateBindings.bindSelected(dividerTwo, dividerTwoFlag);
        }
        // Effects availability both marks dividerThree as selected and enables or disables the
        // cycle, prism and scan rows.
        if ((dirtyFlagBits & 0x604L) != 0L) {
            ViewStateBindings.bindSelected(dividerThree, effectsAvailable);
            ViewStateBindings.bindEnabled(rowOne, effectsAvailable);
            ViewStateBindings.bindEnabled(rowTwo, effectsAvailable);
            ViewStateBindings.bindEnabled(rowFour, effectsAvailable);
        }
        if ((dirtyFlagBits & 0x640L) != 0L) {
            ViewStateBindings.bindSelected(viewSeven, dividerFiveFlag);
        }
    }

    /**
     * Switches on the id given to each ClickListener in the constructor; every case does nothing
     * while no view model is set.
     */
    @Override
    public final void onClick(int i, View view) {
        RockLightLightViewModel viewModel = this.viewModel;
        switch (i) {
            // Ids 1, 2 and 3 (load, select and save areas) call applyPreset with the light's id
            // and name and the flag pairs (false,false), (true,false) and (false,true), and
            // observe completion on the main thread.
            case 1:
                if ((viewModel != null ? 1 : 0) != 0) {
                    Completable task = viewModel.repository
                            .applyPreset(viewModel.lightId, viewModel.lightName, false, false)
                            .observeOn(UiSchedulers.main());
                    // The subscriber pairs an error handler built with the view model with an
                    // action to run on completion. addDisposable hands the subscription to the
                    // view model.
                    ActionSubscriber subscriber = new ActionSubscriber(
                            new RockLightLightErrorCallback(viewModel, 1), NoOpTask.AFTER_LOAD);
                    task.subscribe(subscriber);
                    viewModel.addDisposable(subscriber);
                }
                break;
            case 2:
                if ((viewModel != null ? 1 : 0) != 0) {
                    Completable task = viewModel.repository
                            .applyPreset(viewModel.lightId, viewModel.lightName, true, false)
                            .observeOn(UiSchedulers.main());
                    ActionSubscriber subscriber = new ActionSubscriber(
                            new RockLightLightColorMapper(viewModel, 4), NoOpRunnable.AFTER_SELECT);
                    task.subscribe(subscriber);
                    viewModel.addDisposable(subscriber);
                }
                break;
            case 3:
                if ((viewModel != null ? 1 : 0) != 0) {
                    Completable task = viewModel.repository
                            .applyPreset(viewModel.lightId, viewModel.lightName, false, true)
                            .observeOn(UiSchedulers.main());
                    ActionSubscriber subscriber = new ActionSubscriber(
                            new RockLightLightErrorCallback(viewModel, 2), NoOpTask.AFTER_SAVE);
                    task.subscribe(subscriber);
                    viewModel.addDisposable(subscriber);
                }
                break;
            // Id 4 comes from colorButton and navigates to the color screen with the current
            // light's id and name.
            case 4:
                if ((viewModel != null ? 1 : 0) != 0) {
                    final int lightId = viewModel.lightId;
                    final String lightName = viewModel.lightName;
                    final ActionRockLightToRockLightColor action = new ActionRockLightToRockLightColor(lightId, lightName);
                    viewModel.navigate(action);
                }
                break;
            // Ids 5 to 12 each request one fixed mode; the prism, cycle and scan rows request
            // PRISM_1, CYCLE_1 and SCAN_SCAN.
            case 5:
                if ((viewModel != null ? 1 : 0) != 0) {
                    viewModel.requestLoad(RockLightMode.GLOW);
                }
                break;
            case 6:
                if (viewModel != null) {
                    viewModel.requestLoad(RockLightMode.BLINK);
                }
                break;
            case 7:
                if (viewModel != null) {
                    viewModel.requestLoad(RockLightMode.STROBE);
                }
                break;
            case 8:
                if (viewModel != null) {
                    viewModel.requestLoad(RockLightMode.FADE);
                }
                break;
            case 9:
                if (viewModel != null) {
                    viewModel.requestLoad(RockLightMode.MUSIC);
                }
                break;
            case 10:
                if (viewModel != null) {
                    viewModel.requestLoad(RockLightMode.PRISM_1);
                }
                break;
            case 11:
                if (viewModel != null) {
                    viewModel.requestLoad(RockLightMode.CYCLE_1);
                }
                break;
            case 12:
                if (viewModel != null) {
                    viewModel.requestLoad(RockLightMode.SCAN_SCAN);
                }
                break;
        }
    }

    /**
     * Ids 13 and 14 (brightness and speed bars): the new values reach the view model through the
     * two inverse listeners; there is nothing more to do here.
     */
    @Override
    public final void onValueChanged(int sourceId) {
    }

    /**
     * True while any dirty bit is set, including the 0x400 bit from construction until the first
     * executeBindings clears it.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return (this.dirtyFlags != 0L) ? true : false;
        }
    }

    /**
     * Variable id 10 is the view model. Any other id returns false, telling the caller this
     * binding does not handle that variable.
     */
    @Override
    public final boolean setVariable(int i, Object object) {
        boolean variableSet = true;
        if (10 == i) {
            this.viewModel = (RockLightLightViewModel) object;
            synchronized (this) {
                // Bit 0x200 is in every value mask, so the next pass re-reads every value from the
                // new view model and moves every LiveData observer onto it.
                this.dirtyFlags |= 0X200;
            }
            // Notifies property callbacks registered for id 10, then schedules a rebind.
            notifyPropertyChanged(10);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
