package app.database;

import app.device.RockLightKey;

import app.callbacks.j_2;
import app.callbacks.t_2;

public final class RockLightInfoUpdater extends j_2 {
    public RockLightInfoUpdater(t_2 database) {
        super(database);
    }

    @Override  
    public final String c() {
        // OR ABORT stops the statement on a constraint violation. The WHERE id comes from the same
        // field as the new id, so the key never changes.
        return "UPDATE OR ABORT `RockLightInfo` SET `rock_light_id` = ?,`rock_light_address` = ? WHERE `rock_light_id` = ?";
    }

    @Override  
    public final void e(l1.e statement, Object value) {
        RockLightKey info = (RockLightKey) value;

        String id = info.rockLightId;
        if (id == null) {
            statement.M(1);
        } else {
            statement.y(1, id);
        }

        String address = info.address;
        if (address == null) {
            statement.M(2);
        } else {
            statement.y(2, address);
        }

        // Parameter 3 is the WHERE key. It must stay the same field as parameter 1.
        String rockLightId = info.rockLightId;
        if (rockLightId == null) {
            statement.M(3);
        } else {
            statement.y(3, rockLightId);
        }
    }
}
