/*
 * Keeps the edit-function screen and its view model in two-way sync. A change in any of twelve
 * LiveData sources sets one bit in dirtyFlags through onFieldChange, and setVariable sets another
 * bit for a new view model. executeBindings takes and clears the bits under the lock, rereads only
 * the sources whose bits are set, and pushes their values into the seek bars, check boxes, labels
 * and overlays. In the other direction, the six InverseBindingListener fields read a widget's
 * current state and write it into the matching view model LiveData. That write marks the source
 * dirty and leads to another pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.adapters.CheckedBindingAdapter;
import adapters.TextBindingAdapter;
import app.evdedor.step.EditFunctionChannelCallback;

import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.ui.ghost_box.add_step.EditFunctionViewModel;
import com.zennolia.projectx.widget.LineSeekBar;

public final class FragmentEditFunctionBindingImpl extends FragmentEditFunctionBinding {
  /**
   * Maps the layout ids of views that no expression targets to their slots, 15 to 25, in the
   * bindings array; slots 0 to 14 are found through their binding tags.
   */
  public static final SparseIntArray sViewsWithIds;

  /**
   * Writes seekBarMode1's progress into viewModel.maxValue and does nothing when there is no view
   * model or that LiveData is null. maxValue also feeds seekBarMode1's progress and txtValue3, so
   * the write comes back as a rebind.
   */
  public InverseBindingListener firstSeekBarListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                int newValue = seekBarMode1.getProgress();
                EditFunctionViewModel viewModel = mViewModel;
                // viewModel != null
                if (viewModel != null) {
                    MutableLiveData<Integer> viewModelSelectedBrightness = viewModel.maxValue;
                    // viewModel.selectedBrightness != null
                    if (viewModelSelectedBrightness != null) {
                        viewModelSelectedBrightness.setValue(newValue);
                    }
                }
            }
        };
  /**
   * Same pattern for seekBarMode2, writing into selectedOption, which is also the source of
   * seekBarMode2's progress and txtValue4.
   */
  public InverseBindingListener secondSeekBarListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                int newValue = seekBarMode2.getProgress();
                EditFunctionViewModel viewModel = mViewModel;
                // viewModel != null
                if (viewModel != null) {
                    MutableLiveData<Integer> viewModelSelectedOption = viewModel.selectedOption;
                    // viewModel.selectedOption != null
                    if (viewModelSelectedOption != null) {
                        viewModelSelectedOption.setValue(newValue);
                    }
                }
            }
        };
  /**
   * Same pattern for seekBarMode3, writing into currentValue, which feeds seekBarMode3 and
   * txtValue5.
   */
  public InverseBindingListener thirdSeekBarListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                int newValue = seekBarMode3.getProgress();
                EditFunctionViewModel viewModel = mViewModel;
                // viewModel != null
                if (viewModel != null) {
                    MutableLiveData<Integer> viewModelCurrentValue = viewModel.currentValue;
                    // viewModel.currentValue != null
                    if (viewModelCurrentValue != null) {
                        viewModelCurrentValue.setValue(newValue);
                    }
                }
            }
        };
  /**
   * Copies checkBox1's checked state into autoStart, the same source executeBindings uses to set
   * checkBox1.
   */
  public InverseBindingListener firstCheckBoxListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                boolean isChecked = checkBox1.isChecked();
                EditFunctionViewModel viewModel = mViewModel;
                // viewModel != null
                if (viewModel != null) {
                    MutableLiveData<Boolean> viewModelAutoStart = viewModel.autoStart;
                    // viewModel.autoStart != null
                    if (viewModelAutoStart != null) {
                        viewModelAutoStart.setValue(isChecked);
                    }
                }
            }
        };
  /**
   * checkBox2 writes into hasIcon, its own bound source.
   */
  public InverseBindingListener secondCheckBoxListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                boolean isChecked = checkBox2.isChecked();
                EditFunctionViewModel viewModel = mViewModel;
                // viewModel != null
                if (viewModel != null) {
                    MutableLiveData<Boolean> viewModelHasIcon = viewModel.hasIcon;
                    // viewModel.hasIcon != null
                    if (viewModelHasIcon != null) {
                        viewModelHasIcon.setValue(isChecked);
                    }
                }
            }
        };
  /**
   * checkBox3 writes into isDefault, its own bound source.
   */
  public InverseBindingListener thirdCheckBoxListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                boolean isChecked = checkBox3.isChecked();
                EditFunctionViewModel viewModel = mViewModel;
                // viewModel != null
                if (viewModel != null) {
                    MutableLiveData<Boolean> viewModelIsDefault = viewModel.isDefault;
                    // viewModel.isDefault != null
                    if (viewModelIsDefault != null) {
                        viewModelIsDefault.setValue(isChecked);
                    }
                }
            }
        };
  /**
   * Bits of pending work: 0x1 to 0x800 stand for local field slots 0 to 11, 0x1000 for a new view
   * model and 0x2000 for the first full pass. The constructor overwrites the starting value before
   * any pass reads it.
   */
  public long dirtyFlags = -1;
  /**
   * Kept as a field because its text is bound to the mapped selectedChannel value.
   */
  public final TextView txtTitle;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.txt_instruction, 15);
    sViewsWithIds.put(R.id.view_mode1, 16);
    sViewsWithIds.put(R.id.img_mode1, 17);
    sViewsWithIds.put(R.id.txt_mode1, 18);
    sViewsWithIds.put(R.id.img_mode2, 19);
    sViewsWithIds.put(R.id.txt_mode2, 20);
    sViewsWithIds.put(R.id.txt_mode2_brightness, 21);
    sViewsWithIds.put(R.id.txt_mode2_speed, 22);
    sViewsWithIds.put(R.id.img_mode3, 23);
    sViewsWithIds.put(R.id.txt_mode3, 24);
    sViewsWithIds.put(R.id.txt_mode3_brightness, 25);
  }

  public FragmentEditFunctionBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // Collects all 26 views of the layout into one array before the private constructor hands out
    // its slots.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, sViewsWithIds));
  }

  private FragmentEditFunctionBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The arguments follow the base constructor's parameter order, not slot order: seekBarMode1 is
    // slot 4, seekBarMode2 slot 3 and checkBox3 slot 6.
    super(bindingComponent, root, (LineSeekBar) bindings[4]
, (LineSeekBar) bindings[3]
, (LineSeekBar) bindings[7]
, (CheckBox) bindings[1]
, (CheckBox) bindings[2]
, (CheckBox) bindings[6]
, (TextView) bindings[13]
, (TextView) bindings[12]
, (TextView) bindings[10]
, (TextView) bindings[8]
, (TextView) bindings[9]
, (View) bindings[5]
, (View) bindings[11]
);
    // views with ids that no expression uses
    AppCompatImageView imgMode1 = (AppCompatImageView) bindings[17];
    AppCompatImageView imgMode2 = (AppCompatImageView) bindings[19];
    AppCompatImageView imgMode3 = (AppCompatImageView) bindings[23];
    TextView txtInstruction = (TextView) bindings[15];
    TextView txtMode1 = (TextView) bindings[18];
    TextView txtMode2 = (TextView) bindings[20];
    TextView txtMode2Brightness = (TextView) bindings[21];
    TextView txtMode2Speed = (TextView) bindings[22];
    TextView txtMode3 = (TextView) bindings[24];
    TextView txtMode3Brightness = (TextView) bindings[25];
    View viewMode1 = (View) bindings[16];
    this.txtTitle = (TextView) bindings[14];
    // Clears the tags that were only used to find the bound views, so the markers do not stay on
    // the widgets.
    this.txtTitle.setTag(null);
    this.seekBarMode1.setTag(null);
    this.seekBarMode2.setTag(null);
    this.seekBarMode3.setTag(null);
    this.checkBox1.setTag(null);
    this.checkBox2.setTag(null);
    this.checkBox3.setTag(null);
    this.txtValue1.setTag(null);
    this.txtValue2.setTag(null);
    this.txtValue3.setTag(null);
    this.txtValue4.setTag(null);
    this.txtValue5.setTag(null);
    this.viewOverlay1.setTag(null);
    this.viewOverlay2.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Stores this binding on the root under the dataBinding id, where the data binding runtime
    // looks up a view's binding.
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
        // Among these methods, only this line sets 0x2000. The widget listeners are therefore
        // attached on the first pass alone, and because 0x2000 is part of every source mask, that
        // pass also reads all twelve sources.
        dirtyFlags = 0x2000L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit, including the initial 0x2000, means a pass is still owed.
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Variable id 10 is the only one this binding takes. Any other id changes nothing and returns
    // false, so the caller can tell the variable was not used.
    if (10 == variableId) {
      this.mViewModel = (EditFunctionViewModel) variable;
      synchronized(this) {
        // 0x1000 is part of every mask in executeBindings, so a new view model makes the next pass
        // reread and reregister all twelve sources.
        dirtyFlags |= 0x1000L;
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
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateLiveDataRegistration in executeBindings. Each case
    // turns on bit 1 << localFieldId; for example, slot 5 (selectedOption) sets 0x20. Unknown
    // slots return false and request no pass.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelSelectedFunction((LiveData<String>) object, fieldId);
      case 1 :
        return onChangeViewModelSelectedBrightnessText((LiveData<String>) object, fieldId);
      case 2 :
        return onChangeViewModelIsDefault((MutableLiveData<Boolean>) object, fieldId);
      case 3 :
        return onChangeViewModelAutoStart((MutableLiveData<Boolean>) object, fieldId);
      case 4 :
        return onChangeViewModelCurrentValue((MutableLiveData<Integer>) object, fieldId);
      case 5 :
        return onChangeViewModelSelectedOption((MutableLiveData<Integer>) object, fieldId);
      case 6 :
        return onChangeViewModelHasSeekBar((MutableLiveData<Boolean>) object, fieldId);
      case 7 :
        return onChangeViewModelHasIcon((MutableLiveData<Boolean>) object, fieldId);
      case 8 :
        return onChangeViewModelSelectedOptionText((LiveData<String>) object, fieldId);
      case 9 :
        return onChangeViewModelValueTextsLocked((LiveData<Boolean>) object, fieldId);
      case 10 :
        return onChangeViewModelSelectedBrightness((MutableLiveData<Integer>) object, fieldId);
      case 11 :
        return onChangeViewModelCurrentValueText((LiveData<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelSelectedFunction(LiveData<String> ViewModelSelectedFunction,
      int fieldId) {
    // A LiveData change arrives with fieldId 0. Returning true lets the base class schedule a
    // pass.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelSelectedBrightnessText(LiveData<String> ViewModelSelectedBrightnessText,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsDefault(MutableLiveData<Boolean> ViewModelIsDefault,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelAutoStart(MutableLiveData<Boolean> ViewModelAutoStart,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelCurrentValue(MutableLiveData<Integer> ViewModelCurrentValue,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelSelectedOption(MutableLiveData<Integer> ViewModelSelectedOption,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 6 holds viewModel.iconEnabled; its bit 0x40 drives the two overlay views.
   */
  private boolean onChangeViewModelHasSeekBar(MutableLiveData<Boolean> ViewModelHasSeekBar,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelHasIcon(MutableLiveData<Boolean> ViewModelHasIcon,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelSelectedOptionText(LiveData<String> ViewModelSelectedOptionText,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 9 holds viewModel.isLocked; its bit 0x200 drives the state of txtValue1 and txtValue2.
   */
  private boolean onChangeViewModelValueTextsLocked(LiveData<Boolean> ViewModelValueTextsLocked,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x200L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slots 10 and 1 both come from maxValue: this one feeds seekBarMode1's progress, and slot 1
   * feeds the text in txtValue3.
   */
  private boolean onChangeViewModelSelectedBrightness(
      MutableLiveData<Integer> ViewModelSelectedBrightness, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x400L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelCurrentValueText(LiveData<String> ViewModelCurrentValueText,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x800L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    // Reading and clearing the bits in one locked step means changes reported while this pass runs
    // set fresh bits for the next pass instead of being lost.
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    EditFunctionViewModel viewModel = mViewModel;
    String viewModelSelectedFunctionGetValue;
    boolean viewModelIsDefaultGetValue;
    boolean viewModelAutoStartGetValue;
    boolean viewModelNoSeekBar;
    boolean viewModelHasIconGetValue;
    String viewModelSelectedOptionTextGetValue;
    Integer viewModelSelectedBrightnessGetValue;
    String viewModelCurrentValueTextGetValue;
    Integer viewModelCurrentValueGetValue;
    Integer viewModelSelectedOptionGetValue;
    boolean viewModelValueTextsUnlocked;
    String viewModelSelectedBrightnessTextGetValue;
    boolean viewModelHasSeekBarGetValue;

    // Each block below runs when its own bit or 0x1000 or 0x2000 is set. Otherwise its value stays
    // null or false, and the same mask skips the matching view update further down.
    if ((dirtyFlags & 0x3fffL) != 0) {
        if ((dirtyFlags & 0x3001L) != 0) {
            LiveData viewModelSelectedFunction;
            if (viewModel != null) {
                // Transformations.map returns a new LiveData on each call, so each pass through
                // this block builds a fresh title source, and updateLiveDataRegistration moves the
                // slot 0 listener onto it.
                viewModelSelectedFunction = Transformations.map(viewModel.selectedChannel, new EditFunctionChannelCallback(viewModel, 0)::apply);
            } else {
                viewModelSelectedFunction = null;
            }
            // With a null source this unregisters slot 0, so a LiveData from an earlier view model
            // no longer marks this binding dirty.
            updateLiveDataRegistration(0, viewModelSelectedFunction);
            if (viewModelSelectedFunction != null) {
                viewModelSelectedFunctionGetValue = (String) viewModelSelectedFunction.getValue();
            } else {
                viewModelSelectedFunctionGetValue = null;
            }
        } else {
            viewModelSelectedFunctionGetValue = null;
        }
        if ((dirtyFlags & 0x3002L) != 0) {
            LiveData viewModelSelectedBrightnessText;
            if (viewModel != null) {
                // Values are shown as sent to the device, one higher than the stored bar position.
                viewModelSelectedBrightnessText = Transformations.map(viewModel.maxValue, (Integer value) -> value == null ? null : String.valueOf(value + 1));
            } else {
                viewModelSelectedBrightnessText = null;
            }
            updateLiveDataRegistration(1, viewModelSelectedBrightnessText);
            if (viewModelSelectedBrightnessText != null) {
                viewModelSelectedBrightnessTextGetValue = (String) viewModelSelectedBrightnessText.getValue();
            } else {
                viewModelSelectedBrightnessTextGetValue = null;
            }
        } else {
            viewModelSelectedBrightnessTextGetValue = null;
        }
        if ((dirtyFlags & 0x3004L) != 0) {
            LiveData viewModelIsDefault;
            if (viewModel != null) {
                viewModelIsDefault = viewModel.isDefault;
            } else {
                viewModelIsDefault = null;
            }
            updateLiveDataRegistration(2, viewModelIsDefault);
            // safeUnbox turns a null Boolean into false, so with no view model or no value yet,
            // checkBox3 is set unchecked.
            viewModelIsDefaultGetValue = ViewDataBinding.safeUnbox(viewModelIsDefault != null ? (Boolean) viewModelIsDefault.getValue() : null);
        } else {
            viewModelIsDefaultGetValue = false;
        }
        if ((dirtyFlags & 0x3008L) != 0) {
            LiveData viewModelAutoStart;
            if (viewModel != null) {
                viewModelAutoStart = viewModel.autoStart;
            } else {
                viewModelAutoStart = null;
            }
            updateLiveDataRegistration(3, viewModelAutoStart);
            viewModelAutoStartGetValue = ViewDataBinding.safeUnbox(viewModelAutoStart != null ? (Boolean) viewModelAutoStart.getValue() : null);
        } else {
            viewModelAutoStartGetValue = false;
        }
        if ((dirtyFlags & 0x3010L) != 0) {
            LiveData viewModelCurrentValue;
            if (viewModel != null) {
                viewModelCurrentValue = viewModel.currentValue;
            } else {
                viewModelCurrentValue = null;
            }
            updateLiveDataRegistration(4, viewModelCurrentValue);
            if (viewModelCurrentValue != null) {
                viewModelCurrentValueGetValue = (Integer) viewModelCurrentValue.getValue();
            } else {
                viewModelCurrentValueGetValue = null;
            }
        } else {
            viewModelCurrentValueGetValue = null;
        }
        if ((dirtyFlags & 0x3020L) != 0) {
            LiveData viewModelSelectedOption;
            if (viewModel != null) {
                viewModelSelectedOption = viewModel.selectedOption;
            } else {
                viewModelSelectedOption = null;
            }
            updateLiveDataRegistration(5, viewModelSelectedOption);
            if (viewModelSelectedOption != null) {
                viewModelSelectedOptionGetValue = (Integer) viewModelSelectedOption.getValue();
            } else {
                viewModelSelectedOptionGetValue = null;
            }
        } else {
            viewModelSelectedOptionGetValue = null;
        }
        if ((dirtyFlags & 0x3040L) != 0) {
            LiveData viewModelHasSeekBar;
            if (viewModel != null) {
                viewModelHasSeekBar = viewModel.iconEnabled;
            } else {
                viewModelHasSeekBar = null;
            }
            updateLiveDataRegistration(6, viewModelHasSeekBar);
            viewModelHasSeekBarGetValue = ViewDataBinding.safeUnbox(viewModelHasSeekBar != null ? (Boolean) viewModelHasSeekBar.getValue() : null);
            // The inverse of the iconEnabled value. When iconEnabled is true, the overlays become
            // non-clickable and non-focusable; when it is false or null, they take clicks and
            // focus.
            viewModelNoSeekBar = ViewDataBinding.safeUnbox(!viewModelHasSeekBarGetValue);
        } else {
            viewModelHasSeekBarGetValue = false;
            viewModelNoSeekBar = false;
        }
        if ((dirtyFlags & 0x3080L) != 0) {
            LiveData viewModelHasIcon;
            if (viewModel != null) {
                viewModelHasIcon = viewModel.hasIcon;
            } else {
                viewModelHasIcon = null;
            }
            updateLiveDataRegistration(7, viewModelHasIcon);
            viewModelHasIconGetValue = ViewDataBinding.safeUnbox(viewModelHasIcon != null ? (Boolean) viewModelHasIcon.getValue() : null);
        } else {
            viewModelHasIconGetValue = false;
        }
        if ((dirtyFlags & 0x3100L) != 0) {
            LiveData viewModelSelectedOptionText;
            if (viewModel != null) {
                // Same plus-one text as the brightness label: selectedOption 0 shows "1" and 4
                // shows "5", and a null value stays null.
                viewModelSelectedOptionText = Transformations.map(viewModel.selectedOption, (Integer value) -> value == null ? null : String.valueOf(value + 1));
            } else {
                viewModelSelectedOptionText = null;
            }
            updateLiveDataRegistration(8, viewModelSelectedOptionText);
            if (viewModelSelectedOptionText != null) {
                viewModelSelectedOptionTextGetValue = (String) viewModelSelectedOptionText.getValue();
            } else {
                viewModelSelectedOptionTextGetValue = null;
            }
        } else {
            viewModelSelectedOptionTextGetValue = null;
        }
        if ((dirtyFlags & 0x3200L) != 0) {
            LiveData viewModelValueTextsLocked;
            if (viewModel != null) {
                viewModelValueTextsLocked = viewModel.isLocked;
            } else {
                viewModelValueTextsLocked = null;
            }
            updateLiveDataRegistration(9, viewModelValueTextsLocked);
            // Inverts the lock flag: isLocked null or false gives true, and isLocked true gives
            // false. txtValue1 and txtValue2 both get this result.
            viewModelValueTextsUnlocked = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(viewModelValueTextsLocked != null ? (Boolean) viewModelValueTextsLocked.getValue() : null));
        } else {
            viewModelValueTextsUnlocked = false;
        }
        if ((dirtyFlags & 0x3400L) != 0) {
            LiveData viewModelSelectedBrightness;
            if (viewModel != null) {
                viewModelSelectedBrightness = viewModel.maxValue;
            } else {
                viewModelSelectedBrightness = null;
            }
            updateLiveDataRegistration(10, viewModelSelectedBrightness);
            if (viewModelSelectedBrightness != null) {
                viewModelSelectedBrightnessGetValue = (Integer) viewModelSelectedBrightness.getValue();
            } else {
                viewModelSelectedBrightnessGetValue = null;
            }
        } else {
            viewModelSelectedBrightnessGetValue = null;
        }
        if ((dirtyFlags & 0x3800L) != 0) {
            LiveData viewModelCurrentValueText;
            if (viewModel != null) {
                viewModelCurrentValueText = Transformations.map(viewModel.currentValue, (Integer value) -> value == null ? null : String.valueOf(value + 1));
            } else {
                viewModelCurrentValueText = null;
            }
            updateLiveDataRegistration(11, viewModelCurrentValueText);
            if (viewModelCurrentValueText != null) {
                viewModelCurrentValueTextGetValue = (String) viewModelCurrentValueText.getValue();
            } else {
                viewModelCurrentValueTextGetValue = null;
            }
        } else {
            viewModelCurrentValueTextGetValue = null;
        }
    } else {
        // No bit within 0x3fff is set, so every value keeps its default and every view update
        // below is skipped.
        viewModelCurrentValueTextGetValue = null;
        viewModelSelectedOptionTextGetValue = null;
        viewModelSelectedBrightnessGetValue = null;
        viewModelSelectedFunctionGetValue = null;
        viewModelIsDefaultGetValue = false;
        viewModelHasSeekBarGetValue = false;
        viewModelAutoStartGetValue = false;
        viewModelValueTextsUnlocked = false;
        viewModelSelectedBrightnessTextGetValue = null;
        viewModelSelectedOptionGetValue = null;
        viewModelNoSeekBar = false;
        viewModelHasIconGetValue = false;
        viewModelCurrentValueGetValue = null;
    }
    if ((dirtyFlags & 0x3001L) != 0) {
        TextBindingAdapter.setText(this.txtTitle, viewModelSelectedFunctionGetValue);
    }
    if ((dirtyFlags & 0x3400L) != 0) {
        LineSeekBarBindings.bindProgress(this.seekBarMode1, viewModelSelectedBrightnessGetValue);
    }
    // Attaching the listeners uses no view model value, so it needs only the first-pass bit. The
    // listeners read mViewModel each time they fire, so they follow later view model swaps.
    if ((dirtyFlags & 0x2000L) != 0) {
        LineSeekBarBindings.bindChangeListener(this.seekBarMode1, null, firstSeekBarListener);
        LineSeekBarBindings.bindChangeListener(this.seekBarMode2, null, secondSeekBarListener);
        LineSeekBarBindings.bindChangeListener(this.seekBarMode3, null, thirdSeekBarListener);
        CheckedBindingAdapter.setListeners(this.checkBox1, firstCheckBoxListener);
        CheckedBindingAdapter.setListeners(this.checkBox2, secondCheckBoxListener);
        CheckedBindingAdapter.setListeners(this.checkBox3, thirdCheckBoxListener);
    }
    if ((dirtyFlags & 0x3020L) != 0) {
        LineSeekBarBindings.bindProgress(this.seekBarMode2, viewModelSelectedOptionGetValue);
    }
    if ((dirtyFlags & 0x3010L) != 0) {
        LineSeekBarBindings.bindProgress(this.seekBarMode3, viewModelCurrentValueGetValue);
    }
    if ((dirtyFlags & 0x3008L) != 0) {
        CheckedBindingAdapter.setChecked(this.checkBox1, viewModelAutoStartGetValue);
    }
    if ((dirtyFlags & 0x3080L) != 0) {
        CheckedBindingAdapter.setChecked(this.checkBox2, viewModelHasIconGetValue);
    }
    if ((dirtyFlags & 0x3004L) != 0) {
        CheckedBindingAdapter.setChecked(this.checkBox3, viewModelIsDefaultGetValue);
    }
    if ((dirtyFlags & 0x3200L) != 0) {
        ViewStateBindings.setTextState(this.txtValue1, viewModelValueTextsUnlocked);
        ViewStateBindings.setTextState(this.txtValue2, viewModelValueTextsUnlocked);
    }
    if ((dirtyFlags & 0x3002L) != 0) {
        TextBindingAdapter.setText(this.txtValue3, viewModelSelectedBrightnessTextGetValue);
    }
    if ((dirtyFlags & 0x3100L) != 0) {
        TextBindingAdapter.setText(this.txtValue4, viewModelSelectedOptionTextGetValue);
    }
    if ((dirtyFlags & 0x3800L) != 0) {
        TextBindingAdapter.setText(this.txtValue5, viewModelCurrentValueTextGetValue);
    }
    if ((dirtyFlags & 0x3040L) != 0) {
        // Clickability, focusability and view state for both overlays all come from the same
        // iconEnabled read, so the two overlays change together.
        this.viewOverlay1.setClickable(viewModelNoSeekBar);
        ViewStateBindings.setViewState(this.viewOverlay1, viewModelHasSeekBarGetValue);
        this.viewOverlay1.setFocusable(viewModelNoSeekBar);
        this.viewOverlay2.setClickable(viewModelNoSeekBar);
        ViewStateBindings.setViewState(this.viewOverlay2, viewModelHasSeekBarGetValue);
        this.viewOverlay2.setFocusable(viewModelNoSeekBar);
    }
  }
}
