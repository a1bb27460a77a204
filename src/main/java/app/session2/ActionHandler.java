/*
 * A single callback object that holds a target, a payload and an integer kind, and serves many
 * interfaces. Each interface method casts target and payload to the types that method expects and
 * forwards to them. Only onResult and onComplete switch on kind; every other method ignores it, so
 * the caller must build the handler with a target and payload that match the method that will be
 * called. A cast that does not match throws ClassCastException when the callback runs.
 */
package app.session2;

import android.content.Context;

import cascade.ble.Outcome;


import com.firebase.ui.auth.ui.email.CheckEmailHandler;
import com.firebase.ui.auth.viewmodel.email.EmailProviderResponseHandler;
import com.firebase.ui.auth.viewmodel.email.RecoverPasswordHandler;
import com.firebase.ui.auth.viewmodel.email.WelcomeBackPasswordHandler;
import com.firebase.ui.auth.viewmodel.idp.LinkingSocialProviderResponseHandler;
import com.firebase.ui.auth.viewmodel.idp.SocialProviderResponseHandler;
import com.zennolia.projectx.model.DeviceType;

import tasks.PermissionResult;
import tasks.PhotoPickCallback;
import tasks.ResultCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import app.dialog.DialogFlow;
import app.dialog.DialogState;

import app.keypad.DeviceConnectionManager;
import app.keypad.DeviceConnectionManager.GatewayCallback;

import v2.FeatureGate;
import v2.SettingsStore;

import callbacks.WorkGuard;

import status.ResponseFactory;
import responses.SignInResponse;

import io.reactivex.Completable;
import io.reactivex.SingleEmitter;
import io.reactivex.Single;
import reactive.WriteCallback;
import reactive.WriteSink;

import util.function.ThrowingFunction;

import cascade.ble.BaseLightDevice;
import cascade.ble.CascadeDevice;
import cascade.ble.GattMapper;
import cascade.ble.StateUpdater;

import app.bluetooth.BleDevice;

import writes.WriteOperation;

import io.reactivex.SingleOnSubscribe;

import io.reactivex.schedulers.Schedulers;




import app.host.ActionDispatcher;
import app.host.ViewModelActionRunnable;

import ui.headlight.support.MultiCallbackAdapter;

import sync.SyncWorker;

import status.MessageStatus;

import app.ledcontrol.ConfigPacket;

import state.KeypadState;

import app.device.DeviceSettings;

import pairing.PairState;

import app.ble.registry.ParamUtils;

import guard.CrashGuard;


import providers.ProviderArgs;
import providers.ProviderError;

import credentials.Credential;

public final class ActionHandler implements ActionTarget.ActivationListener, DialogFlow.DialogListener, PhotoPickCallback, ResultCallback, WorkGuard.Work, ThrowingFunction, SingleOnSubscribe, WriteCallback {
    /**
     * Chooses the branch in onResult and onComplete. The second constructor fixes it at 10 for the
     * keypad filter used by apply.
     */
    public final int kind;
    /**
     * The object the callback acts on. Its runtime type must match the method or branch that will
     * run.
     */
    public final Object target;
    /**
     * The extra argument passed along with the target, such as an address, an e-mail string, a
     * credential, provider args or a map.
     */
    public final Object payload;

