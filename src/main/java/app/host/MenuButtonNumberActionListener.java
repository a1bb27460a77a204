/*
 * Handles clicks in the button-count menu, with the action picked by kind. Kind 0 writes the
 * chosen keypad layout to the device through DeviceConnectionManager, but only while the view
 * model's enabled flag is false. The write sets that flag as it subscribes, posts any error
 * message, and calls navigateUp through a wrapper held by the subscriber. Any other kind only
 * picks the twelve-button layout, so choosing a layout and writing it are separate clicks.
 */
package app.host;

import android.view.View;

import app.evdedor.ui.RunnableWrapperAlt;
import app.keypad.DeviceConnectionManager;
import app.keypad.DeviceWriteTask;
import functions.RxFunctions;
import io.reactivex.Completable;
import app.rx.ActionSubscriber;
import app.ui.actions.ActionRunnable;

import com.zennolia.projectx.model.KeyPadLayoutType;
import com.zennolia.projectx.ui.ghost_box.menu.MenuButtonNumberFragment;
import com.zennolia.projectx.ui.ghost_box.menu.MenuButtonNumberViewModel;

import java.util.Objects;

public final class MenuButtonNumberActionListener implements View.OnClickListener {
    public final int kind;
    public final MenuButtonNumberFragment fragment;

    public MenuButtonNumberActionListener(MenuButtonNumberFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0: {
                MenuButtonNumberViewModel model = (MenuButtonNumberViewModel) this.fragment.getViewModel2();
                Runnable onDone = this.fragment::navigateUp;
                // enabled works as a busy flag: doOnSubscribe sets it to true, so clicks made
                // while it is true start no second write.
                if (!model.enabled.getValue()) {
                    KeyPadLayoutType layoutType = model.layoutType.getValue();
                    // A layout must be chosen before writing; a null one throws
                    // NullPointerException here, before any device work starts.
                    Objects.requireNonNull(layoutType);
                    DeviceConnectionManager connectionManager = model.connectionManager;
                    int vehicleId = model.buttonNumber;
                    String keypadAddress = model.presetKey;
                    // The view model's presetKey is sent as the keypad address; if it is null, the
                    // write fails here with this message.
                    Objects.requireNonNull(keypadAddress, "keyPadAddress is null");
                    // Write the selected layout to the keypad and report progress and errors to the view model.
                    Completable job = DeviceConnectionManager.fromTask(new DeviceWriteTask(connectionManager, vehicleId, keypadAddress, layoutType, 0))
                            .doOnSubscribe(new MenuButtonNumberViewModelConsumer(model, 0))
                            .doFinally(new ActionRunnable(model, 4));
                    // The subscriber gets a consumer that posts the error's message to the view
                    // model, plus navigateUp wrapped for its other callback.
                    ActionSubscriber observer = new ActionSubscriber(new MenuButtonNumberViewModelConsumer(model, 1), new RunnableWrapperAlt(onDone, 4));
                    job.subscribe(observer);
                    // Hands the subscription to the view model so it can be disposed from there.
                    model.addDisposable(observer);
                }
                return;
            }
            // Any other kind only changes the stored layout to twelve buttons; nothing is sent to
            // the device.
            default:
                ((MenuButtonNumberViewModel) this.fragment.getViewModel2()).layoutType.setValue(KeyPadLayoutType.LAYOUT_12_BUTTONS);
                return;
        }
    }
}
