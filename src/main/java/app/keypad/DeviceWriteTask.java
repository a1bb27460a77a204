package app.keypad;

import com.zennolia.projectx.model.KeyPadLayoutType;

import app.data.DeviceInfo;
import app.data.KeypadState;
import app.device.DeviceSettings;
import app.device.KeypadConfig;
import app.device.RockLight;
import app.ledcontrol.DeviceState2;
import app.ledcontrol.DeviceStatus;
import app.ledcontrol.EnginePacket;
import app.model.ColorMode;
import app.model.DeviceKey;
import cascade.ble.CascadeDevice;
import util.function.RunnableTask;

/**
 * mode 0 stores a layout type, and 1 applies a color mode to all lights. Any other mode treats
 * payload as a password and pushes the full stored keypad state to the device.
 */
public final class DeviceWriteTask implements RunnableTask {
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
				KeypadConfig config = (KeypadConfig) owner.database.deviceDao().getKeypadConfig(slot, address).a();
				config.layoutType = layoutType;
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
				LightUpdateBatch batch = new LightUpdateBatch(info);
				// A primary light with a sync target gets the linked editor instead of the plain
				// one.
				batch.updateAll(info.primaryLight().syncTarget == null
						? new ColorModeEditor(colorMode)
						: new LinkedColorModeEditor(colorMode));
				RockLight[] changed = batch.changedLights();
				if (changed.length > 0) {
					DeviceState2 state = batch.toState();
					// A failed device write throws before the database update, so stored lights
					// keep their old values.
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
				// This branch reads the database but never writes to it.
				String password = (String) payload;
				KeypadState keypadState = (KeypadState) owner.database.deviceDao().getKeypadState(slot, address).a();
				DeviceStatus status = new DeviceStatus();
				// Power, brightness, color and mode come from the stored config. The extra fields
				// are flagged absent and left unset.
				KeypadConfig config = keypadState.config;
				status.powerOn = config.powerOn;
				status.brightness = config.brightness;
				status.hasPower = true;
				status.red = config.red;
				status.green = config.green;
				status.blue = config.blue;
				status.white = config.white;
				status.hasColor = true;
				status.mode = config.mode;
				status.hasExtra = false;
				status.hasMode = true;
				// One packet per keypad key
				EnginePacket[] packets = new EnginePacket[8];
				// keypadState.settings needs at least eight entries and DeviceKey at least eight
				// values, since key i is paired with settings entry i.
				for (int i = 0; i < 8; i++) {
					DeviceSettings settings = (DeviceSettings) keypadState.settings.get(i);
					EnginePacket.Builder builder = new EnginePacket.Builder(DeviceKey.values()[i]);
					builder.setPrimaryColor(settings.primaryRed, settings.primaryGreen, settings.primaryBlue);
					builder.setSecondaryColor(settings.secondaryRed, settings.secondaryGreen, settings.secondaryBlue);
					builder.setSteps(settings.step1, settings.step2, settings.step3, settings.step4, settings.step5,
							settings.step6, settings.step7, settings.step8, settings.step9, settings.step10,
							settings.step11, settings.step12, settings.step13, settings.step14, settings.step15,
							settings.step16, settings.step17, settings.step18, settings.step19, settings.step20);
					builder.setTertiaryColor(settings.tertiaryRed, settings.tertiaryGreen, settings.tertiaryBlue);
					String macAddress = settings.macAddress;
					// A null MAC is sent as the all-zero address, so setPairing always receives a
					// string.
					if (macAddress == null) {
						macAddress = "00:00:00:00:00:00";
					}
					builder.setPairing(settings.pairState, settings.pairIndex, settings.pairGroup, macAddress);
					builder.setEffect(settings.effect, settings.speed, settings.brightness, settings.direction);
					packets[i] = builder.packet;
				}
				// The keypad data is encoded before the device is opened, so an encoding failure
				// leaves the device untouched.
				byte[] keypadData = DeviceConnectionManager.encodeKeypad(keypadState);
				// openDevice takes the password, and its result is used without a null check.
				CascadeDevice device = owner.openDevice(password, address);
				// Writes go status, then packets, then keypad data. The first error stops the
				// rest, and writes already done stay on the device.
				Exception statusError = (Exception) device.writeStatus(address, status).error;
				if (statusError != null) {
					throw statusError;
				}
				Exception packetError = (Exception) device.writePackets(address, packets).error;
				if (packetError != null) {
					throw packetError;
				}
				Exception keypadError = (Exception) device.writeKeypad(address, keypadData).error;
				if (keypadError != null) {
					throw keypadError;
				}
				return;
			}
		}
	}
}
