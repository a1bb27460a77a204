package com.zennolia.projectx.ui.home;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.host.ActionDispatcher;
import app.base.BindingFragment;
import app.databinding.SelectDeviceFragmentBinding;
import app.ui.devices.FragmentObserver;
import app.evdedor.ui.SwitchObserver;
import app.home.SelectDeviceFragmentArgs;
import ble.BleScanner;

public class SelectDeviceFragment extends BindingFragment<SelectDeviceViewModel, SelectDeviceFragmentBinding> {

	public static final int DEFAULT_FLAGS = 0;
	public BroadcastAdapter adapter;
	public String selectedDeviceName;

	@Override
	public final ViewModelProvider.Factory createViewModelFactory() {
		return new SelectDeviceViewModel.ViewModelFactory( this);
	}

	@Override
	public final void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
		// The action bar title comes from the required deviceType argument, resolved to a label
		// with requireContext().
		selectedDeviceName = SelectDeviceFragmentArgs.fromBundle(requireArguments()).getDeviceType().getLabel( requireContext());

		adapter = new BroadcastAdapter(new ActionDispatcher( this, 7) );

	}

	@Override
	public final void onResume() {
		super.onResume();

		// Scanning starts in onResume and is stopped in onPause; the two calls must stay paired.
		getViewModel().startScanning();
	}

	@Override
	public final void onPause() {
		final SelectDeviceViewModel model = getViewModel();
		final BleScanner.ResultHandler scanCallback = model.scanCallback;
		// A scan is stopped only if a callback exists. Clearing the callback afterwards makes a
		// repeated onPause call do nothing.
		if (scanCallback != null) {
			model.bluetoothScanner.stopScan(scanCallback);
			model.scanCallback = null;
		}
		super.onPause();
	}

	@Override
	public final void onViewCreated(final View view, final Bundle savedInstanceState) {
		super.onViewCreated( view, savedInstanceState);

		getSupportActionBar().setTitle(selectedDeviceName);

		getBinding().deviceList.setAdapter( adapter);

		final Drawable background = getBinding().buttonCancel.getBackground();
		// Only an AnimationDrawable background is started; any other drawable stays static.
		if (background instanceof AnimationDrawable) {
			((AnimationDrawable) background).start();
		}

		getViewModel().devicesLiveData.observe( getViewLifecycleOwner(), new SwitchObserver(this, 14));

		getViewModel().messageEvent.observeEvent( getViewLifecycleOwner(), new FragmentObserver(this, 13));
	}
}
