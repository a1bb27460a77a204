/*
 * Reads a video path from the navigation arguments in onCreate and shows it as the action bar
 * title once the view exists. It uses HeadLightVideoGalleryViewModel as its view model type.
 */
package com.zennolia.projectx.ui.head_light;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.base.BindingFragment;
import app.databinding.FragmentHeadLightVideoPlayerBinding;
import navigation.HeadLightVideoPlayerFragmentArgs;

public class HeadLightVideoPlayerFragment extends
        BindingFragment<HeadLightVideoGalleryViewModel, FragmentHeadLightVideoPlayerBinding> {
    public String videoPath;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read in onCreate so it is set before onViewCreated uses it; requireArguments throws if
        // the fragment has no arguments.
        videoPath = HeadLightVideoPlayerFragmentArgs.fromBundle(requireArguments()).getVideoPath();
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getSupportActionBar().setTitle(videoPath);
    }

    @Override
    public final Integer getRequestCode() {
        return 6;
    }
}
