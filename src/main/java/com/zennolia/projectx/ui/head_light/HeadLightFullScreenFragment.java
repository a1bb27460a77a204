/*
 * Wires the headlight full-screen view: five buttons get click handlers, each built from a
 * listener class and an index. The view model's fullScreenVisible and messageEvent streams are
 * observed against the view lifecycle. The visibility state lives in the view model, and what each
 * button does lives in the listener classes.
 */
package com.zennolia.projectx.ui.head_light;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.base.BindingFragment;
import app.databinding.HeadLightFullScreenBinding;
import app.ui.devices.FragmentObserver;
import app.dialog.ClickDispatcher;
import ui.headlight.support.HeadLightFullScreenClickListener;
import ui.headlight.support.HeadLightFullScreenToggleListener;
import app.ui.observers.LiveDataObserver;

public class HeadLightFullScreenFragment extends
        BindingFragment<HeadLightFullScreenViewModel, HeadLightFullScreenBinding> {

    public static final int defaultLayoutId;

    static {
        defaultLayoutId = 0;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Left and down share HeadLightFullScreenClickListener, while brightness-down and up share
        // HeadLightFullScreenToggleListener; within each class only the index tells the buttons
        // apart.
        getBinding2().leftButton.setOnClickListener(new HeadLightFullScreenClickListener(HeadLightFullScreenFragment.this, 0));
        getBinding2().brightnessDownButton.setOnClickListener(new HeadLightFullScreenToggleListener(HeadLightFullScreenFragment.this, 0));
        getBinding2().rightButton.setOnClickListener(new ClickDispatcher(HeadLightFullScreenFragment.this, 11));

        getBinding2().downButton.setOnClickListener(new HeadLightFullScreenClickListener(HeadLightFullScreenFragment.this, 1));
        getBinding2().upButton.setOnClickListener(new HeadLightFullScreenToggleListener(HeadLightFullScreenFragment.this, 1));

        // Observed with the view lifecycle owner, so the observer belongs to this view rather than
        // to the fragment.
        getViewModel2().fullScreenVisible.observe(getViewLifecycleOwner(), new FragmentObserver(HeadLightFullScreenFragment.this, 10));

        getViewModel2().messageEvent.observe(getViewLifecycleOwner(), new LiveDataObserver(HeadLightFullScreenFragment.this, 11));
    }
    @NonNull
    @Override
    public final Integer getRequestCode() {
        return 6;
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
