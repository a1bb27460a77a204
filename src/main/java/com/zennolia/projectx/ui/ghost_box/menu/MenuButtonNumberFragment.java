/*
 * Shows a screen of five buttons and hands each button to a listener built around this fragment,
 * then registers observers on two view-model streams. The base class supplies the binding and the
 * view model. The view model comes from MenuButtonNumberViewModel.Factory, which reads this
 * fragment's navigation arguments, so the fragment has to be created with those arguments. All
 * wiring happens in onViewCreated, after the base class has set up the binding.
 */
package com.zennolia.projectx.ui.ghost_box.menu;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import app.base.BindingFragment;
import app.databinding.FragmentMenuButtonNumberBinding;
import app.ui.devices.FragmentObserver;
import app.host.MenuButtonNumberActionListener;
import app.host.MenuButtonNumberClickListener;
import app.dialog.ClickDispatcher;
import app.ui.observers.LiveDataObserver;

public class MenuButtonNumberFragment extends BindingFragment<MenuButtonNumberViewModel, FragmentMenuButtonNumberBinding> {

    public final static int DEFAULT_VALUE = 0;

    public AlertDialog dialog;
    /**
     * Returns the fixed value 6 to the base class, the same value every menu fragment in this
     * package returns.
     */
    @NonNull

    @Override
    public Integer getRequestCode() {
        return 6;
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory createViewModelFactory() {
        return new MenuButtonNumberViewModel.Factory(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Buttons 4 and 1 get the same click-listener class, and buttons 5 and 2 get the same
        // action-listener class; within each pair, only the integer argument differs.
        getBinding2().button4.setOnClickListener(new MenuButtonNumberClickListener(this, 0));
        getBinding2().button5.setOnClickListener(new MenuButtonNumberActionListener(this, 0));
        getBinding2().button3.setOnClickListener(new ClickDispatcher(this, 8));
        getBinding2().button1.setOnClickListener(new MenuButtonNumberClickListener(this, 1));
        getBinding2().button2.setOnClickListener(new MenuButtonNumberActionListener(this, 1));
        // Both observers are bound to getViewLifecycleOwner() rather than the fragment, so they
        // end when the view is destroyed and each recreated view registers its own.
        getViewModel2().messageEvent.observe(getViewLifecycleOwner(), new FragmentObserver(this, 4));
        getViewModel2().enabled.observe(getViewLifecycleOwner(), new LiveDataObserver(this, 6));
    }
}
