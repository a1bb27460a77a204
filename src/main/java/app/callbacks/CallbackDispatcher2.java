/*
 * Hands each RxJava or androidx callback to one of several targets, chosen by an integer kind that
 * is fixed at construction. apply merges a DeviceState2 snapshot into a DeviceInfo's RockLight
 * list and returns the lights as an array (kind 19). It can also forward settings to a DeviceDao
 * (kind 20) or turn a connection state into status text. accept posts a navigation action, an
 * error message, a backlight colour or a timeout option index to a view model. subscribe runs a
 * Callable and reports its result to a SingleEmitter. Kind and target are both final, so an
 * instance always takes the same branch.
 */
package app.callbacks;

import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;

import androidx.arch.core.util.Function;
import androidx.lifecycle.MutableLiveData;

import com.zennolia.projectx.model.DeviceState;
import com.zennolia.projectx.ui.add_device.AddDeviceSearchViewModel;
import com.zennolia.projectx.ui.ghost_box.EvdeDorViewModel;
import com.zennolia.projectx.ui.ghost_box.TriggerDeviceViewModel;
import com.zennolia.projectx.ui.ghost_box.add_step.BackLightColorViewModel;
import com.zennolia.projectx.ui.ghost_box.add_step.EditFunctionViewModel;
import com.zennolia.projectx.ui.ghost_box.add_step.LowVoltageViewModel;
import com.zennolia.projectx.ui.ghost_box.add_step.OverCProtectionViewModel;
import com.zennolia.projectx.ui.ghost_box.menu.MenuButtonNumberViewModel;
import com.zennolia.projectx.ui.ghost_box.menu.MenuEngineOffTimeoutViewModel;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import app.device.DeviceInfo;
import app.ledcontrol.DeviceState2;
import app.device.DeviceSettings;
import app.device.KeypadConfig;
import app.device.LedState;
import app.device.RockLight;
import app.ui.devices.AddEvdeDorSearchToTriggerDeviceAction;
import app.database.DeviceDao;



/**
 * One dispatcher serves many callback interfaces. Methods that switch on kind cast target to the
 * type that kind expects, so a target of the wrong type fails with ClassCastException. subscribe
 * ignores kind.
 */
public final class CallbackDispatcher2 implements Function, io.reactivex.functions.Function, io.reactivex.functions.Consumer, io.reactivex.SingleOnSubscribe {
    /**
     * Picks the branch that apply and accept take. A value a method does not list falls to that
     * method's default branch, so kind 21 given to apply lands in the TriggerDeviceViewModel
     * branch.
     */
    public final int kind;
    /**
     * The object the chosen branch casts and acts on; subscribe always treats it as a Callable.
     */
    public final Object target;

