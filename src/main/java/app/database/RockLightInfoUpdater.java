/*
 * Room update adapter that rewrites a RockLightInfo row, located by its rock_light_id, with OR
 * ABORT stopping the statement on a constraint conflict.
 */
package app.database;

import app.device.RockLightKey;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class RockLightInfoUpdater extends EntityDeletionOrUpdateAdapter {
    public RockLightInfoUpdater(RoomDatabase database) {
        super(database);
    }

    @Override  
    public final String createQuery() {
        return "UPDATE OR ABORT `RockLightInfo` SET `rock_light_id` = ?,`rock_light_address` = ? WHERE `rock_light_id` = ?";
    }

    @Override  
    public final void bind(SupportSQLiteStatement statement, Object value) {
        RockLightKey info = (RockLightKey) value;

        String id = info.rockLightId;
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, id);
        }

        String address = info.address;
        if (address == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, address);
        }

        // The key is bound a second time for the WHERE clause, so rock_light_id is set to its own
        // value and only the address can change: a key with id "L1" and address "A2" sets address
        // A2 on row L1. A null id binds NULL, which `=` never matches, so nothing is updated.
        String rockLightId = info.rockLightId;
        if (rockLightId == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, rockLightId);
        }
    }
}
