/*
 * Reads a controller's current configuration through an MCU command, reconciles it with the stored
 * keypad key settings paired to the channel, and writes a rebuilt configuration when the two
 * disagree. The reply is parsed into a ConfigPacket whose refresh flags tell which groups it
 * carries, and only those groups are compared later. Stored keys the reply no longer reports as
 * paired are reset and saved; the rest pass through applyStatusUpdate, are saved, and are compared
 * field by field. Only when some value differs is a new ConfigPacket built from the keys and sent
 * with writeConfig.
 */
package app.keypad;

import cascade.ble.Outcome;
import app.device.DeviceSettings;
import app.ledcontrol.CommandErrorException;
import app.ledcontrol.ConfigPacket;
import state.KeypadState;
import protocol.ChannelMode;
import pairing.PairState;
import cascade.ble.CascadeDevice;
import com.zennolia.projectx.model.DeviceType;
import util.function.RunnableTask;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Holds the parameters of one reconciliation run; the fields are set once by the constructor and
 * copied into locals at the start of run.
 */
public final class KeyPadPairTask implements RunnableTask {
    public final DeviceConnectionManager service;
    public final String deviceAddress;
    public final String channelAddress;
    public final int systemId;
    /**
     * Used with systemId to load the keypad state whose settings are scanned; the settings' labels
     * are matched against channelAddress, not this value.
     */
    public final String evdeDorAddress;

    public KeyPadPairTask(DeviceConnectionManager service, String deviceAddress,
                          String channelAddress, int systemId, String evdeDorAddress) {
        this.service = service;
        this.deviceAddress = deviceAddress;
        this.channelAddress = channelAddress;
        this.systemId = systemId;
        this.evdeDorAddress = evdeDorAddress;
    }

