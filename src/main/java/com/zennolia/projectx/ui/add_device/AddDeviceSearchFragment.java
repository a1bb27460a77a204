/*
 * Shows the add-device search screen with a results list and a history list, each backed by a
 * DeviceAdapter made in onCreate whose row clicks go to the view model's selectDevice. Scanning
 * follows visibility: onResume starts it through the view model, and onPause stops the scanner and
 * clears the callback. onViewCreated shows a one-time notice tracked in shared preferences, starts
 * the search button's animation, and ties the view model's data and a shared keypad event to
 * observers bound to the view lifecycle.
 */
package com.zennolia.projectx.ui.add_device;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import app.base.BindingFragment;

import app.callbacks.CallbackDispatcher;

import com.zennolia.projectx.ih.R;

import app.databinding.AddDeviceSearchBinding;

import app.ui.devices.DismissDialogListener;
import app.ui.devices.FragmentObserver;
import app.ui.devices.EvdeDorOccupiedObserver;
import app.ui.devices.KeypadDisconnectObserver;

import app.ui.LoadingDialogBuilder;

import events.LiveEventFactory;


public class AddDeviceSearchFragment extends BindingFragment<AddDeviceSearchViewModel, AddDeviceSearchBinding> {
  /**
   * Passed as the SharedPreferences mode, where 0 is MODE_PRIVATE, and as an observer argument.
   */
  public final static int DEFAULT_VALUE = 0;

  /**
   * Held on the fragment, not the view, so they keep their items when the view is rebuilt after a
   * return from the back stack.
   */
  public DeviceAdapter deviceAdapter, evdeDorAdapter;

  @Override
  public final Integer getRequestCode() {
    return 6;
  }

  @Override
  public final void onPause() {
    final AddDeviceSearchViewModel
      viewModel = getViewModel()
    ;
    // Stop listening for scan results
    if(
      viewModel.scanCallback != null
    ) {
      // Only a registered callback is stopped and then nulled, so a pause before any scan, or a
      // second pause, does nothing.
      viewModel
        .scanner
        .stopScan(viewModel.scanCallback);
      viewModel.scanCallback = null;
    }
    super.onPause();
  }

  @Override
  public final void onViewCreated(
    final View view,
    final Bundle savedInstanceState
  ) {
    super
      .onViewCreated(
        view,
        savedInstanceState
      );

    // The notice is shown only the first time
    if(
      requireContext()
        .getSharedPreferences(
          /* name */ "firstAddEvdeDor",
          /* mode */
          DEFAULT_VALUE
        )
        .getBoolean(
          /* key */ "firstAddEvdeDor",
          /* defValue */ true
        )
    ) {
      // The flag is written before the dialog shows, so the notice does not come back even if the
      // user leaves before tapping OK; apply writes it in the background.
      requireContext()
        .getSharedPreferences(
          /* name */ "firstAddEvdeDor",
          /* mode */
          DEFAULT_VALUE
        )
        .edit()
        .putBoolean(
          /* key */ "firstAddEvdeDor",
          /* value */ false
        )
        .apply()
      ;
      final View noticeView = getLayoutInflater()
        .inflate(
          R.layout.dialog_add_device_notice,
          /* root */ null
        );
      final LoadingDialogBuilder builder = new LoadingDialogBuilder(
        requireContext()
      );
      builder.setView(noticeView);
      builder
        .setCancelable(
          false
        );
      final AlertDialog notice = builder
        .create();
      // With setCancelable(false), neither back nor an outside tap closes the notice.
      notice.setCanceledOnTouchOutside(false);
      notice.show();
      ((Button)
        noticeView
          .findViewById(
            R.id.btn_ok
          )
      )
        .setOnClickListener(
          new DismissDialogListener(
            notice,
            0
          )
        )
      ;
    }
    // Both adapters are created in onCreate. This code assumes they already exist when the lists are
    // bound.
    getBinding()
      .resultsList
      .setAdapter(
        deviceAdapter
      );
    getBinding()
      .historyList
      .setAdapter(
        evdeDorAdapter
      );
    Drawable background;
    // Any background other than an AnimationDrawable is left static.
    if(
      (background = getBinding()
        .searchButton
        .getBackground()
      ) instanceof
        AnimationDrawable
    ) {
      ((AnimationDrawable) background).start();
    }
    // Observers bound to the view lifecycle are removed in onDestroyView, so they do not pile up
    // when the view is recreated.
    getViewModel()
      .searchResults
      .observe(
        getViewLifecycleOwner(),
        new EvdeDorOccupiedObserver(
          this,
          DEFAULT_VALUE
        )
      )
    ;
    getViewModel()
      .savedDevices
      .observe(
        getViewLifecycleOwner(),
        new KeypadDisconnectObserver(
          this,
          DEFAULT_VALUE
        )
      )
    ;
    getViewModel ()
      .noticeEvent
      .observe(
        getViewLifecycleOwner(),
        new FragmentObserver(this, 0)
      )
    ;
    getViewModel ()
      .connectEvent
      .observe(
        getViewLifecycleOwner(),
        new EvdeDorOccupiedObserver(
          this,
          1
        )
      )
    ;
    // Taken from the process-wide LiveEventFactory by key, so keypad state posted from anywhere
    // reaches this screen while its view is alive.
    LiveEventFactory
      .get("KeypadConnectState")
      .observe(
        getViewLifecycleOwner(),
        new KeypadDisconnectObserver(
          this,
          1
        )
      )
    ;
  }

  @Override
  public final ViewModelProvider.Factory createViewModelFactory() {
    return (
      new AddDeviceSearchViewModel
        .AddDeviceSearchViewModelFactory(this)
    );
  }

  @Override
  public final void onCreate(
    final Bundle savedInstanceState
  ) {
    super
      .onCreate(
        savedInstanceState
      );
    // getViewModel runs at click time, not here.
    deviceAdapter = (new DeviceAdapter(
      item -> getViewModel().selectDevice(item)
    ));
    evdeDorAdapter = (
      new DeviceAdapter(
        item -> getViewModel().selectDevice(item)
      )
    );
  }

  @Override
  public final void onResume() {
    super
      .onResume();
    // The scan started here is undone in onPause, which removes the scan callback.
    getViewModel()
      .startScan();
  }
}
