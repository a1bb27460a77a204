/*
 * Bridges a ConnectionHandle to DeviceConnectionManager.connect: on subscribe it wraps the handle
 * in a DeviceStateListener, publishes that listener in slot 0 of the shared listeners array, then
 * starts the connection with the stored context, address and data.
 */
package app.keypad;

import android.content.Context;

import java.util.Objects;

import reactive.ConnectCallbackBase;
import app.connection.ConnectionHandle;

public final class ConnectCallback2 implements ConnectCallbackBase {
	public final DeviceConnectionManager owner;
	public final Context context;
	public final String address;
	public final DeviceConnectionManager.Listener[] listeners;
	public final byte[] data;

	public ConnectCallback2(DeviceConnectionManager owner, Context context, String address,
			DeviceConnectionManager.Listener[] listeners, byte[] data) {
		this.owner = owner;
		this.context = context;
		this.address = address;
		this.listeners = listeners;
		this.data = data;
	}

	@Override
	public final void subscribe(ConnectionHandle handle) {
		DeviceConnectionManager owner = this.owner;
		Context context = this.context;
		String address = this.address;
		DeviceConnectionManager.Listener[] listeners = this.listeners;
		byte[] data = this.data;
		Objects.requireNonNull(owner);
		DeviceStateListener stateListener = new DeviceStateListener(handle);
		// The listeners array is shared with whoever created this callback, and it must have at
		// least one slot or this line throws ArrayIndexOutOfBoundsException.
		listeners[0] = stateListener;
		owner.connect(context, address, stateListener, data);
	}
}
