/*
 * Room deletion adapter that removes one Device row per entity, matched on the entity's fullId.
 */
package app.database;

import app.device.DeviceInfo;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class DeviceDeleter extends EntityDeletionOrUpdateAdapter {
    public DeviceDeleter(RoomDatabase database) {
        super(database);
    }

    @Override  
    public final String createQuery() {
        return "DELETE FROM `Device` WHERE `id` = ?";
    }

    @Override  
    public final void bind(SupportSQLiteStatement statement, Object value) {
        // A null fullId binds SQL NULL, and `id = NULL` is never true, so such an entity deletes
        // nothing.
        String id = ((DeviceInfo) value).fullId;

        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, id);
        }
    }
}
