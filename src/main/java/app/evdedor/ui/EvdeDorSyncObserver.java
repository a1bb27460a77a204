package app.evdedor.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;

import app.device.DeviceSettings;
import app.ui.LoadingDialogBuilder;
import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.ui.ghost_box.EvdeDorFragment;
import com.zennolia.projectx.ui.ghost_box.EvdeDorViewModel;

/**
 * Type 0 expects a Boolean, where true shows the close icon on the sync dialog. Any other type
 * expects a DeviceSettings and asks for delete confirmation.
 */
public final class EvdeDorSyncObserver implements Observer
{
	public final int type;
	public final EvdeDorFragment fragment;

	public EvdeDorSyncObserver(EvdeDorFragment fragment, int type)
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
				EvdeDorFragment fragment = this.fragment;
				boolean cancelable = (Boolean)o;
				// A sync dialog still showing is dismissed first, so only one is on screen. The
				// field then points to the new dialog.
				if(fragment.syncDialog != null && fragment.syncDialog.isShowing())
					fragment.syncDialog.dismiss();

				// When nodeIndex is 0, the dialog shows the reset label, the first-time info and
				// the icon, then sets nodeIndex to 1. That variant therefore appears only until
				// something resets nodeIndex.
				int nodeIndex = ((EvdeDorViewModel)fragment.getViewModel2()).nodeIndex;

				// inflate sync dialog
				View viewInflated = fragment.getLayoutInflater()
						.inflate(
								R.layout.dialog_synchronization, null);
				// build sync dialog
				LoadingDialogBuilder builder = new LoadingDialogBuilder(fragment.requireContext());
				builder.setView(viewInflated);
				builder.setCancelable(false);
				fragment.syncDialog = builder.create();
				// Touches outside do not close the dialog. The close icon is the dismiss control,
				// and it is hidden when cancelable is false.
				fragment.syncDialog.setCanceledOnTouchOutside(false);
				fragment.syncDialog.show();

				// set message label
				final TextView textInfo = (TextView)viewInflated.findViewById(R.id.txt_sync_info);
				final ImageView imageInfo = (ImageView)viewInflated.findViewById(R.id.img_sync);
				// close button
				final ImageView imgClose = (ImageView)viewInflated.findViewById(R.id.img_close);
				imgClose.setOnClickListener(
						view -> fragment.syncDialog.dismiss());
				if(!cancelable)
					imgClose.setVisibility(
							View.GONE);

				// set sync from application button on click listener
				Button buttonSync = (Button)viewInflated.findViewById(R.id.btn_sync_from_application);
				buttonSync.setOnClickListener(
						new app.dialog.ClickDispatcher(
								fragment,
								1));

				// set sync from keypad button on click listener
				((Button)viewInflated.findViewById(R.id.btn_sync_from_keypad)).setOnClickListener(
						new ClickDispatcher(
								fragment,
								0));

				// node index 0: show reset label and info, then move on to index 1
				if(nodeIndex == 0)
				{
					// adjust button label
					buttonSync.setText(R.string.label_reset_upper);
					// adjust info
					textInfo.setText(
							R.string.msg_keypad_sync_info_1st);
					// show info icon
					imageInfo.setVisibility(
							View.VISIBLE);
					((EvdeDorViewModel)fragment.getViewModel2()).nodeIndex = 1;
				}
				break;

			default:
				EvdeDorFragment fragment2 = this.fragment;
				app.device.DeviceSettings device = (app.device.DeviceSettings)o;
				// inflate "check delete" dialog
				View viewInflated2 = fragment2.getLayoutInflater()
						.inflate(
								R.layout.dialog_delete_ghost_box_check, null);
				// build dialog
				AlertDialog.Builder builder2 = new LoadingDialogBuilder(fragment2.requireContext());
				builder2.setView(viewInflated2);
				builder2.setCancelable(false);
				final AlertDialog dialog2 = builder2.create();
				// Right button: dismiss only. Left button: DeleteEvdeDorClickListener type 0,
				// which calls onDeleteCheck and then dismisses.
				dialog2.show();
				// set cancel and delete button on click listeners
				((Button)viewInflated2.findViewById(R.id.btn_right)).setOnClickListener(
						new DismissDialogClickListener(
								dialog2,
								0));
				((Button)viewInflated2.findViewById(R.id.btn_left)).setOnClickListener(
						new DeleteEvdeDorClickListener(
								fragment2,
								device,
								dialog2,
								0));
				break;
		}
	}
}
