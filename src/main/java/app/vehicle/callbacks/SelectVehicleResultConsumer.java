package app.vehicle.callbacks;

import com.zennolia.projectx.ui.vehicle.SelectVehicleViewModel;

import util.function.ThrowingConsumer;

/**
 * Actions for vehicle selection fragment
 */
public final class SelectVehicleResultConsumer implements ThrowingConsumer, io.reactivex.functions.Consumer {
    /**
     * Selects the branch in accept: 0 handles a stored vehicle id, any other value handles an
     * error.
     */
    public final int kind;
    public final SelectVehicleViewModel model;

    /**
     * Creates a consumer that handles the selection result or its error
     *
     * @param model View model that receives the result
     */
    public SelectVehicleResultConsumer(final SelectVehicleViewModel model, final int kind) {
        this.kind = kind;
        this.model = model;
    }

    @Override
    public void accept(final Object obj) {
        switch (kind) {
            case 0: {
                final SelectVehicleViewModel target = model;
                final Integer vehicleId = (Integer) obj;
                // -1 stands for no selected vehicle, so any other id marks a selection as present.
                target.hasSelectedVehicle.setValue(vehicleId.intValue() != -1);
                return;
            }
            default: {
                final SelectVehicleViewModel target = model;
                final Throwable e = (Throwable) obj;
                // The stack trace is printed before the error message is posted for display.
                e.printStackTrace();
                target.messageEvent.post(e.getMessage());
                return;
            }
        }
    }
}
