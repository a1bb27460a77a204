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

import com.firebase.ui.auth.data.remote.SignInKickstarter;
import com.firebase.ui.auth.viewmodel.email.EmailProviderResponseHandler;
import com.firebase.ui.auth.viewmodel.email.WelcomeBackPasswordHandler;
import com.firebase.ui.auth.viewmodel.idp.LinkingSocialProviderResponseHandler;
import com.firebase.ui.auth.viewmodel.idp.SocialProviderResponseHandler;
import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.model.EvdeDorChannel;
import com.zennolia.projectx.ui.StartupActivity;
import com.zennolia.projectx.ui.add_device.AddDeviceAdapter;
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

/**
 * One object serves many unrelated callbacks; kind picks the body inside each shared method, and
 * target is cast to the type that body expects.
 */
public final class CallbackDispatcher
        implements Function,
        g6.d_2,
        g6.e,
        g6.a_2,
        v4.b_2.a_2,
        u4.q_2.a_2,
        v7.a_2,
        n8.a_2.a_3,
        bb.c_2,
        ActivityResultCallback,
        AddDeviceAdapter.OnDeviceSelectedListener,
        bb.b_2,
        IconListAdapter.OnIconSelectedListener {

    // Selects which callback body runs for the shared interface methods.
    public final int kind;
    /**
     * Its runtime type must match the cast in the branch that kind selects, or a
     * ClassCastException is thrown when the callback fires.
     */
    public final Object target;

    public CallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void a(n8.b_2 component) {
        u7.b_2 crashlyticsNative = (u7.b_2) this.target;
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        // The component is stored whether or not debug logging is enabled.
        crashlyticsNative.b.set((u7.a_2) component.get());
    }

    @Override
    public Object apply(Object inputArg) {
        switch (this.kind) {
            case 0:
                String statement = (String) this.target;
                ((l1.a_2) inputArg).x(statement);
                return null;
            case 11:
                u4.q_2 eventStore = (u4.q_2) this.target;
                Cursor cursor = (Cursor) inputArg;
                // Each row is read as column 0 for the row id and column 1 for the string; an
                // empty cursor changes nothing.
                while (cursor.moveToNext()) {
                    int messageRowID = cursor.getInt(0);
                    String str2 = cursor.getString(1);
                    eventStore.d(messageRowID, q4.c_2.a_2.MESSAGE_TOO_OLD, str2);
                }
                return null;
            case 16:
                DeviceStatus[] statuses = (DeviceStatus[]) this.target;
                KeypadState keypadState = (KeypadState) inputArg;
                DeviceConnectionManager.applyDeviceUpdates(keypadState, statuses, false);
                ArrayList<DeviceSettings> arrayList =
                        (ArrayList<DeviceSettings>) keypadState.devices;
                // Throws IndexOutOfBoundsException when the state holds fewer than 9 devices;
                // otherwise only the first 9 are returned, after the updates have been applied to
                // the state in place.
                List<DeviceSettings> list = arrayList.subList(0, 9);
                return list.toArray(new DeviceSettings[0]);
            case 17:
                return ((DeviceDao) this.target).updateRockLights((KeypadConfig) inputArg);
            default:
                BaseAndroidViewModel baseAndroidViewModel = (MenuLowVoltageViewModel) this.target;
                EvdeDorChannel output = (EvdeDorChannel) inputArg;
                // Only the first three ordinals have labels; any other channel maps to null.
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
    public Object h() {
        switch (this.kind) {
            case 6:
                return ((u4.d_2) this.target).m();
            case 7:
                ((t4.i_2) this.target).i.a();
                return null;
            case 8:
                return ((u4.c_2) this.target).c();
            default:
                t4.k_2 syncTask = (t4.k_2) this.target;
                // Every item from e0() is passed on with the same argument, 1.
                Iterator<m4.p_2> it = syncTask.b.e0().iterator();
                while (it.hasNext()) {
                    syncTask.c.b(it.next(), 1);
                }
                return null;
        }
    }

    @Override
    public Object c(g6.i_2 task) {
        switch (this.kind) {
            case 4:
                LinkingSocialProviderResponseHandler handler = (LinkingSocialProviderResponseHandler) this.target;
                q7.e authResult = (q7.e) task.m();
                // The chained call is made only when handler.f is set.
                return handler.f == null ? g6.l_2.e(authResult) : authResult.n().o0(handler.f).h(new m0.b_2(authResult, 7));
            case 14:
                if (task.q()) {
                    x7.y_2 crashReport = (x7.y_2) task.m();
                    w2.m logger = w2.m.q;
                    logger.e("Crashlytics report successfully enqueued to DataTransport: " + crashReport.c());
                    File fileB = crashReport.b();
                    // The method returns TRUE once the report is enqueued, even if the file could
                    // not be deleted.
                    if (fileB.delete()) {
                        logger.e("Deleted report file: " + fileB.getPath());
                    } else {
                        logger.m("Crashlytics could not delete report file: " + fileB.getPath(), null);
                    }
                    return Boolean.TRUE;
                }
                // Only a failed enqueue returns FALSE; the task's exception is logged, not
                // rethrown.
                Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.l());
                return Boolean.FALSE;
            default:
                g6.j_2 tcs = (g6.j_2) this.target;
                // Forwards the task's outcome, success value or exception, to the target
                // unchanged.
                if (task.q()) {
                    tcs.d(task.m());
                } else {
                    // A failed task is expected to carry an exception; a null one throws here
                    // instead of failing the source with null.
                    Exception l = task.l();
                    Objects.requireNonNull(l);
                    tcs.c(l);
                }
                return null;
        }
    }

    @Override
    public void e(Object inputArg) {
        switch (this.kind) {
            case 20:
                AddDeviceSearchViewModel addDeviceSearchViewModel = (AddDeviceSearchViewModel) this.target;
                KeypadState keypadState = (KeypadState) inputArg;
                addDeviceSearchViewModel.maxDevices = keypadState.info.maxDevices;
                // Both collections are cleared and refilled together so they stay in step; only
                // paired devices with a non-null address go in.
                addDeviceSearchViewModel.pairedDevices.clear();
                addDeviceSearchViewModel.pairedAddresses.clear();
                Iterator<DeviceSettings> it = ((ArrayList<DeviceSettings>) keypadState.devices).iterator();
                while (it.hasNext()) {
                    DeviceSettings next = it.next();
                    if (next.pairState == PairState.STATE_PAIRED && next.address != null) {
                        addDeviceSearchViewModel.pairedDevices.add(next);
                        addDeviceSearchViewModel.pairedAddresses.add(next.address);
                    }
                }
                // Items are rebuilt from an empty list before refresh runs.
                addDeviceSearchViewModel.items.setValue(addDeviceSearchViewModel.buildItems(new ArrayList<>()));
                addDeviceSearchViewModel.refresh();
                return;
            case 21:
                TriggerDeviceViewModel triggerDeviceViewModel = (TriggerDeviceViewModel) this.target;
                KeypadState key = (KeypadState) inputArg;
                Iterator<DeviceSettings> it2 = ((ArrayList<DeviceSettings>) key.devices).iterator();
                while (it2.hasNext()) {
                    DeviceSettings next2 = it2.next();
                    if (next2.pairState == PairState.STATE_PAIRED) {
                        String str = next2.address;
                        // The first paired device whose address matches ends the scan; when none
                        // matches, neither flag is changed, so connected is never set false here.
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
                editFunctionViewModel.iconEnabled.setValue(deviceSettings.function.iconEnabled);
                // The stored flags are negative and are inverted here, so disabled or hidden false
                // shows as true.
                editFunctionViewModel.autoStart.setValue(!deviceSettings.autoStartDisabled);
                editFunctionViewModel.hasIcon.setValue(!deviceSettings.iconHidden);
                editFunctionViewModel.isDefault.setValue(!deviceSettings.modified);
                // Stored values are 1-based and the view model's are 0-based, so a stored option
                // of 1 shows as 0.
                editFunctionViewModel.selectedOption.setValue(deviceSettings.selectedOption - 1);
                editFunctionViewModel.maxValue.setValue(deviceSettings.maxValue - 1);
                editFunctionViewModel.currentValue.setValue(deviceSettings.currentValue - 1);
                return;
            case 23:
                LowVoltageViewModel lowVoltageViewModel = (LowVoltageViewModel) this.target;
                DeviceSettings deviceSettings2 = (DeviceSettings) inputArg;
                // A stored threshold of 0 means unset and shows as 40.
                lowVoltageViewModel.warningThreshold.setValue(deviceSettings2.lowVoltageThreshold != 0 ? deviceSettings2.lowVoltageThreshold - 100 : 40);
                // Integer division truncates, so a stored level of 30 or 35 both show as 3 (30 / 6
                // - 2).
                lowVoltageViewModel.maxLevel.setValue((deviceSettings2.lowVoltageLevel / 6) - 2);
                return;
            case 24:
                OverCProtectionViewModel overCProtectionViewModel = (OverCProtectionViewModel) this.target;
                DeviceSettings deviceSettings3 = (DeviceSettings) inputArg;
                // Both stored values are 1-based; a stored 1 shows as 0.
                overCProtectionViewModel.warningThreshold.setValue(deviceSettings3.overCurrentThreshold - 1);
                overCProtectionViewModel.maxLevel.setValue(deviceSettings3.overCurrentLevel - 1);
                return;
            case 26:
                MenuButtonNumberViewModel menuButtonNumberViewModel = (MenuButtonNumberViewModel) this.target;
                KeypadConfig keypadConfig = (KeypadConfig) inputArg;
                menuButtonNumberViewModel.layoutType.setValue(keypadConfig.layoutType);
                return;
            case 27:
                MenuDimmerForKeypadViewModel menuDimmerForKeypadViewModel = (MenuDimmerForKeypadViewModel) this.target;
                Throwable ex2 = (Throwable) inputArg;
                // The posted message is null when the throwable has none.
                menuDimmerForKeypadViewModel.messageEvent.post(ex2.getMessage());
                return;
            default:
                MenuShareCodeViewModel menuShareCodeViewModel = (MenuShareCodeViewModel) this.target;
                KeypadState keypadState2 = (KeypadState) inputArg;
                // Keeps a reference to the whole state, then rebuilds the share list from paired
                // devices that have an address.
                menuShareCodeViewModel.codeDataSource = keypadState2;
                menuShareCodeViewModel.shareItems.clear();
                Iterator<DeviceSettings> it3 = ((ArrayList<DeviceSettings>) keypadState2.devices).iterator();
                while (it3.hasNext()) {
                    DeviceSettings next3 = it3.next();
                    if (next3.pairState == PairState.STATE_PAIRED && next3.address != null) {
                        menuShareCodeViewModel.shareItems.add(next3);
                    }
                }
                return;
        }
    }

    @Override
    public void j(Exception ex) {
        switch (this.kind) {
            case 2:
                ((EmailProviderResponseHandler) this.target).h(x3.h_2.a(ex));
                return;
            case 3:
                ((WelcomeBackPasswordHandler) this.target).h(x3.h_2.a(ex));
                return;
            // All three handlers receive the exception wrapped the same way.
            default:
                ((SocialProviderResponseHandler) this.target).h(x3.h_2.a(ex));
                return;
        }
    }

    @Override
    public void i(g6.i_2 task) {
        SignInKickstarter signInKickstarter = (SignInKickstarter) this.target;
        try {
            signInKickstarter.k(((b5.c_2) ((b5.b_2) task.n(g5.b_2.class)).o).e());
            return;
        } catch (g5.h_2 e) {
            // Status code 6 means the user must resolve it through the given intent.
            if (e.o.p == 6) {
                signInKickstarter.h(x3.h_2.a(new x3.e(e.o.r, 101)));
                return;
            }
        } catch (g5.b_2 e) {
        }
        signInKickstarter.m();
    }

    @Override
    public void onDeviceSelected(AddDeviceAdapter.AddDeviceListItem item) {
        AddDeviceSearchFragment addDeviceSearchFragment = (AddDeviceSearchFragment) this.target;
        ((AddDeviceSearchViewModel) addDeviceSearchFragment.getViewModel()).selectDevice(item);
    }

    @Override
    public void onIconSelected(IconListAdapter.IconItem item) {
        SelectIconFragment selectIconFragment = (SelectIconFragment) this.target;
        ((SelectIconViewModel) selectIconFragment.getViewModel()).selectIcon(item);
    }

    @Override
    public void onActivityResult(Object result) {
        StartupActivity startupActivity = (StartupActivity) this.target;
        // The result is ignored; startup continues whatever the outcome.
        startupActivity.continueStartup();
    }

    @Override
    public void g(Bundle bundle) {
        ((t7.a_2) this.target).a.g(bundle);
    }
}
