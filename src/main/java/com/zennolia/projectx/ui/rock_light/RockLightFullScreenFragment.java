/*
 * Full-screen screen shown without a toolbar. Two views go back up the navigation stack, and two
 * hand their clicks to a ClickDispatcher. One starts playback by clearing isPaused and setting
 * isPlaying, and changes to isPlaying are observed for as long as the view lives.
 */
package com.zennolia.projectx.ui.rock_light;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import app.base.BindingFragment;
import app.databinding.FragmentRockLightFullScreenBinding;
import app.ui.observers.LiveDataObserver;
import app.evdedor.ui.ClickDispatcher;

public class RockLightFullScreenFragment extends BindingFragment<RockLightFullScreenViewModel, FragmentRockLightFullScreenBinding> {

    public static final int DEFAULT_TAB = 0;

    @Override
    public final Integer getRequestCode() {
        return 6;
    }

    @Override
    public final boolean getShouldShowToolbar() {
        return false;
    }

    @Override
    public final void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getBinding().imageView1.setOnClickListener(v -> navigateUp());
        getBinding().imageView6.setOnClickListener(new ClickDispatcher(this, 14));
        // isPaused is cleared before isPlaying is set, so when the isPlaying observer fires,
        // isPaused already reads false.
        getBinding().imageView2.setOnClickListener((buttonView) -> {
           getViewModel().isPaused.setValue(false);
           getViewModel().isPlaying.setValue(true);
        });


        getBinding().imageView4.setOnClickListener(v -> navigateUp());
        getBinding().imageView3.setOnClickListener(new ClickDispatcher(this, 14));

        // The observer is tied to the view lifecycle, so it detaches when the view is destroyed
        // and receives the current value again when a new view is created.
        getViewModel().isPlaying.observe(getViewLifecycleOwner(), new LiveDataObserver(this, 19));


    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
