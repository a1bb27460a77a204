/*
 * Snapshots a device's per-LED group settings when built, lets visitors and group changes edit the
 * live lights, and then reports only the differences as a DeviceState2. Every edit path records
 * touched lights in dirtyKeys, keyed by light index, which getKeys later returns. The expected
 * order is construction, then forEachKey, visitKeys or refreshGroups as needed, then buildLedInfo.
 * buildLedInfo leaves the snapshot unchanged, so repeated calls report the same differences.
 */
package app.keypad;

import app.device.LedState;
import app.device.RockLight;
import app.ledcontrol.DeviceState2;
import app.rocklight.ColorMode;
import model.RockLightMode;
import app.device.DeviceInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;

public final class KeypadLedState {
    /**
     * Snapshot of each light's sound flag by list position; assumes at most six lights.
     */
    public final boolean[] ledFlags = new boolean[6];
    /**
     * Six lights with four LEDs each fill 24 slots. groupIds is indexed by LED position in walk
     * order, but the arrays below are indexed by group number (globalIndex), so when several LEDs
     * share a group the last one visited sets its entry.
     */
    public final int[] groupIds = new int[24];
    public final RockLightMode[] groupModes = new RockLightMode[24];
    public final int[] groupLevels = new int[24];
    public final int[] groupSpeeds = new int[24];
    public final boolean[] groupBlink = new boolean[24];
    public final boolean[] groupEnabled = new boolean[24];
    public final ColorMode[] groupColors = new ColorMode[24];
    /**
     * Lights changed since construction, keyed by index so repeated edits of one light keep a
     * single entry.
     */
    public final HashMap<Integer, RockLight> dirtyKeys = new HashMap<>();
    public final DeviceInfo keyboard;
    /**
     * Light selected at construction; refreshGroups reloads it from the device afterwards.
     */
    public RockLight current;

    public interface FlagVisitor {
        /**
         * Each visit returns true when it changed something, which makes the caller mark that
         * light dirty.
         */
        boolean visitRockLight(RockLight rockLight);

        boolean visitLedState(LedState ledState);
    }

    /**
     * A visitor written as light and LED updates. Implementations override updateLight or
     * updateGroup (the same step) and updateLed.
     */
    public interface GroupUpdateFilter extends FlagVisitor {
        /**
         * If an implementation overrides neither updateLight nor updateGroup, these two defaults
         * call each other until the stack overflows.
         */
        default boolean updateLight(RockLight rockLight) {
            return updateGroup(rockLight);
        }

        default boolean updateGroup(RockLight rockLight) {
            return updateLight(rockLight);
        }

        boolean updateLed(LedState ledState);

        @Override
        default boolean visitRockLight(RockLight rockLight) {
            return updateLight(rockLight);
        }

        @Override
        default boolean visitLedState(LedState ledState) {
            return updateLed(ledState);
        }
    }

    public KeypadLedState(DeviceInfo deviceInfo) {
        this.keyboard = deviceInfo;
        this.current = deviceInfo.selectedRockLight();
        int i = 0;
        for (int i2 = 0; i2 < deviceInfo.rockLights.size(); i2++) {
            RockLight rockLight = deviceInfo.rockLights.get(i2);
            this.ledFlags[i2] = rockLight.sound;
            // An LED's settings come from secondaryEffect with start, end and the light's color
            // when that is set. Otherwise they come from effect, duration and repeat: flag1 gives
            // COLOR_48 with blink equal to enabled, flag2 gives COLOR_9, and else the LED's own
            // color applies. buildLedInfo repeats this choice and must stay in step for its
            // comparison to hold.
            for (int i3 = 0; i3 < 4; i3++) {
                LedState ledAt = rockLight.ledAt(i3);
                int i4 = ledAt.globalIndex;
                this.groupIds[i] = i4;
                RockLightMode rockLightMode = rockLight.secondaryEffect;
                if (rockLightMode != null) {
                    this.groupModes[i4] = rockLightMode;
                    this.groupLevels[i4] = rockLight.start;
                    this.groupSpeeds[i4] = rockLight.end;
                    this.groupBlink[i4] = false;
                    this.groupEnabled[i4] = ledAt.enabled;
                    this.groupColors[i4] = rockLight.color;
                } else {
                    this.groupModes[i4] = rockLight.effect;
                    this.groupLevels[i4] = rockLight.duration;
                    this.groupSpeeds[i4] = rockLight.repeat;
                    if (rockLight.flag1) {
                        boolean[] zArr = this.groupBlink;
                        boolean z = ledAt.enabled;
                        zArr[i4] = z;
                        this.groupEnabled[i4] = z;
                        this.groupColors[i4] = ColorMode.COLOR_48;
                    } else if (rockLight.flag2) {
                        this.groupBlink[i4] = false;
                        this.groupEnabled[i4] = ledAt.enabled;
                        this.groupColors[i4] = ColorMode.COLOR_9;
                    } else {
                        this.groupBlink[i4] = false;
                        this.groupEnabled[i4] = ledAt.enabled;
                        this.groupColors[i4] = ledAt.color;
                    }
                }
                i++;
            }
        }
    }

