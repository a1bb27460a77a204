/*
 * Puts the listed lights into one group, stored in each light's delay, and takes out lights that
 * held that group but aren't listed; 0 serves as no group. run walks every light once and records
 * changed lights in the shared state's dirtyKeys. It then dissolves any group left with a single
 * member.
 */
package app.keypad;

import app.device.RockLight;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class KeyGroupAssigner implements Runnable {
    public final KeypadLedState state;
    /**
     * Must be sorted ascending, since membership is tested with Arrays.binarySearch. The first
     * entry names the light whose settings the others copy.
     */
    public final int[] indices;
    public final int group;

    public KeyGroupAssigner(KeypadLedState keypadLedState, int[] iArr, int i) {
        this.state = keypadLedState;
        this.indices = iArr;
        this.group = i;
    }

    @Override
    public final void run() {
        RockLight rockLight;
        KeypadLedState keypadLedState = this.state;
        int[] iArr = this.indices;
        int i = this.group;
        Objects.requireNonNull(keypadLedState);
        HashMap hashMap = new HashMap();
        if (iArr.length > 0) {
            rockLight = keypadLedState.keyboard.rockLights.get(iArr[0]);
        } else {
            rockLight = null;
        }
        Iterator<RockLight> it = keypadLedState.keyboard.rockLights.iterator();
        while (it.hasNext()) {
            RockLight next = it.next();
            int intValue;
            if (Arrays.binarySearch(iArr, next.index) >= 0) {
                if (next.delay != i) {
                    next.delay = i;
                    // Only lights whose group actually changes copy the first listed light, and
                    // that light is never copied onto itself.
                    if (rockLight != null && next.index != rockLight.index) {
                        next.copyFrom(rockLight);
                    }
                    keypadLedState.dirtyKeys.put(next.index, next);
                }
                intValue = i;
            } else {
                intValue = next.delay;
                // A light still holding the target group but not listed is reset to 0. Example:
                // indices {1,3}, group 2, and light 5 at 2: light 5 becomes 0 and lights 1 and 3
                // form group 2.
                if (intValue == i) {
                    if (intValue != 0) {
                        next.delay = 0;
                        keypadLedState.dirtyKeys.put(next.index, next);
                    }
                    intValue = 0;
                }
            }
            if (intValue != 0) {
                List list = (List) hashMap.get(intValue);
                if (list == null) {
                    list = new ArrayList();
                    hashMap.put(intValue, list);
                }
                list.add(next);
            }
        }
        // A group left with a single key is dissolved
        Collection<List> values = hashMap.values();
        for (List list : values) {
            if (list.size() == 1) {
                RockLight rockLight2 = (RockLight) list.get(0);
                rockLight2.delay = 0;
                keypadLedState.dirtyKeys.put(rockLight2.index, rockLight2);
            }
        }
    }
}
