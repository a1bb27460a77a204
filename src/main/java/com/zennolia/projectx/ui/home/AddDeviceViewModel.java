package com.zennolia.projectx.ui.home;

import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zennolia.projectx.model.DeviceType;
import com.wp.core.lifecycle.BaseAndroidViewModel;

import events.LiveEventFactory;

import livedata.ObservableValue;

import app.home.AddDeviceFragmentArgs;

import app.viewmodel.FragmentViewModelFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewModel for the {@link AddDeviceFragment} class.
 */
public class AddDeviceViewModel extends BaseAndroidViewModel {
	///////////////////////////////////////////////////////////////////////////
	// ViewModelFactory Implementation.
	///////////////////////////////////////////////////////////////////////////

	public static final class AddDeviceViewModelFactory extends FragmentViewModelFactory {
		/**
		 * Read once when the factory is built and passed to every view model it creates.
		 */
		public final int deviceType;

		public AddDeviceViewModelFactory(final Fragment fragment) {
			super( fragment);
			// fromBundle reads the vehicle id argument, and that value is what the view model
			// receives as deviceType.
			deviceType = AddDeviceFragmentArgs.fromBundle(fragment.requireArguments())
					.getVehicleId();
		}

		@Override
		public final ViewModel createViewModel(final Application application) {
			return new AddDeviceViewModel( application, deviceType);
		}
	}

	/**
	 * Contains the device types that can be added.
	 */
	public final MutableLiveData<List<DeviceAdapter.DeviceItem>> devices;

	/**
	 * This initializer runs after super(application) returns and before the constructor body. The
	 * key is the class's toString plus "mMessageEvent".
	 */
	public final ObservableValue<String> messageEvent = LiveEventFactory.create( getClass() +
			"mMessageEvent");

	public final int deviceType;

	/**
	 * Creates a new instance from the given {@code application}, {@code deviceType}.
	 *
	 * @param application the application object.
	 * @param deviceType the value read from the fragment arguments.
	 */
	public AddDeviceViewModel(Application application, int deviceType) {
		super(application);

		this.deviceType = deviceType;
        // A fixed list of three entries in this order: headlight, rock light, switch boxes. It is
        // built once per view model.
        final List<DeviceAdapter.DeviceItem> items = new ArrayList<>();
        items.add(new DeviceAdapter.DeviceItem(DeviceType.HEADLIGHT));
        items.add(new DeviceAdapter.DeviceItem(DeviceType.ROCK_LIGHT));
        items.add(new DeviceAdapter.DeviceItem(DeviceType.SWITCH_BOXES));
        devices = new MutableLiveData<>(items);
	}
}
