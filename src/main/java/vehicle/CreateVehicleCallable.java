/*
 * Does its work synchronously on whatever thread runs call(). With a cover Uri it has the view
 * model copy the image and stores the returned Uri; without one the cover stays null. It then
 * builds the VehicleProfile and blocks until the DAO insert completes.
 */
package vehicle;

import android.content.Context;
import android.net.Uri;

import com.zennolia.projectx.model.VehicleType;
import com.zennolia.projectx.ui.vehicle.VehicleProfileViewModel;

import java.util.concurrent.Callable;

import app.device.VehicleProfile;

/**
 * Saves a new vehicle from the profile form: the cover image is copied into the app's files first,
 * then the row is inserted.
 */
public final class CreateVehicleCallable implements Callable<VehicleProfile> {
    public final VehicleProfileViewModel model;
    public final Uri coverUri;
    public final Context context;
    public final VehicleType type;
    public final String name;
    public final String make;
    public final String modelName;
    public final String year;

    public CreateVehicleCallable(VehicleProfileViewModel model, Uri coverUri, Context context, VehicleType type,
            String name, String make, String modelName, String year) {
        this.model = model;
        this.coverUri = coverUri;
        this.context = context;
        this.type = type;
        this.name = name;
        this.make = make;
        this.modelName = modelName;
        this.year = year;
    }

    @Override
    public VehicleProfile call() throws Exception {
        Uri cover = coverUri == null ? null : model.copyCoverImage(context, coverUri);
        VehicleProfile vehicle = new VehicleProfile(cover, type, name, make, modelName, year);
        // blockingAwait rethrows an insert failure out of call(), so the caller gets the error
        // instead of a vehicle; on success the same object that was passed to insertGenerals is
        // returned.
        model.database.getCarMakerDao().insertGenerals(vehicle).blockingAwait();
        return vehicle;
    }
}
