package app.database;

import app.callbacks.t_2;
import app.callbacks.x;

public final class GeneralVehicleUpdater extends x {
    public GeneralVehicleUpdater(t_2 database) {
        super(database);
    }

    @Override
    public final String c() {
        // Only the row with id 0 changes. Parameter 1 is the new vehicle id.
        return "UPDATE General SET vehicle_id = ? WHERE id = 0";
    }
}
