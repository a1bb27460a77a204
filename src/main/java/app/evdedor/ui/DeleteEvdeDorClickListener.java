/*
 * Sends a confirm-button click to one of two view models according to type, passing the stored
 * device, and then closes the dialog. The fragment is kept as the common base type and cast only
 * at click time, so a type that does not match the fragment fails with ClassCastException when
 * clicked.
 */
package app.evdedor.ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.base.BindingFragment;
import app.device.DeviceSettings;
import com.zennolia.projectx.ui.ghost_box.EvdeDorFragment;
import com.zennolia.projectx.ui.ghost_box.EvdeDorViewModel;
import com.zennolia.projectx.ui.ghost_box.VirtualKeypadFragment;
import com.zennolia.projectx.ui.ghost_box.VirtualKeypadViewModel;

/**
 * Type 0 needs a EvdeDorFragment and calls onDeleteCheck. Any other type needs a
 * VirtualKeypadFragment and calls connectKeyPad. Both pass the stored device.
 */
public final class DeleteEvdeDorClickListener implements View.OnClickListener
{
	public final int type;
	public final BindingFragment fragment;
	public final AlertDialog dialog;
	public final app.device.DeviceSettings device;

	public DeleteEvdeDorClickListener(BindingFragment fragment, app.device.DeviceSettings device, AlertDialog dialog, int type)
	{
		this.type = type;
		this.fragment = fragment;
		this.device = device;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view)
	{
		switch(type)
		{
			case 0:
				EvdeDorFragment fragment = (EvdeDorFragment)this.fragment;
				app.device.DeviceSettings device = this.device;
				AlertDialog dialog = this.dialog;
				((EvdeDorViewModel)fragment.getViewModel2())
						.onDeleteCheck(
								device);
				// The dismiss comes after the view model call, so if that call throws, the dialog
				// stays open.
				dialog.dismiss();
				break;

			// Every type other than 0 lands here, not only 1.
			default:
				VirtualKeypadFragment fragment2 = (VirtualKeypadFragment)this.fragment;
				app.device.DeviceSettings device2 = this.device;
				AlertDialog dialog2 = this.dialog;
				((VirtualKeypadViewModel)fragment2.getViewModel2())
						.connectKeyPad(
								device2);
				dialog2.dismiss();
				break;
		}
	}
}
