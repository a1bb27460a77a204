/*
 * Backs the vehicle profile form. It loads the maker catalogue from remote config JSON, and for an
 * existing vehicle id it loads that profile once and fills the form from it. The maker name, model
 * name and detail are chained: selectMaker resolves the name against the catalogue and may clear
 * the model, and selectModel may in turn clear the detail, so callers set each name before
 * resolving it. A cover image can be copied into app storage. A second set of fields aliases the
 * same LiveData under the names the screen binds to.
 */
package com.zennolia.projectx.ui.vehicle;

import android.app.Application;
import android.content.Context;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.vehicle.callbacks.VehicleProfileFragmentArgs;

import com.zennolia.projectx.MainApplication;
import com.zennolia.projectx.db.AppDatabase;
import com.zennolia.projectx.model.CarMaker;
import com.zennolia.projectx.model.VehicleType;
import com.wp.core.lifecycle.BaseAndroidViewModel;

import config.RemoteConfigManager;

import app.device.VehicleProfile;

import events.LiveEventFactory;

import livedata.ObservableValue;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import app.viewmodel.FragmentViewModelFactory;

import com.google.gson.Gson;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import subscribers.CallbackPair;

public class VehicleProfileViewModel extends BaseAndroidViewModel {

    /**
     * Reads the vehicle id from the fragment's navigation arguments once and passes it to each
     * view model it creates.
     */
    public static final class Factory extends FragmentViewModelFactory {

        public final int vehicleId;

        public Factory(Fragment fragment) {
            super(fragment);
            vehicleId = VehicleProfileFragmentArgs.fromBundle(fragment.requireArguments())
                    .getVehicleId();
        }

        @Override
        public final ViewModel createViewModel(Application application) {
            return new VehicleProfileViewModel(application, vehicleId);
        }
    }

    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>(false);
    public final AppDatabase database;

    /**
     * Each event is keyed by this class's name plus a suffix.
     */
    public final ObservableValue<String> messageEvent = LiveEventFactory.create(getClass() + "mMessageEvent");
    public final ObservableValue<Void> saveVehicleEvent = LiveEventFactory.create(getClass() + "mSaveVehicleEvent");

    /**
     * Maps maker name to maker, as parsed from remote config; it is null when parsing failed, and
     * then every lookup and filter finds nothing.
     */
    public Map<String, CarMaker> makerMap;
    /**
     * The stored profile being edited; it stays null when the id is -1.
     */
    public VehicleProfile repository;

    public final MutableLiveData<String> searchText = new MutableLiveData<>("");
    public final MutableLiveData<String> makerName = new MutableLiveData<>("");
    public final MutableLiveData<String> modelName = new MutableLiveData<>("");
    public final MutableLiveData<String> modelDetail = new MutableLiveData<>("");
    public final MutableLiveData<Boolean> isSaving = new MutableLiveData<>(false);
    public final MutableLiveData<Uri> coverUri = new MutableLiveData<>(null);

    public final MutableLiveData<Boolean> hasMaker = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> hasModel = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> isEditable = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> isDirty = new MutableLiveData<>(false);

    public final MutableLiveData<List<TitleListAdapter.TitleItem>> makerItems = new MutableLiveData<>();
    public final MutableLiveData<List<TitleListAdapter.TitleItem>> modelItems = new MutableLiveData<>();
    public final MutableLiveData<List<TitleListAdapter.TitleItem>> yearItems = new MutableLiveData<>();
    public CarMaker.Model selectedModel;
    public CarMaker selectedMaker;
    public final MutableLiveData<VehicleType> vehicleType = new MutableLiveData<>(VehicleType.CAR1);

