/*
 * Puts several end-of-work actions into one RunnableTask type, picking one by kind and applying it
 * to an untyped target. The actions clear a busy or loading flag, post navigation or close events,
 * reset a connection, or set a light device's state and notify its listener. Each branch casts the
 * target, so it must be the type that kind expects or the cast throws ClassCastException.
 */
package app.host;

import app.keypad.KeyPadStateMapper;
import app.navigation.NavigationHelper;
import io.reactivex.Completable;
import schedulers.SchedulerProvider;

import cascade.ble.BaseLightDevice;

import com.zennolia.projectx.ui.ghost_box.menu.MenuDimmerForKeypadViewModel;
import com.zennolia.projectx.ui.home.AddSwitchBoxesViewModel;
import com.zennolia.projectx.ui.home.SelectKeypadViewModel;
import com.zennolia.projectx.ui.rock_light.RockLightViewModel;
import com.zennolia.projectx.ui.vehicle.SelectVehicleViewModel;
import com.zennolia.projectx.ui.vehicle.VehicleProfileViewModel;


import util.function.RunnableTask;

public final class ViewModelActionRunnable implements RunnableTask {
    public final int kind;
    public final Object target;

    public ViewModelActionRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((MenuDimmerForKeypadViewModel) this.target).enabled.setValue(Boolean.FALSE);
                return;
            case 1:
                ((AddSwitchBoxesViewModel) this.target).navigationEvent.post(NavigationHelper.createDirections());
                return;
            case 2:
                ((SelectKeypadViewModel) this.target).loading.setValue(Boolean.FALSE);
                return;
            case 3:
                ((RockLightViewModel) this.target).resetConnectionState();
                return;
            case 4:
                ((SelectVehicleViewModel) this.target).navigationEvent.post(NavigationHelper.createDirections());
                return;
            case 5:
                ((VehicleProfileViewModel) this.target).closeEvent.post(null);
                return;
            default:
                // Any kind other than 0 to 5 treats the target as a BaseLightDevice.
                BaseLightDevice baseLightDevice = (BaseLightDevice) this.target;
                baseLightDevice.state = 3;
                KeyPadStateMapper keyPadStateMapper = baseLightDevice.listener;
                // If no listener is attached, the state change is not reported.
                if (keyPadStateMapper != null) {
                    // handleState runs on the scheduler from SchedulerProvider and reads state at
                    // that moment, so it sees 3 unless the state changed in between.
                    Completable.fromAction(() -> keyPadStateMapper.handleState(baseLightDevice.state)).subscribeOn(SchedulerProvider.get()).subscribe();
                    return;
                }
                return;
        }
    }
}
