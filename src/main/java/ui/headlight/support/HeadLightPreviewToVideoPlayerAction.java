package ui.headlight.support;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.zennolia.projectx.ih.R;

import java.util.HashMap;

/**
 * directions from the head light preview to the video player, carrying one required videoPath
 * string.
 */
public final class HeadLightPreviewToVideoPlayerAction implements NavDirections {

    public final HashMap arguments;

    public HeadLightPreviewToVideoPlayerAction(@NonNull String videoPath) {
        arguments = new HashMap();
        // a null name is rejected before it can reach the map, so the bundle and getVideoPath see a
        // value after construction.
        if (videoPath == null) {
            throw new IllegalArgumentException("Argument \"videoPath\" is marked as non-null but was passed a null value.");
        }
        arguments.put("videoPath", videoPath);
    }

    @Override
    public final int getActionId() {
        return R.id.action_head_light_preview_to_head_light_video_player;
    }

    @Override
    public final Bundle getArguments() {
        Bundle b = new Bundle();
        if (arguments.containsKey("videoPath")) {
            b.putString("videoPath", (String) arguments.get("videoPath"));
        }
        return b;
    }

    @NonNull
    public final String getVideoPath() {
        return (String) arguments.get("videoPath");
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
        // equal only when both hold videoPath equally; key presence is checked first so an absent
        // key and a null value are told apart.
        if (arguments.containsKey("videoPath") != t.arguments.containsKey("videoPath")){
            return false;
        }
        if (getVideoPath() != null ? !getVideoPath().equals(t.getVideoPath()) : t.getVideoPath() != null){
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // with video path hash h the result is 31 * (31 + h) plus the action id; a null path counts
        // as 0, and overflow wraps harmlessly.
        return 31 * (31 + (getVideoPath() != null ? getVideoPath().hashCode() : 0)) + R.id.action_head_light_preview_to_head_light_video_player;
    }

    @Override
    public final String toString() {
        return "ActionHeadLightPreviewToHeadLightVideoPlayer(actionId=" + R.id.action_head_light_preview_to_head_light_video_player + "){videoPath=" + getVideoPath() + "}";
    }
}
