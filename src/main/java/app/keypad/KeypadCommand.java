/*
 * Runs one of five keypad operations chosen by kind: reset a key, set the backlight brightness,
 * pair a key with its ghost box, rename a rock light, or regroup rock lights. Each branch reads
 * state through the repository's DAO with blocking calls and talks to devices obtained from the
 * repository. Each branch rethrows the first device error, so the database write at the end of a
 * branch happens only after every device call in it succeeded. The meaning of deviceId, keyIndex
 * and payload depends on kind; the two narrower constructors fix kind at 4 and 1.
 */
package app.keypad;

import cascade.ble.Outcome;
import cascade.ble.CascadeDevice;
import com.zennolia.projectx.model.DeviceType;
import app.device.DeviceSettings;
import app.device.KeypadConfig;
import app.device.RockLight;
import util.function.RunnableTask;
import app.ledcontrol.CommandErrorException;
import app.ledcontrol.ConfigPacket;
import app.ledcontrol.DeviceState2;
import app.ledcontrol.DeviceStatus;
import app.ledcontrol.EnginePacket;
import protocol.ChannelMode;
import types.DeviceKey;
import pairing.PairState;
import app.ble.registry.ParamUtils;
import app.device.DeviceInfo;
import state.KeypadState;

import java.util.ArrayList;
import java.util.Objects;

public final class KeypadCommand implements RunnableTask {

  /**
   * Selects the branch in run: 0 reset, 1 brightness, 2 pair, 3 rename, and any other value
   * regroup.
   */
  public final int kind;
  public final DeviceConnectionManager repository;
  public final int deviceId;
  public final String address;
  public final int keyIndex;
  /**
   * A String for kinds 0 to 3 and an int array for the regroup branch; run casts it, so a
   * mismatched kind throws ClassCastException.
   */
  public final Object payload;

  public KeypadCommand(DeviceConnectionManager repository, int deviceId, String address, int keyIndex, String payload, int kind) {
    this.kind = kind;
    this.repository = repository;
    this.deviceId = deviceId;
    this.address = address;
    this.keyIndex = keyIndex;
    this.payload = payload;
  }

  /**
   * Regroup form: payload holds the rock light intensities used by the default branch.
   */
  public KeypadCommand(DeviceConnectionManager repository, String address, int deviceId, int keyIndex, int[] payload) {
    this.kind = 4;
    this.repository = repository;
    this.address = address;
    this.deviceId = deviceId;
    this.keyIndex = keyIndex;
    this.payload = payload;
  }

  /**
   * Brightness form: payload is the ghost box address, deviceId the brightness and keyIndex the
   * config index; the argument order differs from the other constructors.
   */
  public KeypadCommand(DeviceConnectionManager repository, String address, String payload, int deviceId, int keyIndex) {
    this.kind = 1;
    this.repository = repository;
    this.address = address;
    this.payload = payload;
    this.deviceId = deviceId;
    this.keyIndex = keyIndex;
  }

