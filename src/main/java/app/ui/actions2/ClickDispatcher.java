/*
 * Routes clicks from many screens through one listener: the integer action chosen at construction
 * picks a switch branch, which casts the stored target to the type that branch expects and acts on
 * it. Most branches change UI or view-model state directly. The dimmer, low-voltage, rock-light
 * color and prism-cycle branches instead start an asynchronous device write as a Completable. Each
 * subscribes an ActionSubscriber built from an error handler and a wrapper around the fragment's
 * navigateUp, then registers that subscriber with the view model through addDisposable. Pairing an
 * action with a target of another type fails with a ClassCastException only when the button is
 * clicked.
 */
package app.ui.actions2;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import app.rx.ActionSubscriber;
import functions.RxFunctions;
import io.reactivex.Completable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import com.google.android.material.snackbar.Snackbar;
import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.ui.ghost_box.EvdeDorFragment;
import com.zennolia.projectx.ui.ghost_box.add_step.EditFunctionFragment;
import com.zennolia.projectx.ui.ghost_box.menu.MenuDimmerForKeypadFragment;
import com.zennolia.projectx.ui.ghost_box.menu.MenuDimmerForKeypadViewModel;
import com.zennolia.projectx.ui.ghost_box.menu.MenuEngineOffTimeoutFragment;
import com.zennolia.projectx.ui.ghost_box.menu.MenuLowVoltageFragment;
import com.zennolia.projectx.ui.ghost_box.menu.MenuLowVoltageViewModel;
import com.zennolia.projectx.ui.ghost_box.menu.MenuSelectPresetFragment;
import com.zennolia.projectx.ui.ghost_box.menu.MenuSelectPresetViewModel;
import com.zennolia.projectx.ui.head_light.HeadLightPhotoGalleryFragment;
import com.zennolia.projectx.ui.head_light.HeadLightPhotoGalleryViewModel;
import com.zennolia.projectx.ui.login.LoginFragment;
import com.zennolia.projectx.ui.rock_light.RockLightColorFragment;
import com.zennolia.projectx.ui.rock_light.RockLightColorViewModel;
import com.zennolia.projectx.ui.rock_light.RockLightLightFragment;
import com.zennolia.projectx.ui.rock_light.RockLightPhotoGalleryFragment;
import com.zennolia.projectx.ui.rock_light.RockLightPhotoGalleryViewModel;
import com.zennolia.projectx.ui.rock_light.RockLightPrismCycleFragment;
import com.zennolia.projectx.ui.rock_light.RockLightPrismCycleViewModel;
import com.zennolia.projectx.ui.rock_light.RockLightVideoGalleryFragment;
import com.zennolia.projectx.ui.rock_light.RockLightVideoGalleryViewModel;
import com.zennolia.projectx.widget.GhostButton;

import java.util.Objects;

import app.host.ActionDispatcher;
import app.databinding.FragmentRockLightLightBinding;
import app.evdedor.ui.RunnableWrapperAlt;
import app.host.MenuDimmerForKeypadViewModelConsumer;
import app.host.MenuLowVoltageViewModelConsumer;
import app.host.RunnableWrapper;
import app.host.ViewModelActionRunnable;
import app.keypad.DeviceConnectionManager;
import app.keypad.DimmerWriteTask;
import app.keypad.LowVoltageWriteTask;
import app.keypad.RockLightColorWriteTask;
import app.rocklight.ColorMode;
import model.RockLightMode;
import app.ui.RockLightEditAdapter;
import app.ui.actions.ActionRunnable;
import app.ui.observers.ErrorObserver;

