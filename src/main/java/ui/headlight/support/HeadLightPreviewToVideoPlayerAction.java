package ui.headlight.support;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.zennolia.projectx.ih.R;

import java.util.HashMap;

/**
 * directions from the head light preview to the video player, carrying one required fileName
 * string.
 */
public final class HeadLightPreviewToVideoPlayerAction implements NavDirections {

    public final HashMap arguments;

    public HeadLightPreviewToVideoPlayerAction(@NonNull String fileName) {
        arguments = new HashMap();
        // a null name is rejected before it can reach the map, so the bundle and getFileName see a
        // value after construction.
        if (fileName == null) {
            throw new IllegalArgumentException("Argument \"fileName\" is marked as non-null but was passed a null value.");
        }
        arguments.put("fileName", fileName);
    }

    @Override
    public final int getActionId() {
        return R.id.action_head_light_preview_to_head_light_video_player;
    }

    @Override
    public final Bundle getArguments() {
        Bundle b = new Bundle();
        if (arguments.containsKey("fileName")) {
            b.putString("fileName", (String) arguments.get("fileName"));
        }
        return b;
    }

    @NonNull
    public final String getFileName() {
        return (String) arguments.get("fileName");
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o){
            return true;
        }
        if (o == null || getClass() != o.getClass()){
            return false;
        }
        HeadLightPreviewToVideoPlayerAction t = (HeadLightPreviewToVideoPlayerAction) o;
        // equal only when both hold fileName equally; key presence is checked first so an absent
        // key and a null value are told apart.
        if (arguments.containsKey("fileName") != t.arguments.containsKey("fileName")){
            return false;
        }
        if (getFileName() != null ? !getFileName().equals(t.getFileName()) : t.getFileName() != null){
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // with file name hash h the result is 31 * (31 + h) plus the action id; a null name counts
        // as 0, and overflow wraps harmlessly.
        return 31 * (31 + (getFileName() != null ? getFileName().hashCode() : 0)) + R.id.action_head_light_preview_to_head_light_video_player;
    }

    @Override
    public final String toString() {
        return "ActionHeadLightPreviewToHeadLightVideoPlayer(actionId=" + R.id.action_head_light_preview_to_head_light_video_player + "){fileName=" + getFileName() + "}";
    }
}
