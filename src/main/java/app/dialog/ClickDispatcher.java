/*
 * Handles a view click by switching on the action code fixed at construction and casting the
 * stored target to the class that code expects, so a mismatched pair fails with
 * ClassCastException. Codes 0 to 18 each have a branch, and any other value takes the default
 * branch. Many branches only navigate up, cancel a dialog, post a message or set a live-data
 * value. Codes 4, 9, 14 and 16 instead build an RxJava Completable for a device or repository
 * write, subscribe an observer whose completion action wraps the fragment's navigateUp, and hand
 * that observer to the view model as a disposable.
 */
package app.dialog;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import io.reactivex.Completable;
import io.reactivex.internal.observers.CallbackCompletableObserver;

import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.model.EvdeDorChannel;
import com.zennolia.projectx.model.KeyPadLayoutType;
import com.zennolia.projectx.ui.ghost_box.EvdeDorFragment;
import com.zennolia.projectx.ui.ghost_box.SelectChannelFragment;
import com.zennolia.projectx.ui.ghost_box.SelectChannelViewModel;
import com.zennolia.projectx.ui.ghost_box.add_step.BackLightColorFragment;
import com.zennolia.projectx.ui.ghost_box.add_step.EditFunctionFragment;
import com.zennolia.projectx.ui.ghost_box.add_step.EditFunctionViewModel;
import com.zennolia.projectx.ui.ghost_box.add_step.LowVoltageFragment;
import com.zennolia.projectx.ui.ghost_box.add_step.OverCProtectionFragment;
import com.zennolia.projectx.ui.ghost_box.add_step.SelectIconFragment;
import com.zennolia.projectx.ui.ghost_box.menu.MenuButtonNumberFragment;
import com.zennolia.projectx.ui.ghost_box.menu.MenuButtonNumberViewModel;
import com.zennolia.projectx.ui.ghost_box.menu.MenuEngineOffTimeoutFragment;
import com.zennolia.projectx.ui.ghost_box.menu.MenuEngineOffTimeoutViewModel;
import com.zennolia.projectx.ui.ghost_box.menu.MenuSavePresetFragment;
import com.zennolia.projectx.ui.head_light.HeadLightFullScreenFragment;
import com.zennolia.projectx.ui.head_light.HeadLightFullScreenViewModel;
import com.zennolia.projectx.ui.head_light.HeadLightPhotoGalleryFragment;
import com.zennolia.projectx.ui.head_light.HeadLightPhotoGalleryViewModel;
import com.zennolia.projectx.ui.head_light.HeadLightVideoGalleryFragment;
import com.zennolia.projectx.ui.head_light.HeadLightVideoGalleryViewModel;
import com.zennolia.projectx.ui.rock_light.RockLightColorFragment;
import com.zennolia.projectx.ui.rock_light.RockLightColorViewModel;
import com.zennolia.projectx.ui.rock_light.RockLightListener;
import com.zennolia.projectx.ui.rock_light.RockLightPhotoGalleryFragment;
import com.zennolia.projectx.ui.rock_light.RockLightPhotoGalleryViewModel;
import com.zennolia.projectx.ui.rock_light.RockLightScanFragment;
import com.zennolia.projectx.ui.rock_light.RockLightScanViewModel;
import com.zennolia.projectx.widget.GhostButton;

import java.util.Objects;

import app.base.BindingFragment;
import app.base.NavigationFragment;
import app.evdedor.step.EditFunctionChannelCallback;
import app.evdedor.step.ViewModelAction;
import app.evdedor.ui.DialogButtonClickListener;
import app.evdedor.ui.RunnableWrapper;
import app.host.MenuEngineOffTimeoutViewModelConsumer;
import app.keypad.ChannelSettingTask;
import app.keypad.DeviceConnectionManager;
import app.keypad.DeviceWriteTask;
import app.rocklight.ColorMode;
import model.RockLightMode;
import app.ui.LoadingDialogBuilder;
import app.ui.RockLightEditAdapter;
import app.ui.actions.ActionRunnable;
import app.ui.devices.CloseDialogListener;

public final class ClickDispatcher implements View.OnClickListener {
   
   /**
    * Receiver of the click; its runtime class must match what the chosen branch casts it to, for
    * example WebContentDialog for 0 and GhostButton for 17.
    */
   public final Object target;
   
   /**
    * Branch selector read on every click; values outside 0 to 18 expect a
    * RockLightEditAdapter.SubViewHolder target.
    */
   public final int action;
   
   public ClickDispatcher(Object target, int action) {
      this.action = action;
      this.target = target;
   }
   
