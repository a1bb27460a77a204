package app.database;

import app.device.RockLightKey;

import app.callbacks.j_2;
import app.callbacks.t_2;

public final class RockLightInfoInserter extends j_2 {
    public RockLightInfoInserter(t_2 database) {
        super(database);
    }

    @Override  
    public final String c() {
        // A row whose key already exists is replaced instead of failing.
        return "INSERT OR REPLACE INTO `RockLightInfo` (`rock_light_id`,`rock_light_address`) VALUES (?,?)";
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
    }
}
