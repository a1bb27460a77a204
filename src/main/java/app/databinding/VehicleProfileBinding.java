/*
 * Binds a vehicle profile form to VehicleProfileViewModel. Eleven LiveData sources drive the text,
 * images, tints, visibility and clickability of the form's views, and four text watchers copy user
 * edits back into the model. setVariable and the onChangeViewModel handlers only set bits in
 * mDirtyFlags and request a rebind. executeBindings then re-reads and re-registers only the
 * sources whose bits are set and writes only their views. A click on labelText runs onClick, which
 * checks the name, make, model and year in a fixed order. It then either sends a message, or
 * starts a create or update on an io thread that reports back on the main thread.
 */
package app.databinding;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.model.VehicleType;
import com.zennolia.projectx.ui.vehicle.VehicleProfileViewModel;

import adapters.TextBindingAdapter;
import app.databinding.ClickListener;
import app.evdedor.step.ViewModelAction;
import compat.DrawableCompatHelper;
import androidx.appcompat.content.res.AppCompatResources;
import livedata.ObservableValue;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import schedulers.UiSchedulers;
import io.reactivex.internal.observers.CallbackCompletableObserver;
import io.reactivex.internal.operators.completable.CompletableFromCallable;
import io.reactivex.disposables.Disposable;
import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;
import app.host.ViewModelActionRunnable;
import vehicle.CreateVehicleCallable;
import vehicle.UpdateVehicleCallable;

import java.util.Objects;

