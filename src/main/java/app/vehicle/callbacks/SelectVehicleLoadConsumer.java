/*
 * Reactive consumer that the vehicle selection view model uses for both outcomes of loading the
 * vehicle list, chosen by kind. Kind 0 treats the value as an error, prints it and posts its
 * message to the model's message event. Any other kind treats the value as a list of
 * VehicleProfile and publishes it as adapter items. That list always ends with an item built
 * without a vehicle, so even an empty load yields one entry.
 */
package app.vehicle.callbacks;

import app.device.VehicleProfile;
import com.zennolia.projectx.ui.vehicle.SelectVehicleViewModel;
import com.zennolia.projectx.ui.vehicle.VehicleListAdapter;

import util.function.ThrowingConsumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Actions for vehicle selection fragment
 */
public final class SelectVehicleLoadConsumer implements ThrowingConsumer, io.reactivex.functions.Consumer {
    /**
     * 0 selects the error branch; every other value selects the list branch.
     */
    public final int kind;
    public final SelectVehicleViewModel model;

    /**
     * Creates a consumer that populates the list
     *
     * @param model View model to query the vehicles
     */
    public SelectVehicleLoadConsumer(final SelectVehicleViewModel model, final int kind) {
        this.kind = kind;
        this.model = model;
    }

    @Override
    public void accept(final Object obj) {
        switch (kind) {
            case 0: {
                final SelectVehicleViewModel target = model;
                final Throwable e = (Throwable) obj;
                e.printStackTrace();
                target.messageEvent.post(e.getMessage());
                return;
            }
            default: {
                final SelectVehicleViewModel target = model;
                final List list = (List) obj;
                final ArrayList<VehicleListAdapter.VehicleItem> items = new ArrayList<>();
                for (VehicleProfile vehicle : (List<VehicleProfile>) list) {
                    items.add(new VehicleListAdapter.VehicleItem(vehicle));
                }
                // Taken before the trailing entry is appended, because afterwards the list is
                // never empty.
                final boolean empty = items.isEmpty();
                // trailing entry without a vehicle
                items.add(new VehicleListAdapter.VehicleItem());
                target.vehicleItems.setValue(items);
                // Edit mode is switched off when no vehicles remain. Objects.equals keeps a null
                // editMode value from throwing.
                if (empty && Objects.equals(target.editMode.getValue(), Boolean.TRUE)) {
                    target.editMode.setValue(Boolean.FALSE);
                }
                // Checks the source list rather than items, since items always holds at least the
                // trailing entry.
                if (list.size() == 0) {
                    target.noVehiclesEvent.post(null);
                }
                return;
            }
        }
    }
}
