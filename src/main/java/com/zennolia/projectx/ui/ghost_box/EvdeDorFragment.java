/*
 * Runs the screen for one keypad device and its ghost boxes. The options menu and the GhostButton
 * listener turn user actions into navigation events, key presses or not-connected messages posted
 * on the view model, and onViewCreated routes the view model's live data and events to observers
 * bound to the view lifecycle. The view model's stateHolder gates most handlers, which act only
 * when it reports available or hands out a lease. onCreateView returns an empty FrameLayout whose
 * children resetBinding clears when the view is destroyed, and onStart and onStop bracket the
 * pendingWrite flag around reapplying the last payload.
 */
package com.zennolia.projectx.ui.ghost_box;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.ActionOnlyNavDirections;

import app.navigation.args.ActionMenuListToBackLightColor;
import app.navigation.args.ActionMenuListToButtonIcon;
import app.navigation.args.ActionMenuListToEditFunction;
import app.navigation.args.ActionMenuListToLowVoltageArgs;
import app.navigation.args.MenuButtonNumberActionArgs;
import app.navigation.args.MenuDimmerForKeypadActionArgs;
import app.navigation.args.MenuEngineOffTimeoutActionArgs;
import app.navigation.args.MenuLowVoltageActionArgs;
import app.navigation.args.MenuShareCodeActionArgs;
import app.navigation.args.OverCProtectionActionArgs;

import app.base.BindingFragment;

import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.model.DeviceState;
import com.zennolia.projectx.model.EvdeDorChannel;
import com.zennolia.projectx.model.MenuListItem;
import com.zennolia.projectx.widget.GhostButton;

import app.ui.devices.DismissDialogListener;

import app.ui.LoadingDialogBuilder;

import app.evdedor.ui.ActionEvdeDorToAddEvdeDorSearch;
import app.evdedor.ui.ActionEvdeDorToMenuList;
import app.evdedor.ui.CallbackRunnable;
import app.evdedor.ui.ConfirmRunnableClickListener;
import app.evdedor.ui.EvdeDorObserver;
import app.evdedor.ui.EvdeDorObserver2;
import app.evdedor.ui.EvdeDorSyncObserver;
import app.evdedor.ui.NoOpTask;
import app.evdedor.ui.ResultHandler;

import java.util.Objects;

import app.device.DeviceSettings;

import loader.DeviceLoader;

import io.reactivex.Completable;

import io.reactivex.internal.observers.CallbackCompletableObserver;

public class EvdeDorFragment extends BindingFragment<EvdeDorViewModel, ViewDataBinding> {
  public static final int DEFAULT_VALUE = 0;
  public static final int INDEX = DEFAULT_VALUE;

  public ViewDataBinding binding3;
  public AlertDialog dialog, syncDialog;

  @Override
  public final Integer getRequestCode() {
    // The same request code 6 that AddDeviceSearchFragment returns.
    return 6;
  }

