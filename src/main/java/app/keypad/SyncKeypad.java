/*
 * Pulls a keypad's full state from the device and stores it. It queries the engine settings,
 * requests the status of keys 0 to 7, then reads a raw data block. The first two results are
 * merged into the stored KeypadState through DeviceConnectionManager, and the block supplies the
 * icon and name of each paired key. Any device error is rethrown before the database is touched.
 */
package app.keypad;

import cascade.ble.Outcome;
import cascade.ble.CascadeDevice;
import com.zennolia.projectx.model.EvdeDorIcon;
import app.device.DeviceSettings;
import util.function.RunnableTask;
import app.ledcontrol.DeviceStatus;
import app.ledcontrol.EnginePacket;
import types.DeviceKey;
import pairing.PairState;
import state.KeypadState;

import java.util.List;
import java.util.Objects;

public final class SyncKeypad implements RunnableTask {

  public final DeviceConnectionManager repository;
  public final String label;
  public final String address;
  public final int deviceId;

  public SyncKeypad(DeviceConnectionManager repository, String label, String address, int deviceId) {
    this.repository = repository;
    this.label = label;
    this.address = address;
    this.deviceId = deviceId;
  }

  @Override
  public final void run() throws Exception {
    CascadeDevice device = repository.requireDevice(label, address);

    // The refresh flags set here select the fields the query returns; the reply then replaces
    // config.
    EnginePacket config = new EnginePacket();
    config.engineOffRefresh = true;
    config.lowVProtectionRefresh = true;
    config.lowVStateRefresh = true;
    config.backlightBrightnessRefresh = true;
    Outcome info = device.queryInfo(address, config);
    Exception err = (Exception) info.error;
    if (err != null) throw err;
    config = (EnginePacket) info.value;

    // One request per key 0 to 7 with every refresh flag set, so the whole status of each key is
    // read.
    DeviceStatus[] status = new DeviceStatus[8];
    for (int i = 0; i <= 7; i++) {
      DeviceKey key = DeviceKey.values()[i];
      Objects.requireNonNull(key, "key is null");
      DeviceStatus deviceStatus = new DeviceStatus(key);

      deviceStatus.pairStateRefresh = true;
      deviceStatus.isLowVProtectionRefresh = true;
      deviceStatus.isLowVStateRefresh = true;
      deviceStatus.isOverCProtectionRefresh = true;
      deviceStatus.isBacklightRefresh = true;
      deviceStatus.isCurrentStateRefresh = true;

      deviceStatus.isDefaultModeRefresh = true;
      status[i] = deviceStatus;
    }

    Outcome message = device.writeStatus(address, status);
    err = (Exception) message.error;
    if (err != null) throw err;

    DeviceStatus[] result = (DeviceStatus[]) message.value;

    Outcome payload = device.readData(address);
    err = (Exception) payload.error;
    if (err != null) throw err;
    byte[] params = (byte[]) payload.value;

    KeypadState state = repository.database.dao().keypadState(deviceId, address).blockingGet();
    DeviceConnectionManager.applyConfigUpdate(state, config, false);
    DeviceConnectionManager.applyDeviceUpdates(state, result, false);

    // 153 bytes is one leading byte plus 8 keys of 19 bytes; a shorter block or a first byte other
    // than 1 leaves icons and names unchanged.
    if (params.length >= 153 && params[0] == 1) {
      // 19 bytes per key: icon index, name length, name bytes
      int offset = 1;
      for (int i = 0; i < 8; i++) {
        DeviceSettings settings = state.devices.get(i);
        PairState pState = settings.pairState;
        // Unpaired keys still skip their 19 bytes, so key i's data starts at 1 + i × 19; key 2
        // starts at byte 39.
        if (pState != PairState.STATE_PAIRED) {
          offset += 19;
          continue;
        }
        int iconIndex = params[offset++] & 0xff;
        // The name length is capped at 17 and the offset always moves by 17, keeping the slots
        // aligned; a length of 0 stores a null description.
        int len = Math.min(params[offset++] & 0xff, 17);
        String desc = len == 0 ? null : new String(params, offset, len);
        offset += 17;
        EvdeDorIcon[] values = EvdeDorIcon.values();
        // An icon index beyond the enum leaves the icon as it was, but the description is still
        // set.
        if (iconIndex < values.length) settings.icon = values[iconIndex];
        settings.description = desc;
      }
    }

    repository.database.dao().saveConfig(state.config).blockingAwait();
    // Saves entries 0 to 8; subList throws if the list holds fewer than nine.
    List<DeviceSettings> devices = state.devices.subList(0, 9);
    repository.database.dao().saveSettings(devices.toArray(new DeviceSettings[0])).blockingAwait();
  }
}
