/*
 * Room deletion adapter that removes one Vehicle row per VehicleProfile, matched on its id.
 */
package app.database;

import app.device.VehicleProfile;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class VehicleDeleter extends EntityDeletionOrUpdateAdapter {
    public VehicleDeleter(RoomDatabase database) {
        super(database);
    }

    @Override  
    public final String createQuery() {
        return "DELETE FROM `Vehicle` WHERE `id` = ?";
    }

    @Override  
    public final void bind(SupportSQLiteStatement statement, Object value) {
        // The profile's id fills the single placeholder through bindLong.
        statement.bindLong(1, ((VehicleProfile) value).id);
    }
}
