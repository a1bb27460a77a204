/*
 * Observes LiveData for the keypad fragment, with kind deciding what the received value means.
 * Kind 0 receives a keypad state and swaps the fragment's data binding to the layout named in its
 * config. It inflates that layout, wires in the view model and listener, and attaches the layout
 * under the fragment view; a missing state or layout only resets the binding. Kind 1 shows a
 * string in a short Snackbar. Other kinds receive a device state and show one of two dialogs, or
 * dismiss the fragment's open dialog, depending on the state's ordinal.
 */
package app.evdedor.ui;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;

import app.databinding.FragmentEvdeDor12Binding;
import app.databinding.FragmentEvdeDorBinding;
import app.databinding.EvdeDorFragmentBinding;
import app.ui.LoadingDialogBuilder;
import app.ui.devices.CloseDialogListener;
import app.ui.devices.DismissDialogListener;

import com.google.android.material.snackbar.Snackbar;
import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.model.DeviceState;
import com.zennolia.projectx.model.KeyPadLayoutType;
import com.zennolia.projectx.ui.ghost_box.EvdeDorFragment;
import com.zennolia.projectx.ui.ghost_box.EvdeDorViewModel;

import java.util.Objects;

import state.KeypadState;

public final class EvdeDorObserver2 implements Observer {
    public final int kind;
    public final EvdeDorFragment fragment;

