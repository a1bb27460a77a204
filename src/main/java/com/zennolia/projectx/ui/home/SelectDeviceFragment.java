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
import utils.BleScanner;

public class SelectDeviceFragment extends BindingFragment<SelectDeviceViewModel, SelectDeviceFragmentBinding> {

	public static final int DEFAULT_FLAGS = 0;
	public BroadcastAdapter adapter;
	public String selectedDeviceName;

	@Override
	public final ViewModelProvider.Factory createViewModelFactory() {
		return new SelectDeviceViewModel.ViewModelFactory( this);
	}

	@Override
	public final void K(final Bundle savedInstanceState) {
		super.K(savedInstanceState);
		m0();
		// The action bar title comes from the required deviceType argument, resolved to a label
		// with g0().
		selectedDeviceName = SelectDeviceFragmentArgs.fromBundle(f0()).getDeviceType().getLabel( g0());

		adapter = new BroadcastAdapter(new ActionDispatcher( this, 7) );

	}

	@Override
	public final void V() {
		super.V();

		// Scanning starts in V and is stopped in T; the two calls must stay paired.
		getViewModel().startScanning();
	}

	@Override
	public final void T() {
		final SelectDeviceViewModel model = getViewModel();
		final BleScanner.ScanCallback scanCallback = model.scanCallback;
		// A scan is stopped only if a callback exists. Clearing the callback afterwards makes a
		// repeated T call do nothing.
		if (scanCallback != null) {
			model.scanner.stopScan(scanCallback);
			model.scanCallback = null;
		}
		T = true;
	}

	@Override
	public final void onViewCreated(final View view, final Bundle savedInstanceState) {
		super.onViewCreated( view, savedInstanceState);

		getSupportActionBar().t(selectedDeviceName);

		getBinding().deviceList.setAdapter( adapter);

		final Drawable background = getBinding().buttonCancel.getBackground();
		// Only an AnimationDrawable background is started; any other drawable stays static.
		if (background instanceof AnimationDrawable) {
			((AnimationDrawable) background).start();
		}

		getViewModel().devicesLiveData.observe( y(), new SwitchObserver(this, 14));

		getViewModel().messageEvent.observeEvent( y(), new FragmentObserver(this, 13));
	}
}
