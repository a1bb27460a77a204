/*
 * Forwards every connection state change to the handle as a NotifyOperation.DeviceEventHandler,
 * and also calls onReady when the state is connected, password empty or password error.
 */
package app.keypad;

import com.zennolia.projectx.model.DeviceState;

import app.connection.ConnectionHandle;
import notifications.NotifyOperation;

public final class DeviceStateListener implements DeviceConnectionManager.Listener {
	public final ConnectionHandle handle;

	public DeviceStateListener(ConnectionHandle handle) {
		this.handle = handle;
	}

	@Override
	public final void onStateChanged(String address, DeviceState state) {
		// Throws ClassCastException if the handle passed in is not a DeviceEventHandler.
		NotifyOperation.DeviceEventHandler handler = (NotifyOperation.DeviceEventHandler) this.handle;
		handler.handleState(state);
		if (state == DeviceState.STATE_CONNECTED
				|| state == DeviceState.STATE_PASSWORD_EMPTY
				|| state == DeviceState.STATE_PASSWORD_ERROR) {
			handler.onReady();
		}
	}
}
