/*
 * Consumes keypad-state updates and errors for the virtual keypad view model, with kind choosing
 * the behaviour. For kind 0 it rebuilds the map from device address to the LiveData that show
 * connection state. The view model's own address keeps its device state, and each paired, labelled
 * device gets its button LiveData under its label. Listeners that were in the old map and are not
 * added again are set to disconnected. It then disconnects or starts a scan, publishes readiness,
 * and clears a pending exit once the keypad is no longer connected. Other kinds post the
 * throwable's message.
 */
package app.evdedor.ui;

import androidx.lifecycle.MutableLiveData;

import com.zennolia.projectx.model.DeviceState;
import com.zennolia.projectx.ui.ghost_box.VirtualKeypadViewModel;

import app.device.DeviceSettings;
import state.KeypadState;
import pairing.PairState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import util.function.ThrowingConsumer;

public final class ConnectionStateHandler implements ThrowingConsumer, io.reactivex.functions.Consumer {

    public final int kind;
    public final VirtualKeypadViewModel viewModel;

    public ConnectionStateHandler(VirtualKeypadViewModel virtualKeypadViewModel, int i) {
        this.kind = i;
        this.viewModel = virtualKeypadViewModel;
    }

    @Override // util.function.ThrowingConsumer
    public final void accept(Object obj) {
        int i = this.kind;
        if (i == 0) {
            VirtualKeypadViewModel virtualKeypadViewModel = viewModel;
            KeypadState state = (KeypadState) obj;
            virtualKeypadViewModel.dialogMessage.setValue(state);
            // Snapshot of the old listener map, taken before the map is cleared; entries are
            // removed from it as they are registered again, so whatever remains at the end is
            // stale.
            HashMap hashMap = new HashMap(virtualKeypadViewModel.stateListenersByAddress);
            virtualKeypadViewModel.stateListenersByAddress.clear();
            virtualKeypadViewModel.keyPads.clear();
            // The keypad's own address maps to the single device-state LiveData; removing it from
            // the snapshot keeps that LiveData from being marked disconnected below.
            virtualKeypadViewModel.stateListenersByAddress.put(virtualKeypadViewModel.keyPadAddress, Collections.singletonList(virtualKeypadViewModel.deviceState));
            hashMap.remove(virtualKeypadViewModel.keyPadAddress);
            Iterator it = state.devices.iterator();
            while (it.hasNext()) {
                DeviceSettings keypad = (DeviceSettings) it.next();
                // Only paired devices with a non-null label take part; any other device stays out
                // of keyPads and, if it was registered before, ends up disconnected.
                if (keypad.pairState == PairState.STATE_PAIRED && keypad.label != null) {
                    virtualKeypadViewModel.keyPads.add(keypad);
                    // The button LiveData is looked up by the device index, while the listener map
                    // is keyed by the device label.
                    MutableLiveData<DeviceState> mutableLiveData = virtualKeypadViewModel.buttonStates.get(keypad.index);
                    String key = keypad.label;
                    List list = (List) virtualKeypadViewModel.stateListenersByAddress.get(key);
                    if (list == null) {
                        list = new ArrayList();
                        virtualKeypadViewModel.stateListenersByAddress.put(key, list);
                    }
                    list.add(mutableLiveData);
                    DeviceState connectionState = virtualKeypadViewModel.deviceService.getState(key);
                    // The value is set only when it changes, so observers are not notified with an
                    // unchanged state.
                    if (!Objects.equals(mutableLiveData.getValue(), connectionState)) {
                        mutableLiveData.setValue(connectionState);
                    }
                    List list2 = (List) hashMap.get(key);
                    // The old entry is dropped once its last LiveData has been registered again;
                    // for example, a label whose old list was [A] loses its snapshot entry when A
                    // is added back.
                    if (list2 != null && list2.remove(mutableLiveData) && list2.size() == 0) {
                        hashMap.remove(key);
                    }
                }
            }
            // listeners of addresses no longer paired are marked disconnected
            Iterator it2 = hashMap.values().iterator();
            while (it2.hasNext()) {
                Iterator it3 = ((List) it2.next()).iterator();
                while (it3.hasNext()) {
                    ((MutableLiveData) it3.next()).setValue(DeviceState.STATE_DISCONNECTED);
                }
            }
            // With no paired keypads the connection is dropped; otherwise scanning starts with the
            // config's icon data.
            if (virtualKeypadViewModel.keyPads.size() == 0) {
                virtualKeypadViewModel.disconnect();
            } else {
                virtualKeypadViewModel.startScan(state.config.iconData);
            }
            virtualKeypadViewModel.keyPadReady.setValue(state.isReady());
            Boolean value = virtualKeypadViewModel.exitRequested.getValue();
            // exitRequested must hold a value here, because a null value throws.
            Objects.requireNonNull(value);
            if (value.booleanValue() && !state.isConnected()) {
                virtualKeypadViewModel.exitRequested.setValue(false);
            }
        } else if (i == 1) {
            VirtualKeypadViewModel virtualKeypadViewModel2 = viewModel;
            virtualKeypadViewModel2.messageEvent.post(((Throwable) obj).getMessage());
        } else {
            VirtualKeypadViewModel virtualKeypadViewModel3 = viewModel;
            virtualKeypadViewModel3.messageEvent.post(((Throwable) obj).getMessage());
        }
    }
}
