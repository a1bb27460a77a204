/*
 * Shared update statement that sets vehicle_id on General row 0; callers bind parameter 1, execute
 * it and release it.
 */
package app.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class GeneralVehicleUpdater extends SharedSQLiteStatement {
    public GeneralVehicleUpdater(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE General SET vehicle_id = ? WHERE id = 0";
    }
}
