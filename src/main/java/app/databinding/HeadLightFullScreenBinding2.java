/*
 * Keeps a layout in step with a HeadLightFullScreenViewModel. A checkbox is two-way bound to the
 * view model's fullScreenVisible LiveData, upButton follows controlsVisible, and
 * brightnessUpButton follows the inverse of fullScreenVisible. setVariable and the LiveData
 * observers routed through onFieldChange only set bits in dirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the object lock and refreshes only the
 * views whose masks they hit, so bit values must stay consistent across every method.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.ui.head_light.HeadLightFullScreenViewModel;

import app.adapters.CheckedBindingAdapter;

public final class HeadLightFullScreenBinding2 extends HeadLightFullScreenBinding {

  /**
   * Maps layout ids of views that have no binding expression to slots 4 to 13 of the array that
   * mapBindings fills. Slots 0 to 3 hold the root and the three views this class updates.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // writes the checkbox state back to the view model
  public InverseBindingListener checkedListener = new InverseBindingListener() {
      @Override
      public final void onChange() {
          // Called when the checkbox reports a change. A null view model or a null
          // fullScreenVisible drops the new state.
          boolean newValue = lightCheckBox.isChecked();
          HeadLightFullScreenViewModel viewModel = HeadLightFullScreenBinding2.this.viewModel;
          if (viewModel != null) {
              MutableLiveData<Boolean> viewModelFullScreenVisible = viewModel.fullScreenVisible;
              if (viewModelFullScreenVisible != null) {
                  viewModelFullScreenVisible.setValue(newValue);
              }
          }
      }
  };

  /**
   * Bit 0x1 marks a controlsVisible change, 0x2 a fullScreenVisible change, 0x4 a new view model
   * and 0x8 the first pass. The constructor replaces the -1 start value.
   */
  public long dirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.view_connect, 4);
    sViewsWithIds.put(R.id.img_wifi, 5);
    sViewsWithIds.put(R.id.txt_connecting, 6);
    sViewsWithIds.put(R.id.txt_connect_note, 7);
    sViewsWithIds.put(R.id.txt_connect_note2, 8);
    sViewsWithIds.put(R.id.view_background, 9);
    sViewsWithIds.put(R.id.img_back, 10);
    sViewsWithIds.put(R.id.img_setting, 11);
    sViewsWithIds.put(R.id.img_video_gallery, 12);
    sViewsWithIds.put(R.id.img_photo_gallery, 13);
  }

  public HeadLightFullScreenBinding2(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sViewsWithIds));
  }

  private HeadLightFullScreenBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root,
          (CheckBox) bindings[3],
          (AppCompatImageView) bindings[10],
          (AppCompatImageView) bindings[13],
          (AppCompatImageView) bindings[1],
          (AppCompatImageView) bindings[11],
          (AppCompatImageView) bindings[2],
          (AppCompatImageView) bindings[12]);
      lightCheckBox.setTag(null);
      upButton.setTag(null);
      brightnessUpButton.setTag(null);
      ((ConstraintLayout) bindings[0]).setTag(null);
      root.setTag(R.id.dataBinding, this);
      synchronized(this) {
          // Only the first-pass bit is set, and 0x8 lies in both value masks. So the first
          // executeBindings attaches the listener and applies defaults: with no view model it
          // passes false to the checkbox and upButton and true for brightnessUpButton.
          dirtyFlags = 0x8L;
      }
      requestRebind();
  }

  @Override
  public final void executeBindings() {
      long flags;
      synchronized(this) {
          // Taking and clearing the bits in one locked step means a change arriving during this
          // pass sets fresh bits for another pass instead of being lost.
          flags = dirtyFlags;
          dirtyFlags = 0L;
      }
      HeadLightFullScreenViewModel viewModel = this.viewModel;
      boolean fullScreenVisible = false;
      boolean controlsVisible;
      boolean notFullScreenVisible;
      if ((flags & 0xfL) != 0L) {
          if ((flags & 0xdL) != 0L) {
              LiveData viewModelControlsVisible;
              if (viewModel != null) {
                  viewModelControlsVisible = viewModel.controlsVisible;
              } else {
                  viewModelControlsVisible = null;
              }
              updateLiveDataRegistration(0, viewModelControlsVisible);
              // safeUnbox turns a null LiveData or a null value into false.
              controlsVisible = ViewDataBinding.safeUnbox(viewModelControlsVisible != null ? (Boolean) viewModelControlsVisible.getValue() : null);
          } else {
              controlsVisible = false;
          }
          if ((flags & 0xeL) != 0L) {
              LiveData viewModelFullScreenVisible;
              if (viewModel != null) {
                  viewModelFullScreenVisible = viewModel.fullScreenVisible;
              } else {
                  viewModelFullScreenVisible = null;
              }
              updateLiveDataRegistration(1, viewModelFullScreenVisible);
              fullScreenVisible = ViewDataBinding.safeUnbox(viewModelFullScreenVisible != null ? (Boolean) viewModelFullScreenVisible.getValue() : null);
              notFullScreenVisible = ViewDataBinding.safeUnbox(!fullScreenVisible);
          } else {
              notFullScreenVisible = false;
          }
      } else {
          notFullScreenVisible = false;
          controlsVisible = false;
      }

      // Shares mask 0xe with the read at the top, so fullScreenVisible always holds the freshly
      // read value here rather than its initial false.
      if ((flags & 0xeL) != 0L) {
          CheckedBindingAdapter.setChecked(this.lightCheckBox, fullScreenVisible);
          ViewStateBindings.setShown(brightnessUpButton, notFullScreenVisible);
      }
      // Only the constructor's flags carry 0x8, so the inverse listener is attached once.
      if ((flags & 0x8L) != 0L) {
          CheckedBindingAdapter.setListeners(this.lightCheckBox, checkedListener);
      }
      if ((flags & 0xdL) != 0L) {
          ViewStateBindings.setVisible(upButton, controlsVisible);
      }
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Ids match the updateLiveDataRegistration calls in executeBindings: 0 for controlsVisible, 1
    // for fullScreenVisible. Any other id reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelControlsVisible((LiveData<Boolean>) object, fieldId);
      case 1 :
        return onChangeViewModelFullScreenVisible((LiveData<Boolean>) object, fieldId);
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
    // Only variable id 10 is accepted. Its bit 0x4 lies in both value masks, so the next pass
    // re-reads and re-registers both LiveData fields.
    switch(variableId) {
        case 10 :
            this.viewModel = (HeadLightFullScreenViewModel) variable;
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(10);
            requestRebind();
            return true;
        default: return false;
    }
  }

  private boolean onChangeViewModelControlsVisible(LiveData<Boolean> ViewModelControlsVisible, int fieldId) {
    // Only fieldId 0 sets a bit. Returning true lets the base class schedule the pass, which
    // through mask 0xd refreshes upButton alone.
    if (fieldId == 0) {
        synchronized(this) {
                dirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }
  private boolean onChangeViewModelFullScreenVisible(LiveData<Boolean> ViewModelFullScreenVisible, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                dirtyFlags |= 0x2L;
        }
        return true;
    }
    return false;
  }
}
