/*
 * Carries out keypad changes as RunnableTasks that read the stored keypad through
 * owner.database.deviceDao() and then either save a field back or push state over a CascadeDevice.
 * The generic constructor takes mode and payload as given, while the ColorMode constructor fixes
 * mode 1. Device write errors are rethrown at once; in mode 1 this happens before the changed
 * lights are saved, so the database only records lights the device accepted or lights computed
 * while no device was connected.
 */
package app.keypad;

import com.zennolia.projectx.model.KeyPadLayoutType;

import app.device.DeviceInfo;
import state.KeypadState;
import app.device.DeviceSettings;
import app.device.KeypadConfig;
import app.device.RockLight;
import app.ledcontrol.DeviceState2;
import app.ledcontrol.DeviceStatus;
import app.ledcontrol.EnginePacket;
import app.rocklight.ColorMode;
import types.DeviceKey;
import cascade.ble.CascadeDevice;
import util.function.RunnableTask;

/**
 * mode 0 stores a layout type, and 1 applies a color mode to all lights. Any other mode treats
 * payload as the parent address and pushes the full stored keypad state to the device.
 */
public final class DeviceWriteTask implements RunnableTask {
	/**
	 * Selects the branch in run: 0, 1, or any other value. The payload's type must fit that
	 * branch, or the cast in run throws ClassCastException.
	 */
	public final int mode;
	public final DeviceConnectionManager owner;
	public final int slot;
	public final String address;
	public final Object payload;

	public DeviceWriteTask(DeviceConnectionManager manager, int slot, String address, Object payload, int mode) {
		this.mode = mode;
		this.owner = manager;
		this.slot = slot;
		this.address = address;
		this.payload = payload;
	}

	public DeviceWriteTask(DeviceConnectionManager manager, String address, int slot, ColorMode colorMode) {
		this.mode = 1;
		this.owner = manager;
		this.address = address;
		this.slot = slot;
		this.payload = colorMode;
	}

	@Override
	public final void run() throws Exception {
		switch (mode) {
			case 0: {
				DeviceConnectionManager owner = this.owner;
				int slot = this.slot;
				String address = this.address;
				KeyPadLayoutType layoutType = (KeyPadLayoutType) payload;
				// Read-modify-write: the whole config row is loaded and saved back with only the
				// layout changed.
				KeypadConfig config = (KeypadConfig) owner.database.deviceDao().getKeypadConfig(slot, address).a();
				config.layout = layoutType;
				owner.database.deviceDao().updateKeypadConfig(config).c();
				return;
			}
			case 1: {
				DeviceConnectionManager owner = this.owner;
				String address = this.address;
				int slot = this.slot;
				ColorMode colorMode = (ColorMode) payload;
				CascadeDevice device = owner.getDevice(address, address);
				DeviceInfo info = (DeviceInfo) owner.database.deviceDao().getDeviceInfo(slot, address).a();
				KeypadLedState batch = new KeypadLedState(info);
				// The setter is chosen once, from whether the primary light has a secondary
				// effect, and that same setter is applied to every light.
				batch.updateAll(info.primaryLight().secondaryEffect == null
						? new EffectSetter(colorMode)
						: new AltEffectSetter(colorMode));
				RockLight[] changed = batch.changedLights();
				if (changed.length > 0) {
					DeviceState2 state = batch.toState();
					// No device or a null state skips the write, yet the changed lights are still
					// saved.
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
				int slot = this.slot;
				String address = this.address;
				// This branch reads the database but never writes to it. payload is the address the
				// keypad is reached through.
				KeypadState keypadState = (KeypadState) owner.database.deviceDao().getKeypadState(slot, address).a();
				KeypadConfig config = keypadState.config;
				// Resolves the device from the payload address, with the keypad address passed
				// second.
				CascadeDevice device = owner.requireDevice((String) payload, address);
				// Engine, low-voltage and backlight settings of the keypad.
				EnginePacket engine = new EnginePacket();
				// Each Refresh flag is set together with its values and isEmpty is cleared; the
				// config fields carry colour names but feed engine and voltage values, e.g. ledRed
				// becomes engineOffTimeout.
				engine.engineOffRefresh = true;
				engine.engineOffEnable = config.enabled;
				engine.engineOffTimeout = config.ledRed;
				engine.lowVProtectionRefresh = true;
				engine.lowVRecovery = config.ledGreen;
				engine.lowVLLevel = config.ledBlue;
				engine.lowVLTime = config.ledWhite;
				engine.lowVLlLevel = config.ledAmber;
				engine.backlightBrightnessRefresh = true;
				engine.backlightBrightness = config.brightness;
				engine.isEmpty = false;
				Exception engineError = (Exception) device.writeSetting(address, engine).error;
				if (engineError != null) {
					throw engineError;
				}
				// One status per keypad key 0 to 7, from the stored key settings.
				DeviceStatus[] statuses = new DeviceStatus[8];
				// Requires keys to hold at least 8 entries and DeviceKey to have at least 8
				// constants; key i is paired with DeviceKey.values()[i], so the stored key order
				// must follow the enum order.
				for (int i = 0; i < 8; i++) {
					DeviceSettings s = (DeviceSettings) keypadState.keys.get(i);
					statuses[i] = new DeviceStatus.Builder(DeviceKey.values()[i])
							.setLowVProtection(s.ledRed, s.ledGreen, s.ledBlue, s.ledWhite)
							.setOverCProtection(s.dimLevel, s.fadeSpeed, s.strobeSpeed)
							.setBacklight(s.colorRed, s.colorGreen, s.colorBlue)
							.setMasterState(s.vibrate, s.enabled, s.ledIndex)
							.setDefaultMode(s.slot0Active, s.slot0Flashing, s.muted, s.slot1Active, s.slot1Flashing, s.primaryEffect, s.primaryDelay, s.secondaryDelay,
									s.shadowEnabled, s.slot2Active, s.slot2Flashing, s.secondaryEffect, s.repeatCount, s.flashCount,
									s.effectOn, s.slot3Active, s.slot3Flashing, s.tertiaryEffect, s.startOffset, s.tertiaryRepeat)
							.status;
				}
				// Writes go settings, then statuses, then the key names. The first error stops the
				// rest, and writes already done stay on the device.
				Exception statusError = (Exception) device.setStatuses(address, statuses).error;
				if (statusError != null) {
					throw statusError;
				}
				// The third write is the byte payload built by
				// DeviceConnectionManager.encodeDeviceStates from the same keypad state.
				Exception keypadError = (Exception) device.writeData(address, DeviceConnectionManager.encodeDeviceStates(keypadState)).error;
				if (keypadError != null) {
					throw keypadError;
				}
				return;
			}
		}
	}
}
