/*
 * Holds the home screen state. That covers a fixed banner list, vehicles from the database, the
 * drawer flag, a loading flag and several one-shot events. The constructor subscribes to the
 * vehicle table on the main thread and registers that subscription through addDisposable.
 * deleteItem runs deletes on the background scheduler. onCleared disposes the separate disposable
 * field, if set, before the base cleanup.
 */
package com.zennolia.projectx.ui.home;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.host.ActionDispatcher;

import app.keypad.DeviceConnectionManager;

import com.zennolia.projectx.MainApplication;
import com.zennolia.projectx.db.AppDatabase;
import com.zennolia.projectx.ih.R;
import com.wp.core.lifecycle.BaseAndroidViewModel;


import events.LiveEventFactory;

import functions.RxFunctions;

import livedata.ObservableValue;

import schedulers.SchedulerProvider;

import io.reactivex.Flowable;

import subscribers.CallbackPair;

import mainthread.MainThreadScheduler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * The {@link BaseAndroidViewModel} subclass for the {@link HomeFragment}
 */
public class HomeViewModel extends BaseAndroidViewModel {
	public final MutableLiveData<List<TextItemAdapter.TextItem>> banners;
	public final MutableLiveData<List<HomeItemAdapter.HomeItem>> vehicles;
	public final MutableLiveData<Boolean> drawerOpen;
	public final ObservableValue<Void> vehicleNotSelectedEvent;
	public final ObservableValue<String> messageEvent;
	public final ObservableValue<TextItemAdapter.TextItem> bannerClickEvent;
	public final MutableLiveData<Boolean> loading = new MutableLiveData<>(false);
	public final ObservableValue<HomeItemAdapter.HomeItem> deleteCheckEvent;

	/**
	 * The app database.
	 */
	public final AppDatabase database;
	/**
	 * Starts at -1.
	 */
	public int selectedIndex = -1;
	/**
	 * Separate from the constructor's vehicle subscription, which goes through addDisposable.
	 * onCleared disposes this field only when it is non-null.
	 */
	public CallbackPair disposable;

	/**
	 * Creates a new instance from the given {@code application}.
	 *
	 * @param application the application object.
	 */
	public HomeViewModel(Application application) {
		super(application);

		database = ((MainApplication) application).getDatabase();
		// Called for its side effect; the returned instance is not kept.
		DeviceConnectionManager.getInstance(application);
		final List<TextItemAdapter.TextItem> items = new ArrayList<>();
		items.add(new TextItemAdapter.TextItem(R.drawable.homebanner_01,"https://vendor-shop.example/pages/elite-optx-jk-70-coming-soon"));
		items.add( new TextItemAdapter.TextItem( R.drawable.homebanner_02,"https://vendor-shop.example/pages/rock-lights-coming-soon"));
		items.add( new TextItemAdapter.TextItem( R.drawable.homebanner_03,"https://vendor-shop.example/pages/ghost-box-coming-soon"));
		items.add( new TextItemAdapter.TextItem( R.drawable.homebanner_04,"https://vendor-shop.example/pages/accessories-coming-soon"));

		// Four banners in fixed order, each pairing a drawable with a link text.
		banners = new MutableLiveData<>(items);
		vehicles = new MutableLiveData<>(Collections.emptyList());
		drawerOpen = new MutableLiveData<>(false);
		// Each key is the class text plus a distinct suffix, so the four events of this class
		// never share a key.
		vehicleNotSelectedEvent = LiveEventFactory.create(getClass() +
				"mVehicleNotSelected");
		messageEvent = LiveEventFactory.create(getClass() +
				"mMessageEvent");
		bannerClickEvent = LiveEventFactory.create(getClass() +
				"mBannerClickEvent");
		deleteCheckEvent = LiveEventFactory.create(getClass() +
				"mDeleteCheckEvent");

		// Results from the vehicle table are delivered on the main thread, so their handlers can
		// set LiveData values directly.
		final Flowable vehiclesObservable = database.getVehicleDao().observeAll().observeOn(MainThreadScheduler.get());
		final ActionDispatcher onVehicles = new ActionDispatcher(this, 6);
		final RxFunctions.ErrorConsumer onError = RxFunctions.ON_ERROR;
		// Emissions go to the ActionDispatcher and errors to RxFunctions.ON_ERROR.
		final CallbackPair callbackPair = new CallbackPair<>(onVehicles, onError);
		vehiclesObservable.subscribe(callbackPair);
		addDisposable(callbackPair);

	}

	public final void deleteItem(HomeItemAdapter.HomeItem item) {
		// A null item throws NullPointerException with the message "item is null" before any
		// database work starts.
		Objects.requireNonNull( item, "item is null");
		// Deletes item.device on the background scheduler, and the subscription is registered
		// through addDisposable.
		addDisposable(database.getCarMakerDao().delete(item.device)
				.subscribeOn(SchedulerProvider.BACKGROUND)
				.subscribe()
		);
	}

	@Override
	public final void onCleared() {
		if (disposable != null) {
			// Set to null after disposing, so a second onCleared call does nothing here.
			disposable.dispose();
			disposable = null;
		}
		super.onCleared();
	}
}
