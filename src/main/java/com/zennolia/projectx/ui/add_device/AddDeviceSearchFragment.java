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

import handlers.FragmentHolder;

public class AddDeviceSearchFragment extends BindingFragment<AddDeviceSearchViewModel, AddDeviceSearchBinding> {
  /**
   * Also used as the SharedPreferences mode, where 0 is Context.MODE_PRIVATE.
   */
  public final static int DEFAULT_VALUE = 0;

  public DeviceAdapter primaryAdapter, secondaryAdapter;

  @Override
  public final Integer getRequestCode() {
    return 6;
  }

  @Override
  public final void T() {
    final AddDeviceSearchViewModel
      viewModel = getViewModel()
    ;
    // Stop listening for scan results
    if(
      viewModel.scanCallback != null
    ) {
      // The callback is nulled after removal, so a second call skips this block.
      viewModel
        .scanner
        .removeCallback(viewModel.scanCallback);
      viewModel.scanCallback = null;
    }
    T = true;
  }

  @Override
  public final void Z(
    final View view,
    final Bundle savedInstanceState
  ) {
    super
      .Z(
        view,
        savedInstanceState
      );

    // The notice is shown only the first time
    if(
      g0()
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
      // The flag is cleared before the dialog is built, so the notice appears at most once even if
      // it never gets closed.
      g0()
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
      final View noticeView = q()
        .inflate(
          R.layout.dialog_add_device_notice,
          /* root */ null
        );
      final LoadingDialogBuilder builder = new LoadingDialogBuilder(
        g0()
      );
      // With cancel and outside touch both disabled, only btn_ok closes the notice.
      builder.a.p = noticeView;
      builder
        .b(
          false
        );
      final AlertDialog notice = builder
        .a();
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
    // Both adapters are created in K. This code assumes they already exist when the lists are
    // bound.
    getBinding()
      .resultsList
      .setAdapter(
        primaryAdapter
      );
    getBinding()
      .historyList
      .setAdapter(
        secondaryAdapter
      );
    Drawable background;
    // The background animates only when it is an AnimationDrawable; any other background is left
    // as is.
    if(
      (background = getBinding()
        .searchButton
        .getBackground()
      ) instanceof
        AnimationDrawable
    ) {
      ((AnimationDrawable) background).start();
    }
    getViewModel()
      .searchResults
      .observe(
        y(),
        new EvdeDorOccupiedObserver(
          this,
          DEFAULT_VALUE
        )
      )
    ;
    // searchResults and connectEvent share one observer class, and savedDevices and
    // KeypadConnectState share another. The int argument tells the uses apart.
    getViewModel()
      .savedDevices
      .observe(
        y(),
        new KeypadDisconnectObserver(
          this,
          DEFAULT_VALUE
        )
      )
    ;
    getViewModel ()
      .noticeEvent
      .observe(
        y(),
        new FragmentObserver(this, 0)
      )
    ;
    getViewModel ()
      .connectEvent
      .observe(
        y(),
        new EvdeDorOccupiedObserver(
          this,
          1
        )
      )
    ;
    LiveEventFactory
      .get("KeypadConnectState")
      .observe(
        y(),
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
  public final void K(
    final Bundle savedInstanceState
  ) {
    super
      .K(
        savedInstanceState
      );
    primaryAdapter = (new DeviceAdapter(
      new FragmentHolder(
        this,
        16
      )
    ));
    secondaryAdapter = (
      new DeviceAdapter(
        new CallbackDispatcher(
          this,
          19
        )
      )
    );
  }

  @Override
  public final void V() {
    super
      .V();
    // The scan started here is undone in T, which removes the scan callback.
    getViewModel()
      .startScan();
  }
}