    @Override
    public final Object apply(Object input) {
        // Every throwable from a branch leaves through rethrowUnchecked, which lets a checked
        // exception escape apply even though its signature declares none.
        try {
            switch (this.kind) {
                case 19:
                    DeviceState2 deviceState2 = (DeviceState2) this.target;
                    DeviceInfo deviceInfo = (DeviceInfo) input;
                    // The loop length comes from modulePrepared, so rockLights must hold at least
                    // that many entries and cameraPrepared must be at least as long, or indexing
                    // throws.
                    if (deviceState2.prepareStateRefresh) {
                        boolean[] modulePrepared = deviceState2.modulePrepared;
                        boolean[] cameraPrepared = deviceState2.cameraPrepared;
                        int moduleCount = modulePrepared.length;
                        for (int i = 0; i < moduleCount; i++) {
                            RockLight rockLight = (RockLight) deviceInfo.rockLights.get(i);
                            rockLight.enabled = modulePrepared[i];
                            rockLight.pulsing = cameraPrepared[i];
                        }
                    }
                    if (deviceState2.ledStateRefresh) {
                        boolean[] ledMasterEnables = deviceState2.ledMasterEnables;
                        // Here the loop is bounded by the RockLight count, so ledMasterEnables
                        // needs at least one entry per RockLight.
                        for (int i = 0; i < deviceInfo.rockLights.size(); i++) {
                            ((RockLight) deviceInfo.rockLights.get(i)).sound = ledMasterEnables[i];
                        }
                    }
                    if (deviceState2.ledGroupRefresh) {
                        DeviceState2.ChildLedIndex[] childIndices = deviceState2.ledGroups;
                        int groupIndex = 0; // runs over all LEDs of all RockLights in order
                        for (int i = 0; i < deviceInfo.rockLights.size(); i++) { //loop through known RockLights
                            RockLight rockLight = (RockLight) deviceInfo.rockLights.get(i);
                            // childIndices is read as one flat array with four entries per
                            // RockLight, so it needs at least four times as many entries as there
                            // are lights. For example, LED 2 of RockLight 1 reads
                            // childIndices[1*4+2], which is childIndices[6].
                            for (int ledIndex = 0; ledIndex < 4; ledIndex++) { //loop through the 4 LedStates of each RockLight
                                rockLight.ledAt(ledIndex).globalIndex = childIndices[groupIndex].groupId;
                                groupIndex++;
                            }
                        }
                    }
                    if (deviceState2.ledGroupInfoRefresh) {
                        // Apply each group's settings to the LEDs assigned to that group
                        DeviceState2.LedGroupInfo[] ledGroups = deviceState2.ledGroupInfos;
                        // 24 is only a starting capacity; the list grows when more LEDs exist.
                        ArrayList ledStates = new ArrayList(24);
                        for (RockLight rockLight : (ArrayList<RockLight>) deviceInfo.rockLights) {
                            for (int i = 0; i < 4; i++) {
                                ledStates.add(rockLight.ledAt(i));
                            }
                        }
                        for (DeviceState2.LedGroupInfo ledGroupInfo : ledGroups) {
                            // Each group removes the LEDs it matches, so a later group never sees
                            // an LED an earlier group already claimed.
                            for (Iterator iterator = ledStates.iterator(); iterator.hasNext();) {
                                LedState ledState = (LedState) iterator.next();
                                // groupId is one higher than globalIndex, so a group with groupId
                                // 3 claims the LEDs whose globalIndex is 2.
                                if (ledState.globalIndex == ledGroupInfo.groupId - 1) {
                                    // The owning light is looked up through the LED's
                                    // rockLightIndex, not taken from the loop that filled the
                                    // list.
                                    RockLight rockLight2 = (RockLight) deviceInfo.rockLights.get(ledState.rockLightIndex);
                                    // In pulse mode a group fills the secondary effect fields and
                                    // the light-wide colour. Otherwise it clears secondaryEffect,
                                    // fills the primary effect fields and stores the whiteLedOn
                                    // flag.
                                    if (ledGroupInfo.mode.isPulseMode()) {
                                        rockLight2.secondaryEffect = ledGroupInfo.mode;
                                        rockLight2.start = ledGroupInfo.speed;
                                        rockLight2.end = ledGroupInfo.brightness;
                                        rockLight2.color = ledGroupInfo.rgbColor;
                                        rockLight2.flag1 = false;
                                    } else {
                                        rockLight2.secondaryEffect = null;
                                        rockLight2.effect = ledGroupInfo.mode;
                                        rockLight2.duration = ledGroupInfo.speed;
                                        rockLight2.repeat = ledGroupInfo.brightness;
                                        rockLight2.flag1 = ledGroupInfo.whiteLedOn;
                                        // A per-LED colour is written only while the white LED is
                                        // off; when it is on, ledState.color keeps its old value.
                                        if (!rockLight2.flag1) {
                                            ledState.color = ledGroupInfo.rgbColor;
                                        }
                                    }
                                    // These two writes run in both modes.
                                    rockLight2.flag2 = false;
                                    ledState.enabled = ledGroupInfo.rgbLedOn;
                                    // Removing through the iterator shrinks the list during the
                                    // loop without a ConcurrentModificationException.
                                    iterator.remove();
                                }
                            }
                        }
                    }
                    // The lights are changed in place, so the returned array and
                    // deviceInfo.rockLights refer to the same updated objects.
                    return (RockLight[]) deviceInfo.rockLights.toArray(new RockLight[0]);
                case 20:
                    return ((DeviceDao) this.target).updateVehicles((DeviceSettings[]) input);
                default:
                    TriggerDeviceViewModel viewModel = (TriggerDeviceViewModel) this.target;
                    DeviceState deviceState = (DeviceState) input;
                    // Only STATE_CONNECTED gives the connected label; every other state, null
                    // included, gives the connecting label.
                    return viewModel.getStatusText(deviceState == DeviceState.STATE_CONNECTED
                            ? com.zennolia.projectx.ih.R.string.label_connected
                            : com.zennolia.projectx.ih.R.string.label_connecting);
            }
        } catch (Throwable thrown) {
            // Rethrows the original exception as it is, without a wrapper.
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 21:
                AddDeviceSearchViewModel addDeviceSearchViewModel = (AddDeviceSearchViewModel) this.target;
                String searchResult = (String) value;
                int deviceType = addDeviceSearchViewModel.deviceType;
                String deviceName = addDeviceSearchViewModel.deviceName;
                int deviceSlot = addDeviceSearchViewModel.deviceSlot;
                // Type, name and slot are read from the view model when the callback fires, not
                // when the dispatcher is built.
                AddEvdeDorSearchToTriggerDeviceAction action = new AddEvdeDorSearchToTriggerDeviceAction(deviceType,
                        deviceName, deviceSlot, searchResult);
                addDeviceSearchViewModel.navigationEvent.post(action);
                break;

            case 22:
                EvdeDorViewModel viewModel = (EvdeDorViewModel) this.target;
                Throwable e = (Throwable) value;
                // Kinds 22 and 25 to 28 post the throwable's message as is, which may be null.
                viewModel.messageEvent.post(e.getMessage());
                break;

            case 24:
                BackLightColorViewModel backLightColorViewModel = (BackLightColorViewModel) this.target;
                DeviceSettings deviceSettings = (DeviceSettings) value;
                // Alpha 255 makes the colour opaque. For example, red 255, green 128 and blue 0
                // pack to 0xFFFF8000, and that packed colour int is what gets stored.
                backLightColorViewModel.selectedColorIndex.setValue(Color.argb(255,
                        deviceSettings.colorRed, deviceSettings.colorGreen, deviceSettings.colorBlue));
                break;

            case 25:
                EditFunctionViewModel editFunctionViewModel = (EditFunctionViewModel) this.target;
                Throwable throwable = (Throwable) value;
                editFunctionViewModel.messageEvent.post(throwable.getMessage());
                break;

            case 26:
                LowVoltageViewModel lowVoltageViewModel = (LowVoltageViewModel) this.target;
                Throwable lowVoltageError = (Throwable) value;
                lowVoltageViewModel.messageEvent.post(lowVoltageError.getMessage());
                break;

            case 27:
                OverCProtectionViewModel overCProtectionViewModel = (OverCProtectionViewModel) this.target;
                Throwable overCurrentError = (Throwable) value;
                overCProtectionViewModel.messageEvent.post(overCurrentError.getMessage());
                break;

            case 28:
                MenuButtonNumberViewModel menuButtonNumberViewModel = (MenuButtonNumberViewModel) this.target;
                Throwable buttonNumberError = (Throwable) value;
                menuButtonNumberViewModel.messageEvent.post(buttonNumberError.getMessage());
                break;

            // Reached by kind 23 and by any other kind not listed above.
            default:
                MenuEngineOffTimeoutViewModel menuEngineOffTimeoutViewModel = (MenuEngineOffTimeoutViewModel) this.target;
                KeypadConfig keypadConfig = (KeypadConfig) value;
                Objects.requireNonNull(menuEngineOffTimeoutViewModel);
                MutableLiveData<Integer> timeoutIndexData = menuEngineOffTimeoutViewModel.selectedTimeoutIndex;
                int configTimeoutValue = keypadConfig.ledRed;
                // Map the timeout (1, 30, 60 or other) to its option index
                int optionIndex = 1;
                if (configTimeoutValue != 1) {
                    if (configTimeoutValue != 30) {
                        if (configTimeoutValue == 60) {
                            optionIndex = 2;
                        } else {
                            optionIndex = 3;
                        }
                    }
                } else {
                    optionIndex = 0;
                }
                // setValue, unlike postValue, must be called on the main thread, so this consumer
                // has to run there.
                timeoutIndexData.setValue(Integer.valueOf(optionIndex));
        }
    }

    /**
     * Target comes before kind here, the reverse of the field order.
     */
    public CallbackDispatcher2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void subscribe(io.reactivex.SingleEmitter subscriber) {
        Callable callable = (Callable) this.target;
        io.reactivex.SingleEmitter emitter = subscriber;

        // The catch also covers emitter.onSuccess, so an exception thrown while delivering the value
        // is passed to emitter.onError as well.
        try {
            // call runs on whichever thread subscribes, blocking it until the value is ready.
            Object value = callable.call();
            emitter.onSuccess(value);
        } catch (Throwable error) {
            emitter.onError(error);
        }
    }

    /**
     * The cast to T is unchecked and erased, so the throwable is rethrown with no wrapper. The
     * RuntimeException return type only lets callers write throw in front of the call; the method
     * never returns normally.
     */
    private static final <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
