/*
 * Shows the vehicle list and manages a selection mode for it. onCreate builds the list adapter,
 * whose callback turns selection mode on. onViewCreated attaches the adapter and observes the view
 * model's loading, list, mode and event values. onBackPressed leaves selection mode first, before
 * it considers finishing the activity.
 */
package com.zennolia.projectx.ui.vehicle;

import android.os.Bundle;
import android.view.View;

import app.base.BindingFragment;
import app.evdedor.ui.SwitchObserver;
import app.databinding.FragmentSelectVehicleBinding;
import app.vehicle.callbacks.SelectVehicleMessageObserver;
import app.vehicle.callbacks.SelectVehicleObserver;

import java.util.Objects;

public class SelectVehicleFragment extends BindingFragment<SelectVehicleViewModel, FragmentSelectVehicleBinding> {

    public static final int DEFAULT_POSITION = 0;
    public VehicleListAdapter vehicleAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Built once per fragment in onCreate, so the same adapter is attached again whenever the
        // view is recreated.
        vehicleAdapter = new VehicleListAdapter(() -> getViewModel().selectionMode.setValue(true));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getBinding().recyclerView.setAdapter(vehicleAdapter);

        getViewModel().loading.observe(getViewLifecycleOwner(), new SelectVehicleObserver(this, 0));
        getViewModel().vehicles.observe(getViewLifecycleOwner(), new SelectVehicleMessageObserver(this, 0));
        getViewModel().selectionMode.observe(getViewLifecycleOwner(), new SwitchObserver(this, 18));
        getViewModel().emptyListEvent.observe(getViewLifecycleOwner(), new SelectVehicleObserver(this, 1));
        getViewModel().messageEvent.observe(getViewLifecycleOwner(), new SelectVehicleMessageObserver(this, 1));
    }

    @Override
    public final boolean onBackPressed() {
        SelectVehicleViewModel viewModel = getViewModel();
        boolean handled = false;

        // requireNonNull throws if selectionMode holds null; the view model creates it with false.
        if (Objects.requireNonNull(viewModel.selectionMode.getValue())) {
            viewModel.selectionMode.setValue(false);
            handled = true;
        }

        if (handled) {
            return true;
        }

        Boolean loading = getViewModel().loading.getValue();

        // Example: with selection mode off and loading true, the press returns false and stays
        // unhandled; with loading false or null, the activity finishes.
        if (loading != null && loading) {
            return false;
        }

        getActivity().finish();
        return true;
    }
}
