/*
 * Room insertion adapter that writes a RockLightKey's id and address into RockLightInfo, replacing
 * any row its values conflict with.
 */
package app.database;

import app.device.RockLightKey;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class RockLightInfoInserter extends EntityInsertionAdapter {
    public RockLightInfoInserter(RoomDatabase database) {
        super(database);
    }

    @Override  
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `RockLightInfo` (`rock_light_id`,`rock_light_address`) VALUES (?,?)";
    }

    @Override  
    public final void bind(SupportSQLiteStatement statement, Object value) {
        RockLightKey info = (RockLightKey) value;
        String id = info.rockLightId;

        // Each string column binds SQL NULL when its field is null, because bindString rejects
        // null.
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
    }
}
