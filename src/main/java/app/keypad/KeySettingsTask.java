/*
 * Stores four values (mode, interval, duration, repeat) for keypad keys, blocking the calling
 * thread on each database call. In ghostMode it loads the KeypadState for slot and address and
 * takes the label of the slot at keyIndex. It sends the matching keys to the device as
 * DeviceStatus values or, if there are none, writes a ConfigPacket to that label. It then reloads
 * the state to pick the records to update. Otherwise it loads one DeviceSettings record. Either
 * way the values are copied into the ledRed, ledGreen, ledBlue and ledWhite fields and saved.
 */
package app.keypad;

import cascade.ble.CascadeDevice;
import types.DeviceKey;
import util.function.RunnableTask;
import state.KeypadState;
import app.ledcontrol.ConfigPacket;
import app.ledcontrol.DeviceStatus;
import app.device.DeviceSettings;

import java.util.ArrayList;
import java.util.Objects;

public final class KeySettingsTask
  implements RunnableTask
{
  public final DeviceConnectionManager manager;
  
  public final boolean ghostMode;
  
  public final int slot;
  
  public final String address;
  
  public final int keyIndex;
  
  public final int mode;
  
  public final int interval;
  
  public final int duration;
  
  public final int repeat;
  
  public final String sourceAddress;
  
  public KeySettingsTask(DeviceConnectionManager manager, boolean ghostMode, int slot, String address, int keyIndex, int mode, int interval, int duration, int repeat, String sourceAddress)
  {
    this.manager = manager;
    this.ghostMode = ghostMode;
    this.slot = slot;
    this.address = address;
    this.keyIndex = keyIndex;
    this.mode = mode;
    this.interval = interval;
    this.duration = duration;
    this.repeat = repeat;
    this.sourceAddress = sourceAddress;
  }
  
  @Override
  public final void run()
  {
    try
    {
      DeviceConnectionManager manager = this.manager;
      boolean ghostMode = this.ghostMode;
      int slot = this.slot;
      String address = this.address;
      int keyIndex = this.keyIndex;
      int mode = this.mode;
      int interval = this.interval;
      int duration = this.duration;
      int repeat = this.repeat;
      String sourceAddress = this.sourceAddress;
      // Holds the records updated at the end; raw typed, so the loop below casts it.
      ArrayList settingsList = new ArrayList<>();
      if (ghostMode)
      {
        KeypadState keypadState = (KeypadState) manager.database.deviceDao().queryRockLightsById(slot, address).blockingGet();
        // keyIndex must be a valid index into slots, and the slot's label must be non-null; that
        // label then serves as the address of the device written.
        String evdeDorAddress = ((DeviceSettings) keypadState.slots.get(keyIndex)).label;
        Objects.requireNonNull(evdeDorAddress, "keyIndex " + keyIndex + " evdeDorAddress is null");
        ArrayList statuses = new ArrayList<>();
        for (DeviceSettings settings : (ArrayList<DeviceSettings>) (ArrayList) keypadState.findKeys(evdeDorAddress, keyIndex, false))
        {
          // settings.index must be in range of DeviceKey.values(), or this throws
          // ArrayIndexOutOfBoundsException.
          DeviceKey deviceKey = DeviceKey.values()[settings.index];
          Objects.requireNonNull(deviceKey, "key is null");
          DeviceStatus status = new DeviceStatus(deviceKey);
          // The order mode, interval, duration, repeat maps to lowVRecovery, lowVLLevel, lowVLTime
          // and lowVLlLevel. The packet below and the led fields at the end use the same order, so
          // all three mappings must change together.
          status.lowVRecovery = mode;
          status.lowVLLevel = interval;
          status.lowVLTime = duration;
          status.lowVLlLevel = repeat;
          status.unparsed = false;
          status.isLowVProtectionRefresh = true;
          statuses.add(status);
        }
        if (statuses.size() > 0)
        {
          // With matching keys, the device is looked up by the source address and the keypad
          // address, not by the label.
          Exception error = (Exception) manager.requireDevice(sourceAddress, address).setStatuses(address, (DeviceStatus[]) statuses.toArray(new DeviceStatus[0])).error;
          if (error != null) {
            throw error;
          }
        }
        else
        {
          // With no matching keys, the device is looked up and written by the label from
          // keyIndex's slot instead.
          CascadeDevice device = manager.requireDevice(sourceAddress, evdeDorAddress);
          ConfigPacket packet = new ConfigPacket();
          packet.lowVRecovery = mode;
          packet.lowVLLevel = interval;
          packet.lowVLTime = duration;
          packet.lowVLlLevel = repeat;
          packet.isEmpty = false;
          packet.lowVProtectionRefresh = true;
          Exception error = (Exception) device.writeConfig(evdeDorAddress, packet).error;
          if (error != null) {
            throw error;
          }
        }
        // The state is read again after the device write, and this time findKeys is called with
        // true, so the records saved can differ from the keys sent.
        KeypadState updatedState = (KeypadState) manager.database.deviceDao().queryRockLightsById(slot, address).blockingGet();
        String updatedEvdeDorAddress = ((DeviceSettings) updatedState.slots.get(keyIndex)).label;
        Objects.requireNonNull(updatedEvdeDorAddress, "keyIndex " + keyIndex + " evdeDorAddress is null");
        settingsList.addAll(updatedState.findKeys(updatedEvdeDorAddress, Integer.valueOf(keyIndex), true));
      }
      else
      {
        // Outside ghostMode exactly one record is updated, selected by slot, address and keyIndex.
        settingsList.add((DeviceSettings) manager.database.deviceDao().queryVehicles(slot, address, keyIndex).blockingGet());
      }
      for (DeviceSettings settings : (ArrayList<DeviceSettings>) settingsList)
      {
        settings.ledRed = mode;
        settings.ledGreen = interval;
        settings.ledBlue = duration;
        settings.ledWhite = repeat;
      }
      // Every collected record is saved in one update; blockingAwait rethrows a failure, and the
      // catch passes it on.
      manager.database.deviceDao().updateVehicles((DeviceSettings[]) settingsList.toArray(new DeviceSettings[0])).blockingAwait();
    }
    catch (Throwable thrown)
    {
      throw rethrowUnchecked(thrown);
    }
  }
  
  // Rethrows any throwable without declaring it on run().
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
