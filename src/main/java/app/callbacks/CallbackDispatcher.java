/*
 * Routes many small callbacks through one class: the constructor stores a target object and an int
 * kind, and each callback method casts the target (and its input) to the types that belong to that
 * kind. In apply and accept, kind picks which body runs: it maps keypad data to device arrays or
 * channel labels, or copies device and keypad settings into view-model fields. The three listener
 * methods ignore kind and only require a matching target type. A target or input of the wrong type
 * for its kind fails with ClassCastException only when the callback fires, not when it is built.
 */
package app.callbacks;

import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;

import androidx.activity.result.ActivityResultCallback;
import androidx.arch.core.util.Function;

import app.keypad.DeviceConnectionManager;
import app.database.DeviceDao;
import app.device.DeviceSettings;
import app.device.KeypadConfig;
import app.ledcontrol.DeviceStatus;
import pairing.PairState;
import state.KeypadState;

import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.model.EvdeDorChannel;
import com.zennolia.projectx.ui.StartupActivity;
import com.zennolia.projectx.ui.add_device.DeviceAdapter;
import com.zennolia.projectx.ui.add_device.AddDeviceSearchFragment;
import com.zennolia.projectx.ui.add_device.AddDeviceSearchViewModel;
import com.zennolia.projectx.ui.ghost_box.TriggerDeviceViewModel;
import com.zennolia.projectx.ui.ghost_box.add_step.EditFunctionViewModel;
import com.zennolia.projectx.ui.ghost_box.add_step.IconListAdapter;
import com.zennolia.projectx.ui.ghost_box.add_step.LowVoltageViewModel;
import com.zennolia.projectx.ui.ghost_box.add_step.OverCProtectionViewModel;
import com.zennolia.projectx.ui.ghost_box.add_step.SelectIconFragment;
import com.zennolia.projectx.ui.ghost_box.add_step.SelectIconViewModel;
import com.zennolia.projectx.ui.ghost_box.menu.MenuButtonNumberViewModel;
import com.zennolia.projectx.ui.ghost_box.menu.MenuDimmerForKeypadViewModel;
import com.zennolia.projectx.ui.ghost_box.menu.MenuLowVoltageViewModel;
import com.zennolia.projectx.ui.ghost_box.menu.MenuShareCodeViewModel;
import com.wp.core.lifecycle.BaseAndroidViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class CallbackDispatcher
        implements Function,
        io.reactivex.functions.Function,
        io.reactivex.functions.Consumer,
        ActivityResultCallback,
        DeviceAdapter.OnDeviceClickListener,
        IconListAdapter.OnIconSelectedListener {

    // Selects which callback body runs for the shared interface methods.
    public final int kind;
    /**
     * Held as a plain Object and cast on every call, so its runtime type must agree with kind and
     * with whichever callback method the instance is registered for.
     */
    public final Object target;

    /**
     * Neither argument is checked here; an unknown kind falls into the default branch of apply or
     * accept.
     */
    public CallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object apply(Object inputArg) {
        // One apply(Object) satisfies both the androidx and RxJava Function interfaces, since
        // their single methods share this erased signature.
        switch (this.kind) {
            case 16:
                DeviceStatus[] statuses = (DeviceStatus[]) this.target;
                KeypadState keypadState = (KeypadState) inputArg;
                // Updates the incoming keypad state in place from the statuses array before its
                // device list is read below.
                DeviceConnectionManager.applyDeviceUpdates(keypadState, statuses, false);
                ArrayList<DeviceSettings> arrayList =
                        (ArrayList<DeviceSettings>) keypadState.devices;
                // Keeps only the first nine devices: twelve entries give a nine-element array,
                // while fewer than nine make subList throw IndexOutOfBoundsException.
                List<DeviceSettings> list = arrayList.subList(0, 9);
                return list.toArray(new DeviceSettings[0]);
            case 17:
                return ((DeviceDao) this.target).updateRockLights((KeypadConfig) inputArg);
            // Every kind other than 16 and 17 lands here, so the target must then be a
            // MenuLowVoltageViewModel.
            default:
                BaseAndroidViewModel baseAndroidViewModel = (MenuLowVoltageViewModel) this.target;
                EvdeDorChannel output = (EvdeDorChannel) inputArg;
                // Maps by declaration order of EvdeDorChannel: ordinals 0, 1 and 2 give the three
                // label strings, and any later constant returns null.
                switch (output.ordinal()) {
                    case 0:
                        return baseAndroidViewModel.getString(R.string.label_ch1_upper);
                    case 1:
                        return baseAndroidViewModel.getString(R.string.label_ch2_upper);
                    case 2:
                        return baseAndroidViewModel.getString(R.string.label_all_upper);
                    default:
                        return null;
                }
        }
    }

    @Override
    public void accept(Object inputArg) {
        switch (this.kind) {
            case 20:
                AddDeviceSearchViewModel addDeviceSearchViewModel = (AddDeviceSearchViewModel) this.target;
                KeypadState keypadState = (KeypadState) inputArg;
                // Both lists are emptied first so each new emission rebuilds them instead of
                // appending duplicates.
                addDeviceSearchViewModel.pairedDevices.clear();
                addDeviceSearchViewModel.pairedAddresses.clear();
                Iterator<DeviceSettings> it = ((ArrayList<DeviceSettings>) keypadState.devices).iterator();
                while (it.hasNext()) {
                    DeviceSettings next = it.next();
                    // Devices are added to both lists under the same condition, so pairedDevices
                    // and pairedAddresses stay aligned index for index.
                    if (next.pairState == PairState.STATE_PAIRED && next.label != null) {
                        addDeviceSearchViewModel.pairedDevices.add(next);
                        addDeviceSearchViewModel.pairedAddresses.add(next.label);
                    }
                }
                // items is first published as buildItems over an empty list, and only then is
                // refresh called.
                addDeviceSearchViewModel.items.setValue(addDeviceSearchViewModel.buildItems(new ArrayList<>()));
                addDeviceSearchViewModel.refresh();
                return;
            case 21:
                TriggerDeviceViewModel triggerDeviceViewModel = (TriggerDeviceViewModel) this.target;
                KeypadState key = (KeypadState) inputArg;
                // Stops at the first paired device whose label equals evdeDorAddress; if none
                // matches, neither flag is touched, so an earlier true value is never reset here.
                Iterator<DeviceSettings> it2 = ((ArrayList<DeviceSettings>) key.devices).iterator();
                while (it2.hasNext()) {
                    DeviceSettings next2 = it2.next();
                    if (next2.pairState == PairState.STATE_PAIRED) {
                        String str = next2.label;
                        if (str == null || !str.equals(triggerDeviceViewModel.evdeDorAddress)) {
                            continue;
                        } else {
                            triggerDeviceViewModel.useNodeAddress = true;
                            triggerDeviceViewModel.connected.setValue(true);
                            return;
                        }
                    }
                }
                return;
            case 22:
                EditFunctionViewModel editFunctionViewModel = (EditFunctionViewModel) this.target;
                DeviceSettings deviceSettings = (DeviceSettings) inputArg;
                // The three boolean fields after iconEnabled are stored inverted relative to the
                // view-model fields they fill.
                editFunctionViewModel.iconEnabled.setValue(deviceSettings.icon.hasBacklight);
                editFunctionViewModel.autoStart.setValue(!deviceSettings.muted);
                editFunctionViewModel.hasIcon.setValue(!deviceSettings.shadowEnabled);
                editFunctionViewModel.isDefault.setValue(!deviceSettings.effectOn);
                // Stored counts are one-based while the view model takes zero-based values; for
                // example, repeatCount 3 becomes selectedOption 2.
                editFunctionViewModel.selectedOption.setValue(deviceSettings.repeatCount - 1);
                editFunctionViewModel.maxValue.setValue(deviceSettings.flashCount - 1);
                editFunctionViewModel.currentValue.setValue(deviceSettings.tertiaryRepeat - 1);
                return;
            case 23:
                LowVoltageViewModel lowVoltageViewModel = (LowVoltageViewModel) this.target;
                DeviceSettings deviceSettings2 = (DeviceSettings) inputArg;
                // A stored threshold of 0 means unset and shows as 40.
                lowVoltageViewModel.warningThreshold.setValue(deviceSettings2.ledGreen != 0 ? deviceSettings2.ledGreen - 100 : 40);
                // Integer division truncates, so ledBlue 30 and ledBlue 35 both give 3, and values
                // below 12 give a negative level.
                lowVoltageViewModel.maxLevel.setValue((deviceSettings2.ledBlue / 6) - 2);
                return;
            case 24:
                OverCProtectionViewModel overCProtectionViewModel = (OverCProtectionViewModel) this.target;
                DeviceSettings deviceSettings3 = (DeviceSettings) inputArg;
                // Both speeds are shifted down by one, as in the one-based fields above.
                overCProtectionViewModel.warningThreshold.setValue(deviceSettings3.fadeSpeed - 1);
                overCProtectionViewModel.maxLevel.setValue(deviceSettings3.strobeSpeed - 1);
                return;
            case 26:
                MenuButtonNumberViewModel menuButtonNumberViewModel = (MenuButtonNumberViewModel) this.target;
                KeypadConfig keypadConfig = (KeypadConfig) inputArg;
                menuButtonNumberViewModel.layoutType.setValue(keypadConfig.layout);
                return;
            case 27:
                MenuDimmerForKeypadViewModel menuDimmerForKeypadViewModel = (MenuDimmerForKeypadViewModel) this.target;
                // Kind 27 receives an error rather than data; its message is posted as is, so a
                // Throwable without a message posts null.
                Throwable ex2 = (Throwable) inputArg;
                menuDimmerForKeypadViewModel.messageEvent.post(ex2.getMessage());
                return;
            // Kind 25 and every kind outside 20 to 27 reach this branch, so the target must be a
            // MenuShareCodeViewModel.
            default:
                MenuShareCodeViewModel menuShareCodeViewModel = (MenuShareCodeViewModel) this.target;
                KeypadState keypadState2 = (KeypadState) inputArg;
                // The whole state is kept on the view model before shareItems is cleared and
                // refilled with paired, labelled devices.
                menuShareCodeViewModel.codeDataSource = keypadState2;
                menuShareCodeViewModel.shareItems.clear();
                Iterator<DeviceSettings> it3 = ((ArrayList<DeviceSettings>) keypadState2.devices).iterator();
                while (it3.hasNext()) {
                    DeviceSettings next3 = it3.next();
                    if (next3.pairState == PairState.STATE_PAIRED && next3.label != null) {
                        menuShareCodeViewModel.shareItems.add(next3);
                    }
                }
                return;
        }
    }

    @Override
    public void onDeviceClick(DeviceAdapter.AddDeviceListItem item) {
        // The target must be an AddDeviceSearchFragment whose view model is an
        // AddDeviceSearchViewModel; the click is passed straight to selectDevice.
        AddDeviceSearchFragment addDeviceSearchFragment = (AddDeviceSearchFragment) this.target;
        ((AddDeviceSearchViewModel) addDeviceSearchFragment.getViewModel()).selectDevice(item);
    }

    @Override
    public void onIconSelected(IconListAdapter.IconItem item) {
        // The target must be a SelectIconFragment whose view model is a SelectIconViewModel; the
        // chosen icon goes straight to selectIcon.
        SelectIconFragment selectIconFragment = (SelectIconFragment) this.target;
        ((SelectIconViewModel) selectIconFragment.getViewModel()).selectIcon(item);
    }

    @Override
    public void onActivityResult(Object result) {
        // The result value is ignored; any activity result, whatever its content, continues
        // startup on the StartupActivity target.
        StartupActivity startupActivity = (StartupActivity) this.target;
        startupActivity.continueStartup();
    }
}
