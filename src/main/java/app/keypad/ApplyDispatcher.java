/*
 * RxJava function that saves an array through the DAO. Mode 0 treats the input as a RockLight[]
 * and calls updateLights, and any other mode treats it as a DeviceSettings[] and calls
 * updateVehicles.
 */
package app.keypad;

import app.database.DeviceDao;
import app.device.DeviceSettings;
import app.device.RockLight;

public final class ApplyDispatcher implements io.reactivex.functions.Function {
    public final int mode;
    public final DeviceDao target;

    public ApplyDispatcher(DeviceDao deviceDao, int mode) {
        this.mode = mode;
        this.target = deviceDao;
    }

    @Override
    public final Object apply(Object obj) {
        // An input of the wrong array type for the mode fails here with ClassCastException.
        switch (mode) {
            case 0: {
                return this.target.updateLights((RockLight[]) obj);
            }
            default: {
                return this.target.updateVehicles((DeviceSettings[]) obj);
            }
        }
    }
}
