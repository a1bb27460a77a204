package com.zennolia.projectx.ui.vehicle;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.zennolia.projectx.MainApplication;
import com.zennolia.projectx.db.AppDatabase;
import com.wp.core.lifecycle.BaseAndroidViewModel;

import eventbus.LiveEventFactory;

import livedata.ObservableValue;

import rocklight.ResultCallback;

import app.vehicle.callbacks.SelectVehicleLoadConsumer;
import app.vehicle.callbacks.SelectVehicleResultConsumer;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the vehicle query and the car maker query as soon as it is constructed.
 */
public class SelectVehicleViewModel extends BaseAndroidViewModel {

    public final MutableLiveData<Boolean> loading = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> selectionMode;
    public final AppDatabase appDatabase;
    public final ObservableValue<Void> emptyListEvent;
    public final ObservableValue<String> messageEvent;
    public final MutableLiveData<List<VehicleListAdapter.VehicleItem>> vehicles;

    public SelectVehicleViewModel(Application application) {
        super(application);
        appDatabase = ((MainApplication) application).getDatabase();

        // Starts with an empty list so observers never receive null before the first query result
        // arrives.
        vehicles = new MutableLiveData<>(new ArrayList<>());

        selectionMode = new MutableLiveData<>(false);

        emptyListEvent = LiveEventFactory.create(getClass() + "mVehicleListEmpty");
        messageEvent = LiveEventFactory.create(getClass() + "mMessageEvent");

        ya.g_2 vehicleSource = appDatabase.getVehicleDao()
                .getVehicles()
                .c(xa.b_2.a());
        // The second consumer handles failures of the vehicle query.
        nb.d_2 vehicleSubscriber = new nb.d_2<>(new SelectVehicleResultConsumer(this, 0), new ResultCallback(this, 1));
        vehicleSource.d(vehicleSubscriber);
        addDisposable(vehicleSubscriber);

        ya.g_2 carMakerSource = appDatabase.getCarMakerDao()
                .getAll()
                .c(xa.b_2.a());
        // This subscription is independent of the vehicle query, and the two results may arrive in
        // either order.
        nb.d_2 carMakerSubscriber = new nb.d_2<>(new SelectVehicleLoadConsumer(this, 1), new SelectVehicleResultConsumer(this, 1));
        carMakerSource.d(carMakerSubscriber);
        addDisposable(carMakerSubscriber);
    }
}
