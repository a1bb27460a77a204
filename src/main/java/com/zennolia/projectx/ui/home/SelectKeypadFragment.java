/*
 * Screen for picking a keypad, showing two broadcast lists from SelectKeypadViewModel and handling
 * a six-field PIN entry. onCreate builds the adapters and reads the title from the navigation
 * arguments. onViewCreated attaches the adapters and subscribes observers to the view model's
 * lists, messages, results, state and progress. onResume starts the BLE scan and onPause stops it,
 * so scanning follows the resume and pause cycle. The PIN watcher and key listener move focus
 * forward after a digit and back on delete, across pinDigit1 to pinDigit6.
 */
package com.zennolia.projectx.ui.home;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProvider;

import app.base.BindingFragment;

import ble.BleScanner;

import com.zennolia.projectx.ih.R;

import app.databinding.SelectKeypadFragmentBinding;

import app.ui.LoadingDialogBuilder;

import app.home.KeypadObserver;
import app.home.KeypadUiObserver;
import app.home.SelectDeviceFragmentArgs;
import app.home.ShareCodeObserver;

import app.host.ActionDispatcher;


import app.evdedor.ui.DismissDialogClickListener;

public class SelectKeypadFragment extends BindingFragment<SelectKeypadViewModel, SelectKeypadFragmentBinding> {
    public static final int ZERO = 0;
    /**
     * The device type's label from the navigation arguments, used as the action bar title.
     */
    public String deviceName;
    public BroadcastListAdapter evdeDorAdapter;
    public BroadcastListAdapter keypadAdapter;
    public final TextWatcher pinTextWatcher = new TextWatcher() {
        @Override
        public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public final void onTextChanged(CharSequence s, int start, int before, int withActivity) {
        }

        @Override
        public final void afterTextChanged(Editable s) {
            // Only the first field in this chain that is both focused and filled acts, so one edit
            // moves focus at most one step. The sixth field hides the soft keyboard instead of
            // moving on.
            if (pinDigit1.isFocused() && pinDigit1.getText().length() == 1) {
                pinDigit1.clearFocus();
                pinDigit2.requestFocus();
            } else if (pinDigit2.isFocused() && pinDigit2.getText().length() == 1) {
                pinDigit2.clearFocus();
                pinDigit3.requestFocus();
            } else if (pinDigit3.isFocused() && pinDigit3.getText().length() == 1) {
                pinDigit3.clearFocus();
                pinDigit4.requestFocus();
            } else if (pinDigit4.isFocused() && pinDigit4.getText().length() == 1) {
                pinDigit4.clearFocus();
                pinDigit5.requestFocus();
            } else if (pinDigit5.isFocused() && pinDigit5.getText().length() == 1) {
                pinDigit5.clearFocus();
                pinDigit6.requestFocus();
            } else if (pinDigit6.isFocused() && pinDigit6.getText().length() == 1) {
                pinDigit6.clearFocus();
                InputMethodManager imm = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(pinDigit6.getWindowToken(), 0);
            }
        }
    };

