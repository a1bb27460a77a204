/*
 * Player screen that reads a video path from its navigation arguments in onCreate and shows it as
 * the action-bar title once the view exists.
 */
package com.zennolia.projectx.ui.rock_light;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import app.base.BindingFragment;
import app.databinding.FragmentRockLightVideoPlayerBinding;
import rocklight.RockLightVideoPlayerArgs;

public class RockLightVideoPlayerFragment extends BindingFragment<RockLightVideoPlayerViewModel, FragmentRockLightVideoPlayerBinding> {
    public String videoPath;

    @Override
    public final Integer getRequestCode() {
        return 6;
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read in onCreate so the path is set before onViewCreated uses it; requireArguments
        // throws IllegalStateException when no arguments were passed.
        final var args = RockLightVideoPlayerArgs.fromBundle(requireArguments());
        videoPath = args.getVideoPath();
    }

    @Override
    public final void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getSupportActionBar().setTitle(videoPath);
    }
}
