/*
 * Edits model.repository in place rather than a copy, so the view model's profile holds the form
 * values even if the update then fails. The cover is settled first, then the remaining fields are
 * overwritten, and call() blocks until the DAO update completes before returning that same object.
 */
package vehicle;

import android.content.Context;
import android.net.Uri;

import com.zennolia.projectx.model.VehicleType;
import com.zennolia.projectx.ui.vehicle.VehicleProfileViewModel;

import java.util.concurrent.Callable;

import app.device.VehicleProfile;

/**
 * Writes the profile form into the vehicle being edited. A new cover image is copied into the
 * app's files; the one already stored is kept as it is.
 */
public final class UpdateVehicleCallable implements Callable<VehicleProfile> {
    public final VehicleProfileViewModel model;
    public final Uri coverUri;
    public final Context context;
    public final VehicleType type;
    public final String name;
    public final String make;
    public final String modelName;
    public final String year;

    public UpdateVehicleCallable(VehicleProfileViewModel model, Uri coverUri, Context context, VehicleType type,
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
        VehicleProfile vehicle = model.repository;
        // Three cases: a null coverUri clears the stored image; a Uri equal to the stored one is
        // kept without copying it again; any other Uri is copied and the copy's Uri is stored.
        if (coverUri == null) {
            vehicle.imageUri = null;
        } else if (!coverUri.equals(vehicle.imageUri)) {
            vehicle.imageUri = model.copyCoverImage(context, coverUri);
        }
        vehicle.type = type;
        vehicle.name = name;
        vehicle.make = make;
        vehicle.model = modelName;
        vehicle.year = year;
        // blockingAwait rethrows an update failure from call(), but the in-memory fields have
        // already changed by then.
        model.database.getCarMakerDao().updateGenerals(vehicle).blockingAwait();
        return vehicle;
    }
}
