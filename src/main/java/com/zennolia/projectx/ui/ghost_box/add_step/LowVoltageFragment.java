package com.zennolia.projectx.ui.ghost_box.add_step;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.b_2;
import androidx.lifecycle.ViewModelProvider;

import app.base.BindingFragment;
import app.databinding.FragmentLowVoltageBinding;
import dialog.ClickDispatcher;
import evdedor.ClickHandler;
import app.evdedor.step.LowVoltageObserver;
import app.ui.devices.FragmentObserver;
import app.ui.observers.LiveDataObserver;

import events.LiveEventFactory;

import java.util.Objects;

public class LowVoltageFragment extends BindingFragment<LowVoltageViewModel, FragmentLowVoltageBinding> {

    public static final int INITIAL_STATE = 0;
    public b_2 appBar;

    @Override
    public final boolean isLoginScreen() {
        // Reads enabled, not isTriggered. requireNonNull throws if it holds null, which the false
        // initial value avoids.
        return Objects.requireNonNull(getViewModel().enabled.getValue());
    }

    @Override
    public final Integer getRequestCode() {
        // Same request code 6 as the other step fragments.
        return 6;
    }

    @Override
    public final ViewModelProvider.Factory createViewModelFactory() {
        return new LowVoltageViewModel.Factory(this);
    }

    @Override
    public final void Z(View view, Bundle savedInstanceState) {
        super.Z(view, savedInstanceState);

        getBinding().txtThresholdValue.setOnClickListener(new ClickDispatcher(this, 5));
        getBinding().txtDelayValue.setOnClickListener(new ClickHandler(this, 3));

        getViewModel().messageEvent.observeEvent(y(), new LowVoltageObserver(this, 0));
        getViewModel().enabled.observe(y(), new FragmentObserver(this, 2));
        // isTriggered carries the init-step flag set in the view model.
        getViewModel().isTriggered.observe(y(), new LiveDataObserver(this, 4));

        // Shared "KeypadConnectState" key, also observed by the other step fragments.
        LiveEventFactory.get("KeypadConnectState").observeEvent(y(), new LowVoltageObserver(this, 1));
    }
}
