/*
 * Keeps a menu layout in step with a MenuLowVoltageViewModel. Two LineSeekBars are two-way bound
 * to lowVoltageValue and levelValue, and three text views show strings mapped from channel,
 * levelValue and lowVoltageValue. Five LiveData sources are observed under local field ids 0 to 4,
 * each owning one dirty bit; 0x20 marks a new view model and 0x40 the first pass. setVariable and
 * onFieldChange only set bits and request a rebind. executeBindings then reads, re-registers and
 * applies just the sources whose masks those bits hit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.ui.ghost_box.menu.MenuLowVoltageViewModel;
import com.zennolia.projectx.widget.LineSeekBar;
import adapters.TextBindingAdapter;
import app.callbacks.CallbackDispatcher;
import app.callbacks.ValueFormatter;
import app.host.DisplayValueMapper;

public final class MenuLowVoltageBinding2 extends MenuLowVoltageBinding {

  /**
   * Layout ids of unbound views go to slots 6 to 11. Slots 0 to 5 are the root, the two seek bars
   * and the three text views.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // writes the first seek bar's progress back to the view model
  public InverseBindingListener lowVoltageListener = new InverseBindingListener() {
      @Override
      public final void onChange() {
          // Progress of firstSeekBar is written into lowVoltageValue. A null view model or a null
          // LiveData drops the value.
          int newValue = firstSeekBar.getProgress();
          MenuLowVoltageViewModel viewModel = MenuLowVoltageBinding2.this.viewModel;
          if (viewModel != null) {
              MutableLiveData<Integer> viewModelLowVoltageValue = viewModel.lowVoltageValue;
              if (viewModelLowVoltageValue != null) {
                  viewModelLowVoltageValue.setValue(newValue);
              }
          }
      }
  };

  // writes the second seek bar's progress back to the view model
  public InverseBindingListener timeoutListener = new InverseBindingListener() {
      @Override
      public final void onChange() {
          // Progress of secondSeekBar is written into levelValue, the same LiveData that drives
          // lowVoltageText and secondSeekBar's own progress.
          int newValue = secondSeekBar.getProgress();
          MenuLowVoltageViewModel viewModel = MenuLowVoltageBinding2.this.viewModel;
          if (viewModel != null) {
              MutableLiveData<Integer> viewModelLevelValue = viewModel.levelValue;
              if (viewModelLevelValue != null) {
                  viewModelLevelValue.setValue(newValue);
              }
          }
      }
  };

  /**
   * Bit 0x1 is the mapped channel, 0x2 the mapped level text, 0x4 the mapped voltage text, 0x8
   * lowVoltageValue, 0x10 levelValue, 0x20 the view model and 0x40 the first pass.
   */
  public long dirtyFlags = -1L;

  public final TextView lowVoltageText;

  public final TextView timeoutText;

  public final TextView timeoutNoteText;

  static {
    sViewsWithIds.put(R.id.line, 6);
    sViewsWithIds.put(R.id.txt_low_voltage, 7);
    sViewsWithIds.put(R.id.txt_low_voltage_timeout, 8);
    sViewsWithIds.put(R.id.textView3, 9);
    sViewsWithIds.put(R.id.btn_save, 10);
    sViewsWithIds.put(R.id.btn_cancel, 11);
  }

  public MenuLowVoltageBinding2(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sViewsWithIds));
  }

  private MenuLowVoltageBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root,
          (Button) bindings[11],
          (Button) bindings[10],
          (LineSeekBar) bindings[1],
          (LineSeekBar) bindings[2]);
      ((ConstraintLayout) bindings[0]).setTag(null);
      // Slots 3 to 5 are kept only by this subclass. The seek bars in slots 1 and 2 and the
      // buttons in slots 10 and 11 go to the base constructor.
      lowVoltageText = (TextView) bindings[3];
      lowVoltageText.setTag(null);
      timeoutText = (TextView) bindings[4];
      timeoutText.setTag(null);
      timeoutNoteText = (TextView) bindings[5];
      timeoutNoteText.setTag(null);
      firstSeekBar.setTag(null);
      secondSeekBar.setTag(null);
      root.setTag(R.id.dataBinding, this);
      synchronized(this) {
          // Only the first-pass bit is set, and 0x40 lies in every value mask. So the first
          // executeBindings attaches both seek bar listeners and reads all five sources; with no
          // view model every text and progress receives null.
          dirtyFlags = 0x40L;
      }
      requestRebind();
  }

  @Override
  public final void executeBindings() {
      long flags;
      synchronized(this) {
          // Snapshot and clear under the lock, so bits set while this pass runs survive for the
          // next one.
          flags = dirtyFlags;
          dirtyFlags = 0L;
      }
      MenuLowVoltageViewModel viewModel = this.viewModel;
      String channelText;
      String levelText;
      String voltageText;
      Integer viewModelLowVoltageValueGetValue;
      Integer viewModelLevelValueGetValue;
      // 0x7f covers every bit. Each sub-mask below is one source bit plus 0x20 and 0x40, for
      // example 0x61 = 0x1 | 0x20 | 0x40.
      if ((flags & 0x7fL) != 0L) {
          if ((flags & 0x61L) != 0L) {
              LiveData channelData;
              if (viewModel != null) {
                  // Each pass through this branch builds a new mapped LiveData. Registering it
                  // under id 0 moves the observer off the previous one.
                  channelData = Transformations.map(viewModel.channel, new CallbackDispatcher(viewModel, 28)::apply);
              } else {
                  channelData = null;
              }
              updateLiveDataRegistration(0, channelData);
              if (channelData != null) {
                  channelText = (String) channelData.getValue();
              } else {
                  channelText = null;
              }
          } else {
              channelText = null;
          }
          if ((flags & 0x62L) != 0L) {
              LiveData levelData;
              if (viewModel != null) {
                  // levelValue is observed twice: through this mapped LiveData at id 1 for the
                  // text, and directly at id 4 for secondSeekBar.
                  levelData = Transformations.map(viewModel.levelValue, ValueFormatter.LEVEL_FORMATTER);
              } else {
                  levelData = null;
              }
              updateLiveDataRegistration(1, levelData);
              if (levelData != null) {
                  levelText = (String) levelData.getValue();
              } else {
                  levelText = null;
              }
          } else {
              levelText = null;
          }
          if ((flags & 0x64L) != 0L) {
              LiveData voltageData;
              if (viewModel != null) {
                  // lowVoltageValue is likewise observed through this mapping at id 2 and directly
                  // at id 3 below.
                  voltageData = Transformations.map(viewModel.lowVoltageValue, ValueFormatter.INSTANCE);
              } else {
                  voltageData = null;
              }
              updateLiveDataRegistration(2, voltageData);
              if (voltageData != null) {
                  voltageText = (String) voltageData.getValue();
              } else {
                  voltageText = null;
              }
          } else {
              voltageText = null;
          }
          if ((flags & 0x68L) != 0L) {
              LiveData viewModelLowVoltageValue;
              if (viewModel != null) {
                  viewModelLowVoltageValue = viewModel.lowVoltageValue;
              } else {
                  viewModelLowVoltageValue = null;
              }
              updateLiveDataRegistration(3, viewModelLowVoltageValue);
              if (viewModelLowVoltageValue != null) {
                  viewModelLowVoltageValueGetValue = (Integer) viewModelLowVoltageValue.getValue();
              } else {
                  viewModelLowVoltageValueGetValue = null;
              }
          } else {
              viewModelLowVoltageValueGetValue = null;
          }
          if ((flags & 0x70L) != 0L) {
              LiveData viewModelLevelValue;
              if (viewModel != null) {
                  viewModelLevelValue = viewModel.levelValue;
              } else {
                  viewModelLevelValue = null;
              }
              updateLiveDataRegistration(4, viewModelLevelValue);
              if (viewModelLevelValue != null) {
                  viewModelLevelValueGetValue = (Integer) viewModelLevelValue.getValue();
              } else {
                  viewModelLevelValueGetValue = null;
              }
          } else {
              viewModelLevelValueGetValue = null;
          }
      } else {
          viewModelLevelValueGetValue = null;
          channelText = null;
          levelText = null;
          viewModelLowVoltageValueGetValue = null;
          voltageText = null;
      }

      // lowVoltageText shows the level string, timeoutText the channel string and timeoutNoteText
      // the voltage string.
      if ((flags & 0x62L) != 0L) {
          TextBindingAdapter.setText(this.lowVoltageText, levelText);
      }
      if ((flags & 0x61L) != 0L) {
          TextBindingAdapter.setText(this.timeoutText, channelText);
      }
      if ((flags & 0x64L) != 0L) {
          TextBindingAdapter.setText(this.timeoutNoteText, voltageText);
      }
      if ((flags & 0x68L) != 0L) {
          // The Integer is passed on as read, null included, when the view model or its value is
          // missing.
          LineSeekBarBindings.setProgress(this.firstSeekBar, viewModelLowVoltageValueGetValue);
      }
      // Only the constructor's flags carry 0x40, so both inverse listeners are attached once, each
      // with null as the first argument.
      if ((flags & 0x40L) != 0L) {
          LineSeekBarBindings.setListeners(this.firstSeekBar, null, lowVoltageListener);
          LineSeekBarBindings.setListeners(this.secondSeekBar, null, timeoutListener);
      }
      // Example: moving secondSeekBar makes timeoutListener set levelValue. Id 4 then sets 0x10,
      // so the next pass updates secondSeekBar; once the mapped LiveData at id 1 follows, 0x2
      // refreshes lowVoltageText.
      if ((flags & 0x70L) != 0L) {
          LineSeekBarBindings.setProgress(this.secondSeekBar, viewModelLevelValueGetValue);
      }
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Ids follow the registration order in executeBindings. Each handler reacts only to fieldId 0.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelChannel((LiveData<String>) object, fieldId);
      case 1 :
        return onChangeViewModelLevelValue((LiveData<String>) object, fieldId);
      case 2 :
        return onChangeViewModelLowVoltageValue((LiveData<String>) object, fieldId);
      case 3 :
        return onChangeViewModelLowVoltageValueCallbackId((MutableLiveData<Integer>) object, fieldId);
      case 4 :
        return onChangeViewModelLevelValueCallbackId((MutableLiveData<Integer>) object, fieldId);
    }
    return false;
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0L) {
            return true;
        }
        return false;
    }
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    // Only variable id 10 is accepted. Bit 0x20 lies in every value mask, so a new view model
    // makes the next pass re-read and re-register all five sources.
    switch(variableId) {
        case 10 :
            this.viewModel = (MenuLowVoltageViewModel) variable;
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(10);
            requestRebind();
            return true;
        default: return false;
    }
  }

  private boolean onChangeViewModelChannel(LiveData<String> ViewModelChannel, int fieldId) {
    // Each handler sets the one bit tied to its id and returns true so a rebind follows. Any other
    // fieldId leaves the flags unchanged.
    if (fieldId == 0) {
        synchronized(this) {
                dirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }
  private boolean onChangeViewModelLevelValue(LiveData<String> ViewModelLevelValue, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                dirtyFlags |= 0x2L;
        }
        return true;
    }
    return false;
  }
  private boolean onChangeViewModelLowVoltageValue(LiveData<String> ViewModelLowVoltageValue, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                dirtyFlags |= 0x4L;
        }
        return true;
    }
    return false;
  }
  private boolean onChangeViewModelLowVoltageValueCallbackId(MutableLiveData<Integer> ViewModelLowVoltageValueCallbackId, int fieldId) {
    // Bit 0x8 reaches only firstSeekBar's progress, through mask 0x68.
    if (fieldId == 0) {
        synchronized(this) {
                dirtyFlags |= 0x8L;
        }
        return true;
    }
    return false;
  }
  private boolean onChangeViewModelLevelValueCallbackId(MutableLiveData<Integer> ViewModelLevelValueCallbackId, int fieldId) {
    // Bit 0x10 reaches only secondSeekBar's progress, through mask 0x70.
    if (fieldId == 0) {
        synchronized(this) {
                dirtyFlags |= 0x10L;
        }
        return true;
    }
    return false;
  }
}
