package com.zennolia.projectx.ui.vehicle;

import android.app.Application;
import android.content.Context;
import android.net.Uri;

import androidx.fragment.app.o_2;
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

import eventbus.LiveEventFactory;

import livedata.LiveEvent;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import app.viewmodel.FragmentViewModelFactory;

import w8.i_2;
import w8.u_2;

import y8.j_2;

/**
 * Screen state for one vehicle profile. It holds the maker and model selection, the loading and
 * saving flags, and the maker catalogue parsed from remote config JSON.
 */
public class VehicleProfileViewModel extends BaseAndroidViewModel {

    /**
     * The vehicle id comes from the fragment arguments, so the view model has it when it is
     * constructed.
     */
    public static final class Factory extends FragmentViewModelFactory {

        public final int vehicleId;

        public Factory(o_2 fragment) {
            super(fragment);
            vehicleId = VehicleProfileFragmentArgs.fromBundle(fragment.f0())
                    .getVehicleId();
        }

        @Override
        public final ViewModel createViewModel(Application application) {
            return new VehicleProfileViewModel(application, vehicleId);
        }
    }

    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>(false);
    public final AppDatabase database;

    public final LiveEvent<String> messageEvent = LiveEventFactory.create(getClass() + "mMessageEvent");
    public final LiveEvent<Void> saveVehicleEvent = LiveEventFactory.create(getClass() + "mSaveVehicleEvent");

    public Map<String, CarMaker> makerMap;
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

    /**
     * A vehicleId of -1 loads no single profile. Only the maker catalogue and the profile list
     * subscription run.
     */
    public VehicleProfileViewModel(Application application, int vehicleId) {

        super(application);

        this.database = ((MainApplication) application)
                .getDatabase();

        // This runs first, so makerMap is set (or null on a parse failure) and the empty maker and
        // model names are resolved before any database result arrives.
        loadMakers();

        ya.g_2 vehiclesSource = database.getCarMakerDao()
                .getAll()
                .c(xa.b_2.a());

        // On success only isLoading is cleared and the emitted list is not kept. Errors post their
        // message.
        nb.d_2<List<VehicleProfile>> vehiclesObserver = new nb.d_2<>(
                vehicles -> isLoading.setValue(false),
                throwable -> messageEvent.post(throwable.getMessage()));

        vehiclesSource.d(vehiclesObserver);
        addDisposable(vehiclesObserver);

        if (vehicleId != -1) {

            ya.g_2 source = database.getCarMakerDao()
                    .getById(vehicleId)
                    .c(xa.b_2.a());

            hb.b_2<VehicleProfile> observer = new hb.b_2<>(
                    profile -> {
                        repository = profile;
                        // The loaded profile's type replaces the CAR1 default.
                        vehicleType.setValue(repository.vehicleType);
                    },
                    throwable -> messageEvent.post(throwable.getMessage()));

            try {
                // Only the first emitted element is delivered to the observer.
                source.d(new gb.c_2.a_2<>(observer, 0L));
            } catch (NullPointerException e) {
                // A NullPointerException passes through unchanged. Any other throwable is rethrown
                // wrapped in a NullPointerException, with the original as its cause.
                throw e;
            } catch (Throwable e) {
                k7.a_2.v(e);
                NullPointerException exception = new NullPointerException("subscribeActual failed");
                exception.initCause(e);
                throw exception;
            }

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

        // Copies live under the app's private files directory, in VehicleCover.
        final File folder = new File(content.getFilesDir(), "VehicleCover");

        // An existing folder is reused. A failed mkdirs throws IllegalStateException, not
        // IOException.
        if (!folder.exists() && !folder.mkdirs())
            throw new IllegalStateException(folder.getAbsolutePath() + " mkdirs failed");

        // Locale.ENGLISH keeps the digits ASCII on every device locale. The name has one-second
        // resolution, so two copies in the same second share a name and the later one overwrites
        // the earlier.
        final String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date());

        File file = new File(folder, "JPEG_" + timeStamp + ".jpg");

        // "file" Uris are read straight from their path. Every other scheme goes through the
        // ContentResolver.
        try (InputStream input = fromUri.getScheme().equals("file")
                ? new FileInputStream(fromUri.getPath())
                : content.getContentResolver().openInputStream(fromUri);
             OutputStream output = new FileOutputStream(file, false)) {

            byte[] buffer = new byte[4096];
            int bytesRead;
            // Copies in 4096-byte chunks until read returns -1 at end of stream.
            while ((bytesRead = input.read(buffer)) > 0) {
                output.write(buffer, 0, bytesRead);
            }
        }

        // Returns the Uri of the private copy, not the source.
        return Uri.fromFile(file);
    }

    /**
     * Parses the maker JSON into a map keyed by maker name. On any exception makerMap becomes
     * null, the message is posted, and both selections clear.
     */
    public final void loadMakers() {

        try {
            String json = RemoteConfigManager.getInstance().getMakersJson();

            Type type = new MakerMapTypeToken().b;

            final i_2 parser = new i_2(
                    j_2.q, w8.b_2.IDENTITY, Collections.emptyMap(),
                    true, false, u_2.DEFAULT,
                    Collections.emptyList(), Collections.emptyList(), Collections.emptyList()
            );

            makerMap = parser.b(json, type);
        } catch (Exception e) {
            e.printStackTrace();
            makerMap = null;
            messageEvent.post(e.getMessage());
        }
        // The maker is resolved first so the model lookup uses the new selectedMaker.
        selectMaker();
        selectModel();
    }

    /**
     * Resolves makerName against makerMap. makerName must not be null; it starts as "".
     */
    public final void selectMaker() {

        Objects.requireNonNull(makerName.getValue());

        final CarMaker newMaker = makerMap != null ? makerMap.get(makerName.getValue()) : null;

        // && binds tighter than ||. A missing maker, or a switch to a different makerId, resets
        // the model. Going from no selection to a match keeps the typed model name.
        if (newMaker == null || selectedMaker != null && selectedMaker.makerId != newMaker.makerId) {

            selectedMaker = newMaker;
            modelName.setValue("");
            selectModel();
        } else {
            selectedMaker = newMaker;
            // Setting the same value still notifies modelName observers.
            modelName.setValue(modelName.getValue());
        }
    }

    /**
     * Same rule as selectMaker, applied to the selected maker's models. A changed or missing model
     * clears modelDetail.
     */
    public final void selectModel() {

        Objects.requireNonNull(modelName.getValue());

        final CarMaker.Model newModel = selectedMaker != null
                ? selectedMaker.model.get(modelName.getValue()) : null;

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
}
