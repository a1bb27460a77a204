package app.database;

import app.device.General;

import app.callbacks.j_2;
import app.callbacks.t_2;

public final class GeneralInsertAdapter extends j_2 {
    public GeneralInsertAdapter(t_2 database) {
        super(database);
    }

    @Override
    public final String c() {
        // Both columns come from the General object. An existing row with the same id is replaced,
        // so saving twice keeps one row.
        return "INSERT OR REPLACE INTO `General` (`id`,`vehicle_id`) VALUES (?,?)";
    }

    @Override
    public final void e(l1.e statement, Object value) {
        General general = (General) value;
        statement.A(1, general.id);
        statement.A(2, general.vehicleId);
    }
}