   @Override
   public final void onClick(View view) {
      int action = this.action;
      Object target = this.target;
      switch(action) {
         case 0:
            WebContentDialog dialog = (WebContentDialog) target;
            dialog.cancel();
            break;
         case 1:
            int evdeDorDefault = EvdeDorFragment.DEFAULT_VALUE;
            ((EvdeDorFragment) target).showReplaceDialog(false);
            break;
         case 2:
            int selectChannelDefault = SelectChannelFragment.DEFAULT_CHANNEL;
            SelectChannelFragment selectChannelFragment = (SelectChannelFragment) target;
            // Code 2: with no channel chosen the user only gets a message asking to pick one, and
            // nothing is sent.
            if (((SelectChannelViewModel) selectChannelFragment.getViewModel()).channel.getValue() == null) {
               ((SelectChannelViewModel) selectChannelFragment.getViewModel()).messageEvent.post(selectChannelFragment.getString(R.string.msg_select_at_least_one_channel));
            } else {
               // Past the null check, channel, sendEnabled and loading must all hold values; a
               // null in either flag throws NullPointerException here.
               Integer channelValue = ((SelectChannelViewModel) selectChannelFragment.getViewModel()).channel.getValue();
               Objects.requireNonNull(channelValue);
               int channel = channelValue;
               Boolean sendEnabledValue = ((SelectChannelViewModel) selectChannelFragment.getViewModel()).sendEnabled.getValue();
               Objects.requireNonNull(sendEnabledValue);
               boolean sendEnabled = sendEnabledValue;
               Boolean loadingValue = ((SelectChannelViewModel) selectChannelFragment.getViewModel()).loading.getValue();
               Objects.requireNonNull(loadingValue);
               boolean loading = loadingValue;
               // Sends at once unless channel 1 has sendEnabled set, channel 2 has loading set, or
               // channel 3 has either set. For example channel 3 with sendEnabled false and
               // loading true fails the third clause and opens the confirmation dialog, while
               // channel 4 always sends.
               if ((channel != 1 || !sendEnabled) && (channel != 2 || !loading) && (channel != 3 || !sendEnabled && !loading) ) {
                  ((SelectChannelViewModel) selectChannelFragment.getViewModel()).sendChannel();
               } else {
                  // The confirmation uses a two-button layout inflated without a parent; OK is
                  // wired to a DialogButtonClickListener for the fragment and dialog, and Cancel
                  // to a CloseDialogListener for the dialog.
                  View dialogView = selectChannelFragment.getLayoutInflater().inflate(R.layout.dialog_custom_2_button,  null);
                  LoadingDialogBuilder builder = new LoadingDialogBuilder(selectChannelFragment.requireContext());
                  builder.setView(dialogView);

                  // Back press and outside touches are both disabled, leaving the two buttons as
                  // the only way to act on the dialog.
                  builder.setCancelable(false);
                  androidx.appcompat.app.AlertDialog alertDialog = builder.create();
                  alertDialog.setCanceledOnTouchOutside(false);
                  // Text and listeners are set after show; they go on views of the inflated
                  // layout, which the dialog displays as its content.
                  alertDialog.show();
                  ((TextView) dialogView.findViewById(R.id.txt_content)).setText(R.string.msg_paring_replace_remind);
                  Button okButton = (Button) dialogView.findViewById(R.id.btn_left);
                  okButton.setText(R.string.label_ok_upper);
                  okButton.setOnClickListener(new DialogButtonClickListener(selectChannelFragment, alertDialog, 1));

                  Button cancelButton = (Button) dialogView.findViewById(R.id.btn_right);
                  cancelButton.setText(R.string.label_cancel);
                  cancelButton.setOnClickListener(new CloseDialogListener(alertDialog, 3));
               }
            }
            break;
         case 3:
            // Codes 3, 5, 6, 7 and 10 only navigate up from their fragment.
            NavigationFragment backLightFragment = (BackLightColorFragment) target;
            int backLightDefault = BackLightColorFragment.INITIAL_INDEX;
            backLightFragment.navigateUp();
            break;
         case 4:
            BindingFragment editFragment = (EditFunctionFragment) target;
            int editDefault = EditFunctionFragment.INITIAL_STATE;
            EditFunctionViewModel editModel = (EditFunctionViewModel) editFragment.getViewModel();
            // The method reference binds this fragment now and runs later, when the write
            // completes.
            Runnable editCallback = editFragment::navigateUp;
            Objects.requireNonNull(editModel);
            // Code 4: isVisible serves as the in-progress guard; while it is true the click does
            // nothing.
            Boolean editBusy = editModel.isVisible.getValue();
            Objects.requireNonNull(editBusy);
            if (!editBusy) {
               Boolean autoStartValue = editModel.autoStart.getValue();
               Objects.requireNonNull(autoStartValue);
               // The auto-start, icon and default flags are sent inverted, so a true view-model
               // value is written as false.
               boolean autoStartOff = !autoStartValue;
               Boolean hasIconValue = editModel.hasIcon.getValue();
               Objects.requireNonNull(hasIconValue);
               boolean noIcon = !hasIconValue;
               Integer selectedOptionValue = editModel.selectedOption.getValue();
               Objects.requireNonNull(selectedOptionValue);
               // The three option indexes are sent one higher than stored: a selectedOption of 0
               // is written as 1, and likewise for maxValue and currentValue.
               int selectedOption = selectedOptionValue.intValue() + 1;
               Integer maxValueValue = editModel.maxValue.getValue();
               Objects.requireNonNull(maxValueValue);
               int maxValue = maxValueValue.intValue() + 1;
               Boolean isDefaultValue = editModel.isDefault.getValue();
               Objects.requireNonNull(isDefaultValue);
               boolean notDefault = !isDefaultValue;
               Integer currentValueValue = editModel.currentValue.getValue();
               Objects.requireNonNull(currentValueValue);
               int currentValue = currentValueValue.intValue() + 1;
               // The first channel flag is false only for channel 2 and the second only for
               // channel 1; any other channel, or none, sets both to true.
               Completable editCompletable = editModel.repository.writeFunction(editModel.groupId, editModel.name, editModel.key, true, editModel.mode,
                       editModel.selectedChannel.getValue() != EvdeDorChannel.GHOST_BOX_CHANNEL_2,
                       editModel.selectedChannel.getValue() != EvdeDorChannel.GHOST_BOX_CHANNEL_1, autoStartOff, noIcon, selectedOption, maxValue, notDefault, currentValue);
               EditFunctionChannelCallback editSubscribe = new EditFunctionChannelCallback(editModel, 1);
               // doOnSubscribe runs a view-model callback when the write starts, and doFinally
               // runs another after it completes, errors or is disposed.
               Completable editTask = editCompletable.doOnSubscribe(editSubscribe).doFinally(new ActionRunnable(editModel, 1));
               RunnableWrapper editComplete = new RunnableWrapper(editCallback, 1);
               EditFunctionChannelCallback editError = new EditFunctionChannelCallback(editModel, 2);
               // The observer takes the error consumer first and the completion action second;
               // errors go to the view model and completion to the navigateUp wrapper.
               CallbackCompletableObserver editObserver = new CallbackCompletableObserver(editError, editComplete);
               editTask.subscribe(editObserver);
               // Adding the observer as a disposable lets the view model dispose of the pending
               // write.
               editModel.addDisposable(editObserver);
            }
            break;
         case 5:
            NavigationFragment lowVoltageFragment = (LowVoltageFragment) target;
            int lowVoltageDefault = LowVoltageFragment.INITIAL_STATE;
            lowVoltageFragment.navigateUp();
            break;
         case 6:
            NavigationFragment protectionFragment = (OverCProtectionFragment) target;
            int protectionDefault = OverCProtectionFragment.INITIAL_STATE;
            protectionFragment.navigateUp();
            break;
         case 7:
            NavigationFragment selectIconFragment = (SelectIconFragment) target;
            int selectIconDefault = SelectIconFragment.DEFAULT_INDEX;
            selectIconFragment.navigateUp();
            break;
         case 8:
            BindingFragment buttonNumberFragment = (MenuButtonNumberFragment) target;
            int buttonNumberDefault = MenuButtonNumberFragment.DEFAULT_VALUE;
            MenuButtonNumberViewModel buttonNumberModel = (MenuButtonNumberViewModel) buttonNumberFragment.getViewModel();
            // Code 8 switches the keypad layout to eight buttons without leaving the screen.
            KeyPadLayoutType layoutType = KeyPadLayoutType.LAYOUT_8_BUTTONS;
            buttonNumberModel.layoutType.setValue(layoutType);
            break;
         case 9:
            BindingFragment engineOffFragment = (MenuEngineOffTimeoutFragment) target;
            int engineOffDefault = MenuEngineOffTimeoutFragment.DEFAULT_VALUE;
            MenuEngineOffTimeoutViewModel engineOffModel = (MenuEngineOffTimeoutViewModel) engineOffFragment.getViewModel();
            Runnable engineOffCallback = engineOffFragment::navigateUp;
            Objects.requireNonNull(engineOffModel);
            // Code 9: enabled acts as the busy guard; when true the click is ignored.
            Boolean engineOffBusy = engineOffModel.enabled.getValue();
            Objects.requireNonNull(engineOffBusy);
            if (!engineOffBusy) {
               Integer timeoutIndexValue = engineOffModel.timeoutValue.getValue();
               Objects.requireNonNull(timeoutIndexValue);
               int timeoutIndex = timeoutIndexValue;
               // Selected option index to timeout value
               int timeout;
               // Any index other than 0, 1 or 2, negatives included, gives 120, so timeout is
               // always assigned.
               switch(timeoutIndex) {
                  case 0:
                     timeout = 1;
                     break;
                  case 1:
                     timeout = 30;
                     break;
                  case 2:
                     timeout = 60;
                     break;
                  default:
                     timeout = 120;
               }

               DeviceConnectionManager engineOffRepository = engineOffModel.repository;
               int buttonNumber = engineOffModel.buttonNumber;
               String presetKey = engineOffModel.presetKey;
               // Only index 0, which yields 1, turns the timeout off; 30, 60 and 120 are sent with
               // timeoutEnabled true, and 1 is still passed as the timeout value.
               boolean timeoutEnabled = timeout != 1;
               Objects.requireNonNull(engineOffRepository);
               // A missing preset key throws with this message before any task is built.
               Objects.requireNonNull(presetKey, "node0Address is null");
               // The preset key fills both address parameters of the task.
               Completable engineOffCompletable = DeviceConnectionManager.asCompletable(new ChannelSettingTask(engineOffRepository, presetKey, presetKey, timeoutEnabled, timeout, buttonNumber));
               MenuEngineOffTimeoutViewModelConsumer engineOffSubscribe = new MenuEngineOffTimeoutViewModelConsumer(engineOffModel, 0);
               // As in code 4, view-model callbacks mark the start and end of the write, and
               // doFinally runs on success, error and disposal alike.
               Completable engineOffTask = engineOffCompletable.doOnSubscribe(engineOffSubscribe).doFinally(new ViewModelAction(engineOffModel, 2));
               RunnableWrapper engineOffComplete = new RunnableWrapper(engineOffCallback, 4);
               MenuEngineOffTimeoutViewModelConsumer engineOffError = new MenuEngineOffTimeoutViewModelConsumer(engineOffModel, 1);
               CallbackCompletableObserver engineOffObserver = new CallbackCompletableObserver(engineOffError, engineOffComplete);
               engineOffTask.subscribe(engineOffObserver);
               engineOffModel.addDisposable(engineOffObserver);
            }
            break;
         case 10:
            NavigationFragment savePresetFragment = (MenuSavePresetFragment) target;
            int savePresetDefault = MenuSavePresetFragment.DEFAULT_VALUE;
            savePresetFragment.navigateUp();
            break;
         case 11:
            BindingFragment fullScreenFragment = (HeadLightFullScreenFragment) target;
            int fullScreenDefault = HeadLightFullScreenFragment.defaultLayoutId;
            HeadLightFullScreenViewModel fullScreenModel = (HeadLightFullScreenViewModel) fullScreenFragment.getViewModel();
            // Code 11 only posts a not-yet-implemented message.
            fullScreenModel.messageEvent.post(fullScreenModel.getString(R.string.msg_to_be_implemented));
            break;
         case 12:
            // Codes 12 and 15 set loadingState to false, while code 13 sets it to true.
            BindingFragment headPhotoFragment = (HeadLightPhotoGalleryFragment) target;
            int headPhotoDefault = HeadLightPhotoGalleryFragment.defaultLayoutId;
            ((HeadLightPhotoGalleryViewModel) headPhotoFragment.getViewModel()).loadingState.setValue(Boolean.FALSE);
            break;
         case 13:
            BindingFragment headVideoFragment = (HeadLightVideoGalleryFragment) target;
            int headVideoDefault = HeadLightVideoGalleryFragment.defaultLayoutId;
            ((HeadLightVideoGalleryViewModel) headVideoFragment.getViewModel()).loadingState.setValue(Boolean.TRUE);
            break;
         case 14:
            BindingFragment colorFragment = (RockLightColorFragment) target;
            int colorDefault = RockLightColorFragment.DEFAULT_FLAG;
            RockLightColorViewModel colorModel = (RockLightColorViewModel) colorFragment.getViewModel();
            Runnable colorCallback = colorFragment::navigateUp;
            // Code 14: colorIndex is used as a packed colour int, as colorToHSV requires.
            Integer colorValue = colorModel.colorIndex.getValue();
            Objects.requireNonNull(colorValue);
            int color = colorValue;
            float[] hsv = new float[3];
            // colorToHSV fills hue in degrees from 0 to below 360, then saturation and value from
            // 0 to 1.
            Color.colorToHSV(color, hsv);
            // Pick the preset color nearest to the hue and saturation
            int hueIndex = (int)((hsv[0] + 15.0F) / 30.0F) % 12;
            // Saturation is binned down from full: 1.0 gives 0, 0.7 gives 1, 0.5 gives 2, and
            // about 0.2 or below gives 4 or 5.
            int saturationIndex = (int)((1.0F - hsv[1]) * 5.0F);
            ColorMode colorMode;
            // Near-grey colours map to COLOR_48 whatever their hue; others use
            // hueIndex*4+saturationIndex, which spans 0 to 47, so ColorMode must list at least 48
            // constants. Example: sector 3 and bin 2 give values()[14].
            if (saturationIndex >= 4) {
               colorMode = ColorMode.COLOR_48;
            } else {
               colorMode = ColorMode.values()[hueIndex * 4 + saturationIndex];
            }

            DeviceConnectionManager colorRepository = colorModel.repository;
            int rockLightId = colorModel.rockLightId;
            String rockLightAddress = colorModel.rockLightAddress;
            Objects.requireNonNull(colorRepository);
            Objects.requireNonNull(rockLightAddress, "rockLightAddress is null");
            Objects.requireNonNull(colorMode, "color is null");
            // The write goes to the rock light at the stored address and id with the chosen mode;
            // unlike codes 4 and 9 there is no busy guard and no start or end callback.
            Completable colorTask = DeviceConnectionManager.asCompletable(new DeviceWriteTask(colorRepository, rockLightAddress, rockLightId, colorMode));
            RunnableWrapper colorComplete = new RunnableWrapper(colorCallback, 5);
            // A failure posts the throwable's message; completion navigates up through the
            // wrapper.
            io.reactivex.functions.Consumer<Throwable> colorError = error -> colorModel.messageEvent.post(error.getMessage());
            CallbackCompletableObserver colorObserver = new CallbackCompletableObserver(colorError, colorComplete);
            colorTask.subscribe(colorObserver);
            colorModel.addDisposable(colorObserver);
            break;
         case 15:
            BindingFragment rockPhotoFragment = (RockLightPhotoGalleryFragment) target;
            int rockPhotoDefault = RockLightPhotoGalleryFragment.DEFAULT_TAB;
            ((RockLightPhotoGalleryViewModel) rockPhotoFragment.getViewModel()).loadingState.setValue(Boolean.FALSE);
            break;
         case 16:
            BindingFragment scanFragment = (RockLightScanFragment) target;
            int scanDefault = RockLightScanFragment.DEFAULT_TAB;
            RockLightScanViewModel scanModel = (RockLightScanViewModel) scanFragment.getViewModel();
            Runnable scanCallback = scanFragment::navigateUp;
            RockLightMode scanMode = scanModel.currentState;
            // Code 16 does nothing while no rock light mode is selected.
            if (scanMode != null) {
               // The mode is applied for the stored media id and folder; errors post their message
               // and completion navigates up.
               Completable scanTask = scanModel.repository.applyRockLightMode(scanModel.mediaId, scanModel.folderName, scanMode);
               RunnableWrapper scanComplete = new RunnableWrapper(scanCallback, 8);
               io.reactivex.functions.Consumer<Throwable> scanError = error -> scanModel.messageEvent.post(error.getMessage());
               CallbackCompletableObserver scanObserver = new CallbackCompletableObserver(scanError, scanComplete);
               scanTask.subscribe(scanObserver);
               scanModel.addDisposable(scanObserver);
            }
            break;
         case 17:
            GhostButton ghostButton = (GhostButton) target;
            int[][] stateSets = GhostButton.STATE_SETS;
            // Code 17 takes the ghost button out of delete mode.
            ghostButton.setDeleteMode(false);
            break;
         // Code 18 casts the adapter's listener to RockLightListener and calls its onCancel.
         case 18:
            ((RockLightListener)((RockLightEditAdapter) target).listener).onCancel();
            break;
         // Any other code marks the holder's third group label as selected and clears the first
         // two.
         default:
            ((RockLightEditAdapter.SubViewHolder) target).group1Text.setSelected(false);
            ((RockLightEditAdapter.SubViewHolder) target).group2Text.setSelected(false);
            ((RockLightEditAdapter.SubViewHolder) target).group3Text.setSelected(true);
      }
   }
}
