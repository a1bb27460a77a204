/*
 * Serves as one LiveData observer whose type picks the reaction. Type 0 swaps the action bar's up
 * indicator. Type 1 shows or hides the fragment's loading dialog according to the connection
 * state. Any other type shows a one-button attention dialog with the observed string. The value
 * arrives as Object and is cast per branch, so each type must observe LiveData of the matching
 * value type.
 */
package app.evdedor.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;

import loader.DeviceLoader;
import app.ui.LoadingDialogBuilder;
import app.ui.LoadingDialogHelper;
import app.ui.devices.DismissDialogListener;
import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.ui.ghost_box.EvdeDorFragment;

public final class EvdeDorObserver implements Observer
{
	public final int type;
	public final EvdeDorFragment fragment;

	public EvdeDorObserver(EvdeDorFragment fragment, int type)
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
				// True shows the close drawable; false passes 0, which tells the action bar to use
				// the theme's default indicator.
				fragment.getSupportActionBar()
						.setHomeAsUpIndicator(
				(Boolean)o?R.drawable.appbar_img_close:
						0);
				break;

			case 1:
				EvdeDorFragment fragment2 = this.fragment;
				DeviceLoader.ConnectionState connectionState = (DeviceLoader.ConnectionState)o;
				// The switch branches on ordinal, so reordering the ConnectionState constants
				// changes which states open or close the dialog; ordinal 1 and any other value
				// leave the dialog as it is.
				switch(connectionState.ordinal())
				{
					case 0:
						if(fragment2.dialog != null && fragment2.dialog.isShowing())
							fragment2.dialog.dismiss();
						break;

					case 2:
						// A new dialog opens only when none is showing, so repeated ordinal-2
						// updates don't stack dialogs; case 0 dismisses this same fragment field.
						if(fragment2.dialog == null || !fragment2.dialog.isShowing())
							fragment2.dialog = LoadingDialogHelper.show(fragment2.requireContext());
						break;
				}
				break;

			default:
				EvdeDorFragment parentFragment = this.fragment;
				String message = (String)o;
				// inflate view
				View viewDialog = parentFragment.getLayoutInflater()
						.inflate(R.layout.dialog_custom_1_button, null);
				// create dialog
				LoadingDialogBuilder builder = new LoadingDialogBuilder(parentFragment.requireContext());
				builder.setView(viewDialog);
				// The dialog is not cancelable, so the confirm button, which dismisses through
				// DismissDialogListener, is the only way to close it.
				builder.setCancelable(false);
				final AlertDialog dialog = builder.create();
				// set info title
				TextView title = (TextView)viewDialog.findViewById(R.id.txt_title);
				title.setVisibility(View.VISIBLE);
				title.setText(R.string.label_attention);
				// set info message
				((TextView)viewDialog.findViewById(R.id.txt_content)).setText(message);
				// set confirm button on click listener
				Button button = (Button)viewDialog.findViewById(R.id.btn_mid);
				button.setText(parentFragment.getString(R.string.label_confirm_upper));
				button.setOnClickListener(new DismissDialogListener(dialog, 2));
				// show the dialog
				dialog.show();
				break;
		}
	}
}
