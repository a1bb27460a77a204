/*
 * Binds the rock light camera screen. It colours the header icons, dividers and texts by the view
 * model's isLive flag, and two-way binds the status and time text views to cameraStatus and
 * cameraTime. Three LiveData values are observed in local slots 0 to 2, and each change sets bit
 * 1, 2 or 4 in mDirtyFlags. Setting the view model sets bit 8, and construction sets bit 16.
 * executeBindings reads and clears the bits under the lock, re-registers the LiveData it needs and
 * updates only the views whose masks match. Text typed into the two fields flows back through the
 * two InverseBindingListener fields.
 */
package app.databinding;

import android.content.res.ColorStateList;
import adapters.TextBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.ui.rock_light.RockLightCamViewModel;

public final class RockLightCamBinding extends FragmentRockLightCamBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit meanings: 1 isLive, 2 cameraStatus, 4 cameraTime, 8 view model, 16 first pass.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Ids here fill slots 9 to 29 of the bindings array by id; several of these views are
        // passed to the superclass constructor.
        sparseIntArray.put(R.id.cl_banner, 9);
        sparseIntArray.put(R.id.view_cam, 10);
        sparseIntArray.put(R.id.img_record, 11);
        sparseIntArray.put(R.id.view_connect, 12);
        sparseIntArray.put(R.id.img_wifi, 13);
        sparseIntArray.put(R.id.txt_connecting, 14);
        sparseIntArray.put(R.id.txt_connect_note, 15);
        sparseIntArray.put(R.id.txt_connect_note2, 16);
        sparseIntArray.put(R.id.img_fullscreen, 17);
        sparseIntArray.put(R.id.view_state_background, 18);
        sparseIntArray.put(R.id.img_state, 19);
        sparseIntArray.put(R.id.txt_state, 20);
        sparseIntArray.put(R.id.view_state, 21);
        sparseIntArray.put(R.id.view_video_gallery_background, 22);
        sparseIntArray.put(R.id.img_video_gallery, 23);
        sparseIntArray.put(R.id.txt_video_gallery, 24);
        sparseIntArray.put(R.id.view_video_gallery, 25);
        sparseIntArray.put(R.id.view_photo_gallery_background, 26);
        sparseIntArray.put(R.id.img_photo_gallery, 27);
        sparseIntArray.put(R.id.txt_photo_gallery, 28);
        sparseIntArray.put(R.id.view_photo_gallery, 29);
    }

    public RockLightCamBinding(@NonNull androidx.databinding.DataBindingComponent dataBindingComponent,
                               @NonNull View root) {
        // Thirty slots: 0 to 8 are tagged views, and 9 to 29 come from sViewsWithIds.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 30, sViewsWithIds));
    }

    private RockLightCamBinding(androidx.databinding.DataBindingComponent dataBindingComponent,
                                View root, Object[] bindings) {
        super(dataBindingComponent, root,
                (ConstraintLayout) bindings[9],
                (AppCompatImageView) bindings[7],
                (AppCompatImageView) bindings[17],
                (AppCompatImageView) bindings[4],
                (TextView) bindings[8],
                (TextView) bindings[2],
                (TextView) bindings[1],
                (TextView) bindings[5],
                (View) bindings[6],
                (View) bindings[29],
                (View) bindings[21],
                (View) bindings[25],
                (View) bindings[3]);
        this.mDirtyFlags = -1L;
        this.backIcon.setTag(null);
        this.settingsIcon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        this.statusText.setTag(null);
        this.timeText.setTag(null);
        this.labelText.setTag(null);
        this.dividerTop.setTag(null);
        this.dividerCenter.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Only bit 16 is set, but it falls inside masks 25, 26 and 28. The first pass
            // therefore reads all three LiveData values, registers their observers and attaches
            // the text watchers.
            this.mDirtyFlags = 16L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {

        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 10 is the generated id for the view model; any other id returns false.
        if (10 == variableId) {
            setViewModel((RockLightCamViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private void setViewModel(@Nullable RockLightCamViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 8 is part of masks 25, 26 and 28. A new view model makes all three sources be
            // read again and moves the observers to its LiveData objects.
            this.mDirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {

        // localFieldId is the slot given to updateLiveDataRegistration: 0 is isLive, 1
        // cameraStatus and 2 cameraTime. Returning true tells the base class that a rebind is
        // needed.
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModelIsLive(((LiveData<Boolean>) object), fieldId);
            case 1:
                return this.onChangeViewModelCameraStatus((MutableLiveData<String>) object, fieldId);
            case 2:
                return this.onChangeViewModelCameraTime((MutableLiveData<String>) object, fieldId);
        }

        return false;
    }

    private boolean onChangeViewModelIsLive(LiveData<Boolean> viewModelIsLive, int fieldId) {
        // Only fieldId 0, a change of the observed value itself, marks the binding dirty; other
        // ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        }

        return false;
    }

    private boolean onChangeViewModelCameraStatus(MutableLiveData<String> viewModelCameraStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        }

        return false;
    }

    private boolean onChangeViewModelCameraTime(MutableLiveData<String> viewModelCameraTime, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        }

        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        int labelTextColor = 0;
        int settingsIconColor = 0;
        int dividerCenterColor = 0;
        int backIconColor = 0;
        int titleTextColor = 0;
        int dividerTopColor = 0;

        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        RockLightCamViewModel viewModel = this.viewModel;

        String viewModelCameraStatus = null;
        String viewModelCameraTime = null;
        // bind expressions

        if ((dirtyFlags & 31) != 0) {
            // Mask 25 = 16 | 8 | 1: first pass, new view model or an isLive change.
            if ((dirtyFlags & 25) != 0) {
                LiveData<Boolean> viewModelIsLive = null;
                if (viewModel != null) {
                    viewModelIsLive = viewModel.isLive;
                }
                // Keeps slot 0 observing the current view model's isLive, so its later changes
                // reach onFieldChange.
                this.updateLiveDataRegistration(0, viewModelIsLive);

                // safeUnbox turns a null LiveData or a null value into false, so a missing view
                // model shows the not-live colours.
                boolean live = safeUnbox(viewModelIsLive != null ? viewModelIsLive.getValue() : null);
                if ((dirtyFlags & 25) != 0) {
                    if (live) {
                        dirtyFlags |= 4096L | 16384L | 65536L;
                    } else {
                        dirtyFlags |= 2048L | 8192L | 32768L;
                    }
                }
                // Example: live true gives a black label and settings icon and a primary centre
                // divider; live false gives light, light and black.
                labelTextColor = live ? getColorFromResource(labelText, R.color.black) : getColorFromResource(labelText, R.color.light);
                settingsIconColor = live ? getColorFromResource(settingsIcon, R.color.black) : getColorFromResource(settingsIcon, R.color.light);
                dividerCenterColor = live ? getColorFromResource(dividerCenter, R.color.primary) : getColorFromResource(dividerCenter, R.color.black);

                boolean notLive = !live;

                if ((dirtyFlags & 25) != 0) {
                    if (notLive) {
                        dirtyFlags |= 64L | 256L | 1024L;
                    } else {
                        dirtyFlags |= 32L | 128L | 512L;
                    }
                }

                // The header side is inverted. Not live gives a black back icon and title and a
                // primary top divider; live gives light, light and black. Exactly one of the two
                // dividers is primary at any time.
                backIconColor = notLive ? getColorFromResource(backIcon, R.color.black) : getColorFromResource(backIcon, R.color.light);
                titleTextColor = notLive ? getColorFromResource(titleText, R.color.black) : getColorFromResource(titleText, R.color.light);
                dividerTopColor = notLive ? getColorFromResource(dividerTop, R.color.primary) : getColorFromResource(dividerTop, R.color.black);
            }

            // Mask 26 = 16 | 8 | 2: first pass, new view model or a cameraStatus change.
            if ((dirtyFlags & 26) != 0) {
                MutableLiveData<String> viewModelCameraStatusData = null;
                if (viewModel != null) {
                    viewModelCameraStatusData = viewModel.cameraStatus;
                }
                this.updateLiveDataRegistration(1, viewModelCameraStatusData);

                // A null view model or LiveData leaves the status text null.
                if (viewModelCameraStatusData != null) {
                    viewModelCameraStatus = viewModelCameraStatusData.getValue();
                }
            }

            // Mask 28 = 16 | 8 | 4: first pass, new view model or a cameraTime change.
            if ((dirtyFlags & 28) != 0) {
                MutableLiveData<String> viewModelCameraTimeData = null;
                if (viewModel != null) {
                    viewModelCameraTimeData = viewModel.cameraTime;
                }
                this.updateLiveDataRegistration(2, viewModelCameraTimeData);

                if (viewModelCameraTimeData != null) {
                    viewModelCameraTime = viewModelCameraTimeData.getValue();
                }
            }
        }
        if ((dirtyFlags & 25) != 0) {
            // Image and background tint lists need API 21. On older devices only the two text
            // colours below are applied.
            if (ViewDataBinding.SDK_INT >= 21) {
                this.backIcon.setImageTintList(ColorStateList.valueOf(backIconColor));
                this.settingsIcon.setImageTintList(ColorStateList.valueOf(settingsIconColor));
                this.dividerTop.setBackgroundTintList(ColorStateList.valueOf(dividerTopColor));
                this.dividerCenter.setBackgroundTintList(ColorStateList.valueOf(dividerCenterColor));

            }

            this.titleText.setTextColor(titleTextColor);
            this.labelText.setTextColor(labelTextColor);
        }
        if ((dirtyFlags & 26) != 0) {
            TextBindingAdapter.setText(this.statusText, viewModelCameraStatus);
        }
        // Watchers are attached once, on the first pass, so edits in the two fields reach the
        // inverse listeners.
        if ((dirtyFlags & 16) != 0) {
            TextBindingAdapter.setTextWatcher(this.statusText, this.nameListener);
            TextBindingAdapter.setTextWatcher(this.timeText, this.statusListener);
        }
        if ((dirtyFlags & 28) != 0) {
            TextBindingAdapter.setText(this.timeText, viewModelCameraTime);
        }
    }

    /**
     * Copies statusText's current text into the view model's cameraStatus. Nothing happens when
     * the view model or that LiveData is null.
     */
    public androidx.databinding.InverseBindingListener nameListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            String value = TextBindingAdapter.getText(statusText);
            RockLightCamViewModel viewModel = RockLightCamBinding.this.viewModel;
            if ((viewModel != null) ? true : false) {
                MutableLiveData<String> name = viewModel.cameraStatus;
                if (name != null) {
                    name.setValue(value);
                }
            }
        }
    };

    /**
     * Copies timeText's current text into cameraTime, with the same null checks.
     */
    public androidx.databinding.InverseBindingListener statusListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            String value = TextBindingAdapter.getText(timeText);
            RockLightCamViewModel viewModel = RockLightCamBinding.this.viewModel;
            if ((viewModel != null) ? true : false) {
                MutableLiveData<String> time = viewModel.cameraTime;
                if (time != null) {
                    time.setValue(value);
                }
            }
        }
    };

}
