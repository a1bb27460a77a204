/*
 * Asks for the Bluetooth and location runtime permissions at launch before moving on. onCreate
 * starts one multi-permission request; if no permission comes back refused, startup continues,
 * otherwise a non-cancelable dialog appears. continueStartup schedules its work on the main thread
 * with RxJava, and the subscription lives in a CompositeDisposable that onDestroy disposes.
 */
package com.zennolia.projectx.ui;

import android.os.Build;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModel;

import app.base.BindingActivity;

import app.callbacks.CallbackDispatcher;

import app.ui.actions.ActionRunnable;
import app.ui.actions.DialogClickListener;
import app.ui.actions2.DialogClickAction;
import com.zennolia.projectx.ih.R;
import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import app.databinding.StartupActivityBinding;

import io.reactivex.disposables.CompositeDisposable;

import android.content.Intent;
import java.util.Map;

public class StartupActivity extends BindingActivity<ViewModel, StartupActivityBinding> {
  public final static String[] LEGACY_PERMISSIONS = new String[]{
    "android.permission.ACCESS_FINE_LOCATION",
    "android.permission.ACCESS_COARSE_LOCATION",
    "android.permission.BLUETOOTH",
    "android.permission.BLUETOOTH_ADMIN"
  };
  /**
   * From API 31 scanning and connecting each need their own runtime grant; location is not asked
   * for there.
   */
  public final static String[] BLUETOOTH_PERMISSIONS = new String[]{
    "android.permission.BLUETOOTH_SCAN",
    "android.permission.BLUETOOTH_CONNECT"
  };
  /**
   * The permissions this SDK level asks for.
   */
  public final static String[] PERMISSIONS =
    Build.VERSION.SDK_INT >= 31 ? BLUETOOTH_PERMISSIONS : LEGACY_PERMISSIONS;
  /**
   * Disposing it in onDestroy cancels a handoff that continueStartup queued but that has not run
   * yet.
   */
  public final CompositeDisposable
    disposables = new CompositeDisposable();
  /**
   * Registered in a field initializer, before the activity starts, as registerForActivityResult
   * requires. An empty result map has no false value, so it also continues startup.
   */
  public final ActivityResultLauncher<String[]>
    legacyPermissionLauncher = (
      (ActivityResultLauncher<String[]>)
        registerForActivityResult(
          new ActivityResultContracts.RequestMultiplePermissions(),
          (Map<String, Boolean> grants) -> {
            // Any refused permission offers the app's settings page; otherwise startup goes on.
            if (grants.containsValue(Boolean.FALSE)) showPermissionDialog();
            else continueStartup();
          }
        )
    );
  public final ActivityResultLauncher<String>
    singlePermissionLauncher = (
      (ActivityResultLauncher<String>)
        registerForActivityResult(
          new ActivityResultContracts.RequestPermission(),
          new CallbackDispatcher(
            this,
            18
          )
        )
    );

  // Android 12 and later use the new Bluetooth runtime permissions
  public final void requestPermissions() {
    // Picks the same array as PERMISSIONS for this SDK level and sends either one through
    // legacyPermissionLauncher, so one callback handles both cases.
    if(
      Build.VERSION.SDK_INT >= 31
    )
      legacyPermissionLauncher
        .launch(
          BLUETOOTH_PERMISSIONS
        )
      ;
    else
      legacyPermissionLauncher
        .launch(
          LEGACY_PERMISSIONS
        )
      ;
  }

  @Override
  public final void onBackPressed() {
    // Back finishes this activity rather than running the default handling.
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
    // Runs on every creation, recreation included; permissions already granted come back true
    // without a prompt.
    requestPermissions();
  }

  @Override
  public final void onDestroy() {
    disposables.dispose();
    super
      .onDestroy();
  }

  /**
   * Opens the app's details page in the system settings; its result continues startup.
   */
  public final ActivityResultLauncher<Intent>
    settingsLauncher = registerForActivityResult(
      new ActivityResultContracts.StartActivityForResult(), new CallbackDispatcher(this, 18));

  public final void showPermissionDialog() {
    // Not cancelable, so back and outside taps leave it open and one of the two buttons must be
    // used.
    new AlertDialog.Builder(this)
      .setMessage(R.string.msg_permission_required)
      .setCancelable(false)
      .setPositiveButton(R.string.label_ok_upper, new DialogClickAction(this, 1))
      .setNegativeButton(R.string.label_cancel, new DialogClickListener(this, 0))
      .show();
  }

  /**
   * Without the permissions the app still opens.
   */
  public final void onDialogClick() {
    continueStartup();
  }

  /**
   * Opens MainActivity on the main thread and closes this screen.
   */
  public final void continueStartup() {
    // Completable.complete() finishes at once; observeOn queues ActionRunnable on the main thread,
    // so it runs after the current callback returns even when called from the main thread.
    disposables.add(Completable.complete()
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(new ActionRunnable(this, 0)));
  }
}
