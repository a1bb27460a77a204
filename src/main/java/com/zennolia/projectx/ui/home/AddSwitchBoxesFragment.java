/*
 * Lists the switch box types that can be added, in the same way AddDeviceFragment lists devices. A
 * factory reads the fragment arguments to build the view model. The adapter is made once in
 * onCreate, and each new view attaches it to deviceList and subscribes observers to devices and
 * messageEvent.
 */
package com.zennolia.projectx.ui.home;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.base.BindingFragment;
import app.ui.observers.LiveDataObserver;
import app.databinding.FragmentAddSwitchBoxesBinding;
import ui.headlight.support.MultiCallbackAdapter;
import app.evdedor.ui.SwitchObserver;

public class AddSwitchBoxesFragment extends BindingFragment<AddSwitchBoxesViewModel, FragmentAddSwitchBoxesBinding> {

	public static final int DEFAULT_FLAGS = 0;

	public DeviceAdapter adapter;

	@Override
	public final ViewModelProvider.Factory createViewModelFactory() {
		return new AddSwitchBoxesViewModel.AddSwitchBoxesViewModelFactory(this);
	}

	@Override
	public final void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Created once per fragment instance, so a recreated view reuses this adapter and any
		// items it already holds.
		adapter = new DeviceAdapter(new MultiCallbackAdapter(this, 2));
	}

	@Override
	public final void onViewCreated(final View view, final Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		getBinding().deviceList.setAdapter(adapter);

		// Both observers are bound to the owner from getViewLifecycleOwner() and follow its lifecycle.
		getViewModel().devices.observe(getViewLifecycleOwner(), new LiveDataObserver(this, 15));

		getViewModel().messageEvent.observeEvent(getViewLifecycleOwner(), new SwitchObserver(this, 13));
	}
}
