/*
 * Drives a Cascade light controller over one GATT service, where one writable characteristic
 * carries request frames and one notifying characteristic delivers replies and unsolicited
 * reports. Every request goes through sendFrame or sendFrameNoReply, which take the next nonzero
 * sequence number, wrap the bytes in a Packet addressed to a target MAC and write them to the
 * characteristic. The public command methods add command headers through sendCommandSync,
 * sendBleCommand or sendMcuCommand and turn the reply's first byte into an Outcome. onNotify
 * parses each notification, sending sequence 0 frames to handlePacket, which decodes reports and
 * posts them to callback2 on the Android main thread; other sequences go to completePending.
 * discoverCharacteristics must run before any send, because it sets the characteristic field that
 * both frame writers use.
 */
package cascade.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;


import devices.DeviceGroup;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import app.bluetooth.BleDevice;
import io.reactivex.Completable;
import types.DeviceKey;
import model.DeviceType3;
import io.reactivex.SingleEmitter;
import gatt.GattException;
import app.keypad.DispatchTask;
import app.ledcontrol.CommandErrorException;
import app.ledcontrol.ConfigPacket;
import app.ledcontrol.DeviceState2;
import app.ledcontrol.DeviceStatus;
import app.ledcontrol.EnginePacket;
import logging.Logger;
import app.ble.registry.DeviceRegistry;
import app.ble.registry.ParamUtils;
import app.keypad.DeviceConnectionManager;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class CascadeDevice extends BaseLightDevice {
    /**
     * Eight keys, in order; SUPPORTED_KEYS below refers to this same list instance, so a change
     * made through one name is seen through the other.
     */
    public static final List<DeviceKey> keys = Arrays.asList(DeviceKey.KEY_1, DeviceKey.KEY_2, DeviceKey.KEY_3, DeviceKey.KEY_4, DeviceKey.KEY_5, DeviceKey.KEY_6, DeviceKey.KEY_7, DeviceKey.KEY_8);

    public static final List<DeviceKey> SUPPORTED_KEYS = keys;
    /**
     * Parsed once when the class loads and written as the source address of every outgoing frame
     * built by sendFrame and sendFrameNoReply.
     */
    public static final byte[] defaultAddress = ParamUtils.parseMac("address", "000000000000");

    /**
     * Write target for every outgoing frame; it stays null until discoverCharacteristics has run.
     */
    public BluetoothGattCharacteristic characteristic;
    /**
     * Receiver for decoded reports; handlePacket drops a report when this is null, and the status,
     * engine and channel report paths cast it to DeviceConnectionManager.
     */
    public Callback callback2;

    public CascadeDevice(BluetoothDevice device, DeviceType3 type) {
        super(device, null);
    }

    @Override
    public final Map<BluetoothGattCharacteristic, Boolean> discoverCharacteristics(BleDevice gatt) throws GattException {
        Map<BluetoothGattCharacteristic, Boolean> characteristicMap = new LinkedHashMap<>();

        BluetoothGattService CALL_FUNCTION_SERVICE = gatt.getService(DeviceRegistry.CASCADE_SERVICE);
        // Assigned before the property check, so the field is already set even if requireProperty
        // throws for it.
        characteristic = gatt.getCharacteristic(CALL_FUNCTION_SERVICE, DeviceRegistry.CASCADE_CHAR_1);
        gatt.requireProperty(characteristic, BluetoothGattCharacteristic.PROPERTY_WRITE);

        BluetoothGattCharacteristic notifyChar = gatt.getCharacteristic(CALL_FUNCTION_SERVICE, DeviceRegistry.CASCADE_CHAR_2);
        gatt.requireProperty(notifyChar, BluetoothGattCharacteristic.PROPERTY_NOTIFY);
        characteristicMap.put(notifyChar, false);

        return characteristicMap;
    }

    @Override
    public final void onNotify(UUID characteristic, byte[] data) {
        // Notifications on any other characteristic are ignored.
        if (!characteristic.equals(DeviceRegistry.CASCADE_CHAR_2))
            return;
        try {
            // The Packet constructor throws on a short frame, a wrong header, a length mismatch or
            // a bad CRC; the catch below then discards the frame, as it does for any exception
            // thrown by handlePacket or completePending.
            Packet packet = new Packet(data);
            // sequence 0 marks an unsolicited frame; anything else answers a pending write
            if (packet.type == 0) {
                handlePacket(packet);
            } else {
                completePending(packet.type, data);
            }
        } catch (Exception ex) {
            return;
        }
    }

    /**
     * Dispatches an unsolicited frame by its command type byte and payload layout, building a task
     * for callback2 for each report it accepts and dropping all others after a log call.
     */
    public final void handlePacket(Packet packet) {
        // The source address prints as uppercase hex pairs; Formatter treats a negative Byte as
        // unsigned, so bytes 12 34 56 78 9A BC print as "12:34:56:78:9A:BC".
        String addr = String.format("%02X:%02X:%02X:%02X:%02X:%02X",
                packet.address[0], packet.address[1], packet.address[2],
                packet.address[3], packet.address[4], packet.address[5]);
        Completable ob;
        // Address list report: payload[13] is the entry count, followed by that many 6-byte
        // addresses starting at payload[14], so a count of 2 reads bytes 14–19 and 20–25; a count
        // larger than the bytes present throws and onNotify discards the frame.
        if (packet.status == (byte) 0xA1 && packet.payload.length >= 14) {
            int count = packet.payload[13] & 0xff;
            String[] address2List = new String[count];
            for (int index = 0; index < count; ++index) {
                address2List[index] = String.format("%02X:%02X:%02X:%02X:%02X:%02X",
                        packet.payload[13 + index * 6 + 1],
                        packet.payload[13 + index * 6 + 2],
                        packet.payload[13 + index * 6 + 3],
                        packet.payload[13 + index * 6 + 4],
                        packet.payload[13 + index * 6 + 5],
                        packet.payload[13 + index * 6 + 6]);
            }
            if (callback2 == null)
                return;
            DispatchTask task = new DispatchTask(this, callback2, addr, address2List, 1);
            // This branch and the 0xE_ branch subscribe on their own and return, rather than
            // falling through to the shared subscribe at the end of the method.
            Completable.fromRunnable(task).subscribeOn(AndroidSchedulers.mainThread()).subscribe();
            return;
        } else if (packet.status == (byte) 0xB0 && packet.payload.length >= 4) {
            // In this report payload[1] is the BLE command, the low nibble of payload[2] is the
            // result type, its high nibble is the source type, and payload[3] is the MCU command;
            // only the combination 0xF0, 2, 2, 3 is accepted.
            int bleCmd = packet.payload[1] & 0xff;
            int resultType = packet.payload[2] & 0xf;
            int sourceType = (packet.payload[2] & 0xf0) >> 4;
            int mcuCmd = packet.payload[3] & 0xff;
            if (bleCmd != 0xf0 || resultType != 2 || sourceType != 2 || mcuCmd != 3) {
                ParamUtils.toHexString(packet.payload);
                Logger.i();
                return;
            }
            try {
                // State data begins at payload[5], skipping payload[4]; a 4-byte payload passes
                // the length check but gives a size of -1 here, which throws and is caught below.
                byte[] data = new byte[packet.payload.length - 5];
                System.arraycopy(packet.payload, 5, data, 0, data.length);
                // The data goes in as the Parser's first argument; the 0xB4 report with source
                // type 2 passes its data as the second argument instead.
                DeviceState2 state = new DeviceState2.Parser(data, null).state;
                state.validate();
                if (callback2 == null)
                    return;
                // The lambda captures addr and state; ob is subscribed by the shared tail of the
                // method.
                Runnable task = () -> ((DeviceConnectionManager) callback2).saveDeviceStatus(this, addr, state);
                ob = Completable.fromRunnable(task);
            } catch (Exception ex) {
                return;
            }
        } else if (packet.status == (byte) 0xB4 && packet.payload.length >= 4) {
            // In 0xB4 reports the nibbles sit in payload[1], the command id is payload[2] and data
            // starts at payload[4]; result type 2 marks a report, whereas sendMcuCommand accepts
            // only result type 1 in a reply.
            int resultType = packet.payload[1] & 0xf;
            int sourceType = (packet.payload[1] & 0xf0) >> 4;
            byte cmdId = packet.payload[2];
            if (resultType != 2) {
                ParamUtils.toHexString(packet.payload);
                Logger.i();
                return;
            }
            if (sourceType == 0) {
                try {
                    // Command 5 from source 0 carries an engine configuration, parsed and
                    // validated before it is handed to saveEngineConfig.
                    if (cmdId == 5) {
                        byte[] data = new byte[packet.payload.length - 4];
                        System.arraycopy(packet.payload, 4, data, 0, data.length);
                        EnginePacket packet2 = new EnginePacket.EnginePacketBuilder(data).packet;
                        packet2.validate();
                        if (callback2 == null)
                            return;
                        Runnable task = () -> ((DeviceConnectionManager) callback2).saveEngineConfig(addr, packet2);
                        ob = Completable.fromRunnable(task);
                    } else if (cmdId == 7) {
                        byte[] data = new byte[packet.payload.length - 4];
                        System.arraycopy(packet.payload, 4, data, 0, data.length);
                        // Command 7 carries the same encoded status list that writeStatus decodes
                        // from its reply, dispatched here with task mode 2.
                        DeviceStatus[] statuses = DeviceStatus.decodeAll(data);
                        if (callback2 == null)
                            return;
                        DispatchTask task = new DispatchTask(this, callback2, addr, statuses, 2);
                        ob = Completable.fromRunnable(task);
                    } else {
                        ParamUtils.toHexString(packet.payload);
                        Logger.i();
                        return;
                    }
                } catch (Exception ex) {
                    return;
                }
            } else if (sourceType == 1) {
                if (cmdId == 3) {
                    try {
                        byte[] data = new byte[packet.payload.length - 4];
                        System.arraycopy(packet.payload, 4, data, 0, data.length);
                        // Command 3 from source 1 carries a channel configuration, validated
                        // before saveChannelConfig receives it.
                        ConfigPacket packet2 = new ConfigPacket.ConfigPacketBuilder(data).packet;
                        packet2.validate();
                        if (callback2 == null)
                            return;
                        Runnable task = () -> ((DeviceConnectionManager) callback2).saveChannelConfig(addr, packet2);
                        ob = Completable.fromRunnable(task);
                    } catch (Exception ex) {
                        return;
                    }
                } else if (cmdId == 6) {
                    // fail every pending write and drop them
                    synchronized (pendingWrites) {
                        for (PendingWrite pw : pendingWrites.values()) {
                            RetryException error = new RetryException();
                            // Each emitter is read under its entry's lock and skipped when null;
                            // every waiter gets its own RetryException instance.
                            synchronized (pw) {
                                SingleEmitter<byte[]> emitter = pw.subscriber;
                                if (emitter != null) {
                                    emitter.onError(error);
                                }
                            }
                        }
                        // The clear happens inside the same pendingWrites lock as the loop, so no
                        // entry is removed without first having been failed.
                        pendingWrites.clear();
                    }
                    return;
                } else if ((cmdId & 0xf0) == 0xE0) {
                    byte[] data = new byte[packet.payload.length - 4];
                    System.arraycopy(packet.payload, 4, data, 0, data.length);
                    if (callback2 == null)
                        return;
                    CallbackRunner task = new CallbackRunner(this, callback2, addr, cmdId, data);
                    Completable.fromRunnable(task).subscribeOn(AndroidSchedulers.mainThread()).subscribe();
                    return;
                } else {
                    ParamUtils.toHexString(packet.payload);
                    Logger.i();
                    return;
                }
            } else if (sourceType == 2) {
                if (cmdId == 1) {
                    try {
                        byte[] data = new byte[packet.payload.length - 4];
                        System.arraycopy(packet.payload, 4, data, 0, data.length);
                        // Source 2, command 1 carries state data parsed through the Parser's
                        // second argument and dispatched with task mode 3.
                        DeviceState2 state = new DeviceState2.Parser(null, data).state;
                        state.validate();
                        if (callback2 == null)
                            return;
                        DispatchTask task = new DispatchTask(this, callback2, addr, state, 3);
                        ob = Completable.fromRunnable(task);
                    } catch (Exception ex) {
                        return;
                    }
                } else {
                    ParamUtils.toHexString(packet.payload);
                    Logger.i();
                    return;
                }
            } else {
                ParamUtils.toHexString(packet.payload);
                Logger.i();
                return;
            }
        } else {
            ParamUtils.toHexString(packet.payload);
            Logger.i();
            return;
        }
        // Reached only from branches that assigned ob, since every other branch returns; an
        // exception thrown by subscribe is swallowed here.
        try {
            ob.subscribeOn(AndroidSchedulers.mainThread()).subscribe();
        } catch (Exception ignored) {
        }
    }

    /**
     * Writes key statuses with MCU command 8 from source 0 and returns success only if every
     * frame's error code is zero.
     */
    public final Outcome setStatuses(String targetAddress, DeviceStatus... statusArr) {
        Objects.requireNonNull(targetAddress, "targetAddress is null");
        Objects.requireNonNull(statusArr, "statusArr is null");
        try {
            // The frame length sits in one byte, so the encoded statuses plus the 3-byte MCU
            // header plus the 19 bytes of frame overhead must stay at or below 255; a total of 233
            // gives exactly 255 and is sent, while 234 causes a split.
            boolean valid = DeviceStatus.totalLength(statusArr) + 3 + 19 <= 0xFF;
            if (!valid) {
                // When the statuses are too large, they are split in half and each half is checked
                // again recursively. The head gets the smaller half, so 5 statuses become 2 and 3.
                // The tail is sent only after the head returns with no error set. If the tail fails,
                // the head has already been sent.
                DeviceStatus[] statusArrHead = new DeviceStatus[statusArr.length / 2];
                DeviceStatus[] statusArrTail = new DeviceStatus[statusArr.length - statusArrHead.length];
                System.arraycopy(statusArr, 0, statusArrHead, 0, statusArrHead.length);
                System.arraycopy(statusArr, statusArrHead.length, statusArrTail, 0, statusArrTail.length);
                Outcome obHead = setStatuses(targetAddress, statusArrHead);
                if (obHead.error != null)
                    return Outcome.failure((Exception) obHead.error);
                Outcome obTail = setStatuses(targetAddress, statusArrTail);
                if (obTail.error != null)
                    return Outcome.failure((Exception) obTail.error);
                return Outcome.success(true);
            } else {
                byte[] payload = DeviceStatus.encodeAll(statusArr);
                byte[] confirm = sendMcuCommand(targetAddress, 0, (byte) 8, payload);
                // The first byte of every confirmation is an error code, and any nonzero value
                // becomes a CommandErrorException carrying that number.
                int errorCode = confirm[0] & 0xff;
                if (errorCode != 0)
                    return Outcome.failure(new CommandErrorException("errorCode: " + errorCode));
                return Outcome.success(true);
            }
        } catch (Exception ex) {
            return Outcome.failure(ex);
        }
    }

    /**
     * Validates the engine packet and writes its full encoding with MCU command 6 from source 0.
     */
    public final Outcome writeSetting(String targetAddress, EnginePacket packet) {
        try {
            packet.validate();
            byte[] payload = packet.toBytes(false);
            byte[] confirm = sendMcuCommand(targetAddress, 0, (byte) 6, payload);
            int errorCode = confirm[0] & 0xff;
            if (errorCode != 0)
                return Outcome.failure(new CommandErrorException("errorCode: " + errorCode));
            return Outcome.success(true);
        } catch (Exception ex) {
            return Outcome.failure(ex);
        }
    }

    public final Outcome queryInfo(String targetAddress, EnginePacket packet) {
        try {
            packet.validate();
            // Only the first byte of the packet's true-form encoding is sent with command 5; the
            // reply after the error byte is parsed into a new EnginePacket, which becomes the
            // Outcome value.
            byte[] confirm = sendMcuCommand(targetAddress, 0, (byte) 5, new byte[]{ packet.toBytes(true)[0] });
            int errorCode = confirm[0] & 0xff;
            if (errorCode != 0)
                return Outcome.failure(new CommandErrorException("errorCode: " + errorCode));
            // An empty confirmation has already thrown at confirm[0], and the failure is returned
            // from the catch.
            byte[] data = new byte[confirm.length - 1];
            System.arraycopy(confirm, 1, data, 0, data.length);
            EnginePacket result = new EnginePacket.EnginePacketBuilder(data).packet;
            result.validate();
            return Outcome.success(result);
        } catch (Exception ex) {
            return Outcome.failure(ex);
        }
    }

    public final Outcome readData(String targetAddress) {
        try {
            byte[] payload = new byte[]{ };
            // Command 11 goes out with an empty payload; the Outcome value is the raw reply after
            // the error byte, which may have zero length.
            byte[] confirm = sendMcuCommand(targetAddress, 0, (byte) 11, payload);
            int errorCode = confirm[0] & 0xff;
            if (errorCode != 0)
                return Outcome.failure(new CommandErrorException("errorCode: " + errorCode));
            byte[] value = new byte[confirm.length - 1];
            System.arraycopy(confirm, 1, value, 0, value.length);
            return Outcome.success(value);
        } catch (Exception ex) {
            return Outcome.failure(ex);
        }
    }

    public final Outcome writeData(String targetAddress, byte[] data) {
        try {
            // The 160-byte cap keeps the frame within its one-byte length: 19 bytes of overhead
            // plus a 3-byte header plus 160 gives 182.
            if (data.length > 160)
                throw new IllegalArgumentException(String.format(Locale.ENGLISH, "%s bytes.length cannot over %d, current is %d", "data", 160, data.length));
            byte[] payload = data;
            byte[] confirm = sendMcuCommand(targetAddress, 0, (byte) 12, payload);
            int errorCode = confirm[0] & 0xff;
            if (errorCode != 0)
                return Outcome.failure(new CommandErrorException("errorCode: " + errorCode));
            return Outcome.success(true);
        } catch (Exception ex) {
            return Outcome.failure(ex);
        }
    }

    public final Outcome writeConfig(String targetAddress, ConfigPacket packet) {
        // This check sits outside the try, so a null packet throws to the caller instead of coming
        // back as a failed Outcome.
        Objects.requireNonNull(packet, "status is null");
        try {
            packet.validate();
            byte[] payload = packet.toBytes(false);
            // Configuration writes use source 1 with MCU command 4.
            byte[] confirm = sendMcuCommand(targetAddress, 1, (byte) 4, payload);
            int errorCode = confirm[0] & 0xff;
            if (errorCode != 0)
                return Outcome.failure(new CommandErrorException("errorCode: " + errorCode));
            return Outcome.success(true);
        } catch (Exception ex) {
            return Outcome.failure(ex);
        }
    }

    public final Outcome setPassword(String targetAddress, boolean fEnable, byte[] password) {
        try {
            ParamUtils.checkArrayLength("password", 6, password);
            // Seven bytes: the enable flag at index 0, then the password copied from index 1.
            byte[] payload = new byte[7];
            payload[0] = (byte) (fEnable ? 1 : 0);
            System.arraycopy(password, 0, payload, 1, password.length);
            // This goes through the 0xB0 command path with command 4 rather than through the MCU
            // command path.
            byte[] confirm = sendCommandSync(targetAddress, (byte) 4, payload, true);
            int errorCode = confirm[0] & 0xff;
            if (errorCode != 0)
                return Outcome.failure(new CommandErrorException("errorCode: " + errorCode));
            return Outcome.success(true);
        } catch (Exception ex) {
            return Outcome.failure(ex);
        }
    }

    /**
     * Drops the link. The members reached through it, if any, are announced as gone.
     */
    public final Outcome disconnect(DeviceGroup group, String address) {
        Outcome result = disconnect2();
        if (group != null) {
            // group.clear() runs first, and its result is what notifyMembers receives.
            group.notifyMembers(group.clear());
        }
        return result;
    }

    public final Outcome reset() {
        try {
            byte[] payload = new byte[1];
            // Sent to the broadcast address with command 25 and one zero byte, without reading a
            // reply, so success only means the frame write returned without an exception.
            sendCommandSync("FF:FF:FF:FF:FF:FF", (byte) 25, payload, false);
            return Outcome.success(true);
        } catch (Exception ex) {
            return Outcome.failure(ex);
        }
    }

    public final Outcome writeState(String targetAddress, DeviceState2 state) {
        // Same operation as applyConfig under another name.
        return applyConfig(targetAddress, state);
    }

    /**
     * Writes a state in up to three steps, each gated by the state, and stops at the first nonzero
     * error code, so steps already done stay applied.
     */
    public final Outcome applyConfig(String targetAddress, DeviceState2 state) {
        Objects.requireNonNull(targetAddress, "targetAddress is null");
        try {
            state.validate();
            byte[] payload = state.toBytes(true);
            // The first byte of the true-form encoding decides whether the basic state is sent;
            // when it is nonzero, the false-form encoding goes out through sendBleCommand.
            if (payload[0] != 0) {
                byte[] confirm = sendBleCommand(targetAddress, state.toBytes(false));
                int errorCode = confirm[0] & 0xff;
                if (errorCode != 0)
                    return Outcome.failure(new CommandErrorException("errorCode: " + errorCode));
            }
            payload = state.toExtendedBytes(true);
            if (payload[0] != 0) {
                // The extended bytes are sent behind a leading 1, with MCU command 2 and source 2.
                byte[] payload2 = state.toExtendedBytes(false);
                byte[] payload3 = new byte[1 + payload2.length];
                payload3[0] = 1;
                System.arraycopy(payload2, 0, payload3, 1, payload2.length);
                byte[] confirm = sendMcuCommand(targetAddress, 2, (byte) 2, payload3);
                int errorCode = confirm[0] & 0xff;
                if (errorCode != 0)
                    return Outcome.failure(new CommandErrorException("errorCode: " + errorCode));
            }
            if (state.lowVProtectionRefresh) {
                payload = state.toLowVProtectionBytes();
                // The low-voltage protection bytes use the 0xB0 command path with command 0x01 and
                // are sent only when lowVProtectionRefresh is set.
                byte[] confirm = sendCommandSync(targetAddress, (byte) 0x01, payload, true);
                int errorCode = confirm[0] & 0xff;
                if (errorCode != 0)
                    return Outcome.failure(new CommandErrorException("errorCode: " + errorCode));
            }
            return Outcome.success(true);
        } catch (Exception ex) {
            return Outcome.failure(ex);
        }
    }

    public final Outcome sendKey(String targetAddress, DeviceKey key) {
        Objects.requireNonNull(key, "key is null");
        try {
            // The key's code travels as one byte with MCU command 9; a code above 0xFF keeps only
            // its low 8 bits.
            byte[] payload = new byte[]{ (byte) key.code };
            byte[] confirm = sendMcuCommand(targetAddress, 0, (byte) 9, payload);
            int errorCode = confirm[0] & 0xff;
            if (errorCode != 0)
                return Outcome.failure(new CommandErrorException("errorCode: " + errorCode));
            return Outcome.success(true);
        } catch (Exception ex) {
            return Outcome.failure(ex);
        }
    }

    /** The keypad's MCU commands (3 pair, 4 reset a key) under the name the tasks call them by. */
    public final byte[] sendCommand(String targetAddress, int resultType, byte mcuCmdId, byte[] dataMcu) throws Exception {
        return sendMcuCommand(targetAddress, resultType, mcuCmdId, dataMcu);
    }

    /**
     * Always waits for the reply and checks it.
     */
    public final byte[] sendCommand(String targetAddress, byte cmdId, byte[] payload) throws Exception {
        return sendCommandSync(targetAddress, cmdId, payload, true);
    }

    public final byte[] sendCommandSync(String targetAddress, byte cmdId, byte[] payload, boolean sync) throws Exception {
        // Layout: length minus one, command id, a fixed 0xFF, then the payload; the 7-byte
        // password payload gives 10 bytes with 9 in the first byte.
        byte[] packageData = new byte[3 + payload.length];
        packageData[0] = (byte) (packageData.length - 1);
        packageData[1] = cmdId;
        packageData[2] = (byte) 0xFF;
        System.arraycopy(payload, 0, packageData, 3, payload.length);
        if (sync) {
            // The reply must also be a 0xB0 frame that echoes the command id at payload[1]; the
            // bytes from payload[2] onward are returned.
            Packet confirm = sendFrame(targetAddress, (byte) 0xB0, packageData);
            if (confirm.status != (byte) 0xB0)
                throw new GattException(String.format(Locale.ENGLISH, "BluetoothDevice(%s) cmdType invalid, callback cmdType is 0x%02X", getAddress2(), confirm.status));
            // A reply with fewer than two payload bytes throws ArrayIndexOutOfBoundsException
            // here. The public callers catch every exception and return Outcome.f.
            if (confirm.payload[1] != cmdId)
                throw new GattException(String.format(Locale.ENGLISH, "BluetoothDevice(%s) cmdId invalid, callback cmdId is 0x%02X", getAddress2(), confirm.payload[1]));
            byte[] result = new byte[confirm.payload.length - 2];
            System.arraycopy(confirm.payload, 2, result, 0, result.length);
            return result;
        } else {
            sendFrameNoReply(targetAddress, (byte) 0xB0, packageData);
            // With no reply read, an empty array is returned, and reset, the one caller that
            // passes false, ignores it.
            return new byte[0];
        }
    }

    public final byte[] sendBleCommand(String targetAddress, byte[] dataMcu) throws Exception {
        // Header: length minus one, BLE command 0xF0, then 32, whose high nibble 2 is the source
        // and whose low nibble 0 is the result type, then MCU command 4.
        byte[] packageData = new byte[4 + dataMcu.length];
        packageData[0] = (byte) (packageData.length - 1);
        packageData[1] = (byte) 0xF0;
        packageData[2] = (byte) 32;
        packageData[3] = 4;
        System.arraycopy(dataMcu, 0, packageData, 4, dataMcu.length);
        Packet confirm = sendFrame(targetAddress, (byte) 0xB0, packageData);
        if (confirm.status != (byte) 0xB0)
            throw new GattException(String.format(Locale.ENGLISH, "BluetoothDevice(%s) cmdType invalid, callback cmdType is 0x%02X", getAddress2(), confirm.status));
        // The reply must echo 0xF0, carry result type 1 and MCU command 4; the result starts at
        // payload[4].
        if (confirm.payload[1] != (byte) 0xF0)
            throw new GattException(String.format(Locale.ENGLISH, "BluetoothDevice(%s) bleCmdId invalid, callback bleCmdId is 0x%02X", getAddress2(), confirm.payload[1]));
        int resultType = confirm.payload[2] & 0xf;
        if (resultType != 1)
            throw new GattException(String.format(Locale.ENGLISH, "BluetoothDevice(%s) resultType invalid, callback resultType is %d", getAddress2(), resultType));
        if (confirm.payload[3] != 4)
            throw new GattException(String.format(Locale.ENGLISH, "BluetoothDevice(%s) mcuCmdId invalid, callback mcuCmdId is 0x%02X", getAddress2(), confirm.payload[3]));
        byte[] result = new byte[confirm.payload.length - 4];
        System.arraycopy(confirm.payload, 4, result, 0, result.length);
        return result;
    }

    public final byte[] sendMcuCommand(String targetAddress, int resultType, byte mcuCmdId, byte[] dataMcu) throws Exception {
        byte[] packageData = new byte[3 + dataMcu.length];
        packageData[0] = (byte) (packageData.length - 1);
        // The resultType argument lands in the high nibble, the position handlePacket reads as the
        // source type: 2 becomes 0x20 and 1 becomes 0x10.
        packageData[1] = (byte) ((resultType & 0xf) << 4);
        packageData[2] = mcuCmdId;
        System.arraycopy(dataMcu, 0, packageData, 3, dataMcu.length);
        // requests go out as 0xB2, replies come back as 0xB4
        Packet confirm = sendFrame(targetAddress, (byte) 0xB2, packageData);
        if (confirm.status != (byte) 0xB4)
            throw new GattException(String.format(Locale.ENGLISH, "BluetoothDevice(%s) cmdType invalid, callback cmdType is 0x%02X", getAddress2(), confirm.status));
        // The parameter is reused to hold the reply's low nibble, which must be 1 for a reply.
        resultType = confirm.payload[1] & 0xf;
        if (resultType != 1)
            throw new GattException(String.format(Locale.ENGLISH, "BluetoothDevice(%s) resultType invalid, callback resultType is %d", getAddress2(), resultType));
        // The reply must echo the command id, and the result starts after its 3-byte header.
        if (confirm.payload[2] != mcuCmdId)
            throw new GattException(String.format(Locale.ENGLISH, "BluetoothDevice(%s) cmdId invalid, callback cmdId is 0x%02X", getAddress2(), confirm.payload[2]));
        byte[] result = new byte[confirm.payload.length - 3];
        System.arraycopy(confirm.payload, 3, result, 0, result.length);
        return result;
    }

    /**
     * Requests statuses for the given keys with MCU command 7 and returns them decoded from the
     * reply.
     */
    public final Outcome writeStatus(String targetAddress, DeviceStatus... status) {
        try {
            // The same 255-byte frame limit as setStatuses, here counted with 4 header bytes.
            boolean valid = 4 + DeviceStatus.totalLength(status) + 19 <= 0xFF;
            if (!valid) {
                // Splits as in setStatuses, sending the head first, and joins the two decoded
                // arrays in head-then-tail order.
                DeviceStatus[] statusHead = new DeviceStatus[status.length / 2];
                DeviceStatus[] statusTail = new DeviceStatus[status.length - statusHead.length];
                System.arraycopy(status, 0, statusHead, 0, statusHead.length);
                System.arraycopy(status, statusHead.length, statusTail, 0, statusTail.length);
                Outcome obHead = writeStatus(targetAddress, statusHead);
                if (obHead.error != null)
                    return Outcome.failure((Exception) obHead.error);
                Outcome obTail = writeStatus(targetAddress, statusTail);
                if (obTail.error != null)
                    return Outcome.failure((Exception) obTail.error);
                DeviceStatus[] result = new DeviceStatus[((DeviceStatus[]) obHead.value).length + ((DeviceStatus[]) obTail.value).length];
                System.arraycopy(obHead.value, 0, result, 0, ((DeviceStatus[]) obHead.value).length);
                System.arraycopy(obTail.value, 0, result, ((DeviceStatus[]) obHead.value).length, ((DeviceStatus[]) obTail.value).length);
                return Outcome.success(result);
            } else {
                byte[] payload = new byte[2];
                payload[0] = 0;
                payload[1] = 0;
                for (int index = 0; index < status.length; ++index) {
                    status[index].length(false);
                    // Each status ORs its key code into byte 0 and its refresh flag into byte 1,
                    // so the request names every key in a single two-byte mask; keys whose codes
                    // share bits merge.
                    payload[0] |= status[index].key.code;
                    payload[1] |= status[index].refreshFlag();
                }
                byte[] confirm = sendMcuCommand(targetAddress, 0, (byte) 7, payload);
                int errorCode = confirm[0] & 0xff;
                if (errorCode != 0)
                    return Outcome.failure(new CommandErrorException("errorCode: " + errorCode));
                else {
                    // Everything after the error byte is the encoded status list.
                    byte[] statusEncoded = new byte[confirm.length - 1];
                    System.arraycopy(confirm, 1, statusEncoded, 0, statusEncoded.length);
                    return Outcome.success(DeviceStatus.decodeAll(statusEncoded));
                }
            }
        } catch (Exception ex) {
            return Outcome.failure(ex);
        }
    }

    /**
     * Sends one frame, waits for its reply and returns that reply parsed and checksum-checked as a
     * Packet.
     */
    public final Packet sendFrame(String targetAddress, byte cmdType, byte[] payload) throws Exception {
        byte sequence2;

        // sequence 0 is reserved for unsolicited frames
        synchronized (this) {
            // The counter is a byte: after 0xFF is used it wraps to 0 and is bumped to 1, so the
            // sequence runs 1 to 0xFF and back; locking on this gives concurrent senders distinct
            // numbers until the counter wraps.
            sequence2 = sequence;
            ++sequence;
            if (sequence == 0)
                ++sequence;
        }

        byte[] addr = ParamUtils.parseMac("targetAddress", targetAddress);
        Packet packet = new Packet(sequence2, defaultAddress, addr, cmdType, payload);

        // The sequence is passed with the bytes, and true asks writeCharacteristic for the reply
        // bytes that are returned.
        byte[] confirm = writeCharacteristic(characteristic, sequence2, packet.bytes, true);

        return new Packet(confirm);
    }

    /**
     * Same framing and sequence numbering as sendFrame, but the write is made with false and no
     * reply is read.
     */
    public final void sendFrameNoReply(String targetAddress, byte cmdType, byte[] payload) throws Exception {
        byte sequence2;

        synchronized (this) {
            sequence2 = sequence;
            ++sequence;
            if (sequence == 0)
                ++sequence;
        }

        byte[] addr = ParamUtils.parseMac("targetAddress", targetAddress);
        Packet packet = new Packet(sequence2, defaultAddress, addr, cmdType, payload);

        writeCharacteristic(characteristic, sequence2, packet.bytes, false);
    }

    /**
     * Declares no methods; handlePacket casts it to DeviceConnectionManager on some report paths.
     */
    public interface Callback {
    }

    // Frame layout: AB CB, length, sequence, source address[6], target address[6], cmdType, payload, CRC-16
    public static final class Packet {
        public final byte[] bytes;
        /**
         * Holds the sequence byte at offset 3, which onNotify tests for 0.
         */
        public final byte type;
        /**
         * Holds the source address at offsets 4–9; the building constructor keeps the caller's
         * array reference here.
         */
        public final byte[] address;
        /**
         * Holds the command type at offset 16, such as 0xB0, 0xB2 or 0xB4.
         */
        public final byte status;
        public final byte[] payload;

        public Packet(byte sequence, byte[] address, byte[] addressTarget, byte status, byte[] payload) {
            // 17 header bytes plus the payload plus 2 CRC bytes: a 5-byte payload gives 24 bytes,
            // with the CRC at 22 and 23.
            bytes = new byte[19 + payload.length];
            bytes[0] = (byte) 0xAB;
            bytes[1] = (byte) 0xCB;
            // The total length fits in this byte only up to 255; a larger frame would store a
            // wrong value, and the decoding constructor would reject it as a length mismatch.
            bytes[2] = (byte) bytes.length;
            type = sequence;
            bytes[3] = sequence;
            this.address = address;
            System.arraycopy(address, 0, bytes, 4, address.length);
            System.arraycopy(addressTarget, 0, bytes, 4 + 6, addressTarget.length);
            this.status = status;
            bytes[16] = status;
            this.payload = payload;
            System.arraycopy(payload, 0, bytes, 17, payload.length);
            // The CRC covers every byte before the two CRC bytes, header included.
            byte[] crc = crc16(bytes, bytes.length - 2);
            bytes[payload.length + 17] = crc[0];
            bytes[payload.length + 18] = crc[1];
        }

        public Packet(byte[] packet) throws Exception {
            bytes = packet;
            // A frame shorter than the 19 bytes of overhead, or one without the two header bytes,
            // is rejected before any field is read.
            if (packet.length < 19 || (packet[0] & 0xff) != 0xAB || (packet[1] & 0xff) != 0xCB) {
                throw new CommandErrorException("unknown Cascade data received, " + ParamUtils.toHexString(packet));
            }
            // The length byte is compared unsigned against the array length, so a frame that is
            // split or has extra bytes attached is rejected.
            if ((packet[2] & 0xff) != packet.length) {
                throw new CommandErrorException("package length invalid, " + ParamUtils.toHexString(packet));
            }
            type = packet[3];
            address = new byte[6];
            System.arraycopy(packet, 4, address, 0, address.length);
            byte[] addressTarget = new byte[6];
            System.arraycopy(packet, 4 + 6, addressTarget, 0, address.length);
            status = packet[16];
            payload = new byte[packet.length - 19];
            System.arraycopy(packet, 17, payload, 0, payload.length);
            // The checksum is checked last, after the fields are filled, but a mismatch still
            // throws, so no Packet is returned.
            byte[] crc = crc16(packet, packet.length - 2);
            if (packet[packet.length - 2] != crc[0] || packet[packet.length - 1] != crc[1]) {
                throw new CommandErrorException("package checksum invalid, " + ParamUtils.toHexString(packet));
            }
        }

        // CRC-16/CCITT-FALSE over the first kLen bytes, big-endian result
        public static byte[] crc16(byte[] buf, int kLen) {
            final int kPoly = 0x1021;
            int kCrc = 0xFFFF;
            final int kCrcHighBit = 0x8000;
            final int kWidth = (8 * 2);
            for (int index = 0; index < kLen; index++) {
                // Each byte is folded into the high half of the register before its 8 bits are
                // shifted out.
                kCrc ^= (buf[index] << (kWidth - 8));
                for (int i = 0; i < 8; i++) {
                    // Bit 15 decides whether the polynomial is applied after the shift.
                    if ((kCrc & kCrcHighBit) > 0)
                        kCrc = (kCrc << 1) ^ kPoly;
                    else
                        kCrc <<= 1;
                }
            }
            // The register is never masked inside the loop, but bits above 15 never move down into
            // bits 0–15, so keeping only those two bytes here gives the 16-bit result.
            return new byte[]{ (byte) ((kCrc >> 8) & 0xFF), (byte) (kCrc & 0xFF) };
        }
    }
}