    public EvdeDorObserver2(EvdeDorFragment evdeDorFragment, int i) {
        this.kind = i;
        this.fragment = evdeDorFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i2 = this.kind;
        if (i2 == 0) {
            EvdeDorFragment evdeDorFragment = this.fragment;
            KeypadState state = (KeypadState) obj;
            int i10 = EvdeDorFragment.INDEX;
            ViewGroup viewGroup2 = (ViewGroup) evdeDorFragment.requireView();
            KeyPadLayoutType layoutType = null;
            // A null state is handled the same way as a config without a layout.
            if (state != null) {
                layoutType = state.config.layout;
            }
            if (layoutType == null) {
                // Without a layout the current binding is reset and nothing new is attached.
                evdeDorFragment.resetBinding();
                return;
            }
            // The layout ordinal selects one of three bindings. Each case returns early when the
            // current binding already has that type, so repeated updates with the same layout keep
            // the existing views. An ordinal above 2 throws.
            switch (layoutType.ordinal()) {
                case 0:
                    if (evdeDorFragment.binding instanceof EvdeDorFragmentBinding) {
                        return;
                    }
                    // resetBinding runs while the field still refers to the old binding, and only
                    // then is the new binding assigned.
                    evdeDorFragment.resetBinding();
                    EvdeDorFragmentBinding gboxBinding = EvdeDorFragmentBinding.inflate(evdeDorFragment.getLayoutInflater());
                    evdeDorFragment.binding = gboxBinding;
                    // The first layout's binding receives the fragment listener through
                    // setCallback, while the other two receive it through setListener.
                    gboxBinding.setViewModel(evdeDorFragment.getViewModel());
                    gboxBinding.setCallback(evdeDorFragment.listener);
                    break;
                case 1:
                    if (evdeDorFragment.binding instanceof FragmentEvdeDorBinding) {
                        return;
                    }
                    evdeDorFragment.resetBinding();
                    FragmentEvdeDorBinding gboxBinding10 = FragmentEvdeDorBinding.inflate(evdeDorFragment.getLayoutInflater());
                    evdeDorFragment.binding = gboxBinding10;
                    gboxBinding10.setViewModel(evdeDorFragment.getViewModel());
                    gboxBinding10.setListener(evdeDorFragment.listener);
                    break;
                case 2:
                    if (evdeDorFragment.binding instanceof FragmentEvdeDor12Binding) {
                        return;
                    }
                    evdeDorFragment.resetBinding();
                    FragmentEvdeDor12Binding gboxBinding12 = FragmentEvdeDor12Binding.inflate(evdeDorFragment.getLayoutInflater());
                    evdeDorFragment.binding = gboxBinding12;
                    gboxBinding12.setViewModel(evdeDorFragment.getViewModel());
                    gboxBinding12.setListener(evdeDorFragment.listener);
                    break;
                default:
                    throw new IllegalArgumentException("unknown layoutType");
            }
            // Reached only after a new binding is assigned. Its root is added to the fragment's
            // view group and tied to the view lifecycle, so LiveData bound in the layout updates
            // only while the view exists.
            viewGroup2.addView(evdeDorFragment.binding.getRoot());
            evdeDorFragment.binding.setLifecycleOwner(evdeDorFragment.getViewLifecycleOwner());
        } else if (i2 == 1) {
            EvdeDorFragment evdeDorFragment = this.fragment;
            int i12 = EvdeDorFragment.INDEX;
            // The observed value is cast to String, and the Snackbar is anchored on the fragment's
            // view.
            Snackbar.make(evdeDorFragment.requireView(), (String) obj, Snackbar.LENGTH_SHORT).show();
        } else {
            EvdeDorFragment evdeDorFragment = this.fragment;
            DeviceState deviceState = (DeviceState) obj;
            int i13 = EvdeDorFragment.INDEX;
            Objects.requireNonNull(evdeDorFragment);
            // Dispatch on the device state's ordinal: 1 dismisses the fragment's dialog, 5 asks
            // about an empty password, 6 shows an error dialog, and any other ordinal does
            // nothing.
            int ordinal = deviceState.ordinal();
            if (ordinal != 1) {
                if (ordinal != 5) {
                    if (ordinal == 6) {
                        AlertDialog create;
                        // When keypadEnabled is true the user can choose delete or wait; when it
                        // is false or null a plain notice is shown instead, because
                        // Boolean.TRUE.equals treats null as false.
                        if (Boolean.TRUE.equals(((EvdeDorViewModel) evdeDorFragment.getViewModel()).keypadEnabled.getValue())) {
                            View inflate = evdeDorFragment.getLayoutInflater().inflate(R.layout.dialog_custom_2_button, (ViewGroup) null);
                            LoadingDialogBuilder loadingDialogBuilder = new LoadingDialogBuilder(evdeDorFragment.requireContext());
                            loadingDialogBuilder.setView(inflate);
                            // Making the dialog non-cancelable means the back key and outside
                            // touches do not close it; only the dialog's own controls act on it.
                            loadingDialogBuilder.setCancelable(false);
                            create = loadingDialogBuilder.create();
                            TextView textView = (TextView) inflate.findViewById(R.id.txt_title);
                            textView.setVisibility(View.VISIBLE);
                            textView.setText(R.string.label_password_error_upper);
                            ((TextView) inflate.findViewById(R.id.txt_content)).setText(R.string.msg_delete_device_remind);
                            Button button = (Button) inflate.findViewById(R.id.btn_left);
                            button.setText(evdeDorFragment.getString(R.string.label_delete_upper));
                            // The left button passes both the fragment and the dialog to
                            // DialogButtonClickListener, so its action can reach the fragment as
                            // well as close the dialog.
                            button.setOnClickListener(new DialogButtonClickListener(evdeDorFragment, create, 0));
                            Button button3 = (Button) inflate.findViewById(R.id.btn_right);
                            button3.setText(R.string.label_wait_upper);
                            button3.setOnClickListener(new CloseDialogListener(create, 2));
                        } else {
                            View inflate = evdeDorFragment.getLayoutInflater().inflate(R.layout.dialog_notice, (ViewGroup) null);
                            LoadingDialogBuilder loadingDialogBuilder2 = new LoadingDialogBuilder(evdeDorFragment.requireContext());
                            loadingDialogBuilder2.setView(inflate);
                            loadingDialogBuilder2.setCancelable(false);
                            AlertDialog create4 = loadingDialogBuilder2.create();
                            TextView textView2 = (TextView) inflate.findViewById(R.id.txt_message);
                            ((ImageView) inflate.findViewById(R.id.img_close)).setOnClickListener(new DismissDialogListener(create4, 1));
                            textView2.setText(evdeDorFragment.getString(R.string.msg_owner_turn_off_share_device));
                            // Both branches leave their dialog in create, so a single show call
                            // covers both.
                            create = create4;
                        }
                        create.show();
                    }
                } else {
                    View inflate2 = evdeDorFragment.getLayoutInflater().inflate(R.layout.dialog_custom_2_button, (ViewGroup) null);
                    LoadingDialogBuilder loadingDialogBuilder2 = new LoadingDialogBuilder(evdeDorFragment.requireContext());
                    loadingDialogBuilder2.setView(inflate2);
                    // This prompt is also non-cancelable, so the user must answer with one of its
                    // two buttons.
                    loadingDialogBuilder2.setCancelable(false);
                    AlertDialog create5 = loadingDialogBuilder2.create();
                    TextView textView3 = (TextView) inflate2.findViewById(R.id.txt_title);
                    textView3.setVisibility(View.VISIBLE);
                    textView3.setText(R.string.label_password_is_empty_upper);
                    ((TextView) inflate2.findViewById(R.id.txt_content)).setText(R.string.msg_continue_using_remind);
                    Button button4 = (Button) inflate2.findViewById(R.id.btn_left);
                    button4.setText(evdeDorFragment.getString(R.string.label_no_upper));
                    button4.setOnClickListener(new CloseDialogListener(create5, 1));
                    Button button5 = (Button) inflate2.findViewById(R.id.btn_right);
                    button5.setText(evdeDorFragment.getString(R.string.label_yes_upper));
                    button5.setOnClickListener(view -> {
                        // Yes keeps using the keypad: connect again with no password, which skips
                        // the password check.
                        create5.dismiss();
                        EvdeDorViewModel viewModel = evdeDorFragment.getViewModel();
                        viewModel.connectionManager.connectOrScan(viewModel.getApplication(), viewModel.node0Address, viewModel.connectionListener, null, true);
                    });
                    create5.show();
                }
            } else {
                // The fragment's dialog may be null or already hidden; dismiss is called only when
                // it is showing.
                Dialog dialog = evdeDorFragment.dialog;
                if (dialog != null && dialog.isShowing()) {
                    evdeDorFragment.dialog.dismiss();
                }
            }
        }
    }
}
