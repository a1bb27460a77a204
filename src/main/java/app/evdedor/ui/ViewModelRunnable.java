/*
 * Deferred task whose kind selects one of four jobs, using target, first and second as untyped
 * operands whose types depend on kind. Kind 0 picks the scanned address with the highest value and
 * connects to it at most once per shared flag. Kind 1 disconnects an address and then sets each
 * LiveData in a list to the connected state. Kind 2 passes a broadcast item and a byte array to
 * select. Any other kind forgets a device, reports completion and sets the view model's state to
 * connected.
 */
package app.evdedor.ui;

import androidx.lifecycle.MutableLiveData;

import com.zennolia.projectx.model.DeviceState;
import com.zennolia.projectx.ui.ghost_box.VirtualKeypadViewModel;
import com.zennolia.projectx.ui.home.BroadcastListAdapter;
import com.zennolia.projectx.ui.home.SelectKeypadViewModel;
import com.zennolia.projectx.ui.rock_light.RockLightViewModel;

import loader.DeviceLoader;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import util.function.RunnableTask;

public final class ViewModelRunnable implements RunnableTask {

    public final int kind;
    public final Object target;
    public final Object first;
    /**
     * Operand types depend on kind: for kind 0, first is a HashMap from address to Integer and
     * second is a one-element boolean array.
     */
    public final Object second;

    public ViewModelRunnable(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.target = obj;
        this.first = obj2;
        this.second = obj3;
    }

    @Override
    public final void run() {
        // This STATE_CONNECTED value is what kind 1 and the fallback kinds write into their
        // LiveData.
        DeviceState state = DeviceState.STATE_CONNECTED;
        int i2 = this.kind;
        if (i2 != 0) {
            if (i2 != 1) {
                if (i2 == 2) {
                    SelectKeypadViewModel selectKeypadViewModel = (SelectKeypadViewModel) target;
                    selectKeypadViewModel.select((BroadcastListAdapter.BroadcastItem) first, (byte[]) second);
                } else {
                    RockLightViewModel.DeviceStateListener deviceStateListener = (RockLightViewModel.DeviceStateListener) target;
                    DeviceLoader.Callback callback = (DeviceLoader.Callback) second;
                    // forget is called before onDone, and the state is set only after both.
                    deviceStateListener.viewModel.deviceManager.forget((String) first);
                    callback.onDone();
                    deviceStateListener.viewModel.deviceState.setValue(state);
                }
            } else {
                VirtualKeypadViewModel.ConnectionListener connectionListener = (VirtualKeypadViewModel.ConnectionListener) target;
                connectionListener.viewModel.deviceService.disconnect((String) first);
                Iterator it2 = ((List) second).iterator();
                while (it2.hasNext()) {
                    ((MutableLiveData) it2.next()).setValue(state);
                }
            }
        } else {
            VirtualKeypadViewModel virtualKeypadViewModel2 = (VirtualKeypadViewModel) target;
            HashMap hashMap2 = (HashMap) first;
            boolean[] zArr2 = (boolean[]) second;
            Objects.requireNonNull(virtualKeypadViewModel2);
            // An empty map means nothing was found; in that case the scan subscription reference
            // is cleared and stopScan is not called.
            if (hashMap2.size() > 0) {
                virtualKeypadViewModel2.stopScan();
                Iterator it3 = hashMap2.entrySet().iterator();
                // Any entry above -1000 replaces the start value. Because the comparison is
                // strict, the first of equal values in iteration order wins; for example,
                // iterating {A:-60, B:-50, C:-50} in that order picks B.
                int i4 = -1000;
                String str2 = null;
                // pick the address with the strongest signal
                while (it3.hasNext()) {
                    Map.Entry entry = (Map.Entry) it3.next();
                    int intValue2 = ((Integer) entry.getValue()).intValue();
                    if (intValue2 > i4) {
                        str2 = (String) entry.getKey();
                        i4 = intValue2;
                    }
                }
                // zArr2 is a shared one-element flag: the first run that connects sets it, so
                // later runs sharing the same array skip connecting. Connecting also needs the
                // view model to be resumed and an address to have been chosen.
                if (virtualKeypadViewModel2.resumed && str2 != null && !zArr2[0]) {
                    zArr2[0] = true;
                    virtualKeypadViewModel2.deviceService.connect(virtualKeypadViewModel2.getApplication(), str2, virtualKeypadViewModel2.connectionListener, virtualKeypadViewModel2.scanKey, true);
                    // connectedAddress is set to the chosen address right after connect is called.
                    virtualKeypadViewModel2.connectedAddress = str2;
                }
            } else {
                virtualKeypadViewModel2.scanSubscription = null;
            }
        }
    }
}
