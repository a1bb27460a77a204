/*
 * Declares the selected-vehicle-id and General row queries as abstract Rx methods, which
 * GeneralDao implements. The final methods only forward: observeAll and getVehicles both return
 * observeVehicleId, and setSelectedVehicle returns updateVehicleId.
 */
package app.database;

import app.device.General;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.List;

public abstract class DeviceSupport {
   public abstract Flowable<Integer> observeVehicleId();

   public abstract Completable saveGeneral(General general);

   public abstract Flowable<List<General>> observeGenerals();

   public abstract Completable updateVehicleId(int vehicleId);

   // The names the screens call the queries above by.

   public final Flowable<Integer> observeAll() {
      return observeVehicleId();
   }

   public final Flowable<Integer> getVehicles() {
      return observeVehicleId();
   }

   public final Completable setSelectedVehicle(int vehicleId) {
      return updateVehicleId(vehicleId);
   }
}
