/*
 * Checks whether the stored keypad record agrees with what the device reports, and returns the
 * answer as a Boolean. call asks the device for four engine values, then for seven status groups
 * of all eight keys, then reads a raw byte block, stopping at the first error any step reports. It
 * passes the engine and status results to applyConfigUpdate and applyDeviceUpdates together with
 * the record loaded for slot and token. It waits for the config and key writes to finish, and only
 * then compares config, key settings and key names field by field.
 */
package app.keypad;

import cascade.ble.Outcome;
import app.device.DeviceSettings;
import app.ledcontrol.DeviceStatus;
import app.ledcontrol.EnginePacket;
import types.DeviceKey;
import pairing.PairState;
import state.KeypadState;
import cascade.ble.CascadeDevice;

import java.util.Objects;
import java.util.concurrent.Callable;

public final class VerifyKeyStateTask implements Callable {
    public final DeviceConnectionManager device;
    public final String address;
    /**
     * Combined with token to select the stored keypad record.
     */
    public final int slot;
    public final String token;

    public VerifyKeyStateTask(DeviceConnectionManager deviceConnectionManager, String str, String str2, int i) {
        this.device = deviceConnectionManager;
        this.address = str;
        this.token = str2;
        this.slot = i;
    }

    @Override
    public final Object call() throws Exception {
        DeviceConnectionManager deviceConnectionManager = this.device;
        String str = this.address;
        String str2 = this.token;
        int i = this.slot;
        CascadeDevice requireDevice = deviceConnectionManager.requireDevice(str, str2);
        // Only these four refresh flags are set, so only those engine groups are requested.
        EnginePacket enginePacket = new EnginePacket();
        enginePacket.engineOffRefresh = true;
        enginePacket.lowVProtectionRefresh = true;
        enginePacket.lowVStateRefresh = true;
        enginePacket.backlightBrightnessRefresh = true;
        Outcome queryInfo = requireDevice.queryInfo(str2, enginePacket);
        Exception exc = (Exception) queryInfo.error;
        if (exc == null) {
            EnginePacket enginePacket2 = (EnginePacket) queryInfo.value;
            DeviceStatus[] deviceStatusArr = new DeviceStatus[8];
            // One status request per DeviceKey ordinal 0 to 7; DeviceKey must have at least eight
            // constants.
            for (int i2 = 0; i2 <= 7; i2++) {
                DeviceKey deviceKey = DeviceKey.values()[i2];
                Objects.requireNonNull(deviceKey, "key is null");
                DeviceStatus deviceStatus = new DeviceStatus(deviceKey);
                // Seven groups are requested per key; the comparison below skips any group whose
                // flag comes back cleared.
                deviceStatus.pairStateRefresh = true;
                deviceStatus.isLowVProtectionRefresh = true;
                deviceStatus.isLowVStateRefresh = true;
                deviceStatus.isOverCProtectionRefresh = true;
                deviceStatus.isBacklightRefresh = true;
                deviceStatus.isCurrentStateRefresh = true;
                deviceStatus.isDefaultModeRefresh = true;
                deviceStatusArr[i2] = deviceStatus;
            }
            Outcome writeStatus = requireDevice.writeStatus(str2, deviceStatusArr);
            Exception exc2 = (Exception) writeStatus.error;
            if (exc2 == null) {
                DeviceStatus[] deviceStatusArr2 = (DeviceStatus[]) writeStatus.value;
                // Raw block holding per-key icon and name records, parsed only after the other
                // checks pass.
                Outcome readData = requireDevice.readData(str2);
                Exception exc3 = (Exception) readData.error;
                if (exc3 == null) {
                    byte[] bArr = (byte[]) readData.value;
                    KeypadState keypadState = deviceConnectionManager.database.keypadDao().getKeypad(i, str2).get();
                    DeviceConnectionManager.applyConfigUpdate(keypadState, enginePacket2, true);
                    DeviceConnectionManager.applyDeviceUpdates(keypadState, deviceStatusArr2, true);
                    // Both writes are awaited, so the method does not go on before they finish;
                    // the first nine key settings are saved.
                    deviceConnectionManager.database.keypadDao().updateConfig(keypadState.config).await();
                    deviceConnectionManager.database.keypadDao().updateKeys((DeviceSettings[]) keypadState.keys.subList(0, 9).toArray(new DeviceSettings[0])).await();
                    // Stays false unless the engine check and every key check pass.
                    boolean z = false;
                    // Each engine group is compared only if its refresh flag is set in the reply.
                    // The pairs are enabled with engineOffEnable, ledRed with engineOffTimeout,
                    // ledGreen, ledBlue, ledWhite and ledAmber with the four lowV values, and
                    // brightness with backlightBrightness.
                    if ((!enginePacket2.engineOffRefresh || (Objects.equals(Boolean.valueOf(keypadState.config.enabled), Boolean.valueOf(enginePacket2.engineOffEnable)) && Objects.equals(Integer.valueOf(keypadState.config.ledRed), Integer.valueOf(enginePacket2.engineOffTimeout)))) && ((!enginePacket2.lowVProtectionRefresh || (Objects.equals(Integer.valueOf(keypadState.config.ledGreen), Integer.valueOf(enginePacket2.lowVRecovery)) && Objects.equals(Integer.valueOf(keypadState.config.ledBlue), Integer.valueOf(enginePacket2.lowVLLevel)) && Objects.equals(Integer.valueOf(keypadState.config.ledWhite), Integer.valueOf(enginePacket2.lowVLTime)) && Objects.equals(Integer.valueOf(keypadState.config.ledAmber), Integer.valueOf(enginePacket2.lowVLlLevel)))) && (!enginePacket2.backlightBrightnessRefresh || Objects.equals(Integer.valueOf(keypadState.config.brightness), Integer.valueOf(enginePacket2.backlightBrightness))))) {
                        int length = deviceStatusArr2.length;
                        int i3 = 0;
                        // Walks the returned statuses in order. The first mismatch breaks with z
                        // still false, and reaching the end sets z true, also when no status came
                        // back.
                        while (true) {
                            if (i3 < length) {
                                DeviceStatus deviceStatus2 = deviceStatusArr2[i3];
                                // Settings are looked up by the status key's ordinal. Otherwise a
                                // key passes when each group with its flag set matches. overC is
                                // checked against dimLevel, fadeSpeed and strobeSpeed, and
                                // backlight against the three color fields. Default mode is
                                // checked against the slot flags, effects, delays and counts, and
                                // current state against vibrate, enabled and ledIndex. Pairing is
                                // checked against pairState, delay, offset and label, and lowV
                                // against the four led fields.
                                DeviceSettings deviceSettings = keypadState.keys.get(deviceStatus2.key.ordinal());
                                // Keys unpaired on both sides are not compared further
                                if ((deviceStatus2.pairStateRefresh && deviceSettings.pairState == PairState.STATE_NOT_PAIR && deviceStatus2.pairState == PairState.STATE_NOT_PAIR) || ((!deviceStatus2.isOverCProtectionRefresh || (Objects.equals(Integer.valueOf(deviceSettings.dimLevel), Integer.valueOf(deviceStatus2.longTimeSleep)) && Objects.equals(Integer.valueOf(deviceSettings.fadeSpeed), Integer.valueOf(deviceStatus2.overCChannel1)) && Objects.equals(Integer.valueOf(deviceSettings.strobeSpeed), Integer.valueOf(deviceStatus2.overCChannel2)))) && (!deviceStatus2.isBacklightRefresh || (Objects.equals(Integer.valueOf(deviceSettings.colorRed), Integer.valueOf(deviceStatus2.backlightRed)) && Objects.equals(Integer.valueOf(deviceSettings.colorGreen), Integer.valueOf(deviceStatus2.backlightGreen)) && Objects.equals(Integer.valueOf(deviceSettings.colorBlue), Integer.valueOf(deviceStatus2.backlightBlue)))) && (!deviceStatus2.isDefaultModeRefresh || (Objects.equals(Boolean.valueOf(deviceSettings.slot0Active), Boolean.valueOf(deviceStatus2.modeOffChannel1Trigger)) && Objects.equals(Boolean.valueOf(deviceSettings.slot0Flashing), Boolean.valueOf(deviceStatus2.modeOffChannel2Trigger)) && Objects.equals(Boolean.valueOf(deviceSettings.muted), Boolean.valueOf(deviceStatus2.mode1Disable)) && Objects.equals(Boolean.valueOf(deviceSettings.slot1Active), Boolean.valueOf(deviceStatus2.mode1Channel1Trigger)) && Objects.equals(Boolean.valueOf(deviceSettings.slot1Flashing), Boolean.valueOf(deviceStatus2.mode1Channel2Trigger)) && Objects.equals(deviceSettings.primaryEffect, deviceStatus2.channelMode1) && Objects.equals(Integer.valueOf(deviceSettings.primaryDelay), Integer.valueOf(deviceStatus2.speed1)) && Objects.equals(Integer.valueOf(deviceSettings.secondaryDelay), Integer.valueOf(deviceStatus2.brightness1)) && Objects.equals(Boolean.valueOf(deviceSettings.shadowEnabled), Boolean.valueOf(deviceStatus2.mode2Disable)) && Objects.equals(Boolean.valueOf(deviceSettings.slot2Active), Boolean.valueOf(deviceStatus2.mode2Channel1Trigger)) && Objects.equals(Boolean.valueOf(deviceSettings.slot2Flashing), Boolean.valueOf(deviceStatus2.mode2Channel2Trigger)) && Objects.equals(deviceSettings.secondaryEffect, deviceStatus2.channelMode2) && Objects.equals(Integer.valueOf(deviceSettings.repeatCount), Integer.valueOf(deviceStatus2.speed2)) && Objects.equals(Integer.valueOf(deviceSettings.flashCount), Integer.valueOf(deviceStatus2.brightness2)) && Objects.equals(Boolean.valueOf(deviceSettings.effectOn), Boolean.valueOf(deviceStatus2.mode3Disable)) && Objects.equals(Boolean.valueOf(deviceSettings.slot3Active), Boolean.valueOf(deviceStatus2.mode3Channel1Trigger)) && Objects.equals(Boolean.valueOf(deviceSettings.slot3Flashing), Boolean.valueOf(deviceStatus2.mode3Channel2Trigger)) && Objects.equals(deviceSettings.tertiaryEffect, deviceStatus2.channelMode3) && Objects.equals(Integer.valueOf(deviceSettings.startOffset), Integer.valueOf(deviceStatus2.speed3)) && Objects.equals(Integer.valueOf(deviceSettings.tertiaryRepeat), Integer.valueOf(deviceStatus2.brightness3)))) && (!deviceStatus2.isCurrentStateRefresh || (Objects.equals(Boolean.valueOf(deviceSettings.vibrate), Boolean.valueOf(deviceStatus2.masterSwitch)) && Objects.equals(Boolean.valueOf(deviceSettings.enabled), Boolean.valueOf(deviceStatus2.masterEnable)) && Objects.equals(Integer.valueOf(deviceSettings.ledIndex), Integer.valueOf(deviceStatus2.modeIndex)))) && (!deviceStatus2.pairStateRefresh || (Objects.equals(deviceSettings.pairState, deviceStatus2.pairState) && Objects.equals(Integer.valueOf(deviceSettings.delay), Integer.valueOf(deviceStatus2.childId)) && Objects.equals(Integer.valueOf(deviceSettings.offset), Integer.valueOf(deviceStatus2.childSystemId)) && Objects.equals(deviceSettings.label, deviceStatus2.pairedMac))) && (!deviceStatus2.isLowVProtectionRefresh || (Objects.equals(Integer.valueOf(deviceSettings.ledRed), Integer.valueOf(deviceStatus2.lowVRecovery)) && Objects.equals(Integer.valueOf(deviceSettings.ledGreen), Integer.valueOf(deviceStatus2.lowVLLevel)) && Objects.equals(Integer.valueOf(deviceSettings.ledBlue), Integer.valueOf(deviceStatus2.lowVLTime)) && Objects.equals(Integer.valueOf(deviceSettings.ledWhite), Integer.valueOf(deviceStatus2.lowVLlLevel)))))) {
                                    i3++;
                                } else {
                                    break;
                                }
                            } else {
                                z = true;
                                break;
                            }
                        }
                        // If the block is shorter than 153 bytes or its first byte is not 1, names
                        // are not checked and z stays true.
                        if (z) {
                            // Each key record is 19 bytes: icon, name length, then the name area
                            if (bArr.length >= 153 && bArr[0] == 1) {
                                // Offset 1 skips the header byte; 153 is that byte plus eight
                                // 19-byte records.
                                int i5 = 1;
                                for (int i6 = 0; i6 < 8; i6++) {
                                    DeviceSettings deviceSettings2 = keypadState.keys.get(i6);
                                    // Keys not in STATE_PAIRED skip their whole record without a
                                    // check.
                                    if (deviceSettings2.pairState != PairState.STATE_PAIRED) {
                                        i5 += 19;
                                    } else {
                                        int i7 = i5 + 1;
                                        // & 255 reads the byte as 0 to 255. Example: the first
                                        // record has its icon at offset 1, its length at 2 and its
                                        // name from 3, and the next record starts at 3 + 17 = 20.
                                        int i8 = bArr[i5] & 255;
                                        int i9 = i5 + 2;
                                        int i10 = bArr[i7] & 255;
                                        String str3 = null;
                                        if (i10 != 0) {
                                            // The name is decoded with the platform's default
                                            // charset; a length of 0 leaves it null, matching a
                                            // key whose description is null.
                                            str3 = new String(bArr, i9, i10);
                                        }
                                        i5 = i9 + 17;
                                        // The icon is matched by ordinal; any mismatch ends the
                                        // scan with false.
                                        if (!Objects.equals(Integer.valueOf(deviceSettings2.icon.ordinal()), Integer.valueOf(i8)) || !Objects.equals(deviceSettings2.description, str3)) {
                                            z = false;
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Autoboxed to Boolean as the Callable result.
                    return z;
                }
                // Reached when readData failed; the two throws below cover writeStatus and
                // queryInfo failures, after which no later step ran.
                throw exc3;
            }
            throw exc2;
        }
        throw exc;
    }
}