public final class VehicleProfileBinding extends FragmentVehicleProfileBinding implements ClickListener.ClickHandler {
    /**
     * Maps ids of views that have no binding expressions to slots 17 to 22, after the bound views
     * in slots 0 to 16; mapBindings therefore gets 23 slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Two-way path for nameInput: each edit copies the text into searchText, which onClick later
     * reads as the vehicle name. With no model or a null searchText the edit is dropped.
     */
    public InverseBindingListener nameListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String nameText = TextBindingAdapter.getText(VehicleProfileBinding.this.nameInput);
            VehicleProfileViewModel model = VehicleProfileBinding.this.mViewModel;
            if (model != null) {
                MutableLiveData<String> modelSearchText = model.searchText;
                if (modelSearchText != null) {
                    modelSearchText.setValue(nameText);
                }
            }
        }
    };

    /**
     * inputOne edits go to makerName, with the same null handling as nameListener.
     */
    public InverseBindingListener makeListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String makeText = TextBindingAdapter.getText(VehicleProfileBinding.this.inputOne);
            VehicleProfileViewModel model = VehicleProfileBinding.this.mViewModel;
            if (model != null) {
                MutableLiveData<String> modelMakerName = model.makerName;
                if (modelMakerName != null) {
                    modelMakerName.setValue(makeText);
                }
            }
        }
    };

    /**
     * inputTwo edits go to modelName.
     */
    public InverseBindingListener modelListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String modelText = TextBindingAdapter.getText(VehicleProfileBinding.this.inputTwo);
            VehicleProfileViewModel model = VehicleProfileBinding.this.mViewModel;
            if (model != null) {
                MutableLiveData<String> modelName = model.modelName;
                if (modelName != null) {
                    modelName.setValue(modelText);
                }
            }
        }
    };

    /**
     * inputThree edits go to modelDetail, which onClick validates as the year.
     */
    public InverseBindingListener yearListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String yearText = TextBindingAdapter.getText(VehicleProfileBinding.this.inputThree);
            VehicleProfileViewModel model = VehicleProfileBinding.this.mViewModel;
            if (model != null) {
                MutableLiveData<String> modelDetail = model.modelDetail;
                if (modelDetail != null) {
                    modelDetail.setValue(yearText);
                }
            }
        }
    };

    // Bit set of pending binding changes
    public long mDirtyFlags = -1;

    /**
     * Attached to labelText only. It is built in the constructor with this binding as its handler
     * and id 1.
     */
    public final ClickListener clickListener;

    static {
        sViewsWithIds.put(R.id.view_background, 17);
        sViewsWithIds.put(R.id.txt_title_add_your_vehicle, 18);
        sViewsWithIds.put(R.id.img_add_your_vehicle, 19);
        sViewsWithIds.put(R.id.img_update_load_background, 20);
        sViewsWithIds.put(R.id.txt_vehicle_avatar, 21);
        sViewsWithIds.put(R.id.txt_type, 22);
    }

    public VehicleProfileBinding(DataBindingComponent bindingComponent, View root) {
        // The id table is passed so the unbound views are found too.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sViewsWithIds));
    }

    private VehicleProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (AppCompatEditText) bindings[3],
                (AppCompatImageView) bindings[13],
                (AppCompatImageView) bindings[14],
                (AppCompatImageView) bindings[15],
                (AppCompatImageView) bindings[16],
                (AppCompatImageView) bindings[8],
                (AppCompatImageView) bindings[2],
                (AppCompatImageView) bindings[1],
                (RecyclerView) bindings[9],
                (RecyclerView) bindings[10],
                (RecyclerView) bindings[11],
                (EditText) bindings[4],
                (EditText) bindings[5],
                (TextView) bindings[7],
                (EditText) bindings[6],
                (ConstraintLayout) bindings[17],
                (View) bindings[12]);
        this.nameInput.setTag(null);
        this.photoButton.setTag(null);
        this.editButton.setTag(null);
        this.saveButton.setTag(null);
        this.deleteButton.setTag(null);
        this.backButton.setTag(null);
        this.closeButton.setTag(null);
        this.addButton.setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);
        this.listOne.setTag(null);
        this.listTwo.setTag(null);
        this.listThree.setTag(null);
        this.inputOne.setTag(null);
        this.inputTwo.setTag(null);
        this.labelText.setTag(null);
        this.inputThree.setTag(null);
        this.divider.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Created before the first rebind is requested, so it exists by the time executeBindings
        // attaches it.
        clickListener = new ClickListener((ClickListener.ClickHandler) this, 1);
        synchronized (this) {
            // 4096 is the first-bind bit and the only one that makes executeBindings attach the
            // text watchers and the click listener.
            this.mDirtyFlags = 4096;
        }
        requestRebind();
    }

    @Override
    public final void onClick(int identifier, View identifierId) {
        // Without a view model the click does nothing.
        VehicleProfileViewModel model = this.mViewModel;
        if (model != null) {
            Context context = mRoot.getContext();
            Objects.requireNonNull(context, "context is null");
            // coverUri may be null and is passed on as is. The vehicle type and all four strings
            // must be non-null, or requireNonNull throws before any message is sent or save
            // begins.
            Uri coverUriValue = model.coverUri.getValue();
            VehicleType vehicleTypeValue = model.vehicleType.getValue();
            Objects.requireNonNull(vehicleTypeValue);
            String nameValue = model.searchText.getValue();
            Objects.requireNonNull(nameValue);
            String makeValue = model.makerName.getValue();
            Objects.requireNonNull(makeValue);
            String modelValue = model.modelName.getValue();
            Objects.requireNonNull(modelValue);
            String yearValue = model.modelDetail.getValue();
            Objects.requireNonNull(yearValue);
            ObservableValue<String> messageEvent;
            int messageRes;
            // Checks run in this order and the first match wins. Example: name "A", make "B",
            // model "" and year "" skips the second check (make is set) and stops at the third
            // with the model-and-year message.
            if (nameValue.equals("")) {
                messageEvent = model.messageEvent;
                messageRes = R.string.msg_save_vehicle_without_name;
            } else if (makeValue.equals("") && modelValue.equals("") && yearValue.equals("")) {
                messageEvent = model.messageEvent;
                messageRes = R.string.msg_save_vehicle_without_make_model_year;
            } else if (modelValue.equals("") && yearValue.equals("")) {
                messageEvent = model.messageEvent;
                messageRes = R.string.msg_save_vehicle_without_model_year;
            } else {
                // Reached with a name and with model or year non-empty. Only a year allows the
                // save. Make "", model "", year "2020" is saved with an empty make and model,
                // while model "C" with year "" falls through to the year message.
                if (!yearValue.equals("")) {
                    Completable saveSource;
                    Action callback;
                    Consumer<Throwable> valueCallback;
                    // Without an editing vehicle the create path is taken, otherwise the update path
                    if (model.repository == null) {
                        CreateVehicleCallable createCallable = new CreateVehicleCallable(model, coverUriValue, context, vehicleTypeValue, nameValue, makeValue, modelValue, yearValue);
                        // fromCallable runs the callable on the io scheduler once the chain is
                        // subscribed.
                        Completable scheduled = new CompletableFromCallable(createCallable).subscribeOn(Schedulers.io());
                        Consumer<Disposable> saveHook = d -> model.isSaving.postValue(true);
                        // The subscribe hook marks isSaving through postValue. observeOn moves the
                        // completion and error callbacks to the main thread, which is why the
                        // error handler can use setValue.
                        saveSource = scheduled.doOnSubscribe(saveHook).observeOn(UiSchedulers.mainThread());
                        callback = new ViewModelAction(model, 4);
                        // On failure isSaving goes back to false, so addButton is clickable again,
                        // and the exception message is posted to messageEvent.
                        valueCallback = e -> { model.isSaving.setValue(false); model.messageEvent.post(e.getMessage()); };
                    } else {
                        // Same chain as the create path, with the update callable and a different
                        // completion action.
                        UpdateVehicleCallable updateCallable = new UpdateVehicleCallable(model, coverUriValue, context, vehicleTypeValue, nameValue, makeValue, modelValue, yearValue);
                        Completable scheduled = new CompletableFromCallable(updateCallable).subscribeOn(Schedulers.io());
                        Consumer<Disposable> updateHook = d -> model.isSaving.postValue(true);
                        saveSource = scheduled.doOnSubscribe(updateHook).observeOn(UiSchedulers.mainThread());
                        Action handler = new ViewModelActionRunnable(model, 5);
                        valueCallback = e -> { model.isSaving.setValue(false); model.messageEvent.post(e.getMessage()); };
                        callback = handler;
                    }
                    // CallbackCompletableObserver takes the error consumer first and the
                    // completion action second.
                    CallbackCompletableObserver observer = new CallbackCompletableObserver(valueCallback, callback);
                    saveSource.subscribe(observer);
                    // The running save is handed to the model as a disposable.
                    model.addDisposable(observer);
                    // Returning skips the message send below; the outcome is reported only by the
                    // callbacks.
                    return;
                }
                messageEvent = model.messageEvent;
                messageRes = R.string.msg_save_vehicle_without_year;
            }
            // Every validation failure ends here with one string resource looked up through the
            // model; nothing is saved.
            messageEvent.send(model.getString(messageRes));
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        VehicleProfileViewModel model = this.mViewModel;
        boolean hasMake = false;
        boolean hasModel = false;
        boolean isEditable = false;
        boolean isDirty = false;
        boolean isSaving = false;
        boolean isSavingValueForIsEnabled = false;
        int inputOneColor = 0;
        int inputTwoColor = 0;
        int inputThreeColor = 0;
        Uri coverUriValue = null;
        Drawable inputOneDrawable = null;
        Drawable inputTwoDrawable = null;
        Drawable inputThreeDrawable = null;
        Drawable vehicleTypeDrawable = null;
        String searchTextValue = null;
        String makerNameValue = null;
        String modelNameValue = null;
        String modelDetailValue = null;

        // Bits: 1 modelName, 2 hasMaker, 4 coverUri, 8 hasModel, 16 searchText, 32 modelDetail, 64
        // isEditable, 128 makerName, 256 vehicleType, 512 isDirty, 1024 isSaving, 2048 view model
        // replaced, 4096 first bind. 8191 is all thirteen. Each block below tests its own bit plus
        // 6144 (2048 + 4096), so a new model or the first bind runs every block.
        if ((dirtyFlags & 8191L) != 0) {
            // Example: only hasModel changed, so dirtyFlags is 8. 8 & 6152 is non-zero while every
            // other mask gives zero, so only the hasModel block runs, and below only listTwo and
            // inputTwo are written.
            if ((dirtyFlags & 6145L) != 0) {
                LiveData modelModelName = null;

                if (model != null) {
                    modelModelName = model.modelName;
                }
                // Local id 0 ties this source to case 0 of onFieldChange and bit 1. Each source
                // below uses its own id the same way, and a null source clears that id's
                // registration.
                updateLiveDataRegistration(0, modelModelName);
                if (modelModelName != null) {
                    modelNameValue = (String) modelModelName.getValue();
                }
            }

            if ((dirtyFlags & 6146L) != 0) {
                LiveData modelHasMaker = null;

                if (model != null) {
                    modelHasMaker = model.hasMaker;
                }
                updateLiveDataRegistration(1, modelHasMaker);
                // A missing model, source or value reads as false.
                hasMake = ViewDataBinding.safeUnbox(modelHasMaker != null ? (Boolean) modelHasMaker.getValue() : null);

                if ((dirtyFlags & 6146L) != 0) {
                    if (hasMake) {
                        dirtyFlags |= 1048576;
                        dirtyFlags |= 16777216;
                    } else {
                        dirtyFlags |= 524288;
                        dirtyFlags |= 8388608;
                    }
                }

                // With a make known, the arrow end drawable is removed and inputOne is tinted
                // dark4. Otherwise the arrow shows with the testClearWhite tint.
                inputOneDrawable = hasMake ? null : DrawableCompatHelper.getDrawable(this.inputOne.getContext(), R.drawable.ic_arrow);
                inputOneColor = hasMake ? getColorFromResource(this.inputOne, R.color.dark4) :
                        getColorFromResource(this.inputOne, R.color.testClearWhite);
            }

            if ((dirtyFlags & 6148L) != 0) {
                LiveData modelCoverUri = null;

                if (model != null) {
                    modelCoverUri = model.coverUri;
                }
                updateLiveDataRegistration(2, modelCoverUri);
                if (modelCoverUri != null) {
                    coverUriValue = (Uri) modelCoverUri.getValue();
                }
            }

            if ((dirtyFlags & 6152L) != 0) {
                LiveData modelHasModel = null;

                if (model != null) {
                    modelHasModel = model.hasModel;
                }
                updateLiveDataRegistration(3, modelHasModel);
                // hasModel drives inputTwo's arrow and tint in the same way hasMaker drives
                // inputOne.
                hasModel = ViewDataBinding.safeUnbox(modelHasModel != null ? (Boolean) modelHasModel.getValue() : null);

                if ((dirtyFlags & 6152L) != 0) {
                    if (hasModel) {
                        dirtyFlags |= 16384;
                        dirtyFlags |= 65536;
                    } else {
                        dirtyFlags |= 8192;
                        dirtyFlags |= 32768;
                    }
                }

                inputTwoColor = hasModel ? getColorFromResource(this.inputTwo, R.color.dark4) :
                        getColorFromResource(this.inputTwo, R.color.testClearWhite);
                inputTwoDrawable = hasModel ? null : DrawableCompatHelper.getDrawable(this.inputTwo.getContext(), R.drawable.ic_arrow);
            }

            if ((dirtyFlags & 6160L) != 0) {
                LiveData modelSearchText = null;

                if (model != null) {
                    modelSearchText = model.searchText;
                }
                updateLiveDataRegistration(4, modelSearchText);
                if (modelSearchText != null) {
                    searchTextValue = (String) modelSearchText.getValue();
                }
            }

            if ((dirtyFlags & 6176L) != 0) {
                LiveData modelModelDetail = null;

                if (model != null) {
                    modelModelDetail = model.modelDetail;
                }
                updateLiveDataRegistration(5, modelModelDetail);
                if (modelModelDetail != null) {
                    modelDetailValue = (String) modelModelDetail.getValue();
                }
            }

            if ((dirtyFlags & 6208L) != 0) {
                LiveData modelIsEditable = null;

                if (model != null) {
                    modelIsEditable = model.isEditable;
                }
                updateLiveDataRegistration(6, modelIsEditable);
                isEditable = ViewDataBinding.safeUnbox(modelIsEditable != null ? (Boolean) modelIsEditable.getValue() : null);

                if ((dirtyFlags & 6208L) != 0) {
                    if (isEditable) {
                        dirtyFlags |= 262144;
                        dirtyFlags |= 4194304;
                    } else {
                        dirtyFlags |= 131072;
                        dirtyFlags |= 2097152;
                    }
                }

                // isEditable drives inputThree's tint and arrow the same way.
                inputThreeColor = getColorFromResource(this.inputThree, isEditable ? R.color.dark4 : R.color.testClearWhite);
                inputThreeDrawable = isEditable ? null : DrawableCompatHelper.getDrawable(this.inputThree.getContext(), R.drawable.ic_arrow);
            }

            if ((dirtyFlags & 6272L) != 0) {
                LiveData modelMakerName = null;

                if (model != null) {
                    modelMakerName = model.makerName;
                }
                updateLiveDataRegistration(7, modelMakerName);
                if (modelMakerName != null) {
                    makerNameValue = (String) modelMakerName.getValue();
                }
            }

            if ((dirtyFlags & 6400L) != 0) {
                LiveData modelVehicleType = null;

                if (model != null) {
                    modelVehicleType = model.vehicleType;
                }
                updateLiveDataRegistration(8, modelVehicleType);
                VehicleType vehicleType = null;
                if (modelVehicleType != null) {
                    vehicleType = (VehicleType) modelVehicleType.getValue();
                }
                // With no vehicle type, vehicleTypeDrawable stays null and closeButton is given a
                // null image.
                if (vehicleType != null) {
                    Context context = mRoot.getContext();
                    Objects.requireNonNull(context, "context is null");
                    int imageRes = vehicleType.imageRes;
                    // The image comes from the type's imageRes, resolved with the root view's
                    // context.
                    vehicleTypeDrawable = AppCompatResources.getDrawable(context, imageRes);
                }
            }

            if ((dirtyFlags & 6656L) != 0) {
                LiveData modelIsDirty = null;

                if (model != null) {
                    modelIsDirty = model.isDirty;
                }
                updateLiveDataRegistration(9, modelIsDirty);
                isDirty = ViewDataBinding.safeUnbox(modelIsDirty != null ? (Boolean) modelIsDirty.getValue() : null);
            }

            if ((dirtyFlags & 7168L) != 0) {
                LiveData modelIsSaving = null;

                if (model != null) {
                    modelIsSaving = model.isSaving;
                }
                updateLiveDataRegistration(10, modelIsSaving);
                isSaving = ViewDataBinding.safeUnbox(modelIsSaving != null ? (Boolean) modelIsSaving.getValue() : null);
                // addButton's clickability is the inverse of isSaving, so it is blocked while a
                // save runs. backButton's enabled state below is given isSaving itself.
                isSavingValueForIsEnabled = ViewDataBinding.safeUnbox(!isSaving);
            }
        }

        if ((dirtyFlags & 6160L) != 0) {
            TextBindingAdapter.setText(this.nameInput, searchTextValue);
        }

        // Only the first bind carries bit 4096, so the watchers and the click listener are
        // attached once. A later view model still reaches them, because the listeners and onClick
        // read mViewModel when they fire.
        if ((dirtyFlags & 4096L) != 0) {
            TextBindingAdapter.setTextWatcher(this.nameInput, this.nameListener);
            TextBindingAdapter.setTextWatcher(this.inputOne, this.makeListener);
            TextBindingAdapter.setTextWatcher(this.inputTwo, this.modelListener);
            labelText.setOnClickListener(clickListener);
            TextBindingAdapter.setTextWatcher(this.inputThree, this.yearListener);
        }

        if ((dirtyFlags & 6656L) != 0) {
            // All five views follow isDirty together.
            ViewStateBindings.setVisibleState(this.photoButton, isDirty);
            ViewStateBindings.setVisibleState(this.editButton, isDirty);
            ViewStateBindings.setVisibleState(this.saveButton, isDirty);
            ViewStateBindings.setVisibleState(this.deleteButton, isDirty);
            ViewStateBindings.setVisibleState(this.divider, isDirty);
        }

        if ((dirtyFlags & 7168L) != 0) {
            // The raw isSaving value goes to backButton, unlike the negated value used for
            // addButton.
            ViewStateBindings.setEnabledState(this.backButton, isSaving);
            this.addButton.setClickable(isSavingValueForIsEnabled);
        }

        if ((dirtyFlags & 6400L) != 0) {
            ImageBindingAdapter.setImage(this.closeButton, vehicleTypeDrawable);
        }

        if ((dirtyFlags & 6148L) != 0) {
            // The cover uri, possibly null, is handed to the image adapter for addButton.
            ImageBindingAdapter.setImage(this.addButton, coverUriValue);
        }

        if ((dirtyFlags & 6146L) != 0) {
            ViewStateBindings.setVisibleState(this.listOne, hasMake);
            TextBindingAdapter.setEndDrawable(this.inputOne, inputOneDrawable);
            // setBackgroundTintList needs API 21, so on older devices the computed tint is skipped
            // while the visibility and drawable are still applied.
            if (ViewDataBinding.SDK_INT >= 21) {
                this.inputOne.setBackgroundTintList(ColorStateList.valueOf(inputOneColor));
            }
        }

        if ((dirtyFlags & 6152L) != 0) {
            ViewStateBindings.setVisibleState(this.listTwo, hasModel);
            TextBindingAdapter.setEndDrawable(this.inputTwo, inputTwoDrawable);
            if (ViewDataBinding.SDK_INT >= 21) {
                this.inputTwo.setBackgroundTintList(ColorStateList.valueOf(inputTwoColor));
            }
        }

        if ((dirtyFlags & 6208L) != 0) {
            ViewStateBindings.setVisibleState(this.listThree, isEditable);
            TextBindingAdapter.setEndDrawable(this.inputThree, inputThreeDrawable);
            if (ViewDataBinding.SDK_INT >= 21) {
                this.inputThree.setBackgroundTintList(ColorStateList.valueOf(inputThreeColor));
            }
        }

        if ((dirtyFlags & 6272L) != 0) {
            // The model's values are pushed into the inputs here, and the inverse listeners carry
            // edits back the other way.
            TextBindingAdapter.setText(this.inputOne, makerNameValue);
        }

        if ((dirtyFlags & 6145L) != 0) {
            TextBindingAdapter.setText(this.inputTwo, modelNameValue);
        }

        if ((dirtyFlags & 6176L) != 0) {
            TextBindingAdapter.setText(this.inputThree, modelDetailValue);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case number is the local id given to updateLiveDataRegistration in executeBindings;
        // each handler turns it into one dirty bit.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelModelName((MutableLiveData) object, fieldId);
            case 1:
                return onChangeViewModelHasMaker((MutableLiveData) object, fieldId);
            case 2:
                return onChangeViewModelCoverUri((LiveData) object, fieldId);
            case 3:
                return onChangeViewModelHasModel((MutableLiveData) object, fieldId);
            case 4:
                return onChangeViewModelSearchText((MutableLiveData) object, fieldId);
            case 5:
                return onChangeViewModelModelDetail((MutableLiveData) object, fieldId);
            case 6:
                return onChangeViewModelIsEditable((MutableLiveData) object, fieldId);
            case 7:
                return onChangeViewModelMakerName((MutableLiveData) object, fieldId);
            case 8:
                return onChangeViewModelVehicleType((MutableLiveData) object, fieldId);
            case 9:
                return onChangeViewModelIsDirty((MutableLiveData) object, fieldId);
            case 10:
                return onChangeViewModelIsSaving((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the first-bind bit 4096, means a bind is still due.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    private final boolean onChangeViewModelCoverUri(LiveData<Uri> viewModelCoverUri, int fieldId) {
        // Only field id 0 marks bit 4 for coverUri; other ids are ignored and reported as
        // unhandled, as in every handler below.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private final boolean onChangeViewModelHasMaker(MutableLiveData<Boolean> viewModelHasMaker, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 2 reruns the hasMaker block and the inputOne and listOne writes.
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private final boolean onChangeViewModelModelName(MutableLiveData<String> viewModelModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 1 reruns the modelName read and the inputTwo text write.
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private final boolean onChangeViewModelHasModel(MutableLiveData<Boolean> viewModelHasModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 8 reruns the hasModel block.
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private final boolean onChangeViewModelSearchText(MutableLiveData<String> viewModelSearchText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 16 rewrites nameInput from searchText.
                this.mDirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    private final boolean onChangeViewModelModelDetail(MutableLiveData<String> viewModelModelDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    private final boolean onChangeViewModelIsEditable(MutableLiveData<Boolean> viewModelIsEditable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 64 reruns the isEditable block for inputThree and listThree.
                this.mDirtyFlags |= 64;
            }
            return true;
        }
        return false;
    }

    private final boolean onChangeViewModelMakerName(MutableLiveData<String> viewModelMakerName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }
            return true;
        }
        return false;
    }

    private final boolean onChangeViewModelVehicleType(MutableLiveData<VehicleType> viewModelVehicleType, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 256 reloads the vehicle type image for closeButton.
                this.mDirtyFlags |= 256;
            }
            return true;
        }
        return false;
    }

    private final boolean onChangeViewModelIsDirty(MutableLiveData<Boolean> viewModelIsDirty, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 512;
            }
            return true;
        }
        return false;
    }

    private final boolean onChangeViewModelIsSaving(MutableLiveData<Boolean> viewModelIsSaving, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 1024 updates backButton and addButton.
                this.mDirtyFlags |= 1024;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 10 is accepted; any other id returns false.
        if (10 == variableId) {
            this.mViewModel = (VehicleProfileViewModel) variable;
            synchronized (this) {
                // 2048 is part of every block mask in executeBindings, so a new model makes every
                // source be re-read and re-registered against it.
                this.mDirtyFlags |= 2048;
            }
            notifyPropertyChanged(10);
            requestRebind();
            return true;
        }
        return false;
    }
}
