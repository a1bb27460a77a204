/*
 * Loads the vehicle list and car maker data from the app database and exposes them for the vehicle
 * screen. Several fields are aliases: vehicleItems and vehicleItemList are the same LiveData
 * object as vehicles, editMode is selectionMode, and noVehiclesEvent is emptyListEvent. Writing
 * through any alias therefore updates all of its names. Both database streams are observed on the
 * main thread, and their subscribers are handed to addDisposable.
 */
package com.zennolia.projectx.ui.vehicle;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.navigation.NavDirections;

import com.zennolia.projectx.MainApplication;
import com.zennolia.projectx.db.AppDatabase;
import com.wp.core.lifecycle.BaseAndroidViewModel;

import events.LiveEventFactory;

import livedata.ObservableValue;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import subscribers.CallbackPair;

import app.vehicle.callbacks.SelectVehicleLoadConsumer;
import app.vehicle.callbacks.SelectVehicleResultConsumer;

import java.util.ArrayList;
import java.util.List;

public class SelectVehicleViewModel extends BaseAndroidViewModel {

    public final MutableLiveData<Boolean> loading = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> selectionMode;
    public final MutableLiveData<Boolean> hasSelectedVehicle = new MutableLiveData<>(false);
    public final AppDatabase appDatabase;
    // The database and the navigation channel under the names the item binding uses.
    public final AppDatabase database;
    public final ObservableValue<NavDirections> actionEvent = navigationEvent;
    public final ObservableValue<Void> emptyListEvent;
    public final ObservableValue<String> messageEvent;
    public final MutableLiveData<List<VehicleListAdapter.VehicleItem>> vehicles;
    public final MutableLiveData<List<VehicleListAdapter.VehicleItem>> vehicleItems;
    public final MutableLiveData<List<VehicleListAdapter.VehicleItem>> vehicleItemList;
    public final MutableLiveData<Boolean> editMode;
    public final ObservableValue<Void> noVehiclesEvent;

    public SelectVehicleViewModel(Application application) {
        super(application);
        appDatabase = ((MainApplication) application).getDatabase();
        database = appDatabase;

        // Starts as an empty list, so observers get a non-null value before the first query
        // result.
        vehicles = new MutableLiveData<>(new ArrayList<>());

        selectionMode = new MutableLiveData<>(false);

        // Each key combines the class's string form with a suffix, so the two events get different
        // keys.
        emptyListEvent = LiveEventFactory.create(getClass() + "mVehicleListEmpty");
        messageEvent = LiveEventFactory.create(getClass() + "mMessageEvent");
        vehicleItems = vehicles;
        vehicleItemList = vehicles;
        editMode = selectionMode;
        noVehiclesEvent = emptyListEvent;

        Flowable vehicleSource = appDatabase.getVehicleDao()
                .getVehicles()
                .observeOn(AndroidSchedulers.mainThread());
        // Vehicle rows and stream errors go to two SelectVehicleResultConsumer instances built
        // with different numbers.
        CallbackPair vehicleSubscriber = new CallbackPair<>(new SelectVehicleResultConsumer(this, 0), new SelectVehicleResultConsumer(this, 1));
        vehicleSource.subscribe(vehicleSubscriber);
        addDisposable(vehicleSubscriber);

        Flowable carMakerSource = appDatabase.getCarMakerDao()
                .getAll()
                .observeOn(AndroidSchedulers.mainThread());
        // Maker rows go to SelectVehicleLoadConsumer, while errors reuse the same consumer setup
        // as the vehicle stream's error path.
        CallbackPair carMakerSubscriber = new CallbackPair<>(new SelectVehicleLoadConsumer(this, 1), new SelectVehicleResultConsumer(this, 1));
        carMakerSource.subscribe(carMakerSubscriber);
        addDisposable(carMakerSubscriber);
    }
}
