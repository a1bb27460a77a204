/*
 * Navigation action that carries one non-null video path to the player screen; the constructor
 * checks the path and getArguments writes it to the Bundle under the key videoPath.
 */
package app.model;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.zennolia.projectx.ih.R;

import java.util.HashMap;

/**
 * From the rock light preview to the player of one file.
 */
public final class ToggleRequest implements NavDirections {
    public final HashMap<String, Object> arguments = new HashMap<>();

    public ToggleRequest(String videoPath) {
        if (videoPath == null) {
            throw new IllegalArgumentException("Argument \"videoPath\" is marked as non-null but was passed a null value.");
        }
        arguments.put("videoPath", videoPath);
    }

    @Override
    public int getActionId() {
        return R.id.action_rock_light_preview_to_rock_light_video_player;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Read back from the map, where the constructor guaranteed a non-null String.
        bundle.putString("videoPath", (String) arguments.get("videoPath"));
        return bundle;
    }
}
