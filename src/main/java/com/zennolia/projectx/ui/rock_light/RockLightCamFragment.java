/*
 * Wires the rock light camera page's full-screen button and its two gallery views to navigation
 * actions once the binding fragment has created its view.
 */
package com.zennolia.projectx.ui.rock_light;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;

import app.base.BindingFragment;
import app.databinding.FragmentRockLightCamBinding;

import com.zennolia.projectx.ih.R;

/**
 * Camera page of the rock light screen. Its full-screen, video gallery and photo gallery views
 * open those screens.
 */
public class RockLightCamFragment extends BindingFragment<RockLightCamViewModel, FragmentRockLightCamBinding> {

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // super runs first, before any listener is attached to the view.
        super.onViewCreated(view, savedInstanceState);
        // Each click builds an ActionOnlyNavDirections, which carries no arguments, so the
        // full-screen, video gallery and photo gallery screens open with only the action id.
        view.findViewById(R.id.img_fullscreen).setOnClickListener(v ->
                navigateTo(new ActionOnlyNavDirections(R.id.action_rock_light_to_rock_light_full_screen)));
        view.findViewById(R.id.view_video_gallery).setOnClickListener(v ->
                navigateTo(new ActionOnlyNavDirections(R.id.action_rock_light_to_rock_light_video_gallery)));
        view.findViewById(R.id.view_photo_gallery).setOnClickListener(v ->
                navigateTo(new ActionOnlyNavDirections(R.id.action_rock_light_to_rock_light_photo_gallery)));
    }
}
