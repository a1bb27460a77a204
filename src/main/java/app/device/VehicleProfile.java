package app.device;

import android.net.Uri;

import com.zennolia.projectx.model.VehicleType;

import java.util.Objects;

public final class VehicleProfile {

    public Uri imageUri;
    public VehicleType type;
    public String name;
    public String make;
    public String model;
    public String year;
    public int id;
    public int sortOrder;

    /**
     * Only type and name are required. imageUri, make, model and year may be null. sortOrder is
     * left at 0.
     */
    public VehicleProfile(Uri imageUri, VehicleType type, String name, String make, String model, String year) {
        Objects.requireNonNull(type, "type is null");
        Objects.requireNonNull(name, "name is null");

        this.imageUri = imageUri;
        this.type = type;
        this.name = name;
        this.make = make;
        this.model = model;
        this.year = year;
        this.id = 0;
    }
}