    public VehicleProfileViewModel(Application application, int vehicleId) {

        super(application);

        this.database = ((MainApplication) application)
                .getDatabase();

        // Parsing first gives makerMap a value before a profile arrives to be resolved against it.
        loadMakers();

        Flowable<List<VehicleProfile>> vehiclesSource = database.getCarMakerDao()
                .getAll()
                .observeOn(AndroidSchedulers.mainThread());

        // Each emission of the full list only turns isLoading off, and errors are posted as
        // messages.
        CallbackPair<List<VehicleProfile>> vehiclesObserver = new CallbackPair<>(
                vehicles -> isLoading.setValue(false),
                throwable -> messageEvent.post(throwable.getMessage()));

        vehiclesSource.subscribe(vehiclesObserver);
        addDisposable(vehiclesObserver);

        // An id of -1 opens an empty form, so no profile is loaded.
        if (vehicleId != -1) {

            Flowable<VehicleProfile> source = database.getCarMakerDao()
                    .getById(vehicleId)
                    .observeOn(AndroidSchedulers.mainThread());

            ConsumerSingleObserver<VehicleProfile> observer = new ConsumerSingleObserver<>(
                    profile -> {
                        repository = profile;
                        vehicleType.setValue(repository.type);
                        // The form shows the stored values; the make and model are resolved
                        // against the catalogue as if picked.
                        searchText.setValue(profile.name);
                        coverUri.setValue(profile.imageUri);
                        makerName.setValue(Objects.toString(profile.make, ""));
                        // Order matters here: selectMaker may clear modelName, so the stored model
                        // is set only after it, and selectModel may clear modelDetail, so the year
                        // goes last.
                        selectMaker();
                        modelName.setValue(Objects.toString(profile.model, ""));
                        selectModel();
                        modelDetail.setValue(Objects.toString(profile.year, ""));
                    },
                    throwable -> messageEvent.post(throwable.getMessage()));

            try {
                // Only the first emitted element is delivered to the observer.
                source.firstOrError().subscribe(observer);
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                // Fatal errors are rethrown as they are; any other failure is wrapped in a
                // NullPointerException that keeps it as its cause.
                Exceptions.throwIfFatal(e);
                NullPointerException exception = new NullPointerException("subscribeActual failed");
                exception.initCause(e);
                throw exception;
            }

            // Registered so the pending lookup is disposed with the view model.
            addDisposable(observer);
        }
    }

    /**
     * Copies image from {@code fromUri} to app private folder and returns it.
     *
     * @param fromUri Uri to copy from.
     * @return copied image Uri.
     * @throws IOException if copy failed.
     */
    public final Uri copyCoverImage(Context content, Uri fromUri) throws IOException {

        // Covers go in a VehicleCover folder under the app's files directory, created on first
        // use.
        final File folder = new File(content.getFilesDir(), "VehicleCover");

        if (!folder.exists() && !folder.mkdirs())
            throw new IllegalStateException(folder.getAbsolutePath() + " mkdirs failed");

        // The name carries the time to the second, and the stream opens with append off, so a
        // second copy in the same second writes over the earlier file.
        final String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date());

        File file = new File(folder, "JPEG_" + timeStamp + ".jpg");

        // A file Uri is read straight from its path, and any other scheme goes through the
        // ContentResolver. Both streams close on exit, even when the copy fails.
        try (InputStream input = fromUri.getScheme().equals("file")
                ? new FileInputStream(fromUri.getPath())
                : content.getContentResolver().openInputStream(fromUri);
             OutputStream output = new FileOutputStream(file, false)) {

            byte[] buffer = new byte[4096];
            int bytesRead;
            // Copies in chunks of up to 4096 bytes until read returns no more bytes.
            while ((bytesRead = input.read(buffer)) > 0) {
                output.write(buffer, 0, bytesRead);
            }
        }

