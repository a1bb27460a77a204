/*
 * Binds a full-screen rock light view to a RockLightFullScreenViewModel. isPlaying drives a check
 * box in both directions and shows the stopped image while not playing, and isPaused is passed to
 * setGone for the paused image. isPaused and isPlaying set bits 0x1 and 0x2 via onFieldChange,
 * setVariable sets 0x4 and the constructor sets 0x8. executeBindings consumes the bits and updates
 * only the views whose masks match.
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

import app.adapters.CheckedBindingAdapter;

import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.ui.rock_light.RockLightFullScreenViewModel;

public final class RockLightFullScreenBinding extends FragmentRockLightFullScreenBinding {

    /**
     * Gives layout IDs slots 4 to 13 of the 14-slot array; slots 10 to 13 are also passed to the
     * base class.
     */
    public static final SparseIntArray ROCK_LIGHT_VIEW_IDS = new SparseIntArray();

    static {
        ROCK_LIGHT_VIEW_IDS.put(R.id.view_connect, 4);
        ROCK_LIGHT_VIEW_IDS.put(R.id.img_wifi, 5);
        ROCK_LIGHT_VIEW_IDS.put(R.id.txt_connecting, 6);
        ROCK_LIGHT_VIEW_IDS.put(R.id.txt_connect_note, 7);
        ROCK_LIGHT_VIEW_IDS.put(R.id.txt_connect_note2, 8);
        ROCK_LIGHT_VIEW_IDS.put(R.id.view_background, 9);
        ROCK_LIGHT_VIEW_IDS.put(R.id.img_back, 10);
        ROCK_LIGHT_VIEW_IDS.put(R.id.img_setting, 11);
        ROCK_LIGHT_VIEW_IDS.put(R.id.img_video_gallery, 12);
        ROCK_LIGHT_VIEW_IDS.put(R.id.img_photo_gallery, 13);
    }

    // writes the check box state back into the view model
    public InverseBindingListener wifiCheckedListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // The box state is written only when a view model with a non-null isPlaying exists;
            // the write comes back through registration id 1 and sets the box to the same state
            // again.
            boolean callbackArg0 = checkBox.isChecked();
            RockLightFullScreenViewModel viewModel = mViewModel;
            MutableLiveData<Boolean> viewModelIsPlaying = null;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            boolean viewModelIsPlayingJavaLangObjectNull = false;


            if (viewModelJavaLangObjectNull) {




                viewModelIsPlaying = viewModel.isPlaying;

                viewModelIsPlayingJavaLangObjectNull = (viewModelIsPlaying) != (null);
                if (viewModelIsPlayingJavaLangObjectNull) {




                    viewModelIsPlaying.setValue(((callbackArg0)));
                }
            }
        }
    };
    /**
     * Bit 0x1 is isPaused, 0x2 isPlaying, 0x4 a new view model and 0x8 the first full pass; the -1
     * start value is replaced in the constructor.
     */
    public long rockLightDirtyFlags = -1L;
    public RockLightFullScreenBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, ROCK_LIGHT_VIEW_IDS));
    }
    private RockLightFullScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (CheckBox) bindings[3]
                , (AppCompatImageView) bindings[10]
                , (AppCompatImageView) bindings[13]
                , (AppCompatImageView) bindings[1]
                , (AppCompatImageView) bindings[11]
                , (AppCompatImageView) bindings[2]
                , (AppCompatImageView) bindings[12]
        );
        this.checkBox.setTag(null);
        this.imgPaused.setTag(null);
        this.imgStopped.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);
        // mark every binding dirty
        synchronized(this) {
                // 0x8 is in all three masks of executeBindings, so the first pass reads both
                // sources and attaches the check box listener.
                rockLightDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return rockLightDirtyFlags != 0;
        }
    }
    private boolean onChangeViewModelIsPaused(int fieldId, MutableLiveData<Boolean> sender) {
        if (fieldId == 0) {
            synchronized(this) {
                    rockLightDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsPlaying(int fieldId, MutableLiveData<Boolean> sender) {
        if (fieldId == 0) {
            synchronized(this) {
                    rockLightDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case n matches registration id n in executeBindings and sets bit 1 << n; other ids
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsPaused(fieldId, (MutableLiveData<Boolean>) object);
            case 1 :
                return onChangeViewModelIsPlaying(fieldId, (MutableLiveData<Boolean>) object);
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 10 is accepted. Bit 0x4 is in masks 0xd and 0xe, so a new view model
        // re-reads both flags, but the listener is not reattached because 0x8 is not set.
        if (10 == variableId) {
            this.mViewModel = (RockLightFullScreenViewModel) variable;
            synchronized(this) {
                    rockLightDirtyFlags |= 0x4L;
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
        synchronized(this) {
            dirtyFlags = rockLightDirtyFlags;
            rockLightDirtyFlags = 0;
        }
        RockLightFullScreenViewModel viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsPaused = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsPlaying = false;
        boolean viewModelIsPlayingBooleanTrueViewModelIsPlaying = false;
        // 0xd is 0x8 | 0x4 | 0x1 and 0xe is 0x8 | 0x4 | 0x2, so each source is read when it
        // changes, when the view model is replaced or on the first pass. Example: isPlaying goes
        // from true to false, dirtyFlags is 0x2, the box is unchecked and imgStopped gets true.
        if ((dirtyFlags & 0xfL) != 0) {


                // A missing view model or a null value unboxes to false, so imgPaused gets false
                // in that case, and imgStopped gets true by the same rule.
                if ((dirtyFlags & 0xdL) != 0) {
                    LiveData viewModelIsPaused = null;
                    if (viewModel != null) {
                        viewModelIsPaused = viewModel.isPaused;
                    }
                    updateLiveDataRegistration(0, viewModelIsPaused);

                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsPaused = ViewDataBinding.safeUnbox(viewModelIsPaused != null ? (Boolean) viewModelIsPaused.getValue() : null);
                }
                if ((dirtyFlags & 0xeL) != 0) {
                    LiveData viewModelIsPlaying = null;
                    if (viewModel != null) {
                        viewModelIsPlaying = viewModel.isPlaying;
                    }
                    updateLiveDataRegistration(1, viewModelIsPlaying);


                    // read safeUnbox(viewModel.isPlaying.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsPlaying = ViewDataBinding.safeUnbox(viewModelIsPlaying != null ? (Boolean) viewModelIsPlaying.getValue() : null);
                    // read !safeUnbox(viewModel.isPlaying.getValue())
                    viewModelIsPlayingBooleanTrueViewModelIsPlaying = ViewDataBinding.safeUnbox(!androidxDatabindingViewDataBindingSafeUnboxViewModelIsPlaying);
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            CheckedBindingAdapter.setChecked(this.checkBox, androidxDatabindingViewDataBindingSafeUnboxViewModelIsPlaying);
            ViewUtilKt.setShown(this.imgStopped, viewModelIsPlayingBooleanTrueViewModelIsPlaying);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listener reads mViewModel when fired, so attaching it once on the first pass is
            // enough.
            CheckedBindingAdapter.setListeners(this.checkBox, wifiCheckedListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            ViewUtilKt.setGone(this.imgPaused, androidxDatabindingViewDataBindingSafeUnboxViewModelIsPaused);
        }
    }
}
