/*
 * Concrete binding for the gallery screen, where one boolean, the view model's loadingState,
 * decides which list shows and how the tabs look. setVariable or a LiveData change raises dirty
 * bits. executeBindings then rereads loadingState, moves the LiveData observation to the current
 * view model and applies visibility, colors and the indicator in one step.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import compat.DrawableCompatHelper;

import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.ui.head_light.HeadLightVideoGalleryViewModel;

public final class FragmentHeadLightVideoGalleryBindingImpl extends FragmentHeadLightVideoGalleryBinding {

  /**
   * Bits: 0x1 loadingState changed, 0x2 view model replaced, 0x4 initial pass; the higher bits are
   * set only on the local copy during a pass.
   */
  public long dirtyFlags = -1L;

  public FragmentHeadLightVideoGalleryBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots: 0 root, 1 indicator, 2 and 3 the tab labels, 4 and 5 the first and second lists.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null));
  }

  private FragmentHeadLightVideoGalleryBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, (RecyclerView) bindings[4], (RecyclerView) bindings[5], (TextView) bindings[2], (TextView) bindings[3], (View) bindings[1]);
    final ConstraintLayout mboundView0 = (ConstraintLayout) bindings[0];
    mboundView0.setTag(null);
    this.recyclerFirst.setTag(null);
    this.recyclerSecond.setTag(null);
    this.textFirstTab.setTag(null);
    this.textSecondTab.setTag(null);
    this.viewIndicator.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized (this) {
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 10 is the only variable accepted; any other id returns false.
    if (10 == variableId) {
      this.viewModel = (HeadLightVideoGalleryViewModel) variable;
      synchronized(this) {
        dirtyFlags |= 0x2L;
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
    // Slot 0 is the loadingState LiveData registered in executeBindings; no other slot is handled.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelLoadingState((MutableLiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelLoadingState(MutableLiveData<Boolean> ViewModelLoadingState,
      int fieldId) {
    // LiveData changes arrive with field id 0; only then is 0x1 set, and returning true asks the
    // runtime for a rebind.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under the lock lets changes raised during the pass start a new pass.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    final HeadLightVideoGalleryViewModel viewModel = this.viewModel;
    boolean viewModelLoadingState = false;
    int textFirstTabColor = 0;
    int textSecondTabColor = 0;
    boolean isNotViewModelLoadingState = false;
    Drawable viewIndicatorBackground = null;

    if ((dirtyFlags & 0x7L) != 0) {

          // Read viewModel != null ? viewModel.loadingState : null
          LiveData<Boolean> viewModelLoadingStateLiveData = (viewModel != null) ? viewModel.loadingState : null;
          // Points observation slot 0 at the current view model's LiveData and drops the old one;
          // with a null view model nothing is observed.
          updateLiveDataRegistration(0, viewModelLoadingStateLiveData);
          // safeUnbox turns a null view model, a null LiveData or a null value into false.
          viewModelLoadingState = ViewDataBinding.safeUnbox(viewModelLoadingStateLiveData != null ? viewModelLoadingStateLiveData.getValue() : null);

          if ((dirtyFlags & 0x7L) != 0) {
              if (viewModelLoadingState) {
                  dirtyFlags |= 0x40L;
                  dirtyFlags |= 0x100L;
              } else {
                  dirtyFlags |= 0x20L;
                  dirtyFlags |= 0x80L;
              }
          }

          // Example: loadingState true shows the first list, hides the second, makes the first tab
          // black and the second light, and uses test_tab_left; false swaps each of these and uses
          // test_tab_right.
          textFirstTabColor = viewModelLoadingState ?
              ViewDataBinding.getColorFromResource(this.textFirstTab, R.color.black) :
              ViewDataBinding.getColorFromResource(this.textFirstTab, R.color.light);
          boolean notViewModelLoadingState = !viewModelLoadingState;
          viewIndicatorBackground = DrawableCompatHelper.getDrawable(this.viewIndicator.getContext(),
              viewModelLoadingState ?
                  R.drawable.test_tab_left :
                  R.drawable.test_tab_right);
          if ((dirtyFlags & 0x7L) != 0) {
              if (notViewModelLoadingState) {
                  dirtyFlags |= 0x10L;
              } else {
                  dirtyFlags |= 0x8L;
              }
          }

          textSecondTabColor = notViewModelLoadingState ?
              ViewDataBinding.getColorFromResource(this.textSecondTab, R.color.black) :
              ViewDataBinding.getColorFromResource(this.textSecondTab, R.color.light);
          // Same value as notViewModelLoadingState, because unboxing a primitive changes nothing.
          isNotViewModelLoadingState = ViewDataBinding.safeUnbox(notViewModelLoadingState);
      }

        // Every change bit leads to the same full update, since all five views depend only on
        // loadingState.
        if ((dirtyFlags & 0x7L) != 0) {
            ViewStateBindings.setVisible(this.recyclerFirst, viewModelLoadingState);
            ViewStateBindings.setVisible(this.recyclerSecond, isNotViewModelLoadingState);
            this.textFirstTab.setTextColor(textFirstTabColor);
            this.textSecondTab.setTextColor(textSecondTabColor);
            this.viewIndicator.setBackground(viewIndicatorBackground);
        }
  }
}
