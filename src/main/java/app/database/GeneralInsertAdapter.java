/*
 * Room insertion adapter that writes a General as its id and vehicle_id, both bound as longs.
 */
package app.database;

import app.device.General;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class GeneralInsertAdapter extends EntityInsertionAdapter {
    public GeneralInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // OR REPLACE means an insert whose id collides with an existing row's key replaces that
        // row instead of failing.
        return "INSERT OR REPLACE INTO `General` (`id`,`vehicle_id`) VALUES (?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object value) {
        General general = (General) value;
        statement.bindLong(1, general.id);
        statement.bindLong(2, general.vehicleId);
    }
}
