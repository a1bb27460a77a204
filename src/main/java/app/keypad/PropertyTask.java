/*
 * Applies one integer setting to a keypad, chosen by mode: 0 stores it as the config mode, 1 gives
 * every light that value through SecondaryIndexSetter, and any other mode treats value as a light
 * index and updates either that light's group or all lights. The light-changing modes build a
 * KeypadLedState from stored DeviceInfo, send the resulting state to the connected device when
 * there is one, and save the changed lights only after that write succeeds.
 */
package app.keypad;

import app.device.DeviceInfo;
import app.device.KeypadConfig;
import app.device.RockLight;
import app.ledcontrol.DeviceState2;
import cascade.ble.CascadeDevice;
import util.function.RunnableTask;

public final class PropertyTask implements RunnableTask {
	public final int mode;
	public final DeviceConnectionManager owner;
	public final String address;
	public final int slot;
	public final int value;

	public PropertyTask(DeviceConnectionManager manager, String address, int slot, int value, int mode) {
		this.mode = mode;
		this.owner = manager;
		this.address = address;
		this.slot = slot;
		this.value = value;
	}

	/**
	 * Fixes mode 0; here slot comes before address, the reverse of the five-argument constructor.
	 */
	public PropertyTask(DeviceConnectionManager manager, int slot, String address, int value) {
		this.mode = 0;
		this.owner = manager;
		this.slot = slot;
		this.address = address;
		this.value = value;
	}

	@Override
	public final void run() throws Exception {
		switch (mode) {
			case 0: {
				DeviceConnectionManager owner = this.owner;
				int slot = this.slot;
				String address = this.address;
				int value = this.value;
				KeypadConfig config = (KeypadConfig) owner.database.deviceDao().getKeypadConfig(slot, address).a();
				config.mode = value;
				owner.database.deviceDao().updateKeypadConfig(config).c();
				return;
			}
			case 1: {
				DeviceConnectionManager owner = this.owner;
				String address = this.address;
				int slot = this.slot;
				int value = this.value;
				CascadeDevice device = owner.getDevice(address, address);
				DeviceInfo info = (DeviceInfo) owner.database.deviceDao().getDeviceInfo(slot, address).a();
				KeypadLedState batch = new KeypadLedState(info);
				batch.updateAll(new SecondaryIndexSetter(value));
				RockLight[] changed = batch.changedLights();
				if (changed.length > 0) {
					DeviceState2 state = batch.toState();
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
				String address = this.address;
				int slot = this.slot;
				int value = this.value;
				CascadeDevice device = owner.getDevice(address, address);
				DeviceInfo info = (DeviceInfo) owner.database.deviceDao().getDeviceInfo(slot, address).a();
				KeypadLedState batch = new KeypadLedState(info);
				RockLight primary = batch.current;
				boolean applyToAll = true;
				// An unsynced light outside the primary's group is toggled on its own
				if (!primary.inverted && primary.secondaryEffect == null) {
					// delay acts as the group number, and group 0 means ungrouped, so only the
					// primary itself counts as in its group. Example: primary index 1, delay 0,
					// value 3 gives applyToAll false; primary delay 2 with light 3's delay also 2
					// keeps it true. A nonzero group needs value to be a valid rockLights index.
					int group = primary.delay;
					if (group == 0 ? primary.index != value
							: group != ((RockLight) batch.keyboard.rockLights.get(value)).delay) {
						applyToAll = false;
					}
				}
				if (applyToAll) {
					// The flag for every light comes from whether the primary currently has an
					// active LED.
					boolean on = batch.current.hasActiveLed();
					batch.updateAll(new FlagUpdateFilter(on));
				} else {
					// Updates only value's group, with no extra action to run.
					batch.updateGroup(value, null);
				}
				RockLight[] changed = batch.changedLights();
				if (changed.length > 0) {
					DeviceState2 state = batch.toState();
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
		}
	}
}
