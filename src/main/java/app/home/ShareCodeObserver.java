/*
 * Observer that drives keypad pairing on SelectKeypadFragment. Kind 0 submits a list of keypad
 * states to the fragment's keypadAdapter. Any other kind handles a chosen broadcast item: an
 * active item opens a non-cancellable dialog for a six-digit share code, an item with data shows
 * the occupied dialog, and any other item connects to the device, writes a random six-digit
 * temporary password and hands success to ViewModelRunnable. The pin fields made here are stored
 * on the fragment, where ShareCodeClickListener reads them when Confirm is pressed.
 */
package app.home;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;

import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.model.DeviceState;
import com.zennolia.projectx.ui.home.BroadcastListAdapter;
import com.zennolia.projectx.ui.home.SelectKeypadFragment;
import com.zennolia.projectx.ui.home.SelectKeypadViewModel;

import java.security.SecureRandom;
import java.util.List;
import java.util.Locale;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.ble.registry.ParamUtils;
import app.evdedor.ui.ViewModelRunnable;
import app.host.DisplayValueMapper;
import app.keypad.DeviceConnectionManager;
import app.keypad.UiAction;
import app.ui.LoadingDialogBuilder;
import app.ui.devices.CloseDialogListener;

public final class ShareCodeObserver implements Observer {

	public final int kind;
	public final SelectKeypadFragment fragment;

	public ShareCodeObserver(SelectKeypadFragment selectKeypadFragment, int kind) {
		super();
		this.kind = kind;
		this.fragment = selectKeypadFragment;
	}

	@Override
	public void onChanged(Object value) {
		switch (this.kind) {
			case 0:
				this.onChanged(this.fragment, (List) value);
				break;
			default:
				this.onChanged(this.fragment, (BroadcastListAdapter.BroadcastItem) value);
				break;
		}
	}

	public final void onChanged(SelectKeypadFragment fragment, BroadcastListAdapter.BroadcastItem item) {
		if (item.active) {
			// Inflated with a null root because the builder takes this view as the dialog's
			// content.
			View view = fragment.getLayoutInflater().inflate(R.layout.dialog_share_code, null);
			LoadingDialogBuilder builder = new LoadingDialogBuilder(fragment.requireContext());
			builder.setView(view);
			// Back press and outside touches cannot close the dialog, so it ends only through
			// Cancel or a matching code.
			builder.setCancelable(false);
			AlertDialog dialog = builder.create();
			dialog.setCanceledOnTouchOutside(false);
			dialog.show();

			TextView txtTitle = view.findViewById(R.id.txt_title);
			TextView txtInvalidCode = view.findViewById(R.id.txt_invalid_code);
			// Stored on the fragment, not locally, because the Confirm listener reads the digits
			// from these fields. They are overwritten each time this dialog opens.
			fragment.pinDigit1 = (EditText) view.findViewById(R.id.edt_share_code_1);
			fragment.pinDigit2 = (EditText) view.findViewById(R.id.edt_share_code_2);
			fragment.pinDigit3 = (EditText) view.findViewById(R.id.edt_share_code_3);
			fragment.pinDigit4 = (EditText) view.findViewById(R.id.edt_share_code_4);
			fragment.pinDigit5 = (EditText) view.findViewById(R.id.edt_share_code_5);
			fragment.pinDigit6 = (EditText) view.findViewById(R.id.edt_share_code_6);
			// All six fields share one text watcher and one key listener owned by the fragment.
			fragment.pinDigit1.addTextChangedListener(fragment.pinTextWatcher);
			fragment.pinDigit2.addTextChangedListener(fragment.pinTextWatcher);
			fragment.pinDigit3.addTextChangedListener(fragment.pinTextWatcher);
			fragment.pinDigit4.addTextChangedListener(fragment.pinTextWatcher);
			fragment.pinDigit5.addTextChangedListener(fragment.pinTextWatcher);
			fragment.pinDigit6.addTextChangedListener(fragment.pinTextWatcher);
			fragment.pinDigit1.setOnKeyListener(fragment.pinKeyListener);
			fragment.pinDigit2.setOnKeyListener(fragment.pinKeyListener);
			fragment.pinDigit3.setOnKeyListener(fragment.pinKeyListener);
			fragment.pinDigit4.setOnKeyListener(fragment.pinKeyListener);
			fragment.pinDigit5.setOnKeyListener(fragment.pinKeyListener);
			fragment.pinDigit6.setOnKeyListener(fragment.pinKeyListener);

			txtTitle.setText(R.string.msg_enter_share_code);
			Button btnLeft = (Button) view.findViewById(R.id.btn_left);
			btnLeft.setText(R.string.label_cancel);
			btnLeft.setOnClickListener(new CloseDialogListener(dialog, 5));
			Button btnRight = (Button) view.findViewById(R.id.btn_right);
			btnRight.setText(R.string.label_confirm);
			btnRight.setOnClickListener(new ShareCodeClickListener(fragment, item, dialog, txtInvalidCode));
		} else if (item.hasData) {
			fragment.showOccupiedDialog();
		} else {
			// a fresh temporary password is written to the keypad after connecting
			String tempPassword = String.format(Locale.ENGLISH, "%06d", new SecureRandom().nextInt(1000000));
			byte[] tempPasswordBearray = ParamUtils.encodePassword(tempPassword);
			SelectKeypadViewModel viewModel = fragment.getViewModel();
			Objects.requireNonNull(viewModel);
			// A one-element array lets the same slot go to connect and later to the UiAction in
			// doFinally, since the lambda can capture only an effectively final variable.
			DeviceConnectionManager.Listener[] listeners = new DeviceConnectionManager.Listener[1];
			viewModel.loading.setValue(true);
			String address = item.broadcast.deviceMac;
			Observable<DeviceState> single = viewModel.connectionManager.connect(viewModel.getApplication(), address, listeners, null);

			TimeUnit unit = TimeUnit.SECONDS;

			// Each emitted state is mapped to a Completable on the main thread. setPassword runs
			// only after that completes, and doFinally runs UiAction on completion, error or
			// disposal.
			Completable observeOn = single.observeOn(AndroidSchedulers.mainThread()).flatMapCompletable(state -> (Completable) DisplayValueMapper.DEVICE_STATE_MAPPER.apply(state)).andThen(viewModel.connectionManager.setPassword(address, address, tempPasswordBearray)).doFinally(
					() -> new UiAction(viewModel, listeners, 4).run());
			ViewModelRunnable viewModelRunnable = new ViewModelRunnable(viewModel, item, tempPasswordBearray, 2);
			// Errors from connecting or writing the password go to SelectKeypadSubscriber kind 1,
			// which posts the message to messageEvent.
			SelectKeypadSubscriber errorSubscriber = new SelectKeypadSubscriber(viewModel, 1);
			Disposable actionSubscriber = observeOn.subscribe(viewModelRunnable::run, errorSubscriber);

			// Handed to the view model's addDisposable so the subscription is tracked there.
			viewModel.addDisposable(actionSubscriber);
		}
	}

	/**
	 * Submits the list as is, and the adapter works out what changed.
	 */
	public final void onChanged(SelectKeypadFragment fragment, List keypadStates) {
		fragment.keypadAdapter.submitList(keypadStates);
	}
}
