package app.callbacks;

import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;

import androidx.arch.core.util.Function;
import androidx.lifecycle.MutableLiveData;

import com.firebase.ui.auth.KickoffActivity;
import com.firebase.ui.auth.data.remote.AnonymousSignInHandler;
import com.firebase.ui.auth.data.remote.GenericIdpAnonymousUpgradeLinkingHandler;
import com.firebase.ui.auth.data.remote.SignInKickstarter;
import com.firebase.ui.auth.viewmodel.OperableViewModel;
import com.firebase.ui.auth.viewmodel.SignInViewModelBase;
import com.firebase.ui.auth.viewmodel.email.EmailLinkSignInHandler;
import com.firebase.ui.auth.viewmodel.email.WelcomeBackPasswordHandler;
import com.firebase.ui.auth.viewmodel.phone.PhoneProviderResponseHandler;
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

import deviceinfo.DeviceInfo;
import app.ledcontrol.DeviceState2;
import app.device.DeviceSettings;
import app.device.KeypadConfig;
import app.device.LedState;
import app.device.RockLight;
import app.ui.devices.AddEvdeDorSearchToTriggerDeviceAction;
import app.database.DeviceDao;

import r7.o0_2;

import x7.i0_2;

/**
 * One dispatcher serves many callback interfaces. Methods that switch on kind cast target to the
 * type that kind expects, so a target of the wrong type fails with ClassCastException. a, h, B, f
 * and g ignore kind.
 */
public final class CallbackDispatcher2 implements Function, bb.c_2, k3.m.a_2, g6.e, g6.f_2, g6.a_2, f4.c_2.a_2, u4.q_2.a_2, n8.a_2.a_3, g6.h_2, ya.v, bb.b_2 {
    public final int kind;
    public final Object target;

    @Override
    public final void a(n8.b_2 provider) {
        t7.a_2 analyticsProxy = (t7.a_2) this.target;
        Objects.requireNonNull(analyticsProxy);
        w2.m logger = w2.m.q;
        logger.e("AnalyticsConnector now available.");
        o7.a_2 connector = (o7.a_2) provider.get();
        p1.r_2 eventSource = new p1.r_2(connector);
        t7.b_2 firebase = new t7.b_2();
        // Tries the "clx" origin first and falls back to "crash". The listener stays unregistered
        // only if both return null.
        o7.a_2.a_3 registration = connector.g("clx", firebase);
        if (registration == null) {
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", (Throwable)null);
            }

            registration = connector.g("crash", firebase);
            if (registration != null) {
                Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", (Throwable)null);
            }
        }