/**
 * Shared click listener for several screens; {@code action} selects which handler runs on {@code target}.
 */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Branch selector read on every click; values 0 to 16 have their own cases and any other value
     * falls to the default branch.
     */
    public final int action;
    /**
     * Receiver of the click; its runtime type must match the type the selected branch casts to.
     */
    public final Object target;

    /**
     * Both values are final, so a given dispatcher instance runs the same branch on every click.
     */
    public ClickDispatcher(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // The clicked view v is used only by case 9, as the Snackbar anchor; every other branch
        // works from target alone.
        switch (action) {
            case 0:
                ((OptionsDialogFragment) target).onButtonClicked();
                break;
            case 1:
                ((ErrorObserver) target).inputField.setError(null);
                break;
            case 2:
                ((EvdeDorFragment) target).dialog.dismiss();
                break;
            case 3:
                ((EditFunctionFragment) target).navigateUp();
                break;
            case 4: {
                MenuDimmerForKeypadFragment fragment = (MenuDimmerForKeypadFragment) target;
                MenuDimmerForKeypadViewModel model = (MenuDimmerForKeypadViewModel) fragment.getViewModel();
                Runnable onDone = fragment::navigateUp;
                Boolean busy = model.inProgress.getValue();
                // No write starts while inProgress is true, so repeated taps during a pending
                // write add no second task; inProgress must hold a value, because it is unboxed
                // here, and dimmerLevel likewise below.
                if (!busy) {
                    Integer level = model.dimmerLevel.getValue();
                    int levelIndex = level;
                    // Selected level 0 / 1 / other maps to brightness 25 / 123 / 255
                    int brightness = levelIndex != 0 ? levelIndex != 1 ? 255 : 123 : 25;
                    DeviceConnectionManager manager = model.connectionManager;
                    int nodeId = model.nodeId;
                    String node0Address = model.node0Address;
                    // Both checks throw NullPointerException before any task is built, so a
                    // missing manager or address ends the click with no write.
                    Objects.requireNonNull(manager);
                    Objects.requireNonNull(node0Address, "node0Address is null");
                    // The task receives node0Address in both address slots, followed by the mapped
                    // brightness and the node id.
                    Completable task = DeviceConnectionManager.runAsync(new DimmerWriteTask(manager, node0Address, node0Address, brightness, nodeId));
                    MenuDimmerForKeypadViewModelConsumer onSubscribe = new MenuDimmerForKeypadViewModelConsumer(model, 0);
                    Consumer<Object> emptyConsumer = RxFunctions.EMPTY_CONSUMER;
                    Action emptyAction = RxFunctions.EMPTY_ACTION;
                    // Hooks the model's subscribe consumer and a follow-up runnable onto the
                    // write. The shared empty hooks fill the remaining slots.
                    Completable tracked = task.doOnSubscribe(onSubscribe).doOnError(emptyConsumer).doOnComplete(emptyAction).doAfterTerminate(emptyAction).doFinally(new ViewModelActionRunnable(model, 0));
                    RunnableWrapper onComplete = new RunnableWrapper(onDone, 0);
                    MenuDimmerForKeypadViewModelConsumer onError = new MenuDimmerForKeypadViewModelConsumer(model, 1);
                    ActionSubscriber observer = new ActionSubscriber(onError, onComplete);
                    // Subscribing starts the write, and the doOnSubscribe consumer runs during
                    // this call, before the observer is handed to the model.
                    tracked.subscribe(observer);
                    // The model keeps the observer through addDisposable; if it is disposed early,
                    // the doFinally runnable still runs, since doFinally fires on dispose as well
                    // as on termination.
                    model.addDisposable(observer);
                }
                break;
            }
            case 5:
                ((MenuEngineOffTimeoutFragment) target).navigateUp();
                break;
            case 6: {
                MenuLowVoltageFragment fragment = (MenuLowVoltageFragment) target;
                MenuLowVoltageViewModel model = (MenuLowVoltageViewModel) fragment.getViewModel();
                Runnable onDone = fragment::navigateUp;
                Boolean busy = model.inProgress.getValue();
                if (!busy) {
                    Integer cutoff = model.cutoffVoltage.getValue();
                    // Example: a cutoff of 20 gives voltage 120, so the task below receives 128,
                    // 120 and 114 as its three voltage arguments.
                    int voltage = cutoff.intValue() + 100;
                    Integer delayIndex = model.delayIndex.getValue();
                    // Example: delayIndex 0 gives (0 + 2) * 6 = 12 and index 1 gives 18, so each
                    // step adds 6.
                    int delay = (delayIndex.intValue() + 2) * 6;
                    DeviceConnectionManager manager = model.connectionManager;
                    int nodeId = model.nodeId;
                    String node0Address = model.node0Address;
                    Objects.requireNonNull(manager);
                    Objects.requireNonNull(node0Address, "node0Address is null");
                    Completable task = DeviceConnectionManager.runAsync(new LowVoltageWriteTask(manager, node0Address, node0Address, voltage + 8, voltage, delay, voltage - 6, nodeId));
                    MenuLowVoltageViewModelConsumer onSubscribe = new MenuLowVoltageViewModelConsumer(model, 1);
                    Consumer<Object> emptyConsumer = RxFunctions.EMPTY_CONSUMER;
                    Action emptyAction = RxFunctions.EMPTY_ACTION;
                    // Same hook layout as case 4, with the low-voltage model's own subscribe
                    // consumer and finally runnable.
                    Completable tracked = task.doOnSubscribe(onSubscribe).doOnError(emptyConsumer).doOnComplete(emptyAction).doAfterTerminate(emptyAction).doFinally(new ActionRunnable(model, 5));
                    RunnableWrapperAlt onComplete = new RunnableWrapperAlt(onDone, 5);
                    MenuLowVoltageViewModelConsumer onError = new MenuLowVoltageViewModelConsumer(model, 2);
                    ActionSubscriber observer = new ActionSubscriber(onError, onComplete);
                    tracked.subscribe(observer);
                    model.addDisposable(observer);
                }
                break;
            }
            case 7: {
                MenuSelectPresetViewModel model = (MenuSelectPresetViewModel) ((MenuSelectPresetFragment) target).getViewModel();
                // No device write happens here; the button only posts a not-yet-implemented
                // message from string resources to the model's message event.
                model.messageEvent.post(model.getString(R.string.msg_to_be_implemented));
                break;
            }
            case 8:
                ((HeadLightPhotoGalleryViewModel) ((HeadLightPhotoGalleryFragment) target).getViewModel()).loadingState.setValue(Boolean.TRUE);
                break;
            case 9: {
                LoginFragment fragment = (LoginFragment) target;
                // Stores login type 3 in the private Login preferences; apply writes
                // asynchronously, so the Snackbar shows without waiting for the disk.
                fragment.requireContext().getSharedPreferences("Login", 0).edit().putInt("LoginType", 3).apply();
                Snackbar.make(v, "coming soon", Snackbar.LENGTH_SHORT).show();
                break;
            }
            case 10: {
                RockLightColorFragment fragment = (RockLightColorFragment) target;
                RockLightColorViewModel model = (RockLightColorViewModel) fragment.getViewModel();
                Runnable onDone = fragment::navigateUp;
                ColorMode color = model.subscription;
                // A null color skips the write silently, unlike case 13, which throws when its
                // state is null.
                if (color != null) {
                    DeviceConnectionManager manager = model.repository;
                    int rockLightId = model.rockLightId;
                    String rockLightAddress = model.rockLightAddress;
                    Objects.requireNonNull(manager);
                    Objects.requireNonNull(rockLightAddress, "rockLightAddress is null");
                    Completable task = DeviceConnectionManager.runAsync(new RockLightColorWriteTask(manager, rockLightAddress, rockLightId, color));
                    RunnableWrapper onComplete = new RunnableWrapper(onDone, 6);
                    ActionDispatcher onError = new ActionDispatcher(model, 9);
                    ActionSubscriber observer = new ActionSubscriber(onError, onComplete);
                    // No doOnSubscribe or doFinally hooks are attached here, so the model is
                    // involved only through the error handler and the observer it keeps.
                    task.subscribe(observer);
                    model.addDisposable(observer);
                }
                break;
            }
            case 11: {
                RockLightLightFragment fragment = (RockLightLightFragment) target;
                // Both animations load through requireContext, which throws if the fragment is no
                // longer attached when clicked.
                Animation hide = AnimationUtils.loadAnimation(fragment.requireContext(), R.anim.animation_alpha_hide);
                // The controls and slider share one hide animation instance, the overlay gets the
                // translating variant, and all three views are set to GONE (8) right after their
                // animations start.
                Animation transHide = AnimationUtils.loadAnimation(fragment.requireContext(), R.anim.animation_alpha_trans_hide);
                ((FragmentRockLightLightBinding) fragment.getBinding()).controlsLayout.startAnimation(hide);
                ((FragmentRockLightLightBinding) fragment.getBinding()).sliderLayout.startAnimation(hide);
                ((FragmentRockLightLightBinding) fragment.getBinding()).backgroundOverlay.startAnimation(transHide);
                ((FragmentRockLightLightBinding) fragment.getBinding()).controlsLayout.setVisibility(8);
                ((FragmentRockLightLightBinding) fragment.getBinding()).sliderLayout.setVisibility(8);
                ((FragmentRockLightLightBinding) fragment.getBinding()).backgroundOverlay.setVisibility(8);
                break;
            }
            case 12:
                ((RockLightPhotoGalleryViewModel) ((RockLightPhotoGalleryFragment) target).getViewModel()).loadingState.setValue(Boolean.TRUE);
                break;
            case 13: {
                RockLightPrismCycleFragment fragment = (RockLightPrismCycleFragment) target;
                RockLightPrismCycleViewModel model = (RockLightPrismCycleViewModel) fragment.getViewModel();
                Runnable onDone = fragment::navigateUp;
                RockLightMode prismCycle = model.stateLiveData.getValue();
                // requireNonNull throws when stateLiveData holds no mode, so the click fails
                // rather than writing anything.
                Objects.requireNonNull(prismCycle);
                // This write comes from the repository directly instead of runAsync, keyed by the
                // model's mediaId and folderName.
                Completable task = model.repository.writePrismCycle(model.mediaId, model.folderName, prismCycle);
                RunnableWrapper onComplete = new RunnableWrapper(onDone, 7);
                ActionDispatcher onError = new ActionDispatcher(model, 11);
                ActionSubscriber observer = new ActionSubscriber(onError, onComplete);
                task.subscribe(observer);
                model.addDisposable(observer);
                break;
            }
            case 14:
                ((RockLightVideoGalleryViewModel) ((RockLightVideoGalleryFragment) target).getViewModel()).loadingState.setValue(Boolean.FALSE);
                break;
            case 15:
                ((View) target).performClick();
                break;
            case 16:
                ((GhostButton) target).setDeleteMode(true);
                break;
            default: {
                // Any action outside 0 to 16 lands here; it selects only the second of the
                // holder's three buttons and clears the other two.
                RockLightEditAdapter.SubViewHolder holder = (RockLightEditAdapter.SubViewHolder) target;
                holder.firstButton.setSelected(false);
                holder.secondButton.setSelected(true);
                holder.thirdButton.setSelected(false);
                break;
            }
        }
    }
}