    public final RockLight[] getKeys() {
        // Order follows the HashMap, not the light list.
        return (RockLight[]) this.dirtyKeys.values().toArray(new RockLight[0]);
    }

    public final void forEachKey(FlagVisitor flagVisitor) {
        // Starts from the current light and its selected LED without forcing every light to be
        // visited.
        RockLight rockLight = this.current;
        visitKeys(false, rockLight.index, rockLight.selectedLed().ledIndex, flagVisitor);
    }

    public final void visitKeys(boolean z, int i, int i2, FlagVisitor flagVisitor) {
        RockLight rockLight = this.keyboard.rockLights.get(i);
        int i3 = 0;
        // A target that is inverted, has a secondaryEffect or sits in a group (non-zero delay)
        // widens the visit to related lights. Otherwise only the target is visited, in the tail of
        // this method.
        if (z || rockLight.inverted || rockLight.secondaryEffect != null || rockLight.delay != 0) {
            Iterator<RockLight> it = this.keyboard.rockLights.iterator();
            while (it.hasNext()) {
                RockLight next = it.next();
                // Matches every light when forced; otherwise it matches inverted lights, lights
                // with a secondaryEffect, and those sharing the target's delay. Example: a target
                // at delay 2 visits all delay-2 lights, while an inverted target at delay 0 visits
                // every ungrouped light.
                if (z || next.inverted || next.secondaryEffect != null || next.delay == rockLight.delay) {
                    // Non-short-circuit | so every visitor call runs even after one has already
                    // reported a change.
                    boolean visitRockLight = false | flagVisitor.visitRockLight(next);
                    LedState ledAt = next.ledAt(i2);
                    // If the LED at the given position is hidden, only it is visited; if it is
                    // visible, all visible LEDs of that light are visited instead.
                    if (!ledAt.visible) {
                        visitRockLight |= flagVisitor.visitLedState(ledAt);
                    } else {
                        for (int i4 = 0; i4 < 4; i4++) {
                            LedState ledAt2 = next.ledAt(i4);
                            if (ledAt2.visible) {
                                visitRockLight |= flagVisitor.visitLedState(ledAt2);
                            }
                        }
                    }
                    if (visitRockLight) {
                        this.dirtyKeys.put(Integer.valueOf(next.index), next);
                    }
                }
            }
            return;
        }
        boolean visitRockLight2 = flagVisitor.visitRockLight(rockLight) | false;
        LedState ledAt3 = rockLight.ledAt(i2);
        if (!ledAt3.visible) {
            visitRockLight2 |= flagVisitor.visitLedState(ledAt3);
        } else {
            while (i3 < 4) {
                LedState ledAt4 = rockLight.ledAt(i3);
                if (ledAt4.visible) {
                    visitRockLight2 |= flagVisitor.visitLedState(ledAt4);
                }
                i3++;
            }
        }
        if (visitRockLight2) {
            this.dirtyKeys.put(Integer.valueOf(rockLight.index), rockLight);
        }
    }

    public final void refreshGroups(int i, Runnable runnable) {
        // Clearing around the old selection must run before the runnable, because visitKeys
        // matches lights by delay and the runnable may change those delays.
        int i2 = this.current.selectedLed().ledIndex;
        visitKeys(false, this.current.index, i2, new ClearFlagVisitor());
        if (runnable != null) {
            runnable.run();
        }
        // Selection is then set around light i, keeping the same LED position.
        visitKeys(false, i, i2, new SetFlagVisitor());
        int i3 = 0;
        HashMap hashMap = new HashMap();
        Iterator<RockLight> it = this.keyboard.rockLights.iterator();
        while (it.hasNext()) {
            RockLight next = it.next();
            for (int i4 = 0; i4 < 4; i4++) {
                LedState ledAt = next.ledAt(i4);
                // Renumbers groups: each LED takes its position in walk order, four per light, so
                // the third light's second LED gets 9. Every LED of an inverted light or one with
                // a secondaryEffect gets 0.
                int i5 = (next.inverted || next.secondaryEffect != null) ? 0 : i3;
                if (ledAt.globalIndex != i5) {
                    ledAt.globalIndex = i5;
                    this.dirtyKeys.put(Integer.valueOf(next.index), next);
                }
                i3++;
            }
        }
        // Reloaded from the device after the edits above.
        this.current = this.keyboard.selectedRockLight();
    }