    public ActionHandler(Object target, Object payload, int i) {
        kind = i;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Logs an activation for the payload id only when the target dialog state is non-null and
     * enabled and the settings setup flag is set. Any throwable is handed to CrashGuard with
     * ActivationLogger as the owner, so the method never throws.
     */
    public final void activateApp() {
        DialogState dialogState = (DialogState) target;
        String str = (String) payload;
        if (CrashGuard.isDisabled(ActivationLogger.class)) {
            return;
        }
        try {
            // A null id throws here. The outer catch then reports it to CrashGuard instead of
            // letting it propagate.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "$appId");
            boolean setupEnabled = false;
            boolean z = dialogState != null && dialogState.enabled;
            FeatureGate featureGate = FeatureGate.instance;
            SettingsStore settingsStore = SettingsStore.instance;
            if (!CrashGuard.isDisabled(SettingsStore.class)) {
                // A failure while loading settings is reported under SettingsStore and leaves
                // setupEnabled false. Nothing is logged in that case, but the method does not
                // abort.
                try {
                    settingsStore.ensureLoaded();
                    setupEnabled = SettingsStore.setupFlag.isSet();
                } catch (Throwable th) {
                    CrashGuard.handleError(th, SettingsStore.class);
                }
            }
            if (z && setupEnabled) {
                ActivationLogger.instance.logActivation(str);
            }
        } catch (Throwable th) {
            CrashGuard.handleError(th, ActivationLogger.class);
        }
    }

    @Override
    public final void onResult(Object obj) {
        // Kinds 3 and 6 have their own branches. Every other kind, including unexpected ones,
        // falls to the social provider branch.
        switch (kind) {
            case 3:
                ((EmailProviderResponseHandler) target).j((ProviderArgs) payload, (q7.e) obj);
                return;
            case 6:
                ((LinkingSocialProviderResponseHandler) target).i((Credential) payload);
                return;
            default:
                SocialProviderResponseHandler socialProviderResponseHandler = (SocialProviderResponseHandler) target;
                ProviderArgs providerArgs = (ProviderArgs) payload;
                List list = (List) obj;
                Objects.requireNonNull(socialProviderResponseHandler);
                // An empty provider list becomes a failure response (code 3). Otherwise only the
                // first provider is used; for ["a", "b"] only "a" is passed on with the provider
                // args.
                if (list.isEmpty()) {
                    socialProviderResponseHandler.h(ResponseFactory.forFailure(new ProviderError(3, "No supported providers.")));
                    return;
                } else {
                    socialProviderResponseHandler.m((String) list.get(0), providerArgs);
                    return;
                }
        }
    }

    @Override
    public final void subscribe(SingleEmitter availabilityEmitter) {
        BaseLightDevice cascadeDevice = (CascadeDevice) target;
        Context context = (Context) payload;
        int mode = GatewayCallback.mode;
        Objects.requireNonNull(cascadeDevice);
        Objects.requireNonNull(context, "context is null");
        // The connection is created lazily and then reused by later subscriptions on the same
        // device.
        if (cascadeDevice.connection == null) {
            cascadeDevice.connection = new BleDevice(cascadeDevice.device, new StateUpdater(cascadeDevice));
        }
        boolean fallback = false;
        Outcome operationResult;
        try {
            Completable observe = cascadeDevice.connection.observe();
            BleDevice bleDevice = cascadeDevice.connection;
            Objects.requireNonNull(bleDevice);
            WriteCallback connectAction = sink -> BleDevice.connect(bleDevice, context, false, sink);
            Completable connected = observe.andThen(bleDevice.prepare(new WriteOperation(connectAction)));
            BleDevice bleDevice2 = cascadeDevice.connection;
            Objects.requireNonNull(bleDevice2);
            MultiCallbackAdapter multiCallbackAdapter = new MultiCallbackAdapter(bleDevice2, 11);
            Single created = Single.create(multiCallbackAdapter);
            Single stream = created.subscribeOn(bleDevice2.scheduler);
            Single combined = connected.andThen(stream);
            GattMapper gattMapper = new GattMapper(cascadeDevice);
            io.reactivex.Observable mapped = combined.flattenAsObservable(gattMapper);
            // concatMapCompletable enables notifications one entry at a time, in order. A failure
            // stops the remaining entries and fails the chain.
            Completable switched = mapped.concatMapCompletable(entry -> cascadeDevice.enableNotification((Map.Entry) entry));
            ViewModelActionRunnable viewModelActionRunnable = new ViewModelActionRunnable(cascadeDevice, 6);
            Completable chain = switched.doOnComplete(viewModelActionRunnable::run).subscribeOn(Schedulers.io()).doOnError(new GattMapper(cascadeDevice));
            TimeUnit unit = TimeUnit.SECONDS;
            // Blocks until the connection chain has completed
            chain.blockingAwait();
            operationResult = Outcome.success(Boolean.TRUE);
        } catch (Exception e) {
            operationResult = Outcome.failure(e);
        }
        // Success gives error null and value TRUE, so true is emitted. Any caught exception gives
        // a non-null error, so the fallback false is emitted instead.
        Boolean available = (Exception) operationResult.error == null && ((Boolean) operationResult.value).booleanValue() ? true : fallback;
        availabilityEmitter.onSuccess(available);
    }

    @Override
    public final void write(WriteSink writeSink) {
        CascadeDevice cascadeDevice = (CascadeDevice) target;
        String str = (String) payload;
        int mode = GatewayCallback.mode;
        Exception exception = (Exception) cascadeDevice.reset().error;
        if (exception != null) {
            ((WriteOperation.WriteOperationEmitter) writeSink).fail(exception);
            return;
        }
        // This check runs after the reset. A null address therefore throws out of write rather
        // than failing the sink, and the reset has already happened by then.
        Objects.requireNonNull(str, "targetAddress is null");
        Outcome sendResult;
        try {
            cascadeDevice.sendFrameNoReply(str, (byte) -93, new byte[1]);
            sendResult = Outcome.success(Boolean.TRUE);
        } catch (Exception e) {
            sendResult = Outcome.failure(e);
        }
        exception = (Exception) sendResult.error;
        if (exception != null) {
            ((WriteOperation.WriteOperationEmitter) writeSink).fail(exception);
            return;
        }
        Outcome operationResult;
        try {
            // Frame layout: treeSignal, childNodeCount, nodeTimeout (4 bytes), topType
            byte[] bArr = new byte[7];
            // Each range check is given the same constant that is then written into the frame: 2,
            // 3 and 0.
            ParamUtils.checkRange("treeSignal", 0, 3, 2);
            bArr[0] = (byte) 2;
            ParamUtils.checkRange("childNodeCount", 0, 4, 3);
            bArr[1] = (byte) 3;
            byte[] timeoutBytes = ParamUtils.toBytes("nodeTimeout", 4, 5);
            // The timeout bytes go to offsets 2 to 5. If toBytes returned more than four bytes,
            // arraycopy would throw, and the catch below would turn that into a sink failure.
            System.arraycopy(timeoutBytes, 0, bArr, 2, timeoutBytes.length);
            ParamUtils.checkRange("topType", 0, 1, 0);
            bArr[6] = (byte) 0;
            cascadeDevice.sendFrameNoReply(str, (byte) -96, bArr);
            operationResult = Outcome.success(Boolean.TRUE);
        } catch (Exception e) {
            operationResult = Outcome.failure(e);
        }
        exception = (Exception) operationResult.error;
        WriteOperation.WriteOperationEmitter emitter = (WriteOperation.WriteOperationEmitter) writeSink;
        if (exception != null) {
            emitter.fail(exception);
        } else {
            emitter.succeed();
        }
    }

    @Override
    public final void onComplete(PermissionResult permissionResult) {
        // Each branch turns the task result into a response for its own handler. Kinds other than
        // 2, 4 and 5 fall to the linking handler branch.
        switch (kind) {
            case 2:
                CheckEmailHandler checkEmailHandler = (CheckEmailHandler) target;
                String str = (String) payload;
                Objects.requireNonNull(checkEmailHandler);
                ResponseFactory response;
                if (permissionResult.isSuccessful()) {
                    // On success the task's string result is paired with the payload string in a
                    // SignInResponse; the other three fields are null.
                    response = ResponseFactory.forSuccess(new SignInResponse((String) permissionResult.getResult(), str, null, null, null));
                } else {
                    response = ResponseFactory.forFailure(permissionResult.getError());
                }
                checkEmailHandler.h(response);
                return;
            case 4:
                RecoverPasswordHandler recoverPasswordHandler = (RecoverPasswordHandler) target;
                String str2 = (String) payload;
                Objects.requireNonNull(recoverPasswordHandler);
                ResponseFactory response2;
                if (permissionResult.isSuccessful()) {
                    // On success the response carries the payload string, not anything from the
                    // task result.
                    response2 = ResponseFactory.forSuccess(str2);
                } else {
                    response2 = ResponseFactory.forFailure(permissionResult.getError());
                }
                recoverPasswordHandler.h(response2);
                return;
            case 5:
                WelcomeBackPasswordHandler welcomeBackPasswordHandler = (WelcomeBackPasswordHandler) target;
                Credential credential = (Credential) payload;
                Objects.requireNonNull(welcomeBackPasswordHandler);
                // Success passes the stored credential on. Failure wraps the task's error in a
                // failure response.
                if (permissionResult.isSuccessful()) {
                    welcomeBackPasswordHandler.i(credential);
                    return;
                } else {
                    welcomeBackPasswordHandler.h(ResponseFactory.forFailure(permissionResult.getError()));
                    return;
                }
            default:
                LinkingSocialProviderResponseHandler linkingSocialProviderResponseHandler = (LinkingSocialProviderResponseHandler) target;
                ProviderArgs providerArgs2 = (ProviderArgs) payload;
                Objects.requireNonNull(linkingSocialProviderResponseHandler);
                if (permissionResult.isSuccessful()) {
                    linkingSocialProviderResponseHandler.j(providerArgs2, (q7.e) permissionResult.getResult());
                    return;
                } else {
                    linkingSocialProviderResponseHandler.h(ResponseFactory.forFailure(permissionResult.getError()));
                    return;
                }
        }
    }

    /**
     * Builds the filter used by apply: payload is the label to look for and target is the packet
     * updated with the matches.
     */
    public ActionHandler(String payload, ConfigPacket target) {
        kind = 10;
        this.payload = payload;
        this.target = target;
    }

    @Override
    public final Object apply(Object obj) {
        String str = (String) payload;
        ConfigPacket configPacket = (ConfigPacket) target;
        List<KeypadState> list = (List) obj;
        ArrayList arrayList = new ArrayList();
        for (KeypadState keypadState : list) {
            // Keypads with a ghost box only expose slots 8 to 11
            for (int i = keypadState.deviceType == DeviceType.KEYPAD_WITH_GHOST_BOX ? 8 : 0; i <= 11; i++) {
                DeviceSettings deviceSettings = (DeviceSettings) keypadState.slots.get(i);
                if (deviceSettings.pairState == PairState.STATE_PAIRED && Objects.equals(deviceSettings.label, str)) {
                    arrayList.add(deviceSettings);
                }
            }
        }
        DeviceSettings[] deviceSettingsArr = (DeviceSettings[]) arrayList.toArray(new DeviceSettings[0]);
        DeviceConnectionManager.applyStatusUpdate(configPacket, deviceSettingsArr, false);
        return deviceSettingsArr;
    }

    @Override
    public final Object call() {
        SyncWorker syncWorker = (SyncWorker) target;
        Map map = (Map) payload;
        Objects.requireNonNull(syncWorker);
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            syncWorker.reporter.record(((Integer) entry.getValue()).intValue(), MessageStatus.MessageCode.INVALID_PAYLOD, (String) entry.getKey());
        }
        return null;
    }
}
