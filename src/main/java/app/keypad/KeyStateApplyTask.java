/*
 * Applies a key's three-slot effect settings to hardware and saves them. The constructor fixes the
 * slot effects to GLOW, STROBE and DIM, with both GLOW values and the first DIM value set to 0.
 * When enabled is set, the first eight keys of a KEYPAD_WITH_GHOST_BOX keypad get the full
 * settings as one DeviceStatus. Any other key gets a single ConfigPacket, sent to the device named
 * by its label, that holds only the effect of the slot it steps to. Saving reads the key again,
 * stores every setting, and stores the stepped slot as ledIndex.
 */
package app.keypad;

import cascade.ble.CascadeDevice;
import com.zennolia.projectx.model.DeviceType;
import app.device.DeviceSettings;
import app.ledcontrol.ConfigPacket;
import app.ledcontrol.DeviceStatus;
import state.KeypadState;
import protocol.ChannelMode;
import types.DeviceKey;

import java.util.Objects;

public final class KeyStateApplyTask implements io.reactivex.functions.Action {
    public final DeviceConnectionManager controller;
    public final boolean enabled;
    public final int slot;
    public final String address;
    public final int keyIndex;
    public final String keyPadAddress;
    public final boolean evdeDorEnabled;
    public final boolean flagA;
    public final boolean flagB;
    public final ChannelMode effectOne;
    public final int valueOne;
    public final int valueOneAlt;
    public final boolean flagC;
    public final ChannelMode effectTwo;
    public final int valueTwo;
    public final int valueTwoAlt;
    public final boolean flagD;
    public final ChannelMode effectThree;
    public final int valueThree;
    public final int valueThreeAlt;

    /**
     * Only fourteen values are taken; the other effects and values are fixed here, so every call
     * stores the same GLOW, STROBE and DIM modes.
     */
    public KeyStateApplyTask(DeviceConnectionManager controller, boolean enabled, int slot, String address, int keyIndex, String keyPadAddress, boolean evdeDorEnabled, boolean flagA, boolean flagB, boolean flagC, int valueTwo, int valueTwoAlt, boolean flagD, int valueThreeAlt) {
        this.controller = controller;
        this.enabled = enabled;
        this.slot = slot;
        this.address = address;
        this.keyIndex = keyIndex;
        this.keyPadAddress = keyPadAddress;
        this.evdeDorEnabled = evdeDorEnabled;
        this.flagA = flagA;
        this.flagB = flagB;
        this.effectOne = ChannelMode.GLOW;
        this.valueOne = 0;
        this.valueOneAlt = 0;
        this.flagC = flagC;
        this.effectTwo = ChannelMode.STROBE;
        this.valueTwo = valueTwo;
        this.valueTwoAlt = valueTwoAlt;
        this.flagD = flagD;
        this.effectThree = ChannelMode.DIM;
        this.valueThree = 0;
        this.valueThreeAlt = valueThreeAlt;
    }

