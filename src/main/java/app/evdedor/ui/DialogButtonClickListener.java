package app.evdedor.ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.base.BindingFragment;
import com.zennolia.projectx.ui.ghost_box.EvdeDorFragment;
import com.zennolia.projectx.ui.ghost_box.EvdeDorViewModel;
import com.zennolia.projectx.ui.ghost_box.SelectChannelFragment;
import com.zennolia.projectx.ui.ghost_box.SelectChannelViewModel;

/**
 * Type 0 needs a EvdeDorFragment and deletes the keypad of the pending command. Any other type needs a
 * SelectChannelFragment and sends the channel. A mismatched fragment fails its cast at click time.
 */
public final class DialogButtonClickListener implements View.OnClickListener
{
	public final int type;
	public final BindingFragment fragment;
	public final AlertDialog dialog;

	public DialogButtonClickListener(BindingFragment fragment, AlertDialog dialog, int type)
	{
		this.type = type;
		this.fragment = fragment;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view)
	{
		switch(type)
		{
			case 0:
				EvdeDorFragment fragment = (EvdeDorFragment)this.fragment;
				AlertDialog dialog = this.dialog;
				EvdeDorViewModel model = (EvdeDorViewModel)fragment.getViewModel2();
				io.reactivex.functions.Action onUpdated = fragment::navigateUp;
				// delete the keypad on a background thread, observe on the main thread
				io.reactivex.Completable task = io.reactivex.Completable.fromAction(() -> model.database.getCarMakerDao()
						.deleteDevices(model.pendingCommand.getValue()))
						.subscribeOn(io.reactivex.schedulers.Schedulers.io())
						.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
				io.reactivex.internal.observers.CallbackCompletableObserver observer = new io.reactivex.internal.observers.CallbackCompletableObserver(
						io.reactivex.internal.functions.Functions.ERROR_CONSUMER,
						onUpdated);
				task.subscribe(observer);
				// The update is registered with the view model so it is disposed along with it.
				model.addDisposable(observer);
				// The dialog closes at once, without waiting for the update to finish.
				dialog.dismiss();
				break;

			default:
				SelectChannelFragment fragment2 = (SelectChannelFragment)this.fragment;
				AlertDialog dialog2 = this.dialog;
				((SelectChannelViewModel)fragment2.getViewModel2()).sendChannel();
				dialog2.dismiss();
				break;
		}
	}
}
