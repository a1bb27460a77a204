/*
 * Runs one keypad operation through the device connection manager after the user confirms, and
 * then dismisses the dialog. The operation is a keypad sync or a device write, chosen by the flag.
 * The view model's device loader gates the start: tryBeginLoad returns a callback only when a load
 * can begin, and otherwise nothing runs. When the operation starts, a ModelRunnable ends the load
 * at the finish, completion runs the success runnable, and an error goes to the view model's error
 * handler. The observer is registered with the view model so it is disposed with it.
 */
package app.evdedor.ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import loader.DeviceLoader;
import app.keypad.DeviceConnectionManager;
import app.keypad.DeviceWriteTask;
import app.keypad.SyncKeypad;
import com.zennolia.projectx.ui.ghost_box.EvdeDorFragment;
import com.zennolia.projectx.ui.ghost_box.EvdeDorViewModel;
import java.util.Objects;

/**
 * When sync is true the click runs a SyncKeypad (read from the keypad), otherwise a DeviceWriteTask. Each branch uses
 * its own mapper and error consumer types, and successRunnable runs on success.
 */
public final class ConfirmRunnableClickListener implements View.OnClickListener
{
	public final EvdeDorFragment fragment;
	public final AlertDialog dialog;
	public final Runnable successRunnable;
	public final boolean sync;

	public ConfirmRunnableClickListener(EvdeDorFragment fragment, boolean sync, Runnable successRunnable, AlertDialog dialog)
	{
		this.fragment = fragment;
		this.sync = sync;
		this.successRunnable = successRunnable;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view)
	{
		EvdeDorFragment fragment = this.fragment;
		boolean sync = this.sync;
		Runnable successRunnable = this.successRunnable;
		AlertDialog dialog = this.dialog;
		EvdeDorViewModel model = (EvdeDorViewModel)fragment.getViewModel2();
		if(sync)
		{
			// The check runs before tryBeginLoad, so a null runnable throws without leaving a load
			// started.
			Objects.requireNonNull(successRunnable, "successRunnable is null");
			DeviceLoader.LoadCallback callback = model.deviceLoader.tryBeginLoad();
			if(callback != null)
			{
				DeviceConnectionManager manager = model.connectionManager;
				int keypadId = model.keypadId;
				String node0Address = model.node0Address;
				// A null address throws here, after the load has begun; the same address then
				// fills both address parameters of SyncKeypad.
				Objects.requireNonNull(node0Address, "node0Address is null");
				io.reactivex.Completable task = DeviceConnectionManager.execute(
						new SyncKeypad(manager, node0Address, node0Address, keypadId))
						.doFinally(new ModelRunnable(model, callback, 1));
				RunnableWrapper onSuccess = new RunnableWrapper(successRunnable, 1);
				EvdeDorErrorHandler onError = new EvdeDorErrorHandler(model, 2);
				// CallbackCompletableObserver takes the error consumer first and the completion
				// action second.
				io.reactivex.internal.observers.CallbackCompletableObserver observer = new io.reactivex.internal.observers.CallbackCompletableObserver(onError, onSuccess);
				task.subscribe(observer);
				// Registering the subscription with the view model lets it be disposed together
				// with the view model's other work.
				model.addDisposable(observer);
			}
		}
		else
		{
			Objects.requireNonNull(successRunnable, "successRunnable is null");
			DeviceLoader.LoadCallback callback = model.deviceLoader.tryBeginLoad();
			if(callback != null)
			{
				DeviceConnectionManager manager = model.connectionManager;
				int keypadId = model.keypadId;
				String node0Address = model.node0Address;
				Objects.requireNonNull(node0Address, "node0Address is null");
				io.reactivex.Completable task = DeviceConnectionManager.execute(
						new DeviceWriteTask(manager, keypadId, node0Address, node0Address, 2))
						.doFinally(new ModelRunnable(model, callback, 0));
				RunnableWrapper onSuccess = new RunnableWrapper(successRunnable, 0);
				EvdeDorErrorHandler onError = new EvdeDorErrorHandler(model, 1);
				io.reactivex.internal.observers.CallbackCompletableObserver observer = new io.reactivex.internal.observers.CallbackCompletableObserver(onError, onSuccess);
				task.subscribe(observer);
				model.addDisposable(observer);
			}
		}
		// The dialog closes on every path, including when tryBeginLoad returned null and nothing
		// ran.
		dialog.dismiss();
	}
}