        if (registration != null) {
            logger.e("Registered Firebase Analytics listener.");
            v7.d_2 analyticsBridge = new v7.d_2();
            TimeUnit unit = TimeUnit.MILLISECONDS;
            v7.c_2 eventLogger = new v7.c_2(eventSource);
            // Locking the proxy makes draining the queue and installing the bridge and logger one
            // step for any code that also locks it.
            synchronized (analyticsProxy) {
                // Hand over everything queued before the connector was available.
                for (w7.a_2 log : (ArrayList<w7.a_2>) analyticsProxy.c) {
                    analyticsBridge.k(log);
                }

                // The listener and the proxy get the same bridge and logger instances.
                firebase.b = analyticsBridge;
                firebase.a = eventLogger;
                analyticsProxy.b = analyticsBridge;
                analyticsProxy.a = eventLogger;
            }
        } else {
            logger.m("Could not register Firebase Analytics listener; a listener is already registered.", (Throwable)null);
        }
    }

    @Override
    public final Object apply(Object input) {
        try {
            switch (this.kind) {
                case 1:
                    ya.j_2 single = (ya.j_2) this.target;
                    Object instance = i1.c_2.a;
                    return single;
                case 13:
                    k4.b_2 uploadRequestBackend = (k4.b_2) this.target;
                    k4.b_2.a_2 uploadRequest = (k4.b_2.a_2) input;
                    Objects.requireNonNull(uploadRequestBackend);
                    r4.a_2.e("Making request to: %s", uploadRequest.a);
                    HttpURLConnection connection = (HttpURLConnection) uploadRequest.a.openConnection();
                    // The connect timeout is 30 000 ms, or 30 s. The read timeout comes from the
                    // backend.
                    connection.setConnectTimeout(30000);
                    connection.setReadTimeout(uploadRequestBackend.g);
                    connection.setDoOutput(true);
                    // Redirects are not followed. A 301, 302 or 307 is returned with its Location
                    // so the caller can retry there.
                    connection.setInstanceFollowRedirects(false);
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.7"));
                    connection.setRequestProperty("Content-Encoding", "gzip");
                    connection.setRequestProperty("Content-Type", "application/json");
                    connection.setRequestProperty("Accept-Encoding", "gzip");
                    String apiKey = uploadRequest.c;
                    // The key header is sent only when a key is set.
                    if (apiKey != null) {
                        connection.setRequestProperty("X-Goog-Api-Key", apiKey);
                    }

                    try {
                        OutputStream outputStream = connection.getOutputStream();

                        try {
                            GZIPOutputStream gzipStream = new GZIPOutputStream(outputStream);

                            try {
                                uploadRequestBackend.a.a(uploadRequest.b, new BufferedWriter(new OutputStreamWriter(gzipStream)));
                            } catch (Throwable writeError) {
                                try {
                                    gzipStream.close();
                                } catch (Throwable closeError) {
                                    writeError.addSuppressed(closeError);
                                }

                                throw writeError;
                            }

                            // Closing the gzip stream before the raw stream writes the gzip
                            // trailer. Any close error is attached as suppressed to the error
                            // already in flight.
                            gzipStream.close();
                        } catch (Throwable streamError) {
                            if (outputStream != null) {
                                try {
                                    outputStream.close();
                                } catch (Throwable closeError) {
                                    streamError.addSuppressed(closeError);
                                }
                            }

                            throw streamError;
                        }

                        if (outputStream != null) {
                            outputStream.close();
                        }
                    } catch (ConnectException | UnknownHostException openError) {
                        r4.a_2.c("CctTransportBackend", "Couldn't open connection, returning with 500", openError);
                        return new k4.b_2.b_3(500, (URL)null, 0L);
                    } catch (h8.b_2 | IOException encodeError) {
                        r4.a_2.c("CctTransportBackend", "Couldn't encode request, returning with 400", encodeError);
                        return new k4.b_2.b_3(400, (URL)null, 0L);
                    }

                    int responseCode = connection.getResponseCode();
                    r4.a_2.e("Status Code: %d", responseCode);
                    r4.a_2.a("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"));
                    r4.a_2.a("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"));
                    // Any other non-200 code, 308 included, returns without reading the body and
                    // with 0 as the third value.
                    if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
                        if (responseCode != 200) {
                            return new k4.b_2.b_3(responseCode, (URL)null, 0L);
                        }

                        InputStream inputStream = connection.getInputStream();

                        k4.b_2.b_3 response;
                        try {
                            // The reply is decompressed only when the server marks it as gzip.
                            InputStream responseStream = "gzip".equals(connection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream;

                            try {
                                long nextRequestMillis = ((l4.h_2) l4.n_2.a(new BufferedReader(new InputStreamReader(responseStream)))).a;
                                response = new k4.b_2.b_3(responseCode, (URL)null, nextRequestMillis);
                            } catch (Throwable parseError) {
                                if (responseStream != null) {
                                    try {
                                        responseStream.close();
                                    } catch (Throwable closeError) {
                                        parseError.addSuppressed(closeError);
                                    }
                                }

                                throw parseError;
                            }

                            if (responseStream != null) {
                                responseStream.close();
                            }
                        } catch (Throwable readError) {
                            if (inputStream != null) {
                                try {
                                    inputStream.close();
                                } catch (Throwable closeError) {
                                    readError.addSuppressed(closeError);
                                }
                            }

                            throw readError;
                        }

                        if (inputStream != null) {
                            inputStream.close();
                        }

                        return response;
                    } else {
                        String location = connection.getHeaderField("Location");
                        // A missing Location header makes new URL throw MalformedURLException,
                        // which leaves through the rethrow at the end of apply.
                        return new k4.b_2.b_3(responseCode, new URL(location), 0L);
                    }
                case 14:
                    Map<Long, Set<u4.q_2.b_2>> map = (Map) this.target;
                    Cursor cursor = (Cursor) input;
                    j4.a_2 encoding = u4.q_2.t;
                    // Rows are grouped by the id in column 0, and columns 1 and 2 form each entry.
                    // The map is filled in place, and the cursor is left open for the caller.
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(0);
                        Set<u4.q_2.b_2> entries = map.get(id);
                        if (entries == null) {
                            entries = new HashSet<>();
                            map.put(id, entries);
                        }
                        entries.add(new u4.q_2.b_2(cursor.getString(1), cursor.getString(2)));
                    }
                    return null;
                case 19:
                    DeviceState2 deviceState2 = (DeviceState2) this.target;
                    DeviceInfo deviceInfo = (DeviceInfo) input;
                    if (deviceState2.prepareStateRefresh) {
                        boolean[] modulePrepared = deviceState2.modulePrepared;
                        boolean[] cameraPrepared = deviceState2.cameraPrepared;
                        // Loops over the length of modulePrepared, so rockLights and
                        // cameraPrepared must be at least that long.
                        int moduleCount = modulePrepared.length;
                        for (int i = 0; i < moduleCount; i++) {
                            RockLight rockLight = (RockLight) deviceInfo.rockLights.get(i);
                            rockLight.enabled = modulePrepared[i];
                            rockLight.pulsing = cameraPrepared[i];
                        }
                    }
                    if (deviceState2.ledStateRefresh) {
                        boolean[] ledMasterEnables = deviceState2.ledMasterEnables;
                        // ledMasterEnables must have one entry per rock light.
                        for (int i = 0; i < deviceInfo.rockLights.size(); i++) {
                            ((RockLight) deviceInfo.rockLights.get(i)).sound = ledMasterEnables[i];
                        }
                    }
                    // Must run before the group-info step below, which matches on the globalIndex
                    // values written here.
                    if (deviceState2.ledGroupRefresh) {
                        // Needs four entries per rock light, so six rock lights need 24 entries.
                        // Fewer entries throw ArrayIndexOutOfBoundsException.
                        DeviceState2.ChildLedIndex[] childIndices = deviceState2.ledGroups;
                        int groupIndex = 0; // runs over all LEDs of all RockLights in order
                        for (int i = 0; i < deviceInfo.rockLights.size(); i++) { //loop through known RockLights
                            RockLight rockLight = (RockLight) deviceInfo.rockLights.get(i);
                            for (int ledIndex = 0; ledIndex < 4; ledIndex++) { //loop through the 4 LedStates of each RockLight
                                rockLight.ledAt(ledIndex).globalIndex = childIndices[groupIndex].groupId;
                                groupIndex++;
                            }
                        }
                    }
                    if (deviceState2.ledGroupInfoRefresh) {
                        // Apply each group's settings to the LEDs assigned to that group
                        DeviceState2.LedGroupInfo[] ledGroups = deviceState2.ledGroupInfos;
                        // Sized for 24 LEDs, six rock lights of four each. More still fit because
                        // the list grows.
                        ArrayList ledStates = new ArrayList(24);
                        for (RockLight rockLight : (ArrayList<RockLight>) deviceInfo.rockLights) {
                            for (int i = 0; i < 4; i++) {
                                ledStates.add(rockLight.ledAt(i));
                            }
                        }
                        // An LED is removed once matched, so only the first group in array order
                        // that names it applies to it. Rock-light-wide fields such as pulse and
                        // effect are overwritten by every later matching LED, so the last one
                        // written wins.
                        for (DeviceState2.LedGroupInfo ledGroupInfo : ledGroups) {
                            for (Iterator iterator = ledStates.iterator(); iterator.hasNext();) {
                                LedState ledState = (LedState) iterator.next();
                                // Group infos are matched against the stored index minus one. A
                                // group info with groupId 3 claims the LEDs whose globalIndex is
                                // 2.
                                if (ledState.globalIndex == ledGroupInfo.groupId - 1) {
                                    RockLight rockLight2 = (RockLight) deviceInfo.rockLights.get(ledState.rockLightIndex);
                                    // Pulse mode leaves the LED colour untouched and turns
                                    // monochrome off. Other modes clear the pulse and write the
                                    // group colour only when the white LED is off.
                                    if (ledGroupInfo.mode.isPulseMode()) {
                                        rockLight2.pulse = ledGroupInfo.mode;
                                        rockLight2.pulseSpeed = ledGroupInfo.speed;
                                        rockLight2.pulseWidth = ledGroupInfo.brightness;
                                        rockLight2.pulseRgbColor = ledGroupInfo.rgbColor;
                                        rockLight2.monochromeOn = false;
                                    } else {
                                        rockLight2.pulse = null;
                                        rockLight2.effect = ledGroupInfo.mode;
                                        rockLight2.effectSpeed = ledGroupInfo.speed;
                                        rockLight2.effectWidth = ledGroupInfo.brightness;
                                        rockLight2.monochromeOn = ledGroupInfo.whiteLedOn;
                                        if (!rockLight2.monochromeOn) {
                                            ledState.color = ledGroupInfo.rgbColor;
                                        }
                                    }
                                    rockLight2.textMode = false;
                                    ledState.enabled = ledGroupInfo.rgbLedOn;
                                    iterator.remove();
                                }
                            }
                        }
                    }
                    // Returns a new array, so later changes to the list do not show in it.
                    return (RockLight[]) deviceInfo.rockLights.toArray(new RockLight[0]);
                case 20:
                    return ((DeviceDao) this.target).updateVehicles((DeviceSettings[]) input);
                default:
                    TriggerDeviceViewModel viewModel = (TriggerDeviceViewModel) this.target;
                    DeviceState deviceState = (DeviceState) input;
                    // Every state other than STATE_CONNECTED shows the connecting label.
                    return viewModel.getStatusText(deviceState == DeviceState.STATE_CONNECTED
                            ? com.zennolia.projectx.ih.R.string.label_connected
                            : com.zennolia.projectx.ih.R.string.label_connecting);
            }
        } catch (Throwable thrown) {
            // Rethrows the original exception as it is, so an IOException or MalformedURLException
            // from the upload case reaches the caller without a wrapper.
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public final Object c(g6.i_2 task) {
        switch (this.kind) {
            case 6:
                return g6.l_2.e((q7.e) this.target);

            case 9:
                q7.d_2 credential = (q7.d_2) this.target;
                return task.q() ? ((q7.e) task.m()).n().o0(credential) : task;

            default:
                g6.j_2 taskSource = (g6.j_2) this.target;
                ExecutorService executor = i0_2.a;
                // If task.q() is false, task.l() must not be null, or NullPointerException is
                // thrown before taskSource is reached.
                if (task.q()) {
                    taskSource.d(task.m());
                } else {
                    Exception exception = task.l();
                    Objects.requireNonNull(exception);
                    taskSource.c(exception);
                }
                return null;
        }
    }

    @Override
    public final void d(Object result) {
        switch (this.kind) {
            case 4:
                OperableViewModel anonymousSignInHandler = (AnonymousSignInHandler) this.target;
                q7.e anonymousResult = (q7.e) result;
                Objects.requireNonNull(anonymousSignInHandler);
                boolean isNewUser = ((o0_2) anonymousResult.a0()).r;
                // Built from the "anonymous" string alone. Only the isNewUser flag comes from the
                // result.
                x3.i_2 anonymousUser = new x3.i_2("anonymous", null, null, null, null);
                w3.f_2.b_2 responseBuilder = new w3.f_2.b_2(anonymousUser);
                responseBuilder.e = isNewUser;
                anonymousSignInHandler.h(x3.h_2.c(responseBuilder.a()));
                break;

            case 7:
                SignInViewModelBase signInKickstarter = (SignInKickstarter) this.target;
                q7.e kickstartResult = (q7.e) result;
                Objects.requireNonNull(signInKickstarter);
                signInKickstarter.j(new w3.f_2.b_2(new x3.i_2(kickstartResult.e().f0(), kickstartResult.n().g0(), null, null, null)).a(), kickstartResult);
                break;

            default:
                SignInViewModelBase emailLinkSignInHandler = (EmailLinkSignInHandler) this.target;
                q7.e emailLinkResult = (q7.e) result;
                Objects.requireNonNull(emailLinkSignInHandler);
                q7.o_2 user = emailLinkResult.n();
                String email = user.g0();
                String displayName = user.f0();
                Uri photoUri = user.j0();
                // Built from the "emailLink" string plus the user's email, display name and photo
                // URI.
                emailLinkSignInHandler.j(new w3.f_2.b_2(new x3.i_2("emailLink", email, null, displayName, photoUri)).a(), emailLinkResult);
        }
    }

    @Override
    public final void e(Object value) {
        switch (this.kind) {
            case 21:
                AddDeviceSearchViewModel addDeviceSearchViewModel = (AddDeviceSearchViewModel) this.target;
                String searchResult = (String) value;
                int deviceType = addDeviceSearchViewModel.deviceType;
                String deviceName = addDeviceSearchViewModel.deviceName;
                int deviceSlot = addDeviceSearchViewModel.deviceSlot;
                AddEvdeDorSearchToTriggerDeviceAction action = new AddEvdeDorSearchToTriggerDeviceAction(deviceType,
                        deviceName, deviceSlot, searchResult);
                addDeviceSearchViewModel.navigationEvent.b(action);
                break;

            case 22:
                EvdeDorViewModel viewModel = (EvdeDorViewModel) this.target;
                Throwable e = (Throwable) value;
                // Only the message is posted. It is null for exceptions created without one, and
                // the error cases below behave the same way.
                viewModel.messageEvent.b(e.getMessage());
                break;

            case 24:
                BackLightColorViewModel backLightColorViewModel = (BackLightColorViewModel) this.target;
                DeviceSettings deviceSettings = (DeviceSettings) value;
                // Alpha is fixed at 255, which is opaque. Channels are expected in 0..255, so (10,
                // 20, 30) gives 0xFF0A141E. Color.argb does not clamp, so larger values spill into
                // neighbouring channels.
                backLightColorViewModel.selectedColorIndex.setValue(Color.argb(255,
                        deviceSettings.colorRed, deviceSettings.colorGreen, deviceSettings.colorBlue));
                break;

            case 25:
                EditFunctionViewModel editFunctionViewModel = (EditFunctionViewModel) this.target;
                Throwable throwable = (Throwable) value;
                editFunctionViewModel.messageEvent.b(throwable.getMessage());
                break;

            case 26:
                LowVoltageViewModel lowVoltageViewModel = (LowVoltageViewModel) this.target;
                Throwable lowVoltageError = (Throwable) value;
                lowVoltageViewModel.messageEvent.b(lowVoltageError.getMessage());
                break;

            case 27:
                OverCProtectionViewModel overCProtectionViewModel = (OverCProtectionViewModel) this.target;
                Throwable overCurrentError = (Throwable) value;
                overCProtectionViewModel.messageEvent.b(overCurrentError.getMessage());
                break;

            case 28:
                MenuButtonNumberViewModel menuButtonNumberViewModel = (MenuButtonNumberViewModel) this.target;
                Throwable buttonNumberError = (Throwable) value;
                menuButtonNumberViewModel.messageEvent.b(buttonNumberError.getMessage());
                break;

            default:
                MenuEngineOffTimeoutViewModel menuEngineOffTimeoutViewModel = (MenuEngineOffTimeoutViewModel) this.target;
                KeypadConfig keypadConfig = (KeypadConfig) value;
                Objects.requireNonNull(menuEngineOffTimeoutViewModel);
                MutableLiveData<Integer> timeoutIndexData = menuEngineOffTimeoutViewModel.selectedTimeoutIndex;
                // The timeout is read from the ledRed field.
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
                timeoutIndexData.setValue(Integer.valueOf(optionIndex));
        }
    }

    @Override
    public final void h(boolean isSuccess) {
        String str = (String) this.target;
        int ignored = v2.o_2.o;
        if (!isSuccess) {
            return;
        } else {
            // Any exception while parsing is swallowed, so a malformed string has no effect. The
            // string is passed on only when parsed.b and parsed.c are both non-null.
            try {
                q3.a_2 parsed = new q3.a_2(str);
                if ((parsed.b != null && parsed.c != null ? 1 : 0) != 0) {
                    w2.m.n(parsed.a, parsed.toString());
                }
            } catch (Exception ignoredException) {
            }
        }
    }

    @Override
    public final void j(Exception exception) {
        switch (this.kind) {
            case 3:
                z3.d_2 kickoffActivity = (KickoffActivity) this.target;
                int ignoredCode = KickoffActivity.P;
                Objects.requireNonNull(kickoffActivity);
                // Passes result code 0 together with the wrapped exception.
                kickoffActivity.X(0, w3.f_2.d(new w3.d_2(2, exception)));
                break;

            case 5:
                ((GenericIdpAnonymousUpgradeLinkingHandler) this.target).h(x3.h_2.a(exception));
                break;

            case 11:
                ((WelcomeBackPasswordHandler) this.target).h(x3.h_2.a(exception));
                break;

            default:
                PhoneProviderResponseHandler phoneProviderResponseHandler = (PhoneProviderResponseHandler) this.target;
                Objects.requireNonNull(phoneProviderResponseHandler);
                // A q7.m exception takes the i path with its p field. All other exceptions are
                // reported through h.
                if (exception instanceof q7.m) {
                    phoneProviderResponseHandler.i(((q7.m) exception).p);
                } else {
                    phoneProviderResponseHandler.h(x3.h_2.a(exception));
                }
        }
    }

    public CallbackDispatcher2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void B() {
        c4.a_2 fragment = (c4.a_2) this.target;
        int ignoredCode = c4.a_2.A0;
        fragment.s0();
    }

    @Override
    public final void f(ya.t_2 subscriber) {
        Callable callable = (Callable) this.target;
        kb.a_2.a_3 emitter = (kb.a_2.a_3) subscriber;

        // The catch also covers emitter.d, so an exception thrown while delivering the value is
        // passed to emitter.b as well.
        try {
            Object value = callable.call();
            emitter.d(value);
        } catch (Throwable error) {
            emitter.b(error);
        }
    }

    @Override
    public final g6.i_2 g(Object value) {
        com.google.firebase.remoteconfig.internal.a_2.a_3 fetchResponse = (com.google.firebase.remoteconfig.internal.a_2.a_3) this.target;
        v8.c_2 ignoredValue = (v8.c_2) value;
        int[] ignoredCodes = com.google.firebase.remoteconfig.internal.a_2.j;
        // The value is ignored, and the result always comes from target.
        return g6.l_2.e(fetchResponse);
    }

    /**
     * Erasure makes the cast to T a no-op, so any Throwable, checked or not, leaves unchanged and
     * unwrapped. The RuntimeException return type only lets callers write "throw"; this method
     * never returns.
     */
    private static final <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
