/*
 * Routes one View.OnClickListener type to nineteen numbered handlers, 0 through 18, plus a default
 * branch, each of which casts target to its own fragment or view holder type. Most handlers read
 * the fragment's view model and then post a navigation or message event, flip a LiveData flag, or
 * navigate up. Cases 2, 3 and 4 build a device task from view model fields, wrap it as a
 * Completable with DeviceConnectionManager.runCompletable and subscribe. Cases 16 and 17 save a
 * RockLightMode through the view model's repository. In these asynchronous cases a wrapper around
 * the fragment's navigateUp is passed as the completion action, and the observer is registered
 * with the view model through addDisposable.
 */
package app.evdedor.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.navigation.ActionOnlyNavDirections;

import app.base.BindingFragment;
import app.base.NavigationFragment;
import app.databinding.FragmentRockLightLightBinding;
import app.evdedor.step.BackLightColorChannelCallback;
import app.evdedor.step.LowVoltageViewModelAdapter;
import app.evdedor.step.OverCProtectionViewModelAdapter;
import app.evdedor.step.ViewModelAction;
import app.host.ActionDispatcher;
import app.host.RunnableWrapper;
import app.keypad.ApplyKeyStateTask;
import app.keypad.DeviceConnectionManager;
import app.keypad.EvdeDorColorTask;
import app.keypad.KeySettingsTask;
import app.ui.RockLightEditAdapter;
import app.ui.actions.ActionRunnable;

import com.firebase.ui.auth.AuthUI;

import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.ui.ghost_box.EvdeDorFragment;
import com.zennolia.projectx.ui.ghost_box.TriggerDeviceFragment;
import com.zennolia.projectx.ui.ghost_box.add_step.BackLightColorFragment;
import com.zennolia.projectx.ui.ghost_box.add_step.BackLightColorViewModel;
import com.zennolia.projectx.ui.ghost_box.add_step.LowVoltageFragment;
import com.zennolia.projectx.ui.ghost_box.add_step.LowVoltageViewModel;
import com.zennolia.projectx.ui.ghost_box.add_step.OverCProtectionFragment;
import com.zennolia.projectx.ui.ghost_box.add_step.OverCProtectionViewModel;
import com.zennolia.projectx.ui.ghost_box.add_step.SelectIconFragment;
import com.zennolia.projectx.ui.ghost_box.add_step.SelectIconViewModel;
import com.zennolia.projectx.ui.ghost_box.menu.MenuDimmerForKeypadFragment;
import com.zennolia.projectx.ui.ghost_box.menu.MenuLowVoltageFragment;
import com.zennolia.projectx.ui.ghost_box.menu.MenuSavePresetFragment;
import com.zennolia.projectx.ui.ghost_box.menu.MenuSavePresetViewModel;
import com.zennolia.projectx.ui.ghost_box.menu.MenuSelectPresetFragment;
import com.zennolia.projectx.ui.ghost_box.menu.MenuShareCodeFragment;
import com.zennolia.projectx.ui.head_light.HeadLightFragment;
import com.zennolia.projectx.ui.head_light.HeadLightVideoGalleryFragment;
import com.zennolia.projectx.ui.head_light.HeadLightVideoGalleryViewModel;
import com.zennolia.projectx.ui.head_light.HeadLightViewModel;
import com.zennolia.projectx.ui.login.LoginFragment;
import com.zennolia.projectx.ui.rock_light.RockLightFullScreenFragment;
import com.zennolia.projectx.ui.rock_light.RockLightFullScreenViewModel;
import com.zennolia.projectx.ui.rock_light.RockLightLightFragment;
import com.zennolia.projectx.ui.rock_light.RockLightPrismCycleFragment;
import com.zennolia.projectx.ui.rock_light.RockLightPrismCycleViewModel;
import com.zennolia.projectx.ui.rock_light.RockLightScanFragment;
import com.zennolia.projectx.ui.rock_light.RockLightScanViewModel;
import com.zennolia.projectx.ui.rock_light.RockLightVideoGalleryFragment;
import com.zennolia.projectx.ui.rock_light.RockLightVideoGalleryViewModel;
import com.wp.core.lifecycle.BaseAndroidViewModel;

import functions.RxFunctions;
import model.RockLightMode;
import io.reactivex.internal.observers.CallbackCompletableObserver;
import io.reactivex.Completable;
import schedulers.SchedulerProvider;

