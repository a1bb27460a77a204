/*
 * Routes each LiveData change to one screen or view model, chosen by the `selector` given at
 * construction, with `target` cast to the type that branch expects. Most branches update the UI
 * directly: they refresh list adapters, show snackbars, set action-bar titles or icons, or show
 * and dismiss loading or confirmation dialogs. Three branches turn a Boolean toggle into an RxJava
 * `Completable` that connects or enables a device. Each subscribes an `ActionSubscriber` and
 * registers it with the owning view model. The share-code branch assembles a six-digit code,
 * encodes it and fans the request out over every target address.
 */
package app.ui.observers;

import android.app.Dialog;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.NavDirections;
import android.util.TypedValue;
import androidx.lifecycle.Observer;

import com.google.android.material.snackbar.Snackbar;
import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.model.DeviceState;
import com.zennolia.projectx.ui.ghost_box.EvdeDorViewModel;
import com.zennolia.projectx.ui.ghost_box.SelectChannelFragment;
import com.zennolia.projectx.ui.ghost_box.VirtualKeypadViewModel;
import com.zennolia.projectx.ui.ghost_box.add_step.LowVoltageFragment;
import com.zennolia.projectx.ui.ghost_box.add_step.OverCProtectionFragment;
import com.zennolia.projectx.ui.ghost_box.menu.MenuButtonNumberFragment;
import com.zennolia.projectx.ui.ghost_box.menu.MenuDimmerForKeypadFragment;
import com.zennolia.projectx.ui.ghost_box.menu.MenuEngineOffTimeoutFragment;
import com.zennolia.projectx.ui.ghost_box.menu.MenuLowVoltageFragment;
import com.zennolia.projectx.ui.ghost_box.menu.MenuShareCodeFragment;
import com.zennolia.projectx.ui.ghost_box.menu.MenuShareCodeViewModel;
import com.zennolia.projectx.ui.head_light.HeadLightFullScreenFragment;
import com.zennolia.projectx.ui.head_light.ToggleAdapter;
import com.zennolia.projectx.ui.head_light.HeadLightPhotoGalleryFragment;
import com.zennolia.projectx.ui.head_light.HeadLightPreviewFragment;
import com.zennolia.projectx.ui.home.AddDeviceFragment;
import com.zennolia.projectx.ui.home.AddSwitchBoxesFragment;
import com.zennolia.projectx.ui.menu.MenuListFragment;
import com.zennolia.projectx.ui.rock_light.RockLightColorFragment;
import com.zennolia.projectx.ui.rock_light.RockLightFragment;
import com.zennolia.projectx.ui.rock_light.RockLightFullScreenFragment;
import com.zennolia.projectx.ui.rock_light.RockLightFullScreenViewModel;
import com.zennolia.projectx.ui.rock_light.RockLightToggleAdapter;
import com.zennolia.projectx.ui.rock_light.RockLightPhotoGalleryFragment;
import com.zennolia.projectx.ui.rock_light.RockLightPreviewFragment;
import com.zennolia.projectx.ui.rock_light.RockLightVideoGalleryFragment;
import com.zennolia.projectx.ui.rock_light.RockLightViewModel;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.keypad.BatchSendTask;
import app.keypad.DeviceConnectionManager;

import app.evdedor.ui.ActionRunnable;
import app.evdedor.ui.CallbackRunnable;
import app.evdedor.ui.ErrorHandler;
import app.evdedor.ui.ModelActionRunnable;
import app.evdedor.ui.NoOpRunnable;
import app.evdedor.ui.NoOpTask;
import app.evdedor.ui.ResultHandler;

import status.ResponseFactory;

import app.device.DeviceInfo;
import state.KeypadState;

import loader.DeviceLoader;

import app.ui.LoadingDialogBuilder;
import app.ui.LoadingDialogHelper;
import app.ui.actions.DialogClickListener;
import app.ui.actions2.DialogClickAction;
import app.ui.devices.DismissDialogListener;
import app.evdedor.step.ButtonClickListener;

import app.base.BindingFragment;

import app.device.DeviceSettings;

import app.callbacks.ColorMappers;
import app.callbacks.ShareCodeRequest;

import app.ble.registry.ParamUtils;

import app.host.ActionDispatcher;
import app.rx.ActionSubscriber;
import io.reactivex.Completable;
import io.reactivex.Flowable;