  @Override
  public final void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
    // The title "Menu" is how onOptionsItemSelected finds this item again. Change both places together.
    menu.add("Menu").setIcon(R.drawable.shape_menu).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
  }

  @Override
  public final boolean onOptionsItemSelected(final MenuItem item) {
    // Returns true for the Menu item whatever was posted, including nothing when stateHolder is
    // unavailable; any other item returns false so the host can handle it.
    if (Objects.equals(item.getTitle(), "Menu")) {
      // A state not yet set reads as null, which is not STATE_CONNECTED, so it also posts the
      // connect-keypad message.
      if (getViewModel().evdeDorState.getValue() != DeviceState.STATE_CONNECTED) {
        getViewModel().notConnectDialogEvent.post(getString(R.string.msg_need_connect_keypad));
      } else {
        final EvdeDorViewModel viewModel = getViewModel();
        if (viewModel.stateHolder.isAvailable()) {
          // Computed inside the connected branch, and it sets the enabled flag of four of the
          // seven entries.
          final int connected = viewModel.evdeDorState.getValue() == DeviceState.STATE_CONNECTED ? 1 : 0;
          final MenuListItem[] items = new MenuListItem[7];
          // The button-count and preset entries get a fixed 1 instead of the connection value.
          items[0] = MenuListItem.create(viewModel.getString(R.string.label_number_of_buttons_upper), new MenuButtonNumberActionArgs(viewModel.deviceIndex, viewModel.deviceAddress), 1);
          items[1] = MenuListItem.create(viewModel.getString(R.string.label_keypad_dimmer_upper), new MenuDimmerForKeypadActionArgs(viewModel.deviceIndex, viewModel.deviceAddress), connected);
          items[2] = MenuListItem.create(viewModel.getString(R.string.label_engine_off_timeout_upper), new MenuEngineOffTimeoutActionArgs(viewModel.deviceIndex, viewModel.deviceAddress), connected);
          items[3] = MenuListItem.create(viewModel.getString(R.string.label_low_voltage_protection_and_timeout_upper), new MenuLowVoltageActionArgs(viewModel.deviceIndex, viewModel.deviceAddress), connected);
          items[4] = MenuListItem.create(viewModel.getString(R.string.label_share_code_upper), new MenuShareCodeActionArgs(viewModel.deviceIndex, viewModel.deviceAddress), connected);
          // The two preset entries navigate by a fixed action id with no arguments; the other five
          // carry deviceIndex and deviceAddress.
          items[5] = MenuListItem.create(viewModel.getString(R.string.label_save_preset_upper), new ActionOnlyNavDirections(R.id.action_menu_list_to_menu_save_preset), 1);
          items[6] = MenuListItem.create(viewModel.getString(R.string.label_select_preset_upper), new ActionOnlyNavDirections(R.id.action_menu_list_to_menu_select_preset), 1);
          // The list is posted as an event instead of navigating here, so whoever observes
          // navigationEvent performs the move to the menu list.
          viewModel.navigationEvent.post(new ActionEvdeDorToMenuList(items));
        }
      }
      return true;
    }
    return false;
  }

  // Returns true when the back press is consumed
  @Override
  public final boolean onBackPressed() {
    final EvdeDorViewModel viewModel = getViewModel();
    if (viewModel.stateHolder.isAvailable()) {
      // Example: with stateHolder available and busy true, back clears busy and keypadBusy and
      // stays; with busy false it returns false for the default back; with stateHolder
      // unavailable, back is swallowed and nothing changes. An unset busy throws
      // NullPointerException.
      if (!Objects.requireNonNull(viewModel.busy.getValue())) {
        return false;
      }
      viewModel.busy.setValue(false);
      viewModel.keypadBusy.setValue(false);
    }
    return true;
  }

  @Override
  public final void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without this the fragment's onCreateOptionsMenu is not called and the Menu item never
    // appears.
    setHasOptionsMenu(true);
  }

  @Override
  public final void onStart() {
    super.onStart();
    EvdeDorViewModel viewModel = getViewModel();
    // The flag is set before the last payload is reapplied, and onStop clears it again.
    viewModel.pendingWrite = true;
    viewModel.applyPayload(viewModel.lastPayload);
  }

  @Override
  public final void onStop() {
    // Cleared before super.onStop, the reverse of the order onStart uses.
    getViewModel().pendingWrite = false;
    super.onStop();
  }

  @Override
  public final View onCreateView(
    final LayoutInflater inflater,
    final ViewGroup container,
    final Bundle savedInstanceState
  ) {
    // The view that super.onCreateView returns is discarded; the FrameLayout below takes its
    // place.
    super.onCreateView(inflater, container, savedInstanceState);
    // This empty FrameLayout is the root that resetBinding later clears. It must stay a
    // ViewGroup.
    return new FrameLayout(inflater.getContext());
  }

  @Override
  public final void onViewCreated(final View view, final Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Every observer here uses getViewLifecycleOwner, so each is removed in onDestroyView and
    // added again once when the view is recreated.
    getViewModel().pendingCommand.observe(
      getViewLifecycleOwner(),
      new EvdeDorObserver2(this, 0)
    );
    getViewModel().busy.observe(
      getViewLifecycleOwner(),
      new EvdeDorObserver(this, 0)
    );
    getViewModel().showSyncDialogEvent.observe(
      getViewLifecycleOwner(),
      new EvdeDorSyncObserver(this, 0)
    );
    getViewModel().messageEvent.observe(
      getViewLifecycleOwner(),
      new EvdeDorObserver2(this, 1)
    );

    getViewModel().liveState.observe(
      getViewLifecycleOwner(),
      new EvdeDorObserver(this, 1)
    );

    getViewModel().deleteCheckEvent.observe(
      getViewLifecycleOwner(),
      new EvdeDorSyncObserver(this, 1)
    );
    getViewModel().connectStateEvent.observe(
      getViewLifecycleOwner(),
      new EvdeDorObserver2(this, 2)
    );
    // This observer is where the not-connected messages posted by the menu, long-press, click and
    // cancel handlers reach the screen.
    getViewModel().notConnectDialogEvent.observe(
      getViewLifecycleOwner(),
      new EvdeDorObserver(this, 2)
    );
  }

  /**
   * syncDialog must already be set. A null field throws after the new dialog is already on
   * screen.
   */
  public final void showReplaceDialog(final boolean delete) {
    // Inflated with a null root, so the dialog hosts the layout and the root's layout parameters
    // from XML are not applied.
    final View view = getLayoutInflater().inflate(R.layout.dialog_custom_2_button, null);
    final AlertDialog.Builder builder = new LoadingDialogBuilder(requireContext());
    builder.setView(view);
    builder.setCancelable(false);
    final AlertDialog dialog = builder.create();
    dialog.setCanceledOnTouchOutside(false);
    dialog.show();
    ((TextView) view.findViewById(R.id.txt_content)).setText(R.string.msg_settings_replace_remind);
    AlertDialog replaceDialog_ = syncDialog;
    Objects.requireNonNull(replaceDialog_);
    // The method reference captures the current syncDialog object, so assigning the field later
    // does not change which dialog this Runnable dismisses.
    final Runnable onConfirmed = replaceDialog_::dismiss;
    final Button btnLeft = view.findViewById(R.id.btn_left);
    btnLeft.setText(R.string.label_confirm_upper);
    // Confirm passes the delete flag, the syncDialog action and this dialog to the listener.
    // Cancel only dismisses this dialog.
    btnLeft.setOnClickListener(new ConfirmRunnableClickListener(this, delete, onConfirmed, dialog));
    final Button btnRight = view.findViewById(R.id.btn_right);
    btnRight.setText(R.string.label_cancel);
    btnRight.setOnClickListener(new DismissDialogListener(dialog, 3));
  }

  @Override
  public final ViewModelProvider.Factory createViewModelFactory() {
    return new EvdeDorViewModel.EvdeDorViewModelFactory(this);
  }

  /**
   * Calling this again does nothing, because binding is nulled after the views are removed.
   */
  public final void resetBinding() {
    if (binding != null) {
      // The lifecycle owner is dropped first so the binding stops observing live data before its
      // views leave the FrameLayout.
      binding.setLifecycleOwner(null);
      ((ViewGroup) requireView()).removeAllViews();
      binding = null;
    }
  }

  @Override
  public final void onDestroyView() {
    // The binding is cleared before the view goes.
    resetBinding();
    super.onDestroyView();
  }

  /**
   * Created with the fragment and calls getViewModel on each callback, so it keeps no view model
   * of its own.
   */
  public final GhostButton.GhostButtonListener listener = new GhostButton.GhostButtonListener() {
    @Override
    public final void onEdit(final GhostButton button) {
      // Unlike the other callbacks, it checks neither the key nor stateHolder nor the connection
      // before calling onDeleteCheck.
      getViewModel().onDeleteCheck(button.getKeyPadKey());
    }

    @Override
    public final void onLongClick(final GhostButton button) {
      final EvdeDorViewModel viewModel = getViewModel();
      final DeviceSettings keyPadKey = button.getKeyPadKey();
      final DeviceState state = DeviceState.STATE_CONNECTED;
      if (keyPadKey != null) {
        // A null lease means the long press is ignored. A non-null lease is handled on both paths:
        // onComplete is called directly when the target is not connected, or it is handed to
        // CallbackRunnable, which doFinally runs once the key press completes, fails or is
        // disposed.
        final DeviceLoader.LoadCallback lease = viewModel.stateHolder.acquire();
        if (lease != null) {
          final int index = keyPadKey.index;
          // Keys from 8 on belong to the ghost boxes, the rest to the keypad
          if (index < 8 ? viewModel.evdeDorState.getValue() != state : viewModel.evdeDorStates.get(index - 8).getValue() != state) {
            lease.onComplete();
            viewModel.notConnectDialogEvent.post(viewModel.getString(R.string.msg_need_connect_keypad_or_ghost_box));
          } else {
            // deviceAddress is passed for both address arguments, with the key's index as the key
            // to press.
            final Completable operation = viewModel.connectionManager
              .pressKey(viewModel.deviceIndex, viewModel.deviceAddress, viewModel.deviceAddress, keyPadKey.index)
              .doFinally(new CallbackRunnable(lease, 0));
            // CallbackCompletableObserver takes the error consumer first, so failures go to
            // ResultHandler and NoOpTask.INSTANCE is the completion action.
            final CallbackCompletableObserver subscriber = new CallbackCompletableObserver(new ResultHandler(viewModel, 1), NoOpTask.INSTANCE);
            operation.subscribe(subscriber);
            // The subscription is kept by the view model through addDisposable, not by this
            // fragment.
            viewModel.addDisposable(subscriber);
          }
        }
      }
    }

    @Override
    public final void onClick(final GhostButton button) {
      final EvdeDorViewModel viewModel = getViewModel();
      final DeviceSettings keyPadKey = button.getKeyPadKey();
      // Both the key and stateHolder are checked before the connection, so an unavailable holder
      // gives no message at all.
      if (keyPadKey != null && viewModel.stateHolder.isAvailable()) {
        if (viewModel.evdeDorState.getValue() == DeviceState.STATE_CONNECTED) {
          viewModel.navigationEvent.post(new ActionEvdeDorToAddEvdeDorSearch(viewModel.deviceIndex, viewModel.deviceAddress, keyPadKey.index));
        } else {
          viewModel.notConnectDialogEvent.post(viewModel.getString(R.string.msg_need_connect_keypad));
        }
      }
    }

    @Override
    public final void onConfirm(final GhostButton button) {
      final EvdeDorViewModel viewModel = getViewModel();
      final DeviceSettings keyPadKey = button.getKeyPadKey();
      if (keyPadKey != null && viewModel.stateHolder.isAvailable()) {
        final int index = keyPadKey.index;
        // Example: both channel flags give GHOST_BOX_CHANNEL_ALL, only channel 1 gives
        // GHOST_BOX_CHANNEL_1, and any other case, neither flag included, gives
        // GHOST_BOX_CHANNEL_2. The non-short-circuit & calls both getters every time.
        final EvdeDorChannel channel = keyPadKey.isChannel1() & keyPadKey.isChannel2() ? EvdeDorChannel.GHOST_BOX_CHANNEL_ALL
          : keyPadKey.isChannel1() ? EvdeDorChannel.GHOST_BOX_CHANNEL_1 : EvdeDorChannel.GHOST_BOX_CHANNEL_2;
        // All five entries are enabled with a fixed 1, and unlike the main menu no connection
        // check comes first; each carries the key's index and channel.
        final MenuListItem[] items = new MenuListItem[5];
        items[0] = MenuListItem.create(viewModel.getString(R.string.label_edit_function_upper), new ActionMenuListToEditFunction(viewModel.deviceIndex, viewModel.deviceAddress, viewModel.deviceAddress, index, channel, keyPadKey.icon), 1);
        items[1] = MenuListItem.create(viewModel.getString(R.string.label_low_voltage_protection_and_timeout_upper), new ActionMenuListToLowVoltageArgs(viewModel.deviceIndex, viewModel.deviceAddress, viewModel.deviceAddress, index, channel), 1);
        items[2] = MenuListItem.create(viewModel.getString(R.string.label_over_current_protection_upper), new OverCProtectionActionArgs(viewModel.deviceIndex, viewModel.deviceAddress, viewModel.deviceAddress, index, channel), 1);
        items[3] = MenuListItem.create(viewModel.getString(R.string.label_button_icon_and_name_upper), new ActionMenuListToButtonIcon(viewModel.deviceIndex, viewModel.deviceAddress, viewModel.deviceAddress, index, channel), 1);
        items[4] = MenuListItem.create(viewModel.getString(R.string.label_backlight_color_upper), new ActionMenuListToBackLightColor(viewModel.deviceIndex, viewModel.deviceAddress, viewModel.deviceAddress, index, channel), 1);
        viewModel.navigationEvent.post(new ActionEvdeDorToMenuList(items));
      }
    }

    @Override
    public final void onCancel() {
      // There is no stateHolder check here. When connected, setting busy to true feeds the busy
      // observer from onViewCreated, and the next back press clears it if stateHolder is available
      // then.
      if (getViewModel().evdeDorState.getValue() != DeviceState.STATE_CONNECTED) {
        getViewModel().notConnectDialogEvent.post(getString(R.string.msg_need_connect_keypad));
      } else {
        getViewModel().busy.setValue(true);
      }
    }
  };
}