    @Override
    public final void run() {
        try {
            DeviceSettings deviceSettings;
            if (this.enabled) {
                KeypadState keypadState = (KeypadState) this.controller.database.deviceDao().getKeypad(this.slot, this.address).a();
                deviceSettings = (DeviceSettings) keypadState.keys.get(this.keyIndex);
                Object obj = deviceSettings.label;
                // A key with no label stops the task here, before any send or save.
                Objects.requireNonNull(obj, "keyIndex " + this.keyIndex + " evdeDorAddress is null");
                if (this.keyIndex <= 7 && keypadState.deviceType == DeviceType.KEYPAD_WITH_GHOST_BOX) {
                    CascadeDevice requireDevice = this.controller.requireDevice(this.keyPadAddress, this.address);
                    DeviceKey deviceKey = DeviceKey.values()[this.keyIndex];
                    DeviceStatus.Builder builder = new DeviceStatus.Builder(deviceKey);
                    // evdeDorEnabled and flagA are repeated for each slot, matching the
                    // slotNActive and slotNFlashing fields saved below.
                    builder.setDefaultMode(this.evdeDorEnabled, this.flagA, this.flagB, this.evdeDorEnabled, this.flagA, this.effectOne, this.valueOne, this.valueOneAlt, this.flagC, this.evdeDorEnabled, this.flagA, this.effectTwo, this.valueTwo, this.valueTwoAlt, this.flagD, this.evdeDorEnabled, this.flagA, this.effectThree, this.valueThree, this.valueThreeAlt);
                    // An error in the result is thrown, so a failed send skips the save.
                    Exception exception = (Exception) requireDevice.setStatuses(this.address, builder.status).error;
                    if (exception != null) {
                        throw exception;
                    }
                } else {
                    ChannelMode channelMode;
                    int secondValue;
                    int firstValue;
                    // Unlike the keypad branch, this packet goes to the device named by the key's
                    // label.
                    CascadeDevice requireDevice = this.controller.requireDevice(this.keyPadAddress, (String) obj);
                    // Step past slots whose flag is set; slot 3 wraps to 0
                    int slotIndex = deviceSettings.ledIndex;
                    // Example: ledIndex 1 with flagB and flagC set steps to 2 and then 3, and with
                    // flagD also set it ends at 0. Each check runs once, so 1 with only flagC set
                    // stays at 1.
                    if (slotIndex == 1 && this.flagB) {
                        slotIndex++;
                    }
                    if (slotIndex == 2 && this.flagC) {
                        slotIndex++;
                    }
                    if (slotIndex == 3 && this.flagD) {
                        slotIndex = 0;
                    }
                    // Slot 1 sends GLOW with zeros, slot 2 sends STROBE with valueTwo and
                    // valueTwoAlt, and slot 3 sends DIM with 0 and valueThreeAlt; 0 or any other
                    // value sends OFF with zeros.
                    if (slotIndex != 1) {
                        if (slotIndex != 2) {
                            if (slotIndex != 3) {
                                secondValue = 0;
                                firstValue = 0;
                                channelMode = ChannelMode.OFF;
                            } else {
                                channelMode = this.effectThree;
                                firstValue = this.valueThree;
                                secondValue = this.valueThreeAlt;
                            }
                        } else {
                            channelMode = this.effectTwo;
                            firstValue = this.valueTwo;
                            secondValue = this.valueTwoAlt;
                        }
                    } else {
                        channelMode = this.effectOne;
                        firstValue = this.valueOne;
                        secondValue = this.valueOneAlt;
                    }
                    ConfigPacket.ConfigPacketBuilder configPacketBuilder = new ConfigPacket.ConfigPacketBuilder();
                    // Channel 1 follows evdeDorEnabled and channel 2 follows flagA; with both
                    // clear, the packet goes out with neither channel set by this builder.
                    if (this.evdeDorEnabled) {
                        configPacketBuilder.setChannel1Mode(channelMode, firstValue, secondValue);
                    }
                    if (this.flagA) {
                        configPacketBuilder.setChannel2Mode(channelMode, firstValue, secondValue);
                    }
                    Exception exception = (Exception) requireDevice.writeConfig((String) obj, configPacketBuilder.packet).error;
                    if (exception != null) {
                        throw exception;
                    }
                }
            }
            // The save uses a fresh read of the key whichever branch ran above; with enabled
            // clear, this is the only work done.
            deviceSettings = (DeviceSettings) this.controller.database.deviceDao().getKey(this.slot, this.address, this.keyIndex).a();
            Object obj2 = deviceSettings.label;
            Objects.requireNonNull(obj2, "keyIndex " + this.keyIndex + " evdeDorAddress is null");
            // The Active and Flashing fields of every slot take the same evdeDorEnabled and flagA
            // values.
            deviceSettings.slot0Active = this.evdeDorEnabled;
            deviceSettings.slot0Flashing = this.flagA;
            deviceSettings.muted = this.flagB;
            deviceSettings.slot1Active = this.evdeDorEnabled;
            deviceSettings.slot1Flashing = this.flagA;
            deviceSettings.primaryEffect = this.effectOne;
            deviceSettings.primaryDelay = this.valueOne;
            deviceSettings.secondaryDelay = this.valueOneAlt;
            deviceSettings.shadowEnabled = this.flagC;
            deviceSettings.slot2Active = this.evdeDorEnabled;
            deviceSettings.slot2Flashing = this.flagA;
            deviceSettings.secondaryEffect = this.effectTwo;
            deviceSettings.repeatCount = this.valueTwo;
            deviceSettings.flashCount = this.valueTwoAlt;
            deviceSettings.effectOn = this.flagD;
            deviceSettings.slot3Active = this.evdeDorEnabled;
            deviceSettings.slot3Flashing = this.flagA;
            deviceSettings.tertiaryEffect = this.effectThree;
            deviceSettings.startOffset = this.valueThree;
            deviceSettings.tertiaryRepeat = this.valueThreeAlt;
            // vibrate is always cleared on save.
            deviceSettings.vibrate = false;
            // Repeats the stepping above on the freshly read ledIndex and stores the result, so
            // the next call starts from the slot reached here.
            int ledIndex = deviceSettings.ledIndex;
            if (ledIndex == 1 && this.flagB) {
                ledIndex++;
            }
            if (ledIndex == 2 && this.flagC) {
                ledIndex++;
            }
            if (ledIndex == 3 && this.flagD) {
                ledIndex = 0;
            }
            // enabled is cleared only when the slot ends at 0, for example ledIndex 3 with flagD
            // set, or ledIndex 0 to begin with; 2 with flagC clear stays 2 and enabled.
            deviceSettings.enabled = ledIndex != 0;
            deviceSettings.ledIndex = ledIndex;
            this.controller.database.deviceDao().updateVehicles(deviceSettings).c();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Rethrows the caught throwable as is through an unchecked cast, so checked exceptions from
     * the sends leave run unwrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