    public final DeviceState2 buildLedInfo() {
        DeviceState2.ChildLedIndex[] childLedIndexArr = new DeviceState2.ChildLedIndex[24];
        ArrayList arrayList = new ArrayList();
        boolean[] zArr = new boolean[24];
        int[] iArr = new int[24];
        boolean[] zArr2 = new boolean[6];
        // i2 is the LED position across all lights, matching how the constructor filled groupIds;
        // i3 flags any LED whose group number moved.
        int i2 = 0;
        int i3 = 0;
        for (int i4 = 0; i4 < this.keyboard.rockLights.size(); i4++) {
            RockLight rockLight = this.keyboard.rockLights.get(i4);
            zArr2[i4] = rockLight.sound;
            for (int i5 = 0; i5 < 4; i5++) {
                LedState ledAt = rockLight.ledAt(i5);
                int i6 = ledAt.globalIndex;
                RockLightMode rockLightMode = rockLight.secondaryEffect;
                int i7;
                int i8;
                boolean z;
                boolean z2;
                ColorMode colorMode;
                if (rockLightMode != null) {
                    i7 = rockLight.start;
                    i8 = rockLight.end;
                    z2 = ledAt.enabled;
                    colorMode = rockLight.color;
                    z = false;
                } else {
                    rockLightMode = rockLight.effect;
                    i7 = rockLight.duration;
                    i8 = rockLight.repeat;
                    if (rockLight.flag1) {
                        z = ledAt.enabled;
                        colorMode = ColorMode.COLOR_48;
                        z2 = z;
                    } else {
                        if (rockLight.flag2) {
                            z2 = ledAt.enabled;
                            colorMode = ColorMode.COLOR_9;
                        } else {
                            z2 = ledAt.enabled;
                            colorMode = ledAt.color;
                        }
                        z = false;
                    }
                }
                i3 |= this.groupIds[i2] != i6 ? 1 : 0;
                // Group numbers go out one higher than globalIndex, and the second value counts
                // LEDs already placed in that group. Example: two LEDs with globalIndex 4 become
                // (5, 0) and (5, 1).
                childLedIndexArr[i2] = new DeviceState2.ChildLedIndex(i6 + 1, iArr[i6]++);
                // At most one LedGroupInfo per group. It is added for the first LED of that group
                // whose group number moved or whose derived settings differ from the snapshot, and
                // zArr then blocks further entries for that group.
                if (!zArr[i6] && (this.groupIds[i2] != i6 || !Objects.equals(this.groupModes[i6], rockLightMode) || !Objects.equals(Integer.valueOf(this.groupLevels[i6]), Integer.valueOf(i7)) || !Objects.equals(Integer.valueOf(this.groupSpeeds[i6]), Integer.valueOf(i8)) || !Objects.equals(Boolean.valueOf(this.groupBlink[i6]), Boolean.valueOf(z)) || !Objects.equals(Boolean.valueOf(this.groupEnabled[i6]), Boolean.valueOf(z2)) || !Objects.equals(this.groupColors[i6], colorMode))) {
                    arrayList.add(new DeviceState2.LedGroupInfo(i6 + 1, rockLightMode, i7, i8, z, z2, colorMode));
                    zArr[i6] = true;
                }
                i2++;
            }
        }
        DeviceState2 deviceState2 = new DeviceState2();
        int i9;
        // Each differing part is attached with its refresh flag and clears empty; when nothing
        // differs, null is returned instead of a DeviceState2.
        if (!Arrays.equals(this.ledFlags, zArr2)) {
            deviceState2.ledMasterEnables = zArr2;
            deviceState2.empty = false;
            deviceState2.ledStateRefresh = true;
            i9 = 1;
        } else {
            i9 = 0;
        }
        // Once any LED moved group, the full 24-entry index table is sent, not only the moved
        // entries.
        if (i3 != 0) {
            deviceState2.ledGroups = childLedIndexArr;
            deviceState2.empty = false;
            deviceState2.ledGroupRefresh = true;
            i9 = 1;
        }
        if (arrayList.size() > 0) {
            DeviceState2.LedGroupInfo[] ledGroupInfoArr = (DeviceState2.LedGroupInfo[]) arrayList.toArray(new DeviceState2.LedGroupInfo[0]);
            Objects.requireNonNull(ledGroupInfoArr, "ledGroupInfoArr is null");
            deviceState2.ledGroupInfos = ledGroupInfoArr;
            deviceState2.empty = false;
            deviceState2.ledGroupInfoRefresh = true;
            i9 = 1;
        }
        return i9 != 0 ? deviceState2 : null;
    }

    // The names the tasks use for the steps above.

    public final RockLight[] changedLights() {
        return getKeys();
    }

    public final void updateAll(FlagVisitor flagVisitor) {
        forEachKey(flagVisitor);
    }

    public final void applyFilter(boolean all, int lightIndex, int ledIndex, FlagVisitor flagVisitor) {
        visitKeys(all, lightIndex, ledIndex, flagVisitor);
    }

    public final void updateGroup(int lightIndex, Runnable runnable) {
        refreshGroups(lightIndex, runnable);
    }

    public final DeviceState2 buildState() {
        return buildLedInfo();
    }

    public final DeviceState2 toState() {
        return buildLedInfo();
    }
}