    public androidx.appcompat.app.AlertDialog occupiedDialog;
    public Dialog loadingDialog;
    public EditText pinDigit3;
    public EditText pinDigit4;
    public EditText pinDigit5;
    public EditText pinDigit6;
    public EditText pinDigit1;
    public EditText pinDigit2;
    public final View.OnKeyListener pinKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Checking ACTION_DOWN keeps a single delete press from acting twice, since the key-up
            // event also reaches this listener.
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
                // Focus steps back only from an empty field; in the empty first field the keyboard
                // is hidden instead.
                if (pinDigit6.isFocused() && pinDigit6.getText().length() == 0) {
                    pinDigit6.clearFocus();
                    pinDigit5.requestFocus();
                } else if (pinDigit5.isFocused() && pinDigit5.getText().length() == 0) {
                    pinDigit5.clearFocus();
                    pinDigit4.requestFocus();
                } else if (pinDigit4.isFocused() && pinDigit4.getText().length() == 0) {
                    pinDigit4.clearFocus();
                    pinDigit3.requestFocus();
                } else if (pinDigit3.isFocused() && pinDigit3.getText().length() == 0) {
                    pinDigit3.clearFocus();
                    pinDigit2.requestFocus();
                } else if (pinDigit2.isFocused() && pinDigit2.getText().length() == 0) {
                    pinDigit2.clearFocus();
                    pinDigit1.requestFocus();
                } else if (pinDigit1.isFocused() && pinDigit1.getText().length() == 0) {
                    pinDigit1.clearFocus();
                    InputMethodManager imm = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(pinDigit1.getWindowToken(), 0);
                }
            }
            // Returning false leaves the key to the field itself, so a delete in a non-empty field
            // still erases its character.
            return false;
        }
    };


    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // deviceName is set in onCreate, which runs before onViewCreated.
        getSupportActionBar().setTitle(deviceName);

        // The adapters are created in onCreate, so they already exist when the lists are attached
        // here.
        getBinding2().myDeviceList.setAdapter(keypadAdapter);
        getBinding2().otherDeviceList.setAdapter(evdeDorAdapter);
        Drawable background = getBinding2().rightButton.getBackground();
        // The button background animates only when it is an AnimationDrawable; any other drawable
        // stays still.
        if (background instanceof AnimationDrawable) {
            ((AnimationDrawable) background).start();
        }

        // Observers are bound to the view lifecycle owner, so they stop when the view is destroyed
        // even if the fragment remains.
        getViewModel2().myDevices.observe(getViewLifecycleOwner(),
                new ShareCodeObserver(this, 0));
        getViewModel2().otherDevices.observe(getViewLifecycleOwner(),
                new KeypadObserver(this, 0));
        getViewModel2().messageEvent.observe(getViewLifecycleOwner(),
                new KeypadUiObserver(this, 0));

        getViewModel2().resultEvent.observe(getViewLifecycleOwner(),
                new ShareCodeObserver(this, 1));
        getViewModel2().stateEvent.observe(getViewLifecycleOwner(),
                new KeypadObserver(this, 1));
        getViewModel2().progress.observe(getViewLifecycleOwner(),
                new KeypadUiObserver(this, 1));
    }

    public final void showOccupiedDialog() {
        View dialogLayout = getLayoutInflater().inflate(R.layout.dialog_device_occupied, null);
        androidx.appcompat.app.AlertDialog.Builder builder = new LoadingDialogBuilder(requireContext());
        builder.setView(dialogLayout);
        // Back press and outside touches are both blocked, leaving the close image to dismiss this
        // dialog.
        builder.setCancelable(false);
        androidx.appcompat.app.AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        ImageView close = dialogLayout.findViewById(R.id.img_close);
        close.setOnClickListener(new DismissDialogClickListener(dialog, 3));
    }

    @Override
    public final ViewModelProvider.Factory createViewModelFactory() {
        return new SelectKeypadViewModel.ViewModelFactory(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        // requireArguments throws if the fragment has no arguments; the label is resolved against
        // the current context.
        deviceName = SelectDeviceFragmentArgs.fromBundle(requireArguments())
                .getDeviceType().getLabel(requireContext());
        keypadAdapter = new BroadcastListAdapter(new ActionDispatcher(this, 8));
        // Taps in the second list go straight to the view model's selectItem.
        evdeDorAdapter = new BroadcastListAdapter(item -> getViewModel2().selectItem(item));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Scanning restarts on every resume; onPause stops it again.
        getViewModel2().startScanning();
    }


    @Override
    public final void onPause() {
        // The scan is stopped and its callback cleared before super.onPause. Clearing the callback
        // means a later pause with no new scan skips stopScan.
        SelectKeypadViewModel model = getViewModel2();
        BleScanner.ResultHandler scanCallback = model.scanCallback;
        if (scanCallback != null) {
            model.bluetoothScanner.stopScan(scanCallback);
            model.scanCallback = null;
        }
        super.onPause();
    }
}
