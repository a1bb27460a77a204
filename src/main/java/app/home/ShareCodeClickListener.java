/*
 * Click listener with two modes, chosen by the constructor used. Kind 0 checks a six-digit share
 * code typed into SelectKeypadFragment against a broadcast item and confirms it through the view
 * model. Kind 1 selects group 1 on a rock-light adapter's listener and marks one of three
 * TextViews as selected.
 */
package app.home;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.ui.RockLightEditAdapter;

import com.zennolia.projectx.ui.home.BroadcastListAdapter;
import com.zennolia.projectx.ui.home.SelectKeypadFragment;
import com.zennolia.projectx.ui.rock_light.RockLightListener;

import java.util.Arrays;

public final class ShareCodeClickListener implements View.OnClickListener {

	public final int kind;
	public final Object target;
	public final Object item;
	/**
	 * Typed as KeyEvent.Callback because it holds an AlertDialog in kind 0 and a TextView in kind
	 * 1, and both implement that interface.
	 */
	public final KeyEvent.Callback dialog;
	public final TextView view;

	public ShareCodeClickListener(SelectKeypadFragment fragment, BroadcastListAdapter.BroadcastItem broadcastItem, AlertDialog dialog, TextView txtInvalidCode) {
		super();
		this.kind = 0;
		this.target = fragment;
		this.item = broadcastItem;
		this.dialog = dialog;
		this.view = txtInvalidCode;
	}

	public ShareCodeClickListener(RockLightEditAdapter adapter, TextView view, TextView item, TextView dialog) {
		super();
		this.kind = 1;
		this.target = adapter;
		this.view = view;
		this.item = item;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		switch (this.kind) {
			case 0:
				this.onClick((SelectKeypadFragment) this.target, (BroadcastListAdapter.BroadcastItem) this.item, (AlertDialog) dialog, this.view);
				return;
			default:
				this.onClick((RockLightEditAdapter) this.target, view);
				return;
		}
	}

	public final void onClick(RockLightEditAdapter adapter, View view1) {
		((RockLightListener) adapter.listener).onGroupSelected(1);
		// view here is the field, not the clicked view. It becomes selected and the other two text
		// views are cleared, so one of the three shows as selected.
		view.setSelected(true);
		((TextView) this.item).setSelected(false);
		((TextView) dialog).setSelected(false);
	}

	public final void onClick(SelectKeypadFragment fragment, BroadcastListAdapter.BroadcastItem item, AlertDialog dialog, TextView txtInvalidCode) {
		// getBytes uses the platform default charset. For input 123456 the bytes are 49 to 54, and
		// after the OR below the first byte becomes 49 | -128 = -79.
		String shareCode = fragment.pinDigit1.getText().toString() + fragment.pinDigit2.getText() + fragment.pinDigit3.getText() + fragment.pinDigit4.getText() + fragment.pinDigit5.getText() + fragment.pinDigit6.getText();
		byte[] bytes = shareCode.getBytes();
		if (bytes.length != 0) {
			// the broadcast code carries the high bit on its first byte
			bytes[0] = (byte) (bytes[0] | -128);
			// Arrays.toString compares contents. An empty code skips the check and falls through
			// to showing txtInvalidCode.
			if (Arrays.toString(item.data).equals(Arrays.toString(bytes))) {
				fragment.getViewModel().confirmShareCode(item, item.data);
				dialog.dismiss();
				return;
			}
		}
		txtInvalidCode.setVisibility(View.VISIBLE);
	}
}
