package app.database;

import app.device.VehicleProfile;

import app.callbacks.j_2;
import app.callbacks.t_2;

public final class VehicleDeleter extends j_2 {
    public VehicleDeleter(t_2 database) {
        super(database);
    }

    @Override  
    public final String c() {
        return "DELETE FROM `Vehicle` WHERE `id` = ?";
    }

    @Override  
    public final void e(l1.e statement, Object value) {
        // Only the id is bound. Other profile fields play no part in the delete.
        statement.A(1, ((VehicleProfile) value).id);
    }
}