  @Override
  public final void run() throws Exception {
    switch (kind) {
      case 0: {
        // reset the settings of one key
        KeypadState state = repository.database.dao().keypadState(deviceId, address).blockingGet();
        boolean isEvdeDor = state.type == DeviceType.KEYPAD_WITH_GHOST_BOX;
        String label = (String) payload;
        // Only keys 0 to 7 of a ghost box keypad have a device side to clear; other keys are reset
        // in the database only.
        if (keyIndex <= 7 && isEvdeDor) {
          CascadeDevice device = repository.requireDevice(label, address);
          DeviceKey key = DeviceKey.values()[keyIndex];
          Objects.requireNonNull(key, "key is null");
          Outcome result;
          try {
            // command 4 with the key code as its only byte
            byte[] data = new byte[1];
            ParamUtils.checkParam("key", CascadeDevice.SUPPORTED_KEYS, key);
            data[0] = (byte) key.code;
            // The first response byte is the result code; 0 is success and any other value becomes
            // a CommandErrorException carrying it.
            int code = device.sendCommand(address, 0, (byte) 4, data)[0] & 0xff;
            result = code == 0 ? Outcome.success(Boolean.TRUE) : Outcome.failure(new CommandErrorException("errorCode: " + code));
          } catch (Exception e) {
            result = Outcome.failure(e);
          }
          Exception error = (Exception) result.error;
          if (error != null) throw error;
        }
        DeviceSettings settings = repository.database.dao().deviceSettings(deviceId, address, keyIndex).blockingGet();
        settings.reset();
        repository.database.dao().saveSettings(settings).blockingAwait();
        break;
      }

      case 1: {
        // write the backlight brightness and store it in the keypad config
        String jacks = (String) payload;
        String keypadAddress = address;
        String evdeDorAddress = jacks;
        // In this branch deviceId carries the brightness and keyIndex the config index, as set by
        // the brightness constructor.
        int brightness = deviceId;
        int index = keyIndex;
        CascadeDevice keypadDevice = repository.requireDevice(keypadAddress, evdeDorAddress);
        EnginePacket packet = new EnginePacket();
        packet.backlightBrightness = brightness;
        packet.backlightBrightnessRefresh = true;
        packet.isEmpty = false;
        Exception err = (Exception) keypadDevice.writeSetting(jacks, packet).error;
        if (err != null) throw err;
        // The stored config is updated only after the device write succeeded.
        KeypadConfig config = repository.database.dao().keypadConfig(index, jacks).blockingGet();
        config.brightness = brightness;
        repository.database.dao().saveConfig(config).blockingAwait();
        break;
      }

      case 2: {
        // pair a key with its ghost box
        int index = keyIndex;
        String label = (String) payload;
        PairState newState = PairState.STATE_PAIRED;
        KeypadState keypadState = repository.database.dao().keypadState(deviceId, address).blockingGet();
        DeviceSettings setting = keypadState.devices.get(index);
        String evdeDorAddress = setting.label;
        Objects.requireNonNull(evdeDorAddress, "keyIndex " + index + " evdeDorAddress is null");

        int modeCase;
        // Picks the first mode not skipped by muted, shadowEnabled and effectOn, the same flags
        // the mode cycle uses. Example: muted true and shadowEnabled false gives mode 2; all three
        // true gives 0, and the key is then stored disabled.
        if (!setting.muted) modeCase = 1;
        else if (!setting.shadowEnabled) modeCase = 2;
        else if (!setting.effectOn) modeCase = 3;
        else modeCase = 0;
        boolean enabled = modeCase != 0;

        boolean useChannel1;
        boolean useChannel2;
        ChannelMode channelMode;
        int step;
        int duration;
        if (modeCase == 1) {
          useChannel1 = setting.slot1Active;
          useChannel2 = setting.slot1Flashing;
          channelMode = setting.primaryEffect;
          step = setting.primaryDelay;
          duration = setting.secondaryDelay;
        } else if (modeCase == 2) {
          useChannel1 = setting.slot2Active;
          useChannel2 = setting.slot2Flashing;
          channelMode = setting.secondaryEffect;
          step = setting.repeatCount;
          duration = setting.flashCount;
        } else if (modeCase == 3) {
          useChannel1 = setting.slot3Active;
          useChannel2 = setting.slot3Flashing;
          channelMode = setting.tertiaryEffect;
          step = setting.startOffset;
          duration = setting.tertiaryRepeat;
        } else {
          useChannel1 = setting.slot0Active;
          useChannel2 = setting.slot0Flashing;
          channelMode = ChannelMode.OFF;
          step = 0;
          duration = 0;
        }

        // altSetting: another key on the same ghost box whose pair ids are reused
        DeviceSettings altSetting = null;
        // toUpdate: settings to save in the database
        ArrayList<DeviceSettings> toUpdate = new ArrayList<>();
        int channel1 = 0, channel2 = 0;
        // With neither channel used, channel1 and channel2 stay 0 and altSetting stays null.
        if (useChannel1 || useChannel2) {
          // Another key that already holds a channel this key will use is reset, queued for saving
          // and skipped; the last other key not reset becomes altSetting. channel1 and channel2
          // end as index plus 1 of the last key still active or flashing, so key 2 gives 3 and 0
          // means none.
          for (DeviceSettings ks : keypadState.settingsFor(evdeDorAddress, index, true)) {
            if (ks.index != index) {
              if (useChannel1 && ks.isSlotActive() || useChannel2 && ks.isSlotFlashing()) {
                // the other key loses the channel this key takes over
                ks.reset();
                toUpdate.add(ks);
                continue;
              }
              altSetting = ks;
            }
            if (ks.isSlotActive()) {
              channel1 = ks.index + 1;
            }
            if (ks.isSlotFlashing()) {
              channel2 = ks.index + 1;
            }
          }
        }

        // Copies this key's LED and protection values to every setting of the ghost box and queues
        // each one; entries already queued above may be added again.
        for (DeviceSettings ks : keypadState.settingsFor(evdeDorAddress, null, true)) {
          ks.ledRed = setting.ledRed;
          ks.ledGreen = setting.ledGreen;
          ks.ledBlue = setting.ledBlue;
          ks.ledWhite = setting.ledWhite;

          ks.dimLevel = setting.dimLevel;
          ks.fadeSpeed = setting.fadeSpeed;
          ks.strobeSpeed = setting.strobeSpeed;
          toUpdate.add(ks);
        }
        CascadeDevice ghostDevice = repository.requireDevice(null, evdeDorAddress);
        int delay, offset;
        // On a ghost box keypad with key 0 to 7 the pair ids come from altSetting or from the
        // keypad; otherwise the whole channel config is written to the ghost box.
        if (index <= 7 && keypadState.type == DeviceType.KEYPAD_WITH_GHOST_BOX) {
          CascadeDevice device = repository.requireDevice(label, address);
          DeviceKey key = DeviceKey.values()[index];
          // Another key 0 to 7 on the same ghost box lends its delay and offset, so only the pair
          // config is written and the keypad is not asked.
          if (altSetting != null && altSetting.index <= 7) {
            delay = altSetting.delay;
            offset = altSetting.offset;
            ConfigPacket cfgPkt = new ConfigPacket();
            cfgPkt.pairState = newState;
            cfgPkt.childId = delay;
            cfgPkt.childSystemId = offset;
            cfgPkt.pairedMac = address;
            cfgPkt.pairedChannel1KeyIndex = channel1;
            cfgPkt.pairedChannel2KeyIndex = channel2;
            cfgPkt.isEmpty = false;
            cfgPkt.pairStateRefresh = true;
            Exception error = (Exception) ghostDevice.writeConfig(evdeDorAddress, cfgPkt).error;
            if (error != null) throw error;
          } else {
            Objects.requireNonNull(key, "key is null");
            Outcome result;
            // The labelled block lets a matching key break out past the failure assignment below.
            pair:
            {
              try {
                // command 3: key code followed by the ghost box MAC
                byte[] data = new byte[7];
                ParamUtils.checkParam("key", CascadeDevice.SUPPORTED_KEYS, key);
                data[0] = (byte) key.code;
                System.arraycopy(ParamUtils.parseMac("pairedMac", evdeDorAddress), 0, data, 1, 6);
                byte[] response = device.sendCommand(address, 0, (byte) 3, data);
                int code = response[0] & 0xff;
                if (code == 0) {
                  // Response layout read here: byte 0 result code, byte 1 key code, one byte at 2
                  // for the delay and two bytes from 3 for the offset.
                  int keyCode = response[1] & 0xff;
                  for (DeviceKey candidate : DeviceKey.values()) {
                    if (candidate.code == keyCode) {
                      int pairDelay = ParamUtils.readInt(response, 2, 1);
                      int pairOffset = ParamUtils.readInt(response, 3, 2);
                      DeviceStatus status = new DeviceStatus(candidate);
                      status.pairState = newState;
                      status.childId = pairDelay;
                      status.childSystemId = pairOffset;
                      status.pairedMac = evdeDorAddress;
                      status.unparsed = false;
                      status.pairStateRefresh = true;
                      status.setRefreshAll(false);
                      result = Outcome.success(status);
                      break pair;
                    }
                  }
                  // Thrown inside the try, so it ends up as a failed outcome like the other
                  // errors.
                  throw new IllegalArgumentException("invalid KeyPad key: " + keyCode);
                }
                result = Outcome.failure(new CommandErrorException("errorCode: " + code));
              } catch (Exception e) {
                result = Outcome.failure(e);
              }
            }
            Exception error = (Exception) result.error;
            if (error != null) throw error;
            DeviceStatus status = (DeviceStatus) result.value;
            delay = status.childId;
            offset = status.childSystemId;
            // Here altSetting, if any, has an index above 7; it takes the new ids so both keys
            // share the same pair ids.
            if (altSetting != null) {
              altSetting.delay = delay;
              altSetting.offset = offset;
            }
            ConfigPacket cfgPkt = new ConfigPacket();
            cfgPkt.pairState = newState;
            cfgPkt.childId = delay;
            cfgPkt.childSystemId = offset;
            // The ghost box is given the keypad address as its paired MAC.
            cfgPkt.pairedMac = address;
            cfgPkt.pairedChannel1KeyIndex = channel1;
            cfgPkt.pairedChannel2KeyIndex = channel2;
            cfgPkt.isEmpty = false;
            cfgPkt.pairStateRefresh = true;
            Exception error2 = (Exception) ghostDevice.writeConfig(evdeDorAddress, cfgPkt).error;
            if (error2 != null) throw error2;
            // setPassword runs only after new ids are obtained, here and in the default-id path
            // below, not when ids are reused from another key.
            Exception error3 = (Exception) ghostDevice.setPassword(evdeDorAddress, false, keypadState.config.iconData).error;
            if (error3 != null) throw error3;
          }
        } else {
          ConfigPacket.ConfigPacketBuilder builder = new ConfigPacket.ConfigPacketBuilder();
          if (useChannel1) {
            builder.setChannel1Mode(channelMode, step, duration);
          }
          if (useChannel2) {
            builder.setChannel2Mode(channelMode, step, duration);
          }
          // This path sends the full ghost box config: channel modes, over-current values from
          // dimLevel, fadeSpeed and strobeSpeed, and low-voltage values from the LED channels.
          builder.setOverCProtection(setting.dimLevel, setting.fadeSpeed, setting.strobeSpeed);
          builder.setLowVProtection(setting.ledRed, setting.ledGreen, setting.ledBlue, setting.ledWhite);
          if (altSetting == null) {
            // no other key to take pair ids from: use the default ids
            builder.setPairState(newState, 255, 65535, address, channel1, channel2);
            Exception err = (Exception) ghostDevice.writeConfig(evdeDorAddress, builder.packet).error;
            if (err != null) throw err;
            Exception err2 = (Exception) ghostDevice.setPassword(evdeDorAddress, false, keypadState.config.iconData).error;
            if (err2 != null) throw err2;
            // The ids written are stored on the key, so a later pairing on this ghost box can take
            // them as altSetting values.
            offset = 65535;
            delay = 255;
          } else {
            delay = altSetting.delay;
            offset = altSetting.offset;
            builder.setPairState(newState, delay, offset, address, channel1, channel2);
            Exception err = (Exception) ghostDevice.writeConfig(evdeDorAddress, builder.packet).error;
            if (err != null) throw err;
          }
        }

        // The key's mode and enabled flag follow modeCase chosen above, and vibrate is cleared.
        setting.vibrate = false;
        setting.enabled = enabled;
        setting.ledIndex = modeCase;

        setting.pairState = newState;
        setting.delay = delay;
        setting.offset = offset;
        // Added only if not already queued, by the list's equals check.
        if (!toUpdate.contains(setting)) toUpdate.add(setting);

        // A ghost box keypad also gets the full stored status of every queued key with index 0 to
        // 7; keys above 7 are left out.
        if (keypadState.type == DeviceType.KEYPAD_WITH_GHOST_BOX) {
          ArrayList<DeviceStatus> list = new ArrayList<>();
          for (DeviceSettings ks : toUpdate) {
            if (ks.index > 7) continue;
            DeviceKey key = DeviceKey.values()[ks.index];
            String ghost = ks.label;
            if (ghost == null) ghost = "00:00:00:00:00:00";
            DeviceStatus.Builder b = new DeviceStatus.Builder(key);
            b.setPairState(ks.pairState, ks.delay, ks.offset, ghost);
            b.setOverCProtection(ks.dimLevel, ks.fadeSpeed, ks.strobeSpeed);
            b.setBacklight(ks.colorRed, ks.colorGreen, ks.colorBlue);
            b.setDefaultMode(ks.slot0Active,
                    ks.slot0Flashing,
                    ks.muted,
                    ks.slot1Active,
                    ks.slot1Flashing,
                    ks.primaryEffect,
                    ks.primaryDelay,
                    ks.secondaryDelay,
                    ks.shadowEnabled,
                    ks.slot2Active,
                    ks.slot2Flashing,
                    ks.secondaryEffect,
                    ks.repeatCount,
                    ks.flashCount,
                    ks.effectOn,
                    ks.slot3Active,
                    ks.slot3Flashing,
                    ks.tertiaryEffect,
                    ks.startOffset,
                    ks.tertiaryRepeat);
            b.setMasterState(ks.vibrate, ks.enabled, ks.ledIndex);
            b.setLowVProtection(ks.ledRed, ks.ledGreen, ks.ledBlue, ks.ledWhite);
            DeviceStatus built = b.status;
            list.add(built);
          }
          // The keypad is contacted only when at least one status was built.
          if (list.size() > 0) {
            CascadeDevice device = repository.requireDevice(label, address);
            DeviceStatus[] cfg = list.toArray(new DeviceStatus[0]);
            Exception err = (Exception) device.setStatuses(address, cfg).error;
            if (err != null) throw err;
          }
        }
        // Saved last, so any device error above leaves every queued change unsaved.
        repository.database.dao().saveSettings(toUpdate.toArray(new DeviceSettings[0])).blockingAwait();
        break;
      }

      case 3: {
        // rename a rock light
        RockLight rockLight = repository.database.dao().deviceInfo(deviceId, address).blockingGet().rockLights.get(keyIndex);
        String label = (String) payload;
        rockLight.label = label;
        repository.database.dao().saveRockLight(rockLight).blockingAwait();
        break;
      }

      default: {
        // regroup the rock lights and push the result to the device
        String address = this.address;
        int id = deviceId;
        int index = keyIndex;
        int[] intensities = (int[]) payload;
        // A null device, checked below, skips the device write while the rock lights are still
        // saved.
        CascadeDevice device = repository.findConnectedDevice(address, address);
        DeviceInfo deviceInfo = repository.database.dao().deviceInfo(id, address).blockingGet();
        KeypadLedState ledState = new KeypadLedState(deviceInfo);
        ledState.refreshGroups(ledState.current.index, new KeyGroupAssigner(ledState, intensities, index));
        RockLight[] ledRockStates = ledState.getKeys();
        // Nothing is written, to the device or the database, when no rock lights are returned.
        if (ledRockStates.length > 0) {
          DeviceState2 deviceState = ledState.buildLedInfo();
          if (device != null && deviceState != null) {
            Exception error = (Exception) device.applyConfig(address, deviceState).error;
            if (error != null) throw error;
          }
          repository.database.dao().saveRockLight(ledRockStates).blockingAwait();
        }
      }
    }
  }
}
