/*
 * Handles the view model's keypad stream. Kind 0 takes a KeypadState and first stores it as
 * pendingCommand. It then rebuilds the map from device address to per-channel live state and
 * records paired settings in subscriptions. Each mapped channel is synced with the connection
 * manager's DeviceState, and any channel that was mapped before but not now is marked
 * disconnected. Last, it refreshes the payload, the enable flags and busy. Every other kind sends
 * a Throwable's message to the message event.
 */
package app.evdedor.ui;

import androidx.lifecycle.MutableLiveData;

import com.zennolia.projectx.model.DeviceState;
import com.zennolia.projectx.ui.ghost_box.EvdeDorViewModel;

import app.device.DeviceSettings;
import util.function.ThrowingConsumer;
import state.KeypadState;
import pairing.PairState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class ResultHandler implements ThrowingConsumer, io.reactivex.functions.Consumer {
    public final int kind;
    public final EvdeDorViewModel model;

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                KeypadState state = (KeypadState) obj;
                EvdeDorViewModel viewModel = model;
                // pendingCommand is set before the map is rebuilt, so its observers see the new
                // state while channel states still hold their old values.
                viewModel.pendingCommand.setValue(state);
                // Channels still listed here after the loop no longer belong to a paired device.
                HashMap<String, List<MutableLiveData<DeviceState>>> remaining = new HashMap<>(viewModel.channelStatesByAddress);
                // The map and subscriptions are rebuilt from scratch for every state, so devices
                // that are unpaired or gone drop out.
                viewModel.channelStatesByAddress.clear();
                viewModel.subscriptions.clear();
                // The view model's own address always maps to evdeDorState alone. Removing it from
                // remaining keeps the sweep below from ever marking it disconnected.
                viewModel.channelStatesByAddress.put(viewModel.evdeDorAddress, Collections.singletonList(viewModel.evdeDorState));
                remaining.remove(viewModel.evdeDorAddress);
                Iterator it = state.devices.iterator();
                while (true) {
                    if (it.hasNext()) {
                        DeviceSettings setting = (DeviceSettings) it.next();
                        // Only paired settings with a non-null label count, and the label is used
                        // as the device address.
                        if (setting.pairState == PairState.STATE_PAIRED && setting.label != null) {
                            viewModel.subscriptions.add(setting);
                            int index = setting.index;
                            // Settings with index 0 to 7 are still added to subscriptions but get
                            // no channel mapping. Index 8 maps to channelStates entry 0, index 9
                            // to entry 1, and so on.
                            if (index > 7) {
                                MutableLiveData<DeviceState> data = (MutableLiveData) viewModel.channelStates.get(index - 8);
                                String address = setting.label;
                                // Several settings can share one address, so each address keeps a
                                // list of channel states.
                                List<MutableLiveData<DeviceState>> list = viewModel.channelStatesByAddress.get(address);
                                if (list == null) {
                                    list = new ArrayList<>();
                                    viewModel.channelStatesByAddress.put(address, list);
                                }
                                list.add(data);
                                DeviceState deviceState = viewModel.connectionManager.getDeviceState(address);
                                // Only a changed value is set, which avoids waking observers when
                                // nothing changed.
                                if (!Objects.equals(data.getValue(), deviceState)) {
                                    data.setValue(deviceState);
                                }
                                List<MutableLiveData<DeviceState>> stateList = (List) remaining.get(address);
                                // Example: remaining maps address A to [c0, c1] and only c0 is
                                // seen. A keeps [c1], and c1 is later set to STATE_DISCONNECTED.
                                // Once both have been seen, A is removed entirely.
                                if (stateList != null && stateList.remove(data) && stateList.size() == 0) {
                                    remaining.remove(address);
                                }
                            }
                        }
                    } else {
                        // Whatever is left was mapped by the previous state but not by this one,
                        // so it is set to STATE_DISCONNECTED.
                        for (List<MutableLiveData<DeviceState>> list2 : remaining.values()) {
                            for (MutableLiveData<DeviceState> data2 : list2) {
                                data2.setValue(DeviceState.STATE_DISCONNECTED);
                            }
                        }
                        viewModel.updatePayload(state.config.iconData);
                        viewModel.keypadEnabled.setValue(state.config.visible);
                        viewModel.connectEnabled.setValue(state.canConnect());
                        Boolean isBusy = viewModel.busy.getValue();
                        // busy must already hold a value, or a NullPointerException is thrown here
                        // after the channel work is done.
                        Objects.requireNonNull(isBusy);
                        // busy is only ever cleared here, never set: true becomes false once the
                        // state reports not ready.
                        if (isBusy && !state.isReady()) {
                            viewModel.busy.setValue(Boolean.FALSE);
                            return;
                        }
                        return;
                    }
                }
            // Kind 0 only leaves its loop through a return, so it never falls into these error
            // branches. Kinds 1, 2 and any other all send the Throwable's message.
            case 1:
                model.messageEvent.send(((Throwable) obj).getMessage());
                break;
            case 2:
                model.messageEvent.send(((Throwable) obj).getMessage());
                break;
            default:
                model.messageEvent.send(((Throwable) obj).getMessage());
                break;
        }
    }

    public ResultHandler(EvdeDorViewModel evdeDorViewModel, int i) {
        this.kind = i;
        this.model = evdeDorViewModel;
    }
}
