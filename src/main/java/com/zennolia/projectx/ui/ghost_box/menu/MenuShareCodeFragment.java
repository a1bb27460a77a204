/*
 * Drives a six-box share-code entry screen whose state lives in MenuShareCodeViewModel.
 * onViewCreated wires the cancel and save buttons, subscribes to the view model's message, loading
 * and save streams and to the KeypadConnectState event, then binds the six digit fields. One text
 * watcher and one key listener serve all six fields. Each works out which field has focus, then
 * moves focus forward after a digit is typed or back when delete is pressed on an empty field, and
 * hides the keyboard at either end. The fields are assigned only in onViewCreated, so both
 * listeners depend on it having run.
 */
package com.zennolia.projectx.ui.ghost_box.menu;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.ViewModelProvider;

import app.base.BindingFragment;
import app.databinding.FragmentMenuShareCodeBinding;
import events.LiveEventFactory;
import app.host.FragmentObserver;
import app.evdedor.ui.ClickDispatcher;
import app.ui.observers.LiveDataObserver;

public class MenuShareCodeFragment extends
        BindingFragment<MenuShareCodeViewModel, FragmentMenuShareCodeBinding> {

    public static final int DEFAULT_VALUE;

    /**
     * Assigned in onViewCreated and null until then; both listener classes read all six.
     */
    public AppCompatEditText digitInput1, digitInput2, digitInput3, digitInput4, digitInput5, digitInput6;
    /**
     * A single instance is added to every field, because it finds the active field by focus rather
     * than by the Editable it is given.
     */
    public FocusAdvanceWatcher focusWatcher = new FocusAdvanceWatcher();
    public DeleteKeyListener deleteListener = new DeleteKeyListener();
    public AlertDialog loadingDialog;

    static {
        DEFAULT_VALUE = 0;
    }

    @Nullable
    @Override
    public final Integer getRequestCode() {
        return 6;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getBinding2().btnCancel.setOnClickListener(new ClickDispatcher(this, 10));
        // Each observer is registered against the view lifecycle owner, so it is scoped to this
        // view rather than to the whole fragment.
        getViewModel2().messageEvent.observe(getViewLifecycleOwner(), new FragmentObserver(this, 0));
        getViewModel2().loading.observe(getViewLifecycleOwner(), new app.ui.devices.FragmentObserver(this, 8));
        getViewModel2().saveEvent.observe(getViewLifecycleOwner(), new LiveDataObserver(this, 10));
        // Save posts the current allowOthers value, which starts as false, into saveEvent; the
        // observer registered just above then receives it.
        getBinding2().getRoot().findViewById(com.zennolia.projectx.ih.R.id.btn_save).setOnClickListener(v -> getViewModel2().saveEvent.post(getViewModel2().allowOthers.getValue()));
        // The listeners attached below read these fields, so they must be assigned first.
        digitInput1 = getBinding2().editShareCode1;
        digitInput2 = getBinding2().editShareCode2;
        digitInput3 = getBinding2().editShareCode3;
        digitInput4 = getBinding2().editShareCode4;
        digitInput5 = getBinding2().editShareCode5;
        digitInput6 = getBinding2().editShareCode6;

        digitInput1.addTextChangedListener(focusWatcher);
        digitInput2.addTextChangedListener(focusWatcher);
        digitInput3.addTextChangedListener(focusWatcher);
        digitInput4.addTextChangedListener(focusWatcher);
        digitInput5.addTextChangedListener(focusWatcher);
        digitInput6.addTextChangedListener(focusWatcher);

        digitInput1.setOnKeyListener(deleteListener);
        digitInput2.setOnKeyListener(deleteListener);
        digitInput3.setOnKeyListener(deleteListener);
        digitInput4.setOnKeyListener(deleteListener);
        digitInput5.setOnKeyListener(deleteListener);
        digitInput6.setOnKeyListener(deleteListener);

        LiveEventFactory.create("KeypadConnectState").observe(getViewLifecycleOwner(), new FragmentObserver(this, 1));
    }

    @NonNull
    @Override
    public final ViewModelProvider.Factory createViewModelFactory() {
        // The factory reads this fragment's navigation arguments to give the view model its
        // vehicle id and keypad address.
        return new MenuShareCodeViewModel.ViewModelFactory(this);
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    // Moves focus back to the previous digit when delete is pressed on an empty field.
    private final class DeleteKeyListener implements View.OnKeyListener {
        @Override
        public final boolean onKey(View v, int keyCode, KeyEvent event) {
            // Only key-down is handled, so the matching key-up does nothing and each delete press
            // acts once.
            if (event.getAction() != KeyEvent.ACTION_DOWN)
                return false;

            if (event.getKeyCode() != KeyEvent.KEYCODE_DEL)
                return false;

            // The chain runs from the last field to the first, and only the focused field can
            // match. Example: with field 3 focused and empty, delete moves focus to field 2;
            // another delete there, once it is empty, moves on to field 1.
            if (digitInput6.isFocused() && digitInput6.getText().length() == 0) {
                digitInput6.clearFocus();
                digitInput5.requestFocus();
            } else if (digitInput5.isFocused() && digitInput5.getText().length() == 0) {
                digitInput5.clearFocus();
                digitInput4.requestFocus();
            } else if (digitInput4.isFocused() && digitInput4.getText().length() == 0) {
                digitInput4.clearFocus();
                digitInput3.requestFocus();
            } else if (digitInput3.isFocused() && digitInput3.getText().length() == 0) {
                digitInput3.clearFocus();
                digitInput2.requestFocus();
            } else if (digitInput2.isFocused() && digitInput2.getText().length() == 0) {
                digitInput2.clearFocus();
                digitInput1.requestFocus();
            } else if (digitInput1.isFocused() && digitInput1.getText().length() == 0) {
                // The first field has no field before it, so focus is dropped and the soft
                // keyboard is hidden.
                digitInput1.clearFocus();
                ((InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(digitInput1.getWindowToken(), 0);
            }
            // Returning false leaves the event unconsumed, so the field still handles delete
            // itself and removes its digit when it has one.
            return false;
        }
    }

    // Moves focus to the next digit once the current one is filled.
    private final class FocusAdvanceWatcher implements TextWatcher {
        @Override
        public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public final void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public final void afterTextChanged(Editable s) {
            // A field counts as filled only at length exactly 1. Example: typing a digit into
            // empty field 2 gives length 1, so focus moves to field 3; a field holding two
            // characters does not advance.
            if (digitInput1.isFocused() && digitInput1.getText().length() == 1) {
                digitInput1.clearFocus();
                digitInput2.requestFocus();
            } else if (digitInput2.isFocused() && digitInput2.getText().length() == 1) {
                digitInput2.clearFocus();
                digitInput3.requestFocus();
            } else if (digitInput3.isFocused() && digitInput3.getText().length() == 1) {
                digitInput3.clearFocus();
                digitInput4.requestFocus();
            } else if (digitInput4.isFocused() && digitInput4.getText().length() == 1) {
                digitInput4.clearFocus();
                digitInput5.requestFocus();
            } else if (digitInput5.isFocused() && digitInput5.getText().length() == 1) {
                digitInput5.clearFocus();
                digitInput6.requestFocus();
            } else if (digitInput6.isFocused() && digitInput6.getText().length() == 1) {
                // After the sixth digit there is no field to move to, so focus is cleared and the
                // keyboard is hidden instead.
                digitInput6.clearFocus();
                ((InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(digitInput6.getWindowToken(), 0);
            }
        }
    }
}
