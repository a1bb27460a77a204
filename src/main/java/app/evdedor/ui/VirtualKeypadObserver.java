/*
 * Swaps the virtual keypad's data binding to match the layout in the observed KeypadState for type
 * 0. For any other type it shows or hides the fragment's loading dialog according to the
 * connection state. The fragment's binding2 field holds the current binding: the observer keeps it
 * when its class already matches the layout. Otherwise the observer clears it through
 * clearBinding, inflates the matching binding, adds its root to the fragment's root view and ties
 * it to the view lifecycle.
 */
package app.evdedor.ui;

import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import loader.DeviceLoader;
import app.databinding.FragmentVirtualKeypadBinding;
import app.databinding.VirtualKeypadFragmentBinding;
import app.databinding.VirtualKeypadFragmentBinding2;
import state.KeypadState;
import app.ui.LoadingDialogHelper;
import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.model.KeyPadLayoutType;
import com.zennolia.projectx.ui.ghost_box.VirtualKeypadFragment;

public final class VirtualKeypadObserver implements Observer
{
	public final int type;
	public final VirtualKeypadFragment fragment;

	public VirtualKeypadObserver(VirtualKeypadFragment fragment, int type)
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
				KeypadState state = (KeypadState)o;
				// requireView throws when the fragment has no view, so this branch must only fire
				// while the view exists; the root is cast because the new binding's root is added
				// to it.
				ViewGroup keypadLayout = (ViewGroup)fragment.requireView();
				// A null state and a state whose config has no layout both end in clearBinding and
				// an early return.
				KeyPadLayoutType layoutType = (state == null ? null : state.config.layout);
				if(layoutType == null)
				{
					// no layout: drop the current binding
					fragment.clearBinding();
					return;
				}
				// The ordinal picks the binding: 2 gives the 12-key one, 1 the 10-key one and 0
				// the 8-key one; any other ordinal throws.
				switch(layoutType.ordinal())
				{
					case 2:
						// create 12-keys keypadBinding view only when necessary
						if(fragment.binding2 instanceof FragmentVirtualKeypadBinding)
							return;
						// clear and create 12-keys keypadBinding
						fragment.clearBinding();
						// The binding is inflated with no parent and is not attached; the addView
						// call after the switch attaches its root.
						FragmentVirtualKeypadBinding binding12 = FragmentVirtualKeypadBinding.inflate(fragment.getLayoutInflater(), null, false);
						fragment.binding2 = binding12;
						binding12.setViewModel(fragment.getViewModel2());
						binding12.setKeyListener(fragment.buttonListener);
						break;

					case 1:
						// create 10-keys keypadBinding view only when necessary
						if(fragment.binding2 instanceof VirtualKeypadFragmentBinding)
							return;
						// clear and create 10-keys keypadBinding
						fragment.clearBinding();
						VirtualKeypadFragmentBinding binding10 = VirtualKeypadFragmentBinding.inflate(fragment.getLayoutInflater(), null, false);
						fragment.binding2 = binding10;
						binding10.setViewModel(fragment.getViewModel2());
						// The 10-key binding takes the listener through setCallback, while the
						// 12-key and 8-key bindings use setKeyListener.
						binding10.setCallback(fragment.buttonListener);
						break;

					case 0:
						// create 8-keys keypadBinding view only when necessary
						if(fragment.binding2 instanceof VirtualKeypadFragmentBinding2)
							return;
						// clear and create 8-keys keypadBinding
						fragment.clearBinding();
						VirtualKeypadFragmentBinding2 binding8 = VirtualKeypadFragmentBinding2.inflate(fragment.getLayoutInflater(), null, false);
						fragment.binding2 = binding8;
						binding8.setViewModel(fragment.getViewModel2());
						binding8.setKeyListener(fragment.buttonListener);
						break;

					default:
						throw new IllegalArgumentException("unknown layoutType");
				}
				// attach the new binding's root view
				keypadLayout.addView(fragment.binding2.getRoot());
				// Using the view lifecycle owner stops the binding's LiveData observation when the
				// fragment's view is destroyed rather than the fragment itself.
				fragment.binding2.setLifecycleOwner(fragment.getViewLifecycleOwner());
				break;
			default:
				VirtualKeypadFragment fragment2 = this.fragment;
				DeviceLoader.ConnectionState connectionState = (DeviceLoader.ConnectionState)o;
				// This works like the connection-state branch of EvdeDorObserver: ordinal 0
				// dismisses a showing dialog, ordinal 2 opens one only if none is showing, and
				// other ordinals leave it unchanged.
				switch(connectionState.ordinal())
				{
					case 0:
						if(fragment2.dialog != null && fragment2.dialog.isShowing())
							fragment2.dialog.dismiss();
						break;

					case 2:
						if(fragment2.dialog == null || !fragment2.dialog.isShowing())
							fragment2.dialog = LoadingDialogHelper.show(fragment2.requireContext());
						break;
				}
				break;
		}
	}
}
