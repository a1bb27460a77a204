package app.model;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.zennolia.projectx.ih.R;

import java.util.HashMap;

/**
 * From the rock light video gallery to the preview of one date.
 */
public final class ActionToRockLightVideo implements NavDirections {
    public final HashMap<String, Object> arguments = new HashMap<>();

    /**
     * previewDate is the only argument, and it must be non-null.
     */
    public ActionToRockLightVideo(String previewDate) {
        if (previewDate == null) {
            throw new IllegalArgumentException("Argument \"previewDate\" is marked as non-null but was passed a null value.");
        }
        arguments.put("previewDate", previewDate);
    }

    @Override
    public int getActionId() {
        // The action id names the gallery-to-preview move in the navigation graph.
        return R.id.action_rock_light_video_gallery_to_rock_light_preview;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The string is passed through under the same key the constructor stored it under.
        bundle.putString("previewDate", (String) arguments.get("previewDate"));
        return bundle;
    }
}
