/*
 * Observer that feeds one LiveData stream into SelectKeypadFragment. Kind 0 submits a list to the
 * fragment's evdeDorAdapter, and any other kind shows the fragment's occupied dialog.
 */
package app.home;

import androidx.lifecycle.Observer;

import com.zennolia.projectx.ui.home.SelectKeypadFragment;

import java.util.List;

public final class KeypadObserver implements Observer {

	public final int kind;
	public final SelectKeypadFragment fragment;

	public KeypadObserver(SelectKeypadFragment selectKeypadFragment, int kind) {
		super();
		this.kind = kind;
		this.fragment = selectKeypadFragment;
	}

	@Override
	public void onChanged(Object value) {
		// kind is fixed at construction, so an instance always takes the same branch, and the cast
		// must match the stream it observes.
		switch (kind) {
			case 0:
				this.onChanged(this.fragment, (List) value);
				break;
			default:
				this.onChanged(this.fragment, (Void) value);
				break;
		}
	}

	public final void onChanged(SelectKeypadFragment fragment, Void any) {
		fragment.showOccupiedDialog();
	}

	public final void onChanged(SelectKeypadFragment fragment, List removedKeypads) {
		fragment.evdeDorAdapter.submitList(removedKeypads);
	}
}