import java.util.Objects;

/** Click listener shared by many screens; caseIndex selects the handler that runs. */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Cast to a different type in each case, and the constructor does not check it, so a target
     * that does not match caseIndex fails with ClassCastException only when the view is clicked.
     */
    public final Object target;
    /**
     * Values 0 to 18 have their own branch; any other value, negative ones included, falls to the
     * default branch and is treated as a RockLightEditAdapter.SubViewHolder.
     */
    public final int caseIndex;


    @Override
    public void onClick(View view) {
        // Every branch ends in return, so no case falls through to the next, and the order of the
        // cases in the switch has no effect.
        switch (caseIndex) {

            case 12:
                // Sets the head light video gallery's loadingState to false; case 18 sets the rock
                // light gallery's loadingState to true.
                HeadLightVideoGalleryFragment headLightVideoGalleryFragment = (HeadLightVideoGalleryFragment) this.target;
                ((HeadLightVideoGalleryViewModel) headLightVideoGalleryFragment.getViewModel2()).loadingState.setValue(Boolean.FALSE);
                return;
            case 11:
                // Sets the view model's enabled flag to false and does nothing else, leaving any
                // reaction to observers of that LiveData.
                HeadLightFragment headLightFragment = (HeadLightFragment) this.target;
                ((HeadLightViewModel) headLightFragment.getViewModel2()).enabled.setValue(Boolean.FALSE);
                return;
            case 10:
                // Cases 10, 9, 7 and 6 only navigate up from their menu screen, each through the
                // NavigationFragment type the fragment is held as.
                NavigationFragment menuShareCodeFragment = (MenuShareCodeFragment) this.target;
                menuShareCodeFragment.navigateUp();
                return;
            case 9:
                NavigationFragment menuSelectPresetFragment = (MenuSelectPresetFragment) this.target;
                menuSelectPresetFragment.navigateUp();
                return;
            case 8:
                BindingFragment menuSavePresetFragment = (MenuSavePresetFragment) this.target;
                MenuSavePresetViewModel menuSavePresetViewModel = (MenuSavePresetViewModel) menuSavePresetFragment.getViewModel2();
                // Posts the msg_to_be_implemented string through messageEvent and saves nothing;
                // the text is resolved by the view model's getString.
                menuSavePresetViewModel.messageEvent.post(menuSavePresetViewModel.getString(R.string.msg_to_be_implemented));
                return;
            case 7:
                NavigationFragment menuLowVoltageFragment = (MenuLowVoltageFragment) this.target;
                menuLowVoltageFragment.navigateUp();
                return;
            case 6:
                NavigationFragment menuDimmerForKeypadFragment = (MenuDimmerForKeypadFragment) this.target;
                menuDimmerForKeypadFragment.navigateUp();
                return;
            case 5:

                BindingFragment selectIconFragment = (SelectIconFragment) this.target;
                SelectIconViewModel selectIconViewModel = (SelectIconViewModel) selectIconFragment.getViewModel2();
                // navigateUp is the default follow-up handed to save.
                Runnable runWhenDone = selectIconFragment::navigateUp;

                Objects.requireNonNull(selectIconViewModel);
                // Boolean.TRUE.equals treats a null flag like false, so only an explicit TRUE
                // replaces the follow-up with posting the select-icon-to-keypad action.
                if (Boolean.TRUE.equals(selectIconViewModel.flag.getValue())) {
                    runWhenDone = () -> selectIconViewModel.navigationEvent.post(new ActionOnlyNavDirections(R.id.action_select_icon_to_keypad));
                }
                // save receives whichever runnable was chosen; when it runs is decided inside
                // save.
                selectIconViewModel.save(runWhenDone);

                return;
            case 4:

                BindingFragment overCProtectionFragment = (OverCProtectionFragment) this.target;
                OverCProtectionViewModel overCProtectionViewModel = (OverCProtectionViewModel) overCProtectionFragment.getViewModel2();
                Runnable overCProtectionDone = overCProtectionFragment::navigateUp;
                // Throws NullPointerException when the fragment has no view model, before any
                // LiveData is read.
                Objects.requireNonNull(overCProtectionViewModel);
                Boolean overCProtectionBusy = (Boolean) overCProtectionViewModel.enabled.getValue();
                // The enabled LiveData must hold a value: an empty value throws
                // NullPointerException here, and true skips the device call, so the click then
                // does nothing.
                Objects.requireNonNull(overCProtectionBusy);
                if (!overCProtectionBusy) {
                    Integer warningThreshold = (Integer) overCProtectionViewModel.warningThreshold.getValue();
                    Objects.requireNonNull(warningThreshold);
                    int warningThresholdValue = warningThreshold.intValue();
                    Integer maxLevel = (Integer) overCProtectionViewModel.maxLevel.getValue();
                    Objects.requireNonNull(maxLevel);
                    int maxLevelValue = maxLevel.intValue();
                    // Both values are sent one higher than stored; for example, a warningThreshold
                    // of 5 and a maxLevel of 2 reach ApplyKeyStateTask as 6 and 3.
                    int thresholdArgument = warningThresholdValue + 1;
                    int levelArgument = maxLevelValue + 1;
                    DeviceConnectionManager deviceConnectionManager = overCProtectionViewModel.repository;
                    int groupId = overCProtectionViewModel.groupId;
                    String node0Address = overCProtectionViewModel.name;
                    String keypadAddress = overCProtectionViewModel.key;
                    int mode = overCProtectionViewModel.mode;
                    // The repository and both address strings are checked before the task is
                    // built, so a missing address fails here with the given message instead of
                    // inside the device task.
                    Objects.requireNonNull(deviceConnectionManager);
                    Objects.requireNonNull(node0Address, "node0Address is null");
                    Objects.requireNonNull(keypadAddress, "keyPadAddress is null");
                    // No scheduler is applied to this Completable, unlike case 2, which adds
                    // subscribeOn.
                    Completable task = DeviceConnectionManager.runCompletable(new ApplyKeyStateTask(deviceConnectionManager, true, groupId, keypadAddress, mode, thresholdArgument, levelArgument, node0Address));
                    OverCProtectionViewModelAdapter overCProtectionViewModelAdapter = new OverCProtectionViewModelAdapter(overCProtectionViewModel, 1);
                    RxFunctions.ErrorConsumer errorConsumer = RxFunctions.ON_ERROR;
                    RxFunctions.EmptyAction emptyAction = RxFunctions.EMPTY_ACTION;
                    // doOnSubscribe runs the first adapter when the subscription starts, and
                    // doFinally runs the ActionRunnable after completion, error or disposal, so
                    // both run on every attempt whatever the outcome.
                    task = task.doOnSubscribe(overCProtectionViewModelAdapter).doFinally(new ActionRunnable(overCProtectionViewModel, 3));
                    app.evdedor.ui.RunnableWrapperAlt runnableWrapperAlt = new app.evdedor.ui.RunnableWrapperAlt(overCProtectionDone, 3);
                    OverCProtectionViewModelAdapter overCProtectionViewModelAdapter2 = new OverCProtectionViewModelAdapter(overCProtectionViewModel, 2);
                    // CallbackCompletableObserver takes the error consumer first and the
                    // completion action second: the second adapter receives errors and the
                    // RunnableWrapperAlt built from navigateUp is the completion action.
                    CallbackCompletableObserver observer = new CallbackCompletableObserver(overCProtectionViewModelAdapter2, runnableWrapperAlt);
                    task.subscribe(observer);
                    // Registers the running subscription with the view model through
                    // addDisposable.
                    overCProtectionViewModel.addDisposable(observer);
                }

                return;
            case 3:

                BindingFragment lowVoltageFragment = (LowVoltageFragment) this.target;
                LowVoltageViewModel lowVoltageViewModel = (LowVoltageViewModel) lowVoltageFragment.getViewModel2();
                Runnable lowVoltageDone = lowVoltageFragment::navigateUp;
                Objects.requireNonNull(lowVoltageViewModel);
                Boolean lowVoltageBusy = (Boolean) lowVoltageViewModel.enabled.getValue();
                Objects.requireNonNull(lowVoltageBusy);
                if (!lowVoltageBusy) {
                    Integer warningThreshold = (Integer) lowVoltageViewModel.warningThreshold.getValue();
                    Objects.requireNonNull(warningThreshold);
                    // Offsets differ from case 4; for example, a warningThreshold of 20 gives
                    // threshold 120.
                    int threshold = warningThreshold.intValue() + 100;
                    Integer maxLevel = (Integer) lowVoltageViewModel.maxLevel.getValue();
                    Objects.requireNonNull(maxLevel);
                    // For example, a maxLevel of 3 gives (3 + 2) * 6 = 30.
                    int levelValue = (maxLevel.intValue() + 2) * 6;
                    DeviceConnectionManager deviceConnectionManager = lowVoltageViewModel.repository;
                    int groupId = lowVoltageViewModel.groupId;
                    String node0Address = lowVoltageViewModel.name;
                    String keypadAddress = lowVoltageViewModel.key;
                    int position = lowVoltageViewModel.mode;
                    Objects.requireNonNull(deviceConnectionManager);
                    Objects.requireNonNull(node0Address, "node0Address is null");
                    Objects.requireNonNull(keypadAddress, "keyPadAddress is null");
                    // After position, the task receives threshold + 8, threshold, levelValue and
                    // threshold - 6; with warningThreshold 20 and maxLevel 3 these are 128, 120,
                    // 30 and 114.
                    Completable task = DeviceConnectionManager.runCompletable(new KeySettingsTask(deviceConnectionManager, true, groupId, keypadAddress, position, threshold + 8, threshold, levelValue, threshold - 6, node0Address));
                    LowVoltageViewModelAdapter lowVoltageViewModelAdapter = new LowVoltageViewModelAdapter(lowVoltageViewModel, 1);
                    RxFunctions.ErrorConsumer errorConsumer = RxFunctions.ON_ERROR;
                    RxFunctions.EmptyAction emptyAction = RxFunctions.EMPTY_ACTION;
                    // Same subscribe wiring as case 4, with the adapters, ActionRunnable and
                    // wrapper built for the low voltage view model and the codes shown here.
                    task = task.doOnSubscribe(lowVoltageViewModelAdapter).doFinally(new ActionRunnable(lowVoltageViewModel, 2));
                    app.evdedor.ui.RunnableWrapperAlt runnableWrapperAlt = new app.evdedor.ui.RunnableWrapperAlt(lowVoltageDone, 2);
                    LowVoltageViewModelAdapter lowVoltageViewModelAdapter2 = new LowVoltageViewModelAdapter(lowVoltageViewModel, 2);
                    CallbackCompletableObserver observer = new CallbackCompletableObserver(lowVoltageViewModelAdapter2, runnableWrapperAlt);
                    task.subscribe(observer);
                    lowVoltageViewModel.addDisposable(observer);
                }

                return;
            case 2:

                BindingFragment backLightColorFragment = (BackLightColorFragment) this.target;

                BackLightColorViewModel backLightColorViewModel = (BackLightColorViewModel) backLightColorFragment.getViewModel2();
                Runnable backLightColorDone = backLightColorFragment::navigateUp;

                Objects.requireNonNull(backLightColorViewModel);
                // This branch gates on isPowerOn rather than enabled: an empty value throws
                // NullPointerException and true skips the send.
                Boolean backLightColorBusy = (Boolean) backLightColorViewModel.isPowerOn.getValue();
                Objects.requireNonNull(backLightColorBusy);
                if (!backLightColorBusy) {
                    Integer selectedColor = (Integer) backLightColorViewModel.selectedColorIndex.getValue();
                    Objects.requireNonNull(selectedColor);
                    // The value read from selectedColorIndex is used directly as the packed color.
                    int colorValue = selectedColor.intValue();
                    DeviceConnectionManager deviceConnectionManager = backLightColorViewModel.repository;

                    int groupId = backLightColorViewModel.groupId;
                    String node0Address = backLightColorViewModel.deviceName;
                    String keypadAddress = backLightColorViewModel.deviceKey;
                    int evdeDorCommand = backLightColorViewModel.mode;
                    Objects.requireNonNull(deviceConnectionManager);
                    Objects.requireNonNull(node0Address, "node0Address is null");
                    Objects.requireNonNull(keypadAddress, "keyPadAddress is null");
                    // the color is packed as 0xRRGGBB
                    EvdeDorColorTask evdeDorColorTask = new EvdeDorColorTask(deviceConnectionManager, true, groupId, keypadAddress, evdeDorCommand, node0Address, (colorValue >> 16) & 255, (colorValue >> 8) & 255, colorValue & 255);
                    Completable taskRunCompletable = DeviceConnectionManager.runCompletable(evdeDorColorTask);
                    // Among the cases here, only this one moves the work onto
                    // SchedulerProvider.BACKGROUND with subscribeOn.
                    Completable task = taskRunCompletable.subscribeOn(SchedulerProvider.BACKGROUND);
                    BackLightColorChannelCallback backLightColorChannelCallback = new BackLightColorChannelCallback(backLightColorViewModel, 1);
                    RxFunctions.ErrorConsumer errorConsumer = RxFunctions.ON_ERROR;
                    RxFunctions.EmptyAction emptyAction = RxFunctions.EMPTY_ACTION;
                    // doFinally uses a ViewModelAction here instead of the ActionRunnable used by
                    // cases 3 and 4.
                    task = task.doOnSubscribe(backLightColorChannelCallback).doFinally(new ViewModelAction(backLightColorViewModel, 0));
                    RunnableWrapperAlt completionRunnable = new RunnableWrapperAlt(backLightColorDone, 2);
                    BackLightColorChannelCallback backLightColorChannelCallback2 = new BackLightColorChannelCallback(backLightColorViewModel, 2);
                    // Errors go to the second channel callback, and the wrapper around navigateUp
                    // is the completion action.
                    CallbackCompletableObserver observer = new CallbackCompletableObserver(backLightColorChannelCallback2, completionRunnable);
                    task.subscribe(observer);
                    backLightColorViewModel.addDisposable(observer);
                }

                return;
            case 1:

                TriggerDeviceFragment triggerDeviceFragment = (TriggerDeviceFragment) this.target;
                triggerDeviceFragment.getViewModel2().setGlow(false);
                triggerDeviceFragment.getViewModel2().saveDeviceName();
                triggerDeviceFragment.navigateUp();
                return;
            case 0:

                EvdeDorFragment evdeDorFragment = (EvdeDorFragment) this.target;
                evdeDorFragment.showReplaceDialog(true);
                return;
            case 16:

                BindingFragment rockLightPrismCycleFragment = (RockLightPrismCycleFragment) this.target;
                RockLightPrismCycleViewModel rockLightPrismCycleViewModel = (RockLightPrismCycleViewModel) rockLightPrismCycleFragment.getViewModel2();
                Runnable prismCycleDone = rockLightPrismCycleFragment::navigateUp;
                // currentState is a plain field; when it is null the click saves nothing and does
                // not navigate.
                RockLightMode prismCycleMode = rockLightPrismCycleViewModel.currentState;
                if (prismCycleMode != null) {
                    // saveMode stores the mode under the view model's mediaId and folderName.
                    Completable task = rockLightPrismCycleViewModel.repository.saveMode(rockLightPrismCycleViewModel.mediaId, rockLightPrismCycleViewModel.folderName, prismCycleMode);
                    RunnableWrapperAlt completionRunnable = new RunnableWrapperAlt(prismCycleDone, 6);
                    // Errors post their message to messageEvent; getMessage can return null, and
                    // that null is posted as is.
                    io.reactivex.functions.Consumer<Throwable> viewModelCallback = error -> rockLightPrismCycleViewModel.messageEvent.post(error.getMessage());
                    CallbackCompletableObserver observer = new CallbackCompletableObserver(viewModelCallback, completionRunnable);
                    task.subscribe(observer);
                    rockLightPrismCycleViewModel.addDisposable(observer);
                }

                return;

            case 15:

                RockLightLightFragment rockLightLightFragment = (RockLightLightFragment) this.target;
                // dividerFour and rowThree share this one Animation instance, while rowFive gets
                // the translucent variant loaded below.
                Animation showAnimation = AnimationUtils.loadAnimation(rockLightLightFragment.requireContext(), R.anim.animation_alpha_show);
                // After the animations start, all three views are set to visibility 0, which is
                // View.VISIBLE.
                Animation translucentShowAnimation = AnimationUtils.loadAnimation(rockLightLightFragment.requireContext(), R.anim.animation_alpha_trans_show);

                ((FragmentRockLightLightBinding) rockLightLightFragment.getBinding()).dividerFour.startAnimation(showAnimation);
                ((FragmentRockLightLightBinding) rockLightLightFragment.getBinding()).rowThree.startAnimation(showAnimation);
                ((FragmentRockLightLightBinding) rockLightLightFragment.getBinding()).rowFive.startAnimation(translucentShowAnimation);

                ((FragmentRockLightLightBinding) rockLightLightFragment.getBinding()).dividerFour.setVisibility(0);
                ((FragmentRockLightLightBinding) rockLightLightFragment.getBinding()).rowThree.setVisibility(0);
                ((FragmentRockLightLightBinding) rockLightLightFragment.getBinding()).rowFive.setVisibility(0);

                return;
            case 14:

                BindingFragment rockLightFullScreenFragment = (RockLightFullScreenFragment) this.target;
                BaseAndroidViewModel rockLightFullScreenViewModel = (RockLightFullScreenViewModel) rockLightFullScreenFragment.getViewModel2();
                Objects.requireNonNull(rockLightFullScreenViewModel);
                // Navigation is posted as an event on the view model rather than called on a
                // NavController here.
                ActionOnlyNavDirections navDirections = new ActionOnlyNavDirections(R.id.action_rock_light_full_screen_to_rock_light_photo_gallery);
                rockLightFullScreenViewModel.navigationEvent.post(navDirections);

                return;
            case 13:
                LoginFragment loginFragment = (LoginFragment) this.target;
                // Mode 0 is MODE_PRIVATE. apply writes to disk in the background but updates the
                // in-memory preferences at once, so LoginType 2 is already readable when sign-in
                // starts.
                SharedPreferences sharedPreferences = loginFragment.requireContext().getSharedPreferences("Login", 0);
                sharedPreferences.edit().putInt("LoginType", 2).apply();
                AuthUI authClient = AuthUI.getInstance();
                AuthUI.SignInIntentBuilder intentBuilder = authClient.createSignInIntentBuilder();
                // Sign-in providers come from the fragment's defaultProviders list.
                intentBuilder.setAvailableProviders(loginFragment.defaultProviders);
                // Smart Lock is turned off for both credentials and hints.
                intentBuilder.setIsSmartLockEnabled(false, false);
                Intent signInIntent = intentBuilder.build();
                // The intent goes through signInLauncher, so the sign-in result is delivered to
                // that launcher's callback.
                loginFragment.signInLauncher.launch(signInIntent);

                return;
            case 17:

                BindingFragment rockLightScanFragment = (RockLightScanFragment) this.target;
                RockLightScanViewModel rockLightScanViewModel = (RockLightScanViewModel) rockLightScanFragment.getViewModel2();
                Runnable scanDone = rockLightScanFragment::navigateUp;

                // Unlike case 16, an empty stateLiveData throws NullPointerException instead of
                // skipping the save.
                RockLightMode scanMode = (RockLightMode) rockLightScanViewModel.stateLiveData.getValue();
                Objects.requireNonNull(scanMode);
                Completable scanTask = rockLightScanViewModel.repository.saveMode(rockLightScanViewModel.mediaId, rockLightScanViewModel.folderName, scanMode);

                // Uses RunnableWrapper and ActionDispatcher rather than RunnableWrapperAlt: the
                // dispatcher built with code 12 receives errors, and the wrapper around navigateUp
                // is the completion action.
                RunnableWrapper runnableWrapper = new RunnableWrapper(scanDone, 1);
                ActionDispatcher actionDispatcher = new ActionDispatcher(rockLightScanViewModel, 12);
                CallbackCompletableObserver scanObserver = new CallbackCompletableObserver(actionDispatcher, runnableWrapper);
                scanTask.subscribe(scanObserver);
                rockLightScanViewModel.addDisposable(scanObserver);

                return;
            case 18:

                BindingFragment rockLightVideoGalleryFragment = (RockLightVideoGalleryFragment) this.target;
                ((RockLightVideoGalleryViewModel) rockLightVideoGalleryFragment.getViewModel2()).loadingState.setValue(Boolean.TRUE);

                return;
            default:
                // Reached by every caseIndex that has no branch above.
                RockLightEditAdapter.SubViewHolder subViewHolder = (RockLightEditAdapter.SubViewHolder) this.target;
                // Selects the first group label and clears the other two, so exactly one of the
                // three is marked.
                subViewHolder.group1Text.setSelected(true);
                subViewHolder.group2Text.setSelected(false);
                subViewHolder.group3Text.setSelected(false);

                return;
        }
    }

    /**
     * Stores both values without checks; pairing a target with the matching caseIndex is left to
     * the caller.
     */
    public ClickDispatcher(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }
}
