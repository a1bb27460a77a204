/*
 * Serves as the virtual keypad fragment's observer. Type 0 sets the up indicator to the close
 * drawable when the value is true and to the theme default otherwise. Any other type takes a
 * DeviceSettings and shows a two-button dialog built from the delete-check layout. The value is
 * cast per branch, so each type must observe LiveData of the matching value type.
 */
package app.evdedor.ui;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;

import app.device.DeviceSettings;
import app.ui.LoadingDialogBuilder;
import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.ui.ghost_box.VirtualKeypadFragment;

public final class VirtualKeypadDialogObserver implements Observer
{
	public final int type;
	public final VirtualKeypadFragment fragment;

	public VirtualKeypadDialogObserver(VirtualKeypadFragment fragment, int type)
	{
		this.type = type;
		this.fragment = fragment;
	}

	@Override
	public void onChanged(Object o)
	{
		switch(type)
		{
			case 0:
				VirtualKeypadFragment fragment = this.fragment;
				fragment.getSupportActionBar()
						.setHomeAsUpIndicator(
				(Boolean)o?R.drawable.appbar_img_close:
						0);
				break;

			default:
				VirtualKeypadFragment fragment2 = this.fragment;
				// The device is captured in the left button's listener and used only when that
				// button is clicked.
				DeviceSettings device = (DeviceSettings)o;
				// inflate "check delete" dialog
				View viewInflated2 = fragment2.getLayoutInflater()
						.inflate(
								R.layout.dialog_delete_ghost_box_check, null);
				// build dialog
				AlertDialog.Builder builder2 = new LoadingDialogBuilder(fragment2.requireContext());
				builder2.setView(viewInflated2);
				// The dialog is not cancelable, so one of the two buttons below has to close it.
				builder2.setCancelable(false);
				// The buttons are found on the inflated view itself, so wiring them after show
				// still reaches the views the dialog displays.
				final AlertDialog dialog2 = builder2.create();
				// Right button: dismiss only. Left button: DeleteEvdeDorClickListener type 1,
				// which calls connectKeyPad with this device and then dismisses.
				dialog2.show();
				// set cancel and delete button on click listeners
				((Button)viewInflated2.findViewById(R.id.btn_right)).setOnClickListener(
						new DismissDialogClickListener(
								dialog2,
								1));
				((Button)viewInflated2.findViewById(R.id.btn_left)).setOnClickListener(
						new DeleteEvdeDorClickListener(
								fragment2,
								device,
								dialog2,
								1));
				break;
		}
	}
}