        // The result points at the copy, not at fromUri.
        return Uri.fromFile(file);
    }

    public final void loadMakers() {

        try {
            // Any failure to fetch or parse leaves makerMap null and posts the error message
            // instead of throwing.
            String json = RemoteConfigManager.getInstance().getMakersJson();

            Type type = new MakerMapTypeToken().getType();

            final Gson parser = new Gson();

            makerMap = parser.fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
            makerMap = null;
            messageEvent.post(e.getMessage());
        }
        // Resolves the current selections against the new catalogue, which clears them if their
        // names are gone.
        selectMaker();
        selectModel();
    }

    public final void selectMaker() {

        // The names start as empty strings, so a null here means a caller stored null.
        Objects.requireNonNull(makerName.getValue());

        final CarMaker newMaker = makerMap != null ? makerMap.get(makerName.getValue()) : null;

        // The model is reset when the maker is unknown, or when a different maker replaces one
        // already chosen. For example, switching from maker id 1 to id 2 clears modelName, and
        // selectModel then finds nothing and clears modelDetail. A first pick with no maker chosen
        // yet, or the same maker again, keeps the model name and sets it again so observers are
        // notified.
        if (newMaker == null || selectedMaker != null && selectedMaker.makerId != newMaker.makerId) {

            selectedMaker = newMaker;
            modelName.setValue("");
            selectModel();
        } else {
            selectedMaker = newMaker;
            modelName.setValue(modelName.getValue());
        }
    }

    public final void selectModel() {

        Objects.requireNonNull(modelName.getValue());

        // Looks the model name up in the selected maker's model map; with no maker the result is
        // null.
        final CarMaker.Model newModel = selectedMaker != null
                ? selectedMaker.model.get(modelName.getValue()) : null;

        // The same rule one level down: an unknown model, or a change to a different model id,
        // clears modelDetail, while the same or first model keeps it.
        if (newModel == null || selectedModel != null && selectedModel.modelId != newModel.modelId) {
            selectedModel = newModel;
            modelDetail.setValue("");
        } else {
            selectedModel = newModel;
            modelDetail.setValue(modelDetail.getValue());
        }
    }

    public final void setCoverUri(Uri uri) {
        coverUri.setValue(uri);
    }

    // The screen's callbacks name the selections and the list flags differently: these are the
    // same values. listOne shows with hasMaker, listTwo with hasModel, listThree with isEditable.
    public final MutableLiveData<String> selectedMake = makerName;
    public final ObservableValue<Void> closeEvent = saveVehicleEvent;
    public final MutableLiveData<String> selectedYear = modelDetail;
    public final MutableLiveData<Boolean> showModelList = hasModel;
    public final MutableLiveData<Boolean> showYearList = isEditable;
    public final MutableLiveData<List<TitleListAdapter.TitleItem>> makeItems = makerItems;
    public final MutableLiveData<Boolean> showMakeList = hasMaker;
    // isDirty shows the vehicle type buttons.
    public final MutableLiveData<Boolean> showTypeSelection = isDirty;
    public final MutableLiveData<Uri> image = coverUri;
    public final ObservableValue<String> message = messageEvent;

    /**
     * The maker names of the catalogue that contain {@code query}; an empty query lists them all.
     */
    public final List<String> filterMakers(String query) {
        // Matching is a case-sensitive substring search over the map's keys, in the map's key
        // order; a null catalogue gives an empty list.
        final ArrayList<String> list = new ArrayList<>();
        if (makerMap != null) {
            for (String name : makerMap.keySet()) {
                if (name.contains(query)) {
                    list.add(name);
                }
            }
        }
        return list;
    }

    /**
     * The model names of the selected maker that contain {@code query}.
     */
    public final List<String> filterModels(String query) {
        // With no maker, or a maker without a model map, the list is empty.
        final ArrayList<String> list = new ArrayList<>();
        if (selectedMaker != null && selectedMaker.model != null) {
            for (String name : selectedMaker.model.keySet()) {
                if (name.contains(query)) {
                    list.add(name);
                }
            }
        }
        return list;
    }

    /**
     * Shows a picked or captured photo as the cover; saving copies it into the app's files.
     */
    public final void setImage(Uri uri) {
        setCoverUri(uri);
    }

    /**
     * The model name was set from the list: resolves it against the selected maker.
     */
    public final void onModelSelected() {
        selectModel();
    }

    /**
     * New remote config values were activated: parses the makers again.
     */
    public final void onPermissionGranted() {
        loadMakers();
    }
}
