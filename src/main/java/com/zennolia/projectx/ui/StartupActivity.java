package com.zennolia.projectx.ui;

import android.os.Build;
import android.os.Bundle;

import androidx.activity.result.ActivityResultRegistry$a;
import androidx.lifecycle.ViewModel;

import app.base.BindingActivity;

import app.callbacks.CallbackDispatcher;

import contracts.MultiplePermissionsContract;
import contracts.SinglePermissionContract;

import app.databinding.StartupActivityBinding;

import disposable.DisposableBag;

import handlers.FragmentHolder;

public class StartupActivity extends BindingActivity<ViewModel, StartupActivityBinding> {
  /**
   * Asked below API 31: location plus the older Bluetooth permissions.
   */
  public final static String[] LEGACY_PERMISSIONS = new String[]{
    "android.permission.ACCESS_FINE_LOCATION",
    "android.permission.ACCESS_COARSE_LOCATION",
    "android.permission.BLUETOOTH",
    "android.permission.BLUETOOTH_ADMIN"
  };
  /**
   * Asked on API 31 and up instead of LEGACY_PERMISSIONS. This list has no location entry.
   */
  public final static String[] BLUETOOTH_PERMISSIONS = new String[]{
    "android.permission.BLUETOOTH_SCAN",
    "android.permission.BLUETOOTH_CONNECT"
  };
  public final DisposableBag
    disposables = new DisposableBag(0);
  public final ActivityResultRegistry$a
    legacyPermissionLauncher = (
      (ActivityResultRegistry$a)
        P(
          new MultiplePermissionsContract(),
          new FragmentHolder(
            this,
            15
          )
        )
    );
  public final ActivityResultRegistry$a
    singlePermissionLauncher = (
      (ActivityResultRegistry$a)
        P(
          new SinglePermissionContract(),
          new CallbackDispatcher(
            this,
            18
          )
        )
    );

  // Android 12 and later use the new Bluetooth runtime permissions
  public final void requestPermissions() {
    // Both arrays go through the same launcher; only the array differs by SDK level.
    if(
      Build.VERSION.SDK_INT >= 31
    )
      legacyPermissionLauncher
        .a(
          BLUETOOTH_PERMISSIONS
        )
      ;
    else
      legacyPermissionLauncher
        .a(
          LEGACY_PERMISSIONS
        )
      ;
  }

  @Override
  public final void onBackPressed() {
    // Closes the activity directly instead of using the default back handling.
    finish();
  }

  @Override
  public final void onCreate(
    final Bundle savedInstanceState
  ) {
    super
      .onCreate(
        savedInstanceState
      );
    // Runs on every onCreate, so a recreated activity asks for the permissions again.
    requestPermissions();
  }

  @Override
  public final void onDestroy() {
    // Disposed before super.onDestroy, while the activity is still valid.
    disposables.dispose();
    super
      .onDestroy();
  }
}