    @Override
    public void run() throws Exception {
        // Read controller state, query device pair list, update local keypad settings
        DeviceConnectionManager service = this.service;
        String deviceAddr = this.deviceAddress;
        String channelAddr = this.channelAddress;
        int systemId = this.systemId;
        String evdeDorAddr = this.evdeDorAddress;
        // NOT_PAIR and OFF serve as the unpaired marker and the default channel mode in every
        // comparison and build step below.
        PairState targetPairState = PairState.STATE_NOT_PAIR;
        ChannelMode targetChannelMode = ChannelMode.OFF;
        CascadeDevice device = service.requireDevice(deviceAddr, channelAddr);

        // These six refresh flags select the groups requested; the parsed reply carries its own
        // refresh flags, and those decide what is compared later.
        ConfigPacket queryConfig = new ConfigPacket();
        queryConfig.pairStateRefresh = true;
        queryConfig.lowVProtectionRefresh = true;
        queryConfig.lowVStateRefresh = true;
        queryConfig.overCProtectionRefresh = true;
        queryConfig.channel1StateRefresh = true;
        queryConfig.channel2StateRefresh = true;

        Outcome commandResult;
        try {
            queryConfig.validate();
            // Only the first byte of the encoded request goes into the command payload, sent with
            // 1 and command code 3.
            byte[] request = queryConfig.toBytes(true);
            byte[] response = device.sendMcuCommand(channelAddr, 1,
                    (byte) 3, new byte[]{request[0]});

            // The first reply byte is an unsigned status; on 0 the remaining bytes, for example 9
            // bytes of a 10-byte reply, are parsed into a packet that is validated and becomes the
            // success value.
            if ((response[0] & 0xFF) == 0) {
                byte[] payload = new byte[response.length - 1];
                System.arraycopy(response, 1, payload, 0, payload.length);
                ConfigPacket config = new ConfigPacket.ConfigPacketBuilder(payload).packet;
                config.validate();
                commandResult = Outcome.success(config);
            } else {
                commandResult = Outcome.failure(
                        new CommandErrorException("errorCode: " + (response[0] & 0xFF)));
            }
        } catch (Exception e) {
            // Exceptions from the send, the parse or validate are captured here and, like a
            // non-zero status, rethrown just below, so nothing after this point runs on failure.
            commandResult = Outcome.failure(e);
        }

        Exception cmdError = (Exception) commandResult.error;
        if (cmdError != null) {
            throw cmdError;
        }
        // On success the Outcome value is the validated reply packet.
        ConfigPacket resultConfig = (ConfigPacket) commandResult.value;

        boolean hasSecondEvdeDor;
        ArrayList<DeviceSettings> validKeys = new ArrayList();
        ArrayList<DeviceSettings> staleKeys = new ArrayList();
        KeypadState keypadState = (KeypadState) service.database.dao()
                .loadKeypadState(systemId, evdeDorAddr).blockingGet();
        // A keypad with the ghost box type scans only slots 8 to 11, four slots; any other type
        // scans all twelve slots 0 to 11, so settings must hold at least twelve entries.
        hasSecondEvdeDor = keypadState.deviceType == DeviceType.KEYPAD_WITH_GHOST_BOX;

        for (int slot = hasSecondEvdeDor ? 8 : 0; slot <= 11; slot++) {
            DeviceSettings setting = (DeviceSettings) keypadState.settings.get(slot);
            // Only paired settings whose label equals the channel address count. When the reply
            // carries pair state and it is not PAIRED, the key is reset and kept as stale;
            // otherwise, including replies without pair state, it is kept as valid.
            if (setting.pairState == PairState.STATE_PAIRED
                    && Objects.equals(setting.label, channelAddr)) {
                if (resultConfig.pairStateRefresh
                        && resultConfig.pairState != PairState.STATE_PAIRED) {
                    setting.reset();
                    staleKeys.add(setting);
                } else {
                    validKeys.add(setting);
                }
            }
        }

        // Reset keys are saved before the valid keys are processed, so they stay reset even if a
        // later step throws.
        if (staleKeys.size() > 0) {
            service.database.dao().updateDeviceSettings(
                    (DeviceSettings[]) staleKeys.toArray(new DeviceSettings[0])).execute();
        }

        if (validKeys.size() > 0) {
            DeviceSettings[] keysArray = (DeviceSettings[]) validKeys.toArray(new DeviceSettings[0]);
            // applyStatusUpdate gets the reply and the valid keys before they are saved, so
            // whatever it changes on the keys is both stored and read by the comparison below.
            DeviceConnectionManager.applyStatusUpdate(resultConfig, keysArray, true);
            service.database.dao().updateDeviceSettings(keysArray).execute();

            // Check whether the device already matches the stored key settings
            boolean inSync = true;
            // Per-channel state gathered from the keys: whether any key drives the channel, plus
            // its enable flag, mode, speed and brightness, defaulting to OFF and zeros.
            boolean channel1Used = false;
            boolean channel1Enabled = false;
            ChannelMode channel1Mode = targetChannelMode;
            int channel1Speed = 0;
            int channel1Brightness = 0;
            boolean channel2Used = false;
            boolean channel2Enabled = false;
            ChannelMode channel2Mode = targetChannelMode;
            int channel2Speed = 0;
            int channel2Brightness = 0;

            for (DeviceSettings key : keysArray) {
                // A key that is unpaired while the reply also reports unpaired is skipped and
                // affects neither the field check nor the channel state.
                if (resultConfig.pairStateRefresh && key.pairState == targetPairState
                        && resultConfig.pairState == targetPairState) {
                    continue;
                }
                // Each of the three groups is compared only if the reply carries it: over-current
                // values against dimLevel, fadeSpeed and strobeSpeed; pair values against
                // pairState, delay, offset and keypadAddress; low-voltage values against ledRed
                // through ledWhite. Example: a reply with only low-voltage data whose lowVLLevel
                // is 4 while the key's ledGreen is 5 marks the device out of sync and ends the
                // loop.
                if (!((!resultConfig.overCProtectionRefresh
                        || Objects.equals(key.dimLevel, resultConfig.longTimeSleep)
                        && Objects.equals(key.fadeSpeed, resultConfig.overCChannel1)
                        && Objects.equals(key.strobeSpeed, resultConfig.overCChannel2))
                        && (!resultConfig.pairStateRefresh
                        || Objects.equals(key.pairState, resultConfig.pairState)
                        && Objects.equals(key.delay, resultConfig.childId)
                        && Objects.equals(key.offset, resultConfig.childSystemId)
                        && Objects.equals(key.keypadAddress, resultConfig.pairedMac))
                        && (!resultConfig.lowVProtectionRefresh
                        || Objects.equals(key.ledRed, resultConfig.lowVRecovery)
                        && Objects.equals(key.ledGreen, resultConfig.lowVLLevel)
                        && Objects.equals(key.ledBlue, resultConfig.lowVLTime)
                        && Objects.equals(key.ledWhite, resultConfig.lowVLlLevel)))) {
                    inSync = false;
                    break;
                }

                // ledIndex picks the key's effect set: 1 primary, 2 secondary, 3 tertiary, and any
                // other value OFF with zero speed and brightness. The Active flag of that slot
                // feeds channel 1 and the Flashing flag channel 2; a later key overwrites what an
                // earlier one set, so the last matching key wins.
                int ledIndex = key.ledIndex;
                if (ledIndex == 1) {
                    if (key.slot1Active) {
                        channel1Enabled = key.enabled;
                        channel1Mode = key.primaryEffect;
                        channel1Speed = key.primaryDelay;
                        channel1Brightness = key.secondaryDelay;
                        channel1Used = true;
                    }
                    if (key.slot1Flashing) {
                        channel2Enabled = key.enabled;
                        channel2Mode = key.primaryEffect;
                        channel2Speed = key.primaryDelay;
                        channel2Brightness = key.secondaryDelay;
                        channel2Used = true;
                    }
                } else if (ledIndex == 2) {
                    if (key.slot2Active) {
                        channel1Enabled = key.enabled;
                        channel1Mode = key.secondaryEffect;
                        channel1Speed = key.repeatCount;
                        channel1Brightness = key.flashCount;
                        channel1Used = true;
                    }
                    if (key.slot2Flashing) {
                        channel2Enabled = key.enabled;
                        channel2Mode = key.secondaryEffect;
                        channel2Speed = key.repeatCount;
                        channel2Brightness = key.flashCount;
                        channel2Used = true;
                    }
                } else if (ledIndex == 3) {
                    if (key.slot3Active) {
                        channel1Enabled = key.enabled;
                        channel1Mode = key.tertiaryEffect;
                        channel1Speed = key.startOffset;
                        channel1Brightness = key.tertiaryRepeat;
                        channel1Used = true;
                    }
                    if (key.slot3Flashing) {
                        channel2Enabled = key.enabled;
                        channel2Mode = key.tertiaryEffect;
                        channel2Speed = key.startOffset;
                        channel2Brightness = key.tertiaryRepeat;
                        channel2Used = true;
                    }
                } else {
                    if (key.slot0Active) {
                        channel1Enabled = key.enabled;
                        channel1Mode = targetChannelMode;
                        channel1Used = true;
                        channel1Speed = 0;
                        channel1Brightness = 0;
                    }
                    if (key.slot0Flashing) {
                        channel2Enabled = key.enabled;
                        channel2Mode = targetChannelMode;
                        channel2Used = true;
                        channel2Speed = 0;
                        channel2Brightness = 0;
                    }
                }
            }

            // The channel check runs only if no field mismatch ended the loop. A channel is
            // checked only when a key drove it and the reply carries that channel's state; enabled
            // requires master enable with equal mode, speed and brightness, disabled requires
            // master enable off. Example: channel 1 driven by a disabled key while
            // channel1MasterEnable is true makes inSync false.
            if (inSync) {
                inSync = (!channel1Used || !resultConfig.channel1StateRefresh
                        || (channel1Enabled
                        ? resultConfig.channel1MasterEnable
                        && Objects.equals(channel1Mode, resultConfig.channel1Mode)
                        && Objects.equals(channel1Speed, resultConfig.channel1Speed)
                        && Objects.equals(channel1Brightness, resultConfig.channel1Brightness)
                        : !resultConfig.channel1MasterEnable))
                        && (!channel2Used || !resultConfig.channel2StateRefresh
                        || (channel2Enabled
                        ? resultConfig.channel2MasterEnable
                        && Objects.equals(channel2Mode, resultConfig.channel2Mode)
                        && Objects.equals(channel2Speed, resultConfig.channel2Speed)
                        && Objects.equals(channel2Brightness, resultConfig.channel2Brightness)
                        : !resultConfig.channel2MasterEnable));
            }

            if (!inSync) {
                // Build a configuration from the paired keys and write it to the device
                DeviceSettings firstMatch = null;
                boolean hasChannel1 = false;
                boolean hasChannel2 = false;
                ChannelMode effect1 = targetChannelMode;
                ChannelMode effect2 = targetChannelMode;
                int delay1 = 0;
                int duration1 = 0;
                int delay2 = 0;
                int duration2 = 0;
                // A channel key number is the driving key's index plus one, for example 3 for the
                // key at index 2; it stays 0 when no key is assigned to that channel.
                int channel1KeyNumber = 0;
                int channel2KeyNumber = 0;

                for (DeviceSettings key : keysArray) {
                    // The first key that is not unpaired becomes the reference; each later such
                    // key must match it in label, dimLevel, fadeSpeed, strobeSpeed, pairState,
                    // delay, offset and ledRed through ledWhite, or an IllegalArgumentException
                    // stops the build before anything is written.
                    if (key.pairState != targetPairState) {
                        if (firstMatch == null) {
                            firstMatch = key;
                        } else if (!Objects.equals(firstMatch.label, key.label)) {
                            throw new IllegalArgumentException("keyPadKeyArr need include the same evdeDorAddress");
                        } else if (!Objects.equals(firstMatch.dimLevel, key.dimLevel)) {
                            throw new IllegalArgumentException("keyPadKeyArr need include the same longTimeSleep");
                        } else if (!Objects.equals(firstMatch.fadeSpeed, key.fadeSpeed)) {
                            throw new IllegalArgumentException("keyPadKeyArr need include the same overCChannel1");
                        } else if (!Objects.equals(firstMatch.strobeSpeed, key.strobeSpeed)) {
                            throw new IllegalArgumentException("keyPadKeyArr need include the same overCChannel2");
                        } else if (!Objects.equals(firstMatch.pairState, key.pairState)) {
                            throw new IllegalArgumentException("keyPadKeyArr need include the same pairState");
                        } else if (!Objects.equals(firstMatch.delay, key.delay)) {
                            throw new IllegalArgumentException("keyPadKeyArr need include the same childId");
                        } else if (!Objects.equals(firstMatch.offset, key.offset)) {
                            throw new IllegalArgumentException("keyPadKeyArr need include the same childSystemId");
                        } else if (!Objects.equals(firstMatch.ledRed, key.ledRed)) {
                            throw new IllegalArgumentException("keyPadKeyArr need include the same lowVRecovery");
                        } else if (!Objects.equals(firstMatch.ledGreen, key.ledGreen)) {
                            throw new IllegalArgumentException("keyPadKeyArr need include the same lowVLLevel");
                        } else if (!Objects.equals(firstMatch.ledBlue, key.ledBlue)) {
                            throw new IllegalArgumentException("keyPadKeyArr need include the same lowVLTime");
                        } else if (!Objects.equals(firstMatch.ledWhite, key.ledWhite)) {
                            throw new IllegalArgumentException("keyPadKeyArr need include the same lowVLlLevel");
                        }

                        // Unlike the comparison loop, a disabled key never uses its ledIndex
                        // effects: it falls to the last branch, which checks only the slot0 flags
                        // and sets OFF with zero delay and duration.
                        boolean enabled = key.enabled;
                        if (enabled && key.ledIndex == 1) {
                            if (key.slot1Active) {
                                channel1KeyNumber = key.index + 1;
                                effect1 = key.primaryEffect;
                                delay1 = key.primaryDelay;
                                duration1 = key.secondaryDelay;
                                hasChannel1 = true;
                            }
                            if (key.slot1Flashing) {
                                channel2KeyNumber = key.index + 1;
                                effect2 = key.primaryEffect;
                                delay2 = key.primaryDelay;
                                duration2 = key.secondaryDelay;
                                hasChannel2 = true;
                            }
                        } else if (enabled && key.ledIndex == 2) {
                            if (key.slot2Active) {
                                channel1KeyNumber = key.index + 1;
                                effect1 = key.secondaryEffect;
                                delay1 = key.repeatCount;
                                duration1 = key.flashCount;
                                hasChannel1 = true;
                            }
                            if (key.slot2Flashing) {
                                channel2KeyNumber = key.index + 1;
                                effect2 = key.secondaryEffect;
                                delay2 = key.repeatCount;
                                duration2 = key.flashCount;
                                hasChannel2 = true;
                            }
                        } else if (enabled && key.ledIndex == 3) {
                            if (key.slot3Active) {
                                channel1KeyNumber = key.index + 1;
                                effect1 = key.tertiaryEffect;
                                delay1 = key.startOffset;
                                duration1 = key.tertiaryRepeat;
                                hasChannel1 = true;
                            }
                            if (key.slot3Flashing) {
                                channel2KeyNumber = key.index + 1;
                                effect2 = key.tertiaryEffect;
                                delay2 = key.startOffset;
                                duration2 = key.tertiaryRepeat;
                                hasChannel2 = true;
                            }
                        } else {
                            if (key.slot0Active) {
                                channel1KeyNumber = key.index + 1;
                                effect1 = targetChannelMode;
                                hasChannel1 = true;
                                delay1 = 0;
                                duration1 = 0;
                            }
                            if (key.slot0Flashing) {
                                channel2KeyNumber = key.index + 1;
                                effect2 = targetChannelMode;
                                delay2 = 0;
                                duration2 = 0;
                                hasChannel2 = true;
                            }
                        }
                    }
                }

                // All group values come from the reference key alone; with only unpaired keys the
                // builder is left untouched and its packet is sent as built. Channel modes are set
                // only for channels some key assigned.
                ConfigPacket.ConfigPacketBuilder configBuilder = new ConfigPacket.ConfigPacketBuilder();
                if (firstMatch != null) {
                    configBuilder.setOverCProtection(firstMatch.dimLevel,
                            firstMatch.fadeSpeed,
                            firstMatch.strobeSpeed);

                    configBuilder.setPairState(firstMatch.pairState,
                            firstMatch.delay,
                            firstMatch.offset,
                            firstMatch.keypadAddress, channel1KeyNumber,
                            channel2KeyNumber);

                    configBuilder.setLowVProtection(firstMatch.ledRed, firstMatch.ledGreen,
                            firstMatch.ledBlue, firstMatch.ledWhite);

                    if (hasChannel1) {
                        configBuilder.setChannel1Mode(effect1, delay1, duration1);
                    }

                    if (hasChannel2) {
                        configBuilder.setChannel2Mode(effect2, delay2, duration2);
                    }
                }

                ConfigPacket updateConfig = configBuilder.packet;
                // A non-null error is the write failure and is rethrown.
                Outcome syncResult = device.writeConfig(channelAddr, updateConfig);
                Exception syncError = (Exception) syncResult.error;
                if (syncError != null) {
                    throw syncError;
                }
            }
        }
    }
}
