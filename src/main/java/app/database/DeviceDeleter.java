package app.database;

import app.device.DeviceInfo;

import app.callbacks.j_2;
import app.callbacks.t_2;

public final class DeviceDeleter extends j_2 {
    public DeviceDeleter(t_2 database) {
        super(database);
    }

    @Override  
    public final String c() {
        return "DELETE FROM `Device` WHERE `id` = ?";
    }

    @Override  
    public final void e(l1.e statement, Object value) {
        // The Device id column is matched against fullId, not any other identifier on the object.
        String id = ((DeviceInfo) value).fullId;

        if (id == null) {
            statement.M(1);
        } else {
            statement.y(1, id);
        }
    }
}
