/*
 * Builds the complete LED group layout of a device from its stored rock lights and sends it in one
 * DeviceState2. Each rock light contributes four LEDs, each LED is placed in the group given by
 * its global index, and the first LED seen in a group decides that group's effect, speed,
 * brightness, flags and color. Master enables come from each light's sound flag, and the state
 * marks enables, child placement and group parameters as refreshed.
 */
package app.keypad;

import cascade.ble.Outcome;
import app.device.LedState;
import app.device.RockLight;
import app.ledcontrol.DeviceState2;
import app.device.DeviceInfo;
import app.rocklight.ColorMode;
import model.RockLightMode;
import cascade.ble.CascadeDevice;
import util.function.RunnableTask;

import java.util.ArrayList;
import java.util.Objects;

public final class LedConfigTask implements RunnableTask {
    public final DeviceConnectionManager service;
    public final String deviceAddress;
    public final int systemId;

    public LedConfigTask(DeviceConnectionManager service, String deviceAddress, int systemId) {
        this.service = service;
        this.deviceAddress = deviceAddress;
        this.systemId = systemId;
    }

    @Override
    public void run() throws Exception {
        // Load stored device info and build LED group configuration
        DeviceConnectionManager service = this.service;
        String deviceAddr = this.deviceAddress;
        int systemId = this.systemId;
        CascadeDevice device = service.requireDevice(deviceAddr, deviceAddr);

        DeviceInfo info = (DeviceInfo) service.database.dao()
                .loadDeviceInfo(systemId, deviceAddr).blockingGet();
        // The sizes hold at most six rock lights of four LEDs each, 24 children, with global
        // indexes 0 to 23; more lights or a larger index overflows these arrays. Child slots past
        // the last LED stay null.
        DeviceState2.ChildLedIndex[] childIndices = new DeviceState2.ChildLedIndex[24];
        ArrayList<DeviceState2.LedGroupInfo> groupInfos = new ArrayList();
        boolean[] groupAdded = new boolean[24];
        int[] groupSizes = new int[24];
        boolean[] masterEnables = new boolean[6]; // one per rock light

        int childIdx = 0;

        for (int i = 0; i < info.rockLights.size(); i++) {
            RockLight light = info.rockLights.get(i);
            masterEnables[i] = light.sound;

            for (int j = 0; j < 4; j++) {
                LedState led = light.ledAt(j);
                int groupIdx = led.globalIndex;

                // Determine effective mode and parameters
                RockLightMode effect = light.secondaryEffect;
                int speed;
                int brightness;
                boolean g0;
                boolean g1;
                ColorMode colorMode;

                if (effect != null) {
                    // Secondary effect mode
                    speed = light.start;
                    brightness = light.end;
                    g0 = led.enabled;
                    colorMode = light.color;
                    g1 = false;
                } else {
                    effect = light.effect;
                    speed = light.duration;
                    brightness = light.repeat;
                    // With flag1 both group booleans follow the LED's enabled state; in every
                    // other branch only g0 does and g1 stays false.
                    if (light.flag1) {
                        g1 = led.enabled;
                        colorMode = ColorMode.COLOR_48;
                        g0 = g1;
                    } else if (light.flag2) {
                        g0 = led.enabled;
                        colorMode = ColorMode.COLOR_9;
                        g1 = false;
                    } else {
                        g0 = led.enabled;
                        colorMode = led.color;
                        g1 = false;
                    }
                }

                // Assign child LED to group (1-based)
                childIndices[childIdx] = new DeviceState2.ChildLedIndex(groupIdx + 1, groupSizes[groupIdx]++);

                // Add group info once (first encountered child defines group)
                if (!groupAdded[groupIdx]) {
                    // Example: if the first and sixth LEDs both have global index 2, they are
                    // placed as (3, 0) and (3, 1), and only the first one's values define group 3;
                    // groups enter the list in order of first use.
                    groupInfos.add(new DeviceState2.LedGroupInfo(
                            groupIdx + 1, effect, speed, brightness, g1, g0, colorMode
                    ));
                    groupAdded[groupIdx] = true;
                }

                childIdx++;
            }
        }

        // Build device state and send
        DeviceState2 state = new DeviceState2();
        state.ledMasterEnables = masterEnables;
        state.ledStateRefresh = true;
        state.ledGroups = childIndices;
        state.ledGroupRefresh = true;
        state.empty = false;
        DeviceState2.LedGroupInfo[] groupInfoArray = (DeviceState2.LedGroupInfo[]) groupInfos.toArray(
                new DeviceState2.LedGroupInfo[0]);
        Objects.requireNonNull(groupInfoArray, "ledGroupInfoArr is null");
        state.ledGroupInfos = groupInfoArray;
        state.empty = false;
        state.ledGroupInfoRefresh = true;

        // A non-null error in the result is the write failure and is rethrown.
        Outcome result = device.applyConfig(deviceAddr, state);
        Exception error = (Exception) result.error;
        if (error != null) {
            throw error;
        }
    }
}
