/*
 * Screen for choosing a ghost box channel, backed by a SelectChannelViewModel that its factory
 * builds from the navigation arguments. onViewCreated wires the view model's message event, the
 * button's click dispatcher and the app-wide keypad connect state event, each tied to the view's
 * lifecycle.
 */
package com.zennolia.projectx.ui.ghost_box;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.base.BindingFragment;

import app.databinding.FragmentSelectChannelBinding;

import app.dialog.ClickDispatcher;

import events.LiveEventFactory;

import app.evdedor.ui.SwitchObserver;

import app.ui.observers.LiveDataObserver;

public class SelectChannelFragment extends BindingFragment<SelectChannelViewModel, FragmentSelectChannelBinding> {
    public static final int DEFAULT_VALUE;
    public static final int DEFAULT_CHANNEL = 0;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Bound to the view lifecycle owner, so the observer stops with the view and not only with
        // the fragment.
        getViewModel2().messageEvent.observeEvent(getViewLifecycleOwner(), new SwitchObserver(this, 1));

        getBinding2().button.setOnClickListener(new ClickDispatcher(this, 2));

        // Hears the keypad connect state that EvdeDorViewModel posts app-wide on every
        // non-connected change of the keypad address.
        LiveEventFactory.get("KeypadConnectState").observeEvent(getViewLifecycleOwner(), new LiveDataObserver(this, 2));
    }

    @Override
    public final ViewModelProvider.Factory createViewModelFactory() {
        return new SelectChannelViewModel.SelectChannelViewModelFactory(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final Integer getRequestCode() {
        // Returns the fixed code 6, the same value TriggerDeviceFragment returns.
        return 6;
    }
}
