/*
 * Binds the head light screen to a HeadLightViewModel. Three LiveData values (connecting, enabled,
 * device name) drive colors, tints, visibility and text, and edits in two text views flow back
 * into the device name. mDirtyFlags bits 1, 2 and 4 mark changes to those LiveData, bit 8 a new
 * view model and bit 16 the first bind. onFieldChange and the setter set these bits;
 * executeBindings reads and clears them, re-registers observers and updates only the views whose
 * bits are set. Three ClickListeners route taps to onClick, which posts navigation directions to
 * navigationEvent.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.ActionOnlyNavDirections;

import adapters.TextBindingAdapter;
import app.databinding.ClickListener;

import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.ui.head_light.HeadLightViewModel;
import com.zennolia.projectx.widget.RockLightGroupButton;

public final class HeadLightFragmentBindingImpl extends FragmentHeadLightBinding implements ClickListener.ClickHandler {
    public static final SparseIntArray sViewsWithIds;
    public final AppCompatEditText inputField;
    public final ClickListener mcom_zennolia_projectx_binding_ClickListener;
    public final ClickListener mcom_zennolia_projectx_binding_ClickListener1;
    public final ClickListener mcom_zennolia_projectx_binding_ClickListener2;
    public long mDirtyFlags;
    /**
     * Inverse-binding listeners attached on the first bind to the input field and the subtitle
     * text; both write into deviceName.
     */
    public InverseBindingListener nameWatcher;
    public InverseBindingListener statusWatcher;

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids 0, 1 and 2 must match the slots registered in executeBindings(). Only fieldId 0
        // marks a change; others return false.
        if (localFieldId != 0) {
            if (localFieldId == 1) {
                return onChangeEnabledLiveData((LiveData) object, fieldId);
            }
            if (localFieldId == 2) {
                return onChangeDeviceNameLiveData((MutableLiveData) object, fieldId);
            }
            return false;
        }
        return onChangeConnectingLiveData((MutableLiveData) object, fieldId);
    }

    /**
     * Slot 0 is registered in executeBindings with the view model's connecting LiveData. Returning
     * true marks the binding dirty, so the library schedules executeBindings.
     */
    private boolean onChangeConnectingLiveData(MutableLiveData<Boolean> mutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Bit 2 makes mask 0x1a true, so the next pass rereads enabled and toggles the power icon,
     * input field and subtitle.
     */
    private boolean onChangeEnabledLiveData(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Bit 4 makes mask 0x1c true, so the next pass rereads the device name and copies it into both
     * text views.
     */
    private boolean onChangeDeviceNameLiveData(MutableLiveData<String> mutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    static {
        // Views that have an id but no binding expression, mapped to their index in the bindings
        // array. Indices 0 to 13 are the tagged views used in the constructor, which gives 34
        // slots in all.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.guideline30, 14);
        sparseIntArray.put(R.id.constraintLayout, 15);
        sparseIntArray.put(R.id.img_car, 16);
        sparseIntArray.put(R.id.btn_head_light_2, 17);
        sparseIntArray.put(R.id.img_flip_device, 18);
        sparseIntArray.put(R.id.view_connect, 19);
        sparseIntArray.put(R.id.img_wifi, 20);
        sparseIntArray.put(R.id.txt_connecting, 21);
        sparseIntArray.put(R.id.txt_connect_note, 22);
        sparseIntArray.put(R.id.txt_connect_note2, 23);
        sparseIntArray.put(R.id.view_state_background, 24);
        sparseIntArray.put(R.id.img_state, 25);
        sparseIntArray.put(R.id.txt_state, 26);
        sparseIntArray.put(R.id.view_state, 27);
        sparseIntArray.put(R.id.view_video_gallery_background, 28);
        sparseIntArray.put(R.id.img_video_gallery, 29);
        sparseIntArray.put(R.id.txt_video_gallery, 30);
        sparseIntArray.put(R.id.view_photo_gallery_background, 31);
        sparseIntArray.put(R.id.img_photo_gallery, 32);
        sparseIntArray.put(R.id.txt_photo_gallery, 33);
    }

    public HeadLightFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 34, sViewsWithIds));
    }

    private HeadLightFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[17] comes from the id map above, while the other twelve views passed here carry
        // layout tags. Each cast throws ClassCastException if the view type in the layout differs.
        super(bindingComponent, root, (RockLightGroupButton) bindings[4], (RockLightGroupButton) bindings[17],
                (AppCompatImageView) bindings[10], (AppCompatImageView) bindings[5], (AppCompatImageView) bindings[1],
                (AppCompatImageView) bindings[7], (TextView) bindings[11], (TextView) bindings[2], (TextView) bindings[8],
                (View) bindings[9], (View) bindings[13], (View) bindings[12], (View) bindings[6]);
        // the views without a field are only type-checked here
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[15];
        View guideline = (View) bindings[14];
        AppCompatImageView carImage = (AppCompatImageView) bindings[16];
        AppCompatImageView flipDeviceImage = (AppCompatImageView) bindings[18];
        AppCompatImageView photoGalleryImage = (AppCompatImageView) bindings[32];
        AppCompatImageView stateImage = (AppCompatImageView) bindings[25];
        AppCompatImageView videoGalleryImage = (AppCompatImageView) bindings[29];
        AppCompatImageView wifiImage = (AppCompatImageView) bindings[20];
        TextView connectNoteText = (TextView) bindings[22];
        TextView connectNote2Text = (TextView) bindings[23];
        TextView connectingText = (TextView) bindings[21];
        TextView photoGalleryText = (TextView) bindings[33];
        TextView stateText = (TextView) bindings[26];
        TextView videoGalleryText = (TextView) bindings[30];
        ConstraintLayout connectView = (ConstraintLayout) bindings[19];
        View photoGalleryBackground = (View) bindings[31];
        View stateView = (View) bindings[27];
        View stateBackground = (View) bindings[24];
        View videoGalleryBackground = (View) bindings[28];
        // Runs when the input field's text changes. The text is written to deviceName, which fires
        // slot 2 and makes the next pass push the same text into both text views. A null view
        // model or LiveData drops the edit.
        this.nameWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                String text = TextBindingAdapter.getTextString(HeadLightFragmentBindingImpl.this.inputField);
                HeadLightViewModel headLightViewModel2 = HeadLightFragmentBindingImpl.this.headLightViewModel;
                if (headLightViewModel2 != null) {
                    MutableLiveData<String> mutableLiveData = headLightViewModel2.deviceName;
                    if (mutableLiveData != null) {
                        mutableLiveData.setValue(text);
                    }
                }
            }
        };
        // Follows the same path as nameWatcher but reads subtitleText, so edits in either view
        // land in the one deviceName value.
        this.statusWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                String text = TextBindingAdapter.getTextString(HeadLightFragmentBindingImpl.this.subtitleText);
                HeadLightViewModel headLightViewModel2 = HeadLightFragmentBindingImpl.this.headLightViewModel;
                if (headLightViewModel2 != null) {
                    MutableLiveData<String> mutableLiveData = headLightViewModel2.deviceName;
                    if (mutableLiveData != null) {
                        mutableLiveData.setValue(text);
                    }
                }
            }
        };
        this.mDirtyFlags = -1L;
        this.lightGroupLeft.setTag(null);
        this.brightnessIcon.setTag(null);
        this.colorIcon.setTag(null);
        this.powerIcon.setTag(null);
        this.modeIcon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        AppCompatEditText appCompatEditText = (AppCompatEditText) bindings[3];
        this.inputField = appCompatEditText;
        appCompatEditText.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.valueText.setTag(null);
        this.dividerOne.setTag(null);
        this.dividerTwo.setTag(null);
        this.dividerThree.setTag(null);
        this.dividerFour.setTag(null);
        // Storing the binding under the dataBinding tag on the root lets the library find this
        // binding again from the view.
        root.setTag(R.id.dataBinding, this);
        // Source ids: ClickListener (1) goes to full screen, ClickListener2 (2) to the video
        // gallery and ClickListener1 (3) to the photo gallery, as in onClick; the field suffixes
        // do not follow the ids.
        this.mcom_zennolia_projectx_binding_ClickListener2 = new ClickListener(this, 2);
        this.mcom_zennolia_projectx_binding_ClickListener = new ClickListener(this, 1);
        this.mcom_zennolia_projectx_binding_ClickListener1 = new ClickListener(this, 3);
        synchronized (this) {
            // Only bit 16 starts set, and every mask in executeBindings includes it, so the first
            // pass binds everything and attaches the listeners.
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 10 is accepted; any other id returns false and leaves state unchanged.
        if (10 == variableId) {
            setHeadLightViewModel((HeadLightViewModel) variable);
            return true;
        }
        return false;
    }

    private void setHeadLightViewModel(HeadLightViewModel HeadLightViewModel) {
        this.headLightViewModel = HeadLightViewModel;
        synchronized (this) {
            // Bit 8 is in masks 0x19, 0x1a and 0x1c, so a new view model rereads all three
            // LiveData and moves the observers to the new instances.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        HeadLightViewModel headLightViewModel = this.headLightViewModel;
        int valueTextColor;
        int modeIconTint;
        int dividerFourTint;
        int brightnessIconTint;
        int titleTextColor;
        int dividerOneTint;
        String deviceName;
        boolean enabled;
        boolean notEnabled;
        // Mask 0x1f covers every change bit. Each later mask is a subset of it, so when none of
        // these bits is set, no view below is touched.
        if ((dirtyFlags & 0x1fL) != 0L) {
            // 0x19 is bits 1, 8 and 16: a connecting change, a new view model or the first bind.
            long connectingFlags = dirtyFlags & 0x19L;
            if (connectingFlags != 0L) {
                LiveData<Boolean> connectingLiveData;
                if (headLightViewModel != null) {
                    connectingLiveData = headLightViewModel.connecting;
                } else {
                    connectingLiveData = null;
                }
                // Registering slot 0 is what makes later connecting updates arrive in
                // onFieldChange; passing null drops the observer.
                updateLiveDataRegistration(0, connectingLiveData);
                // safeUnbox turns a null LiveData or a null value into false, so a missing view
                // model counts as not connecting.
                boolean connecting = ViewDataBinding.safeUnbox(connectingLiveData != null ? connectingLiveData.getValue() : null);
                if (connectingFlags != 0L) {
                    if (connecting) {
                        dirtyFlags = dirtyFlags | 0x1000L | 0x4000L | 0x10000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x800L | 0x2000L | 0x8000L;
                    }
                }
                // While connecting, the value text and mode icon are black and divider four is
                // primary; otherwise they are light, light and black. Each color is resolved from
                // the target view's own context.
                valueTextColor = connecting ? ViewDataBinding.getColorFromResource(this.valueText, R.color.black) : ViewDataBinding.getColorFromResource(this.valueText, R.color.light);
                modeIconTint = connecting ? ViewDataBinding.getColorFromResource(this.modeIcon, R.color.black) : ViewDataBinding.getColorFromResource(this.modeIcon, R.color.light);
                dividerFourTint = connecting ? ViewDataBinding.getColorFromResource(this.dividerFour, R.color.primary) : ViewDataBinding.getColorFromResource(this.dividerFour, R.color.black);
                boolean notConnecting = !connecting;
                if ((dirtyFlags & 0x19L) != 0L) {
                    if (notConnecting) {
                        dirtyFlags = dirtyFlags | 0x40L | 0x100L | 0x400L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x20L | 0x80L | 0x200L;
                    }
                }
                // This group is the reverse. When not connecting, the brightness icon and title
                // are black and divider one is primary; when connecting they are light, light and
                // black.
                brightnessIconTint = notConnecting ? ViewDataBinding.getColorFromResource(this.brightnessIcon, R.color.black) : ViewDataBinding.getColorFromResource(this.brightnessIcon, R.color.light);
                titleTextColor = notConnecting ? ViewDataBinding.getColorFromResource(this.titleText, R.color.black) : ViewDataBinding.getColorFromResource(this.titleText, R.color.light);
                dividerOneTint = notConnecting ? ViewDataBinding.getColorFromResource(this.dividerOne, R.color.primary) : ViewDataBinding.getColorFromResource(this.dividerOne, R.color.black);
            } else {
                // These zeros are never applied, because the 0x19 block further down is skipped
                // whenever this branch runs.
                dividerOneTint = 0;
                titleTextColor = 0;
                valueTextColor = 0;
                modeIconTint = 0;
                dividerFourTint = 0;
                brightnessIconTint = 0;
            }
            // 0x1a (bits 2, 8, 16) rereads enabled. A null view model or value gives enabled false
            // and notEnabled true.
            if ((dirtyFlags & 0x1aL) != 0L) {
                LiveData<Boolean> enabledLiveData;
                if (headLightViewModel != null) {
                    enabledLiveData = headLightViewModel.enabled;
                } else {
                    enabledLiveData = null;
                }
                updateLiveDataRegistration(1, enabledLiveData);
                enabled = ViewDataBinding.safeUnbox(enabledLiveData != null ? enabledLiveData.getValue() : null);
                notEnabled = ViewDataBinding.safeUnbox(!enabled);
            } else {
                enabled = false;
                notEnabled = false;
            }
            // 0x1c (bits 4, 8, 16) rereads the device name; with no view model or LiveData the
            // name is null.
            if ((dirtyFlags & 0x1cL) != 0L) {
                LiveData<String> deviceNameLiveData;
                if (headLightViewModel != null) {
                    deviceNameLiveData = headLightViewModel.deviceName;
                } else {
                    deviceNameLiveData = null;
                }
                updateLiveDataRegistration(2, deviceNameLiveData);
                if (deviceNameLiveData != null) {
                    deviceName = deviceNameLiveData.getValue();
                } else {
                    deviceName = null;
                }
            } else {
                deviceName = null;
            }
        } else {
            enabled = false;
            dividerOneTint = 0;
            titleTextColor = 0;
            valueTextColor = 0;
            modeIconTint = 0;
            deviceName = null;
            dividerFourTint = 0;
            brightnessIconTint = 0;
            notEnabled = false;
        }
        // Work done on the first bind only: activate and check the left light group, then attach
        // both text watchers and the three click listeners.
        if ((dirtyFlags & 0x10L) != 0L) {
            View lightGroupLeft = this.lightGroupLeft;
            if (!lightGroupLeft.isActivated()) {
                lightGroupLeft.setActivated(true);
            }
            ViewStateBindings.bindChecked(this.lightGroupLeft, true);
            this.colorIcon.setOnClickListener(this.mcom_zennolia_projectx_binding_ClickListener);
            TextBindingAdapter.setTextWatcher(this.inputField, this.nameWatcher);
            TextBindingAdapter.setTextWatcher(this.subtitleText, this.statusWatcher);
            this.dividerTwo.setOnClickListener(this.mcom_zennolia_projectx_binding_ClickListener1);
            this.dividerThree.setOnClickListener(this.mcom_zennolia_projectx_binding_ClickListener2);
        }
        if ((dirtyFlags & 0x19L) != 0L) {
            // Tint lists are set only on API 21 and up, while text colors are applied on every
            // version.
            if (ViewDataBinding.SDK_INT >= 21) {
                this.brightnessIcon.setImageTintList(ColorStateList.valueOf(brightnessIconTint));
                this.modeIcon.setImageTintList(ColorStateList.valueOf(modeIconTint));
                this.dividerOne.setBackgroundTintList(ColorStateList.valueOf(dividerOneTint));
                this.dividerFour.setBackgroundTintList(ColorStateList.valueOf(dividerFourTint));
            }
            this.titleText.setTextColor(titleTextColor);
            this.valueText.setTextColor(valueTextColor);
        }
        if ((dirtyFlags & 0x1aL) != 0L) {
            // The power icon and subtitle follow notEnabled while the input field follows enabled,
            // so the input field and the subtitle always get opposite flags.
            ViewStateBindings.bindShown(this.powerIcon, notEnabled);
            ViewStateBindings.bindVisible(this.inputField, enabled);
            ViewStateBindings.bindShown(this.subtitleText, notEnabled);
        }
        if ((dirtyFlags & 0x1cL) != 0L) {
            // Both views get the same name, including null when the view model is missing.
            TextBindingAdapter.setText(this.inputField, deviceName);
            TextBindingAdapter.setText(this.subtitleText, deviceName);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg0) {
        // Each source id posts one ActionOnlyNavDirections to navigationEvent. With a null view
        // model the tap does nothing, and unknown ids are ignored.
        if (sourceId == 1) {
            HeadLightViewModel headLightViewModel2 = this.headLightViewModel;
            if (!(headLightViewModel2 == null)) {
                headLightViewModel2.navigationEvent.post(new ActionOnlyNavDirections(R.id.action_head_light_to_head_light_full_screen));
            }
        } else if (sourceId == 2) {
            HeadLightViewModel headLightViewModel3 = this.headLightViewModel;
            if (!(headLightViewModel3 == null)) {
                headLightViewModel3.navigationEvent.post(new ActionOnlyNavDirections(R.id.action_head_light_to_head_light_video_gallery));
            }
        } else if (sourceId == 3) {
            HeadLightViewModel headLightViewModel4 = this.headLightViewModel;
            if (!(headLightViewModel4 == null)) {
                headLightViewModel4.navigationEvent.post(new ActionOnlyNavDirections(R.id.action_head_light_to_head_light_photo_gallery));
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true between a setter or field change and the next executeBindings, which clears
        // the flags under the same lock.
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }
}
