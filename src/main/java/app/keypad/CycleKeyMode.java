/*
 * Advances one key of a stored keypad to its next lighting mode. It loads the keypad state from
 * the database. For keys 0 to 7 of a keypad with a ghost box it presses the key on the keypad;
 * otherwise it writes the next mode's channel config to the ghost box named by the key's label. It
 * then reads the key's settings row again, runs the same mode cycle and saves the result unless
 * vibrate is set. Any device error is rethrown before the save, so a failed write leaves the
 * database untouched.
 */
package app.keypad;

import cascade.ble.CascadeDevice;
import com.zennolia.projectx.model.DeviceType;
import app.device.DeviceSettings;
import util.function.RunnableTask;
import app.ledcontrol.ConfigPacket;
import protocol.ChannelMode;
import types.DeviceKey;
import state.KeypadState;

import java.util.Objects;

public final class CycleKeyMode implements RunnableTask {
  public final DeviceConnectionManager repository;
  public final int deviceId;
  public final String address;
  public final int keyIndex;
  public final String mac;

  public CycleKeyMode(DeviceConnectionManager repository, int deviceId, String address, int keyIndex, String mac) {
    this.repository = repository;
    this.deviceId = deviceId;
    this.address = address;
    this.keyIndex = keyIndex;
    this.mac = mac;
  }

  @Override
  public final void run() throws Exception {
    DeviceConnectionManager repo = this.repository;
    // blockingGet blocks the running thread until the query returns.
    KeypadState state = repo.database.dao().keypadState(deviceId, address).blockingGet();
    DeviceSettings device = state.devices.get(keyIndex);
    String evdeDorAddress = device.label;
    // Checked before the branch, so even the key-press path needs a label.
    Objects.requireNonNull(evdeDorAddress, "keyIndex " + keyIndex + " evdeDorAddress is null");

    boolean isEvdeDor = state.type == DeviceType.KEYPAD_WITH_GHOST_BOX;
    DeviceSettings currentSettings;
    // Keys 0 to 7 on a ghost box keypad are pressed on the keypad; all other keys are driven
    // through the ghost box config directly.
    if (keyIndex <= 7 && isEvdeDor) {
      CascadeDevice keypad = repo.requireDevice(mac, address);
      Exception error = (Exception) keypad.sendKey(address, DeviceKey.values()[keyIndex]).error;
      if (error != null) throw error;
    } else {
      CascadeDevice evdeDor = repo.requireDevice(mac, evdeDorAddress);
      int ledIndex = device.ledIndex;
      // advance to the next mode, skipping the disabled ones
      if (ledIndex == 0 || device.enabled) {
        ledIndex = (ledIndex + 1) % 4;
        if (ledIndex == 1 && device.muted) ledIndex++;
        if (ledIndex == 2 && device.shadowEnabled) ledIndex++;
        if (ledIndex == 3 && device.effectOn) ledIndex = 0;
      }
      int modeCase = ledIndex;

      boolean useChannel1;
      boolean useChannel2;
      ChannelMode channelMode;
      int step;
      int duration;
      // Modes 1 to 3 each take their own slot flags, effect and two timing values; mode 0 uses the
      // slot0 flags with the effect off and zero timings.
      if (modeCase == 1) {
        useChannel1 = device.slot1Active;
        useChannel2 = device.slot1Flashing;
        channelMode = device.primaryEffect;
        step = device.primaryDelay;
        duration = device.secondaryDelay;
      } else if (modeCase == 2) {
        useChannel1 = device.slot2Active;
        useChannel2 = device.slot2Flashing;
        channelMode = device.secondaryEffect;
        step = device.repeatCount;
        duration = device.flashCount;
      } else if (modeCase == 3) {
        useChannel1 = device.slot3Active;
        useChannel2 = device.slot3Flashing;
        channelMode = device.tertiaryEffect;
        step = device.startOffset;
        duration = device.tertiaryRepeat;
      } else {
        useChannel1 = device.slot0Active;
        useChannel2 = device.slot0Flashing;
        channelMode = ChannelMode.OFF;
        step = 0;
        duration = 0;
      }

      ConfigPacket.ConfigPacketBuilder builder = new ConfigPacket.ConfigPacketBuilder();
      if (useChannel1) {
        builder.setChannel1Mode(channelMode, step, duration);
      }
      if (useChannel2) {
        builder.setChannel2Mode(channelMode, step, duration);
      }

      Exception error = (Exception) evdeDor.writeConfig(evdeDorAddress, builder.packet).error;
      if (error != null) throw error;
    }

    // The row is fetched again rather than reusing the list entry, and the cycle is recomputed
    // from the stored ledIndex.
    currentSettings = repo.database.dao().deviceSettings(deviceId, address, keyIndex).blockingGet();
    if (!currentSettings.vibrate) {
      if (currentSettings.ledIndex == 0 || currentSettings.enabled) {
        int ledIndex = currentSettings.ledIndex;
        ledIndex = (ledIndex + 1) % 4;
        if (ledIndex == 1 && currentSettings.muted) ledIndex++;
        if (ledIndex == 2 && currentSettings.shadowEnabled) ledIndex++;
        if (ledIndex == 3 && currentSettings.effectOn) ledIndex = 0;
        currentSettings.ledIndex = ledIndex;
        // enabled ends false only when the cycle wraps to mode 0; for example, ledIndex 3 gives (3
        // + 1) % 4 = 0.
        currentSettings.enabled = ledIndex != 0;
      } else {
        // A disabled key at a nonzero mode is only re-enabled; its ledIndex stays, matching the
        // mode sent above.
        currentSettings.enabled = true;
      }
      repo.database.dao().saveSettings(currentSettings).blockingAwait();
    }
  }
}
