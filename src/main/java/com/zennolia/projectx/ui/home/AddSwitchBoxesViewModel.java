/*
 * Builds the view model behind AddSwitchBoxesFragment. Its factory reads an int from the fragment
 * arguments once, and createViewModel passes that value into the constructor. The constructor
 * keeps the app database and stores the int in both deviceType and vehicleId. It also seeds
 * devices with a fixed two-entry list.
 */
package com.zennolia.projectx.ui.home;

import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zennolia.projectx.MainApplication;
import com.zennolia.projectx.db.AppDatabase;
import com.zennolia.projectx.model.DeviceType;
import com.wp.core.lifecycle.BaseAndroidViewModel;

import events.LiveEventFactory;

import livedata.ObservableValue;

import app.home.AddSwitchBoxesFragmentArgs;

import app.viewmodel.FragmentViewModelFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewModel for the {@link AddSwitchBoxesFragment} class.
 */
public class AddSwitchBoxesViewModel extends BaseAndroidViewModel {
	///////////////////////////////////////////////////////////////////////////
	// ViewModelFactory Implementation.
	///////////////////////////////////////////////////////////////////////////

	public static final class AddSwitchBoxesViewModelFactory extends FragmentViewModelFactory {
		public final int deviceType;

		public AddSwitchBoxesViewModelFactory(final Fragment fragment) {
			super( fragment);
			// requireArguments throws if the fragment was given no arguments. The value read is
			// the vehicleId argument, which is held here as deviceType.
			deviceType = AddSwitchBoxesFragmentArgs.fromBundle(fragment.requireArguments())
					.getVehicleId();
		}

		@Override
		public final ViewModel createViewModel(final Application application) {
			// Reuses the int captured when the factory was built, so every view model from this
			// factory gets the same value.
			return new AddSwitchBoxesViewModel( application, deviceType);
		}
	}

	/**
	 * Contains the switch box types that can be added.
	 */
	public final MutableLiveData<List<DeviceAdapter.DeviceItem>> devices;

	/**
	 * The key is the class text plus a suffix, for example "class
	 * com.zennolia.projectx.ui.home.AddSwitchBoxesViewModelmMessageEvent", which differs for each
	 * view model class.
	 */
	public final ObservableValue<String> messageEvent = LiveEventFactory.create( getClass() +
			"mMessageEvent");

	public final int deviceType;
	public final int vehicleId;

	/**
	 * The app database.
	 */
	public final AppDatabase database;

	/**
	 * Creates a new instance from the given {@code application}, {@code deviceType}.
	 *
	 * @param application the application object.
	 * @param deviceType the value read from the fragment arguments.
	 */
	public AddSwitchBoxesViewModel(Application application, int deviceType) {
		super(application);

		// The cast requires the running Application to be a MainApplication; any other application
		// class throws ClassCastException here.
		database = ((MainApplication) application).getDatabase();
		this.deviceType = deviceType;
		// Holds the same int as deviceType, so both fields always agree.
		this.vehicleId = deviceType;
        // The list is built once per view model, in this fixed order, and becomes the first value
        // of devices.
        final List<DeviceAdapter.DeviceItem> items = new ArrayList<>();
        items.add(new DeviceAdapter.DeviceItem(DeviceType.KEYPAD_WITH_GHOST_BOX));
        items.add(new DeviceAdapter.DeviceItem(DeviceType.GHOST_BOX_CONTROLLER));
        devices = new MutableLiveData<>(items);
	}
}
