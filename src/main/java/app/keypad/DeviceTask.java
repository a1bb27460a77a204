/*
 * Runs one of two database-backed keypad updates, chosen by constructor: type 0 applies a
 * RockLightMode to the lights through a KeypadLedState batch, writes the resulting state to the
 * device and saves the changed lights; any other type copies stored key positions into light
 * brightness and speed and saves them. A device write error is rethrown before the database is
 * touched, so a failed write leaves the stored lights as they were.
 */
package app.keypad;

import android.graphics.Point;

import app.device.DeviceInfo;
import app.device.RockLight;
import app.ledcontrol.DeviceState2;
import model.RockLightMode;
import cascade.ble.CascadeDevice;
import util.function.RunnableTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class DeviceTask implements RunnableTask {
	public final int taskType;
	public final DeviceConnectionManager owner;
	public final int index;
	public final String address;
	public final Object payload;

	public DeviceTask(DeviceConnectionManager manager, String address, int index, RockLightMode mode) {
		this.taskType = 0;
		this.owner = manager;
		this.address = address;
		this.index = index;
		this.payload = mode;
	}

	public DeviceTask(DeviceConnectionManager manager, int index, String address, KeyPositions keyPositions) {
		this.taskType = 1;
		this.owner = manager;
		this.index = index;
		this.address = address;
		this.payload = keyPositions;
	}

	@Override
	public final void run() throws Exception {
		switch (taskType) {
			case 0: {
				DeviceConnectionManager owner = this.owner;
				String address = this.address;
				int index = this.index;
				RockLightMode mode = (RockLightMode) payload;
				CascadeDevice device = owner.getDevice(address, address);
				DeviceInfo info = (DeviceInfo) owner.database.deviceDao().getDeviceInfo(index, address).a();
				KeypadLedState batch = new KeypadLedState(info);
				// An inactive mode clears the secondary effect; an active mode is kept as the
				// secondary effect only if isSecondary is true.
				RockLightMode activeMode = mode.isActive() ? mode : null;
				batch.updateGroup(batch.current.index, () -> batch.current.secondaryEffect = activeMode != null && activeMode.isSecondary() ? activeMode : null);
				batch.updateAll(new StateSetter(mode));
				RockLight[] changed = batch.changedLights();
				if (changed.length > 0) {
					DeviceState2 state = batch.toState();
					// With no connected device or a null state the write is skipped, but the
					// changed lights are still saved.
					if (device != null && state != null) {
						Exception error = (Exception) device.writeState(address, state).error;
						if (error != null) {
							throw error;
						}
					}
					owner.database.deviceDao().updateLights(changed).c();
				}
				return;
			}
			default: {
				DeviceConnectionManager owner = this.owner;
				int index = this.index;
				String address = this.address;
				KeyPositions keyPositions = (KeyPositions) payload;
				DeviceInfo info = (DeviceInfo) owner.database.deviceDao().getDeviceInfo(index, address).a();
				ArrayList<RockLight> moved = new ArrayList<>();
				// Each entry maps a light index to a Point whose x becomes brightness and y
				// becomes speed, e.g. index 2 with (80, 5) gives light 2 brightness 80 and speed
				// 5; an index outside rockLights throws.
				for (Map.Entry entry : new HashMap<>(keyPositions.positions).entrySet()) {
					int lightIndex = (Integer) entry.getKey();
					Point position = (Point) entry.getValue();
					RockLight light = (RockLight) info.rockLights.get(lightIndex);
					light.brightness = position.x;
					light.speed = position.y;
					moved.add(light);
				}
				// With no positions nothing is written to the database.
				if (moved.size() > 0) {
					owner.database.deviceDao().updateLights(moved.toArray(new RockLight[0])).c();
				}
				return;
			}
		}
	}
}