import app.evdedor.ui.DialogButtonClickListener;

/**
 * Dispatches LiveData changes to the screen or view model chosen by {@code selector}.
 */
public final class LiveDataObserver implements Observer {
    /**
     * Object the change is applied to; its runtime type must match the class that `selector`'s
     * branch casts to, or `onChanged` throws `ClassCastException`.
     */
    public final Object target;
    /**
     * Picks the branch in `onChanged`: values 0 through 23 have their own case, and every other
     * value falls through to navigation.
     */
    public final int selector;

    public LiveDataObserver(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    /** The dialog theme of the context's theme (alertDialogTheme), as AlertDialog resolves it. */
    private static int resolveDialogTheme(Context context) {
        TypedValue outValue = new TypedValue();
        context.getTheme().resolveAttribute(androidx.appcompat.R.attr.alertDialogTheme, outValue, true);
        return outValue.resourceId;
    }

    @Override
    public final void onChanged(Object newValue) {
        final DeviceState STATE_DISCONNECTED = DeviceState.STATE_DISCONNECTED;

        // Each case casts `newValue` to its own expected type, so an observer built with the wrong
        // selector fails at the cast instead of silently misbehaving.
        switch (selector) {
            case 0: {
                TextStatusFragment fragment = (TextStatusFragment) target;
                ResponseFactory response = (ResponseFactory) newValue;
                int defaultState = TextStatusFragment.DEFAULT_STATE;
                Objects.requireNonNull(fragment);
                // Only a response whose `status` is 2 clears the input field; every other status
                // leaves the typed text in place.
                if (response.status == 2) {
                    fragment.inputText.setText("");
                }
                break;
            }
            case 1: {
                EvdeDorViewModel boxViewModel = (EvdeDorViewModel) target;
                Boolean connectedValue = (Boolean) newValue;
                KeypadState keypadState = boxViewModel.pendingCommand.getValue();
                // Acts only on a real change: with no pending keypad state, or a toggle value
                // equal to the current connection flag, there is nothing to send. The `Boolean` is
                // unboxed for the comparison, so a null value would throw here.
                if (keypadState == null ||
                        connectedValue == keypadState.isConnected()) {
                    break;
                }
                // Without a connected box the request cannot be sent, so the user is told to
                // connect and `connectEnabled` is set back to the keypad's actual state, undoing
                // the toggle.
                if (boxViewModel.evdeDorState.getValue() != DeviceState.STATE_CONNECTED) {
                    boxViewModel.notConnectDialogEvent.post(
                            boxViewModel.getString(R.string.msg_need_connect_keypad_or_ghost_box));
                    boxViewModel.connectEnabled.setValue(keypadState.isConnected());
                    break;
                }
                DeviceLoader.LoadCallback loadingState = boxViewModel.stateHolder.get();
                // No load callback is held, so no request is issued and `connectEnabled` is set to
                // the opposite of the requested value. With a callback, the connect runs and the
                // callback is notified in `doFinally`, whether the connect completes, fails or is
                // disposed.
                if (loadingState != null) {
                    Completable connectTask = boxViewModel.connectionManager.connectNode(
                                    boxViewModel.boxId,
                                    boxViewModel.evdeDorAddress,
                                    boxViewModel.evdeDorAddress,
                                    connectedValue)
                            .doFinally(new CallbackRunnable(loadingState, 2));
                    ActionSubscriber connectObserver = new ActionSubscriber(new ResultHandler(boxViewModel, 3),
                            NoOpTask.NO_OP_2);
                    // Subscribing starts the `Completable`. Registering the subscriber with the
                    // view model lets that model track and dispose of it.
                    connectTask.subscribe(connectObserver);
                    boxViewModel.addSubscription(connectObserver);
                } else {
                    boxViewModel.connectEnabled.setValue(!connectedValue);
                }
                break;
            }
            case 2: {
                SelectChannelFragment selectChannelFragment = (SelectChannelFragment) target;
                int defaultChannel = SelectChannelFragment.DEFAULT_CHANNEL;
                Objects.requireNonNull(selectChannelFragment);

                // Identity comparison against the enum constant; any other state, including
                // connected, shows nothing.
                if (newValue == STATE_DISCONNECTED) {
                    Context context = selectChannelFragment.requireContext();
                    // Wraps the fragment context in the resolved alert-dialog theme, so the
                    // builder below inflates its dialog with that styling.
                    Context context2 = new ContextThemeWrapper(context,
                            resolveDialogTheme(context));
                    LayoutInflater _inflater = (LayoutInflater) context2
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                    AlertDialog.Builder builder = new LoadingDialogBuilder(context2);
                    // Non-cancelable, so the dialog closes only through the Confirm button. That
                    // button's listener receives the fragment and the code 1.
                    builder.setCancelable(false);
                    builder.setMessage("Press Confirm and return to the Keypad page to reconnect");
                    builder.setTitle("Keypad disconnected");
                    builder.setPositiveButton(selectChannelFragment.getString(
                            R.string.label_confirm_upper), new DialogClickListener(
                            selectChannelFragment, 1));
                    builder.show();
                }
                break;
            }
            case 3: {
                VirtualKeypadViewModel keypadModel = (VirtualKeypadViewModel) target;
                Boolean connectValue = (Boolean) newValue;
                KeypadState keypad = keypadModel.dialogMessage.getValue();
                // Both a current keypad state and a connected address are required, and the
                // request goes out only when the toggled value differs from the keypad's
                // connection flag.
                if (keypad != null && keypadModel.connectedAddress != null) {
                    if (connectValue.booleanValue() != keypad.isConnected()) {
                        DeviceLoader.LoadCallback loadEvent = keypadModel.connectionManager.get();
                        // Same fallback as case 1: with no load callback, `keyPadReady` receives
                        // the inverse of the toggle instead of a request being sent.
                        if (loadEvent == null) {
                            keypadModel.keyPadReady.setValue(!connectValue);
                        } else {
                            // The node id, the connected address and the keypad address are passed
                            // in that order. The load callback runs in `doFinally` on every
                            // outcome.
                            Completable connectTask = keypadModel.deviceService.connectNode(
                                    keypadModel.keyPadId,
                                    keypadModel.connectedAddress,
                                    keypadModel.keyPadAddress,
                                    connectValue).doFinally(
                                    new ActionRunnable(loadEvent, 0));
                            ActionSubscriber connectObserver = new ActionSubscriber(new ErrorHandler(keypadModel, 2),
                                    NoOpRunnable.NO_OP_2);
                            connectTask.subscribe(connectObserver);
                            keypadModel.addSubscription(connectObserver);
                        }
                    }
                }
                break;
            }
            case 4: {
                LowVoltageFragment lowVoltageFragment = (LowVoltageFragment) target;
                Boolean isReady = (Boolean) newValue;
                int initialState = LowVoltageFragment.INITIAL_STATE;
                Objects.requireNonNull(lowVoltageFragment);
                // The title is set only on `true`; `false` leaves whatever title the action bar
                // already shows.
                if (isReady.booleanValue()) {
                    lowVoltageFragment.getSupportActionBar().setTitle(
                            lowVoltageFragment.getString(R.string.label_add_device_setting_upper));
                }
                break;
            }
            case 5: {
                OverCProtectionFragment protectionFragment = (OverCProtectionFragment) target;
                Boolean isEnabled = (Boolean) newValue;
                int initialState = OverCProtectionFragment.INITIAL_STATE;
                Objects.requireNonNull(protectionFragment);
                if (isEnabled.booleanValue()) {
                    protectionFragment.getSupportActionBar().setTitle(
                            protectionFragment.getString(R.string.label_add_device_setting_upper));
                }
                break;
            }
            case 6: {
                MenuButtonNumberFragment buttonNumberFragment = (MenuButtonNumberFragment) target;
                Boolean loading = (Boolean) newValue;
                int defaultValue = MenuButtonNumberFragment.DEFAULT_VALUE;
                Objects.requireNonNull(buttonNumberFragment);
                // On `true` a loading dialog is shown only if none is currently showing, so
                // repeated `true` values do not stack dialogs. On `false` an existing visible
                // dialog is dismissed, and a null or hidden one is ignored.
                if (loading.booleanValue()) {
                    Dialog dialog = buttonNumberFragment.dialog;
                    if (dialog == null || !dialog.isShowing()) {
                        buttonNumberFragment.dialog = LoadingDialogHelper.show(buttonNumberFragment.requireContext());
                        break;
                    }
                    break;
                }
                Dialog dialog = buttonNumberFragment.dialog;
                if (dialog != null && dialog.isShowing()) {
                    buttonNumberFragment.dialog.dismiss();
                    break;
                }
                break;
            }
            case 7: {
                MenuDimmerForKeypadFragment dimmerFragment = (MenuDimmerForKeypadFragment) target;
                int defaultValue = MenuDimmerForKeypadFragment.DEFAULT_VALUE;
                Objects.requireNonNull(dimmerFragment);

                // Same disconnect prompt as case 2, but the Confirm action is a
                // `DialogClickAction` built with the dimmer fragment and the code 4.
                if (newValue == STATE_DISCONNECTED) {
                    Context context = dimmerFragment.requireContext();
                    Context context2 = new ContextThemeWrapper(context,
                            resolveDialogTheme(context));
                    LayoutInflater _inflater = (LayoutInflater) context2
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                    AlertDialog.Builder builder = new LoadingDialogBuilder(context2);
                    builder.setCancelable(false);
                    builder.setMessage("Press Confirm and return to the Keypad page to reconnect");
                    builder.setTitle("Keypad disconnected");
                    builder.setPositiveButton(dimmerFragment.getString(
                            R.string.label_confirm_upper), new DialogClickAction(dimmerFragment, 4));
                    builder.show();
                }
                break;
            }
            case 8: {
                MenuEngineOffTimeoutFragment timeoutFragment = (MenuEngineOffTimeoutFragment) target;
                String timeoutTime = (String) newValue;
                int defaultValue = MenuEngineOffTimeoutFragment.DEFAULT_VALUE;
                // The emitted string itself is the snackbar text.
                Snackbar.make(timeoutFragment.requireView(), timeoutTime, Snackbar.LENGTH_SHORT).show();
                break;
            }
            case 9: {
                MenuLowVoltageFragment lowVoltageFragment = (MenuLowVoltageFragment) target;
                Boolean connectSignal = (Boolean) newValue;
                int defaultValue = MenuLowVoltageFragment.DEFAULT_VALUE;
                Objects.requireNonNull(lowVoltageFragment);
                // Same show-once and dismiss-if-showing handling of the loading dialog as case 6,
                // applied to this fragment's `dialog` field.
                if (connectSignal.booleanValue()) {
                    Dialog dialog = lowVoltageFragment.dialog;
                    if (dialog == null || !dialog.isShowing()) {
                        lowVoltageFragment.dialog = LoadingDialogHelper.show(lowVoltageFragment.requireContext());
                        break;
                    }
                    break;
                }
                Dialog dialog = lowVoltageFragment.dialog;
                if (dialog != null && dialog.isShowing()) {
                    lowVoltageFragment.dialog.dismiss();
                    break;
                }
                break;
            }
            case 10: {
                MenuShareCodeFragment shareCodeFragment = (MenuShareCodeFragment) target;
                Boolean shouldUseDefault = (Boolean) newValue;

                // All six digit fields must be non-empty; if any one is empty, an incomplete-code
                // message is posted through the view model and nothing is sent.
                if (shareCodeFragment.digitInput1.getText().length() == 0 ||
                        shareCodeFragment.digitInput2.getText().length() == 0 ||
                        shareCodeFragment.digitInput3.getText().length() == 0 ||
                        shareCodeFragment.digitInput4.getText().length() == 0 ||
                        shareCodeFragment.digitInput5.getText().length() == 0 ||
                        shareCodeFragment.digitInput6.getText().length() == 0) {
                    MenuShareCodeViewModel viewModel =
                            (MenuShareCodeViewModel) shareCodeFragment.getViewModel2();
                    viewModel.messageEvent.post(shareCodeFragment.getString(R.string.msg_share_code_incomplete));
                    break;
                }

                // Concatenates the six fields in order; for example, fields holding 1, 2, 3, 4, 5
                // and 6 give "123456".
                StringBuilder codeBuilder = new StringBuilder();
                codeBuilder.append(shareCodeFragment.digitInput1.getText().toString());
                codeBuilder.append(shareCodeFragment.digitInput2.getText());
                codeBuilder.append(shareCodeFragment.digitInput3.getText());
                codeBuilder.append(shareCodeFragment.digitInput4.getText());
                codeBuilder.append(shareCodeFragment.digitInput5.getText());
                codeBuilder.append(shareCodeFragment.digitInput6.getText());
                String codeText = codeBuilder.toString();

                MenuShareCodeViewModel shareCodeViewModel =
                        (MenuShareCodeViewModel) shareCodeFragment.getViewModel2();
                // Passed to the completion action below, so the screen navigates up only after the
                // share request completes.
                Runnable afterShareAction = shareCodeFragment::navigateUp;

                // Loading is switched on before any request starts. The `doFinally` action
                // attached to the share task is run on the view model once the task ends.
                shareCodeViewModel.loading.setValue(Boolean.TRUE);

                byte[] shareCodeBytes;
                // On `true` the typed code is encoded and bit 7 of the first byte is set. For
                // example, a first byte of 0x12 becomes 0x92, while a byte that already has that
                // bit stays unchanged.
                if (shouldUseDefault.booleanValue()) {
                    shareCodeBytes = ParamUtils.encodePassword(codeText);
                    shareCodeBytes[0] = (byte) (shareCodeBytes[0] | 128);
                } else {
                    // On `false` the typed code is not used: `nextInt(999999)` yields 0 to 999998,
                    // and `%06d` pads it to six digits, so 42 becomes "000042".
                    String valueString2 = String.format("%06d", new SecureRandom().nextInt(999999));
                    shareCodeBytes = ParamUtils.encodePassword(valueString2);
                }

                // The keypad address comes first, followed by each share item's label; two share
                // items therefore give a list of three entries, each handled by the share request.
                List itemList = new ArrayList();
                itemList.add(shareCodeViewModel.keypadAddress);
                for (DeviceSettings deviceSettings : (List<DeviceSettings>) shareCodeViewModel.shareItems) {
                    itemList.add(deviceSettings.label);
                }

                int bufferSize = Flowable.bufferSize();
                Flowable itemSource = Flowable.fromIterable(itemList);
                ShareCodeRequest shareRequest = new ShareCodeRequest(
                        shareCodeViewModel,
                        shareCodeBytes,
                        10);
                // With `delayErrors` false and unbounded concurrency, every item's completable is
                // subscribed at once, and the first error ends the whole task. The `doFinally`
                // action runs after completion, error or disposal.
                Completable shareTask = itemSource.flatMapCompletable(shareRequest, false, Integer.MAX_VALUE)
                        .doFinally(new app.ui.actions.ActionRunnable(shareCodeViewModel, 6));
                // Errors go to the shared default handler. Completion runs the model action with
                // the same encoded bytes and the navigate-up runnable.
                ActionSubscriber shareObserver = new ActionSubscriber(ColorMappers.DEFAULT_HANDLER,
                        new ModelActionRunnable(shareCodeViewModel, shareCodeBytes, afterShareAction, 1));
                shareTask.subscribe(shareObserver);
                shareCodeViewModel.addSubscription(shareObserver);
                break;
            }
            case 11: {
                HeadLightFullScreenFragment screenFragment = (HeadLightFullScreenFragment) target;
                String backPage = (String) newValue;
                int defaultLayoutId = HeadLightFullScreenFragment.defaultLayoutId;
                // Shows the emitted string as a short snackbar on the fragment's root view.
                Snackbar.make(screenFragment.requireView(), backPage, Snackbar.LENGTH_SHORT).show();
                break;
            }
            case 12: {
                HeadLightPhotoGalleryFragment photoGalleryFragment = (HeadLightPhotoGalleryFragment) target;
                List list = (List) newValue;
                // The emitted list replaces the adapter's current contents through `submitList`.
                photoGalleryFragment.photoAdapter.submitList(list);
                break;
            }
            case 13: {
                HeadLightPreviewFragment previewFragment = (HeadLightPreviewFragment) target;
                ToggleAdapter.ToggleItem toggleItem = (ToggleAdapter.ToggleItem) newValue;
                int defaultLayoutId = HeadLightPreviewFragment.defaultLayoutId;
                // Inflated with no parent, then set as the whole dialog body; the title, message
                // and button views are looked up inside this view after the dialog is shown.
                View contentView = previewFragment.getLayoutInflater().inflate(R.layout.dialog_custom_2_button, null);
                LoadingDialogBuilder builder = new LoadingDialogBuilder(previewFragment.requireContext());

                builder.setView(contentView);
                // Back presses and outside touches are both blocked, so the dialog closes only
                // through its two buttons.
                builder.setCancelable(false);

                final AlertDialog loadingDialog = builder.create();
                loadingDialog.setCanceledOnTouchOutside(false);
                loadingDialog.show();

                TextView titleTextView = (TextView) contentView.findViewById(R.id.txt_title);
                titleTextView.setText(R.string.label_warning);

                TextView contentTextView = (TextView) contentView.findViewById(R.id.txt_content);
                contentTextView.setText(R.string.msg_delete_file_remind);

                Button btnLeft = (Button) contentView.findViewById(R.id.btn_left);
                btnLeft.setText(R.string.label_ok_upper);
                // The left button runs the fragment-side action with code 1 and receives the
                // dialog; the right button only dismisses the dialog.
                btnLeft.setOnClickListener(new DialogButtonClickListener(previewFragment, loadingDialog, 1));

                Button btnRight = (Button) contentView.findViewById(R.id.btn_right);
                btnRight.setText(R.string.label_cancel);
                btnRight.setOnClickListener(new DismissDialogListener(loadingDialog, 5));
                break;
            }
            case 14: {
                AddDeviceFragment deviceFragment = (AddDeviceFragment) target;
                List list = (List) newValue;
                // Replaces the device list shown by the adapter.
                deviceFragment.adapter.submitList(list);
                break;
            }
            case 15: {
                AddSwitchBoxesFragment switchBoxesFragment = (AddSwitchBoxesFragment) target;
                List list = (List) newValue;
                // Replaces the switch-box list shown by the adapter.
                switchBoxesFragment.adapter.submitList(list);
                break;
            }
            case 16: {
                MenuListFragment listFragment = (MenuListFragment) target;
                int defaultTab = MenuListFragment.DEFAULT_TAB;
                Objects.requireNonNull(listFragment);

                // Same disconnect prompt as cases 2 and 7, with a `ButtonClickListener` built with
                // the list fragment and the code 2. Here the inflater is requested by its literal
                // service name, which is the value of `Context.LAYOUT_INFLATER_SERVICE`.
                if (newValue == STATE_DISCONNECTED) {
                    Context contextt = listFragment.requireContext();
                    Context context2 = new ContextThemeWrapper(contextt,
                            resolveDialogTheme(contextt));
                    LayoutInflater _layoutInflater = (LayoutInflater) context2.getSystemService(
                            "layout_inflater");
                    AlertDialog.Builder builder = new LoadingDialogBuilder(context2);
                    builder.setCancelable(false);
                    builder.setMessage("Press Confirm and return to the Keypad page to reconnect");
                    builder.setTitle("Keypad disconnected");
                    builder.setPositiveButton(listFragment.getString(R.string.label_confirm_upper),
                            new ButtonClickListener(listFragment, 2));
                    builder.show();
                }
                break;
            }
            case 17: {
                RockLightColorFragment colorFragment = (RockLightColorFragment) target;
                String backPage2 = (String) newValue;

                int defaultFlag = RockLightColorFragment.DEFAULT_FLAG;
                // Shows the emitted string as a short snackbar.
                Snackbar.make(colorFragment.requireView(), backPage2, Snackbar.LENGTH_SHORT).show();
                break;
            }
            case 18: {
                RockLightFragment lightFragment = (RockLightFragment) target;
                Boolean editMode = (Boolean) newValue;
                int defaultPage = RockLightFragment.defaultPage;
                // In edit mode the up icon becomes the close image; otherwise 0 is passed, which
                // tells the action bar to use its theme's default indicator.
                lightFragment.getSupportActionBar().setHomeAsUpIndicator(editMode.booleanValue() ? R.drawable.appbar_img_close : 0);
                break;
            }
            case 19: {
                RockLightFullScreenFragment screenFragment = (RockLightFullScreenFragment) target;
                Boolean isCurrentStateOk = (Boolean) newValue;
                int defaultTab = RockLightFullScreenFragment.DEFAULT_TAB;
                Objects.requireNonNull(screenFragment);

                // Only `true` resumes playback state, by setting `isPaused` to false; `false`
                // leaves it unchanged.
                if (isCurrentStateOk.booleanValue()) {
                    RockLightFullScreenViewModel screenViewModel =
                            (RockLightFullScreenViewModel) screenFragment.getViewModel2();
                    screenViewModel.isPaused.setValue(Boolean.FALSE);
                }
                break;
            }
            case 20: {
                RockLightPhotoGalleryFragment photoGalleryFragment = (RockLightPhotoGalleryFragment) target;
                List list = (List) newValue;
                // Replaces the photo list shown by the adapter.
                photoGalleryFragment.photoAdapter.submitList(list);
                break;
            }
            case 21: {
                RockLightPreviewFragment previewFragment = (RockLightPreviewFragment) target;
                RockLightToggleAdapter.RockLightToggleItem toggleItem = (RockLightToggleAdapter.RockLightToggleItem) newValue;
                int defaultTab = RockLightPreviewFragment.DEFAULT_TAB;
                // Same delete-warning dialog as case 13; the left button's action is built with
                // code 4 and the right button's dismiss listener with code 6.
                View contentView = previewFragment.getLayoutInflater().inflate(R.layout.dialog_custom_2_button, null);
                LoadingDialogBuilder builder = new LoadingDialogBuilder(previewFragment.requireContext());
                builder.setView(contentView);
                builder.setCancelable(false);
                final AlertDialog loadingDialog = builder.create();
                loadingDialog.setCanceledOnTouchOutside(false);
                loadingDialog.show();
                TextView titleTextView = (TextView) contentView.findViewById(R.id.txt_title);
                titleTextView.setText(R.string.label_warning);
                TextView contentTextView = (TextView) contentView.findViewById(R.id.txt_content);
                contentTextView.setText(R.string.msg_delete_file_remind);
                Button btnLeft = (Button) contentView.findViewById(R.id.btn_left);
                btnLeft.setText(R.string.label_ok_upper);
                btnLeft.setOnClickListener(new DialogButtonClickListener(previewFragment, loadingDialog, 4));
                Button btnRight = (Button) contentView.findViewById(R.id.btn_right);
                btnRight.setText(R.string.label_cancel);
                btnRight.setOnClickListener(new DismissDialogListener(loadingDialog, 6));
                break;
            }
            case 22: {
                RockLightVideoGalleryFragment videoFragment = (RockLightVideoGalleryFragment) target;
                List list = (List) newValue;
                // Replaces the thumbnail list shown by the adapter.
                videoFragment.thumbAdapter.submitList(list);
                break;
            }
            case 23: {
                RockLightViewModel lightModel = (RockLightViewModel) target;
                Boolean connectState = (Boolean) newValue;
                DeviceInfo deviceInfo = lightModel.deviceInfo.getValue();
                // Skips the change when device info is absent, or when the toggle matches the
                // value of `isEnabled()`.
                if (deviceInfo == null ||
                        connectState == deviceInfo.isEnabled()) {
                    break;
                }
                DeviceLoader.LoadCallback requestState = lightModel.requestTracker.get();
                // With no tracked request, `visible` is set to the inverse of the toggle and
                // nothing is sent.
                if (requestState == null) {
                    lightModel.visible.setValue(!connectState.booleanValue());
                } else {
                    DeviceConnectionManager deviceManager = lightModel.deviceManager;
                    int groupId = lightModel.groupId;
                    String address = lightModel.address;
                    boolean enabled = connectState.booleanValue();
                    Objects.requireNonNull(deviceManager);
                    // A null address throws `NullPointerException` with this message before any
                    // task is scheduled.
                    Objects.requireNonNull(address, "rockLightAddress is null");
                    // The batch send carries the address, the group id and the enabled flag. The
                    // tracked callback is invoked in `doFinally` however the task ends.
                    Completable enableTask = DeviceConnectionManager.schedule(
                                    new BatchSendTask(deviceManager, address, groupId, enabled, 1))
                            .doFinally(new CallbackRunnable(requestState, 5));
                    ActionSubscriber enableObserver = new ActionSubscriber(new ActionDispatcher(lightModel, 13),
                            NoOpTask.NO_OP_9);
                    enableTask.subscribe(enableObserver);
                    lightModel.addSubscription(enableObserver);
                }
                break;
            }
            // Every selector outside 0 to 23 is treated as navigation: `target` must be a
            // `BindingFragment` and `newValue` a `NavDirections`.
            default:
                ((BindingFragment) target).navigateTo((NavDirections) newValue);
        }
    }
}
