/*
 * RxJava Consumer for SelectDeviceViewModel. A device list replaces the view model's
 * blockedAddresses with each device's address, and an error posts its message to messageEvent.
 */
package app.home;

import com.zennolia.projectx.ui.home.SelectDeviceViewModel;

import app.device.DeviceInfo;

import java.util.List;

public final class SelectDeviceSubscriber implements io.reactivex.functions.Consumer {

	public final int kind;
	public final SelectDeviceViewModel viewModel;

	public SelectDeviceSubscriber(SelectDeviceViewModel viewModel, int kind) {
		super();
		this.kind = kind;
		this.viewModel = viewModel;
	}

	// kind 0 receives the stored devices, any other kind receives an error
	@Override
	@SuppressWarnings("unchecked")
	public void accept(Object value) {
		switch (kind) {
			case 0:
				this.accept((List<DeviceInfo>) value);
				break;
			default:
				this.accept((Throwable) value);
				break;
		}
	}

	public final void accept(List<DeviceInfo> deviceInfos) {
		// Clearing first makes each emission a full replacement, so addresses from an earlier list
		// do not linger.
		viewModel.blockedAddresses.clear();
		for (DeviceInfo deviceInfo : deviceInfos) {
			viewModel.blockedAddresses.add(deviceInfo.address);
		}
	}

	public final void accept(Throwable throwable) {
		// getMessage may be null, and that null is posted as is.
		viewModel.messageEvent.post(throwable.getMessage());
	}
}
