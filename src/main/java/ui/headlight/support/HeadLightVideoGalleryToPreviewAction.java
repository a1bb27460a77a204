package ui.headlight.support;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.zennolia.projectx.ih.R;

import java.util.HashMap;

/**
 * directions from the head light video gallery to the same preview screen; it carries previewDate
 * like the photo gallery action but uses its own action id.
 */
public final class HeadLightVideoGalleryToPreviewAction implements NavDirections {

    public final HashMap arguments;

    public HeadLightVideoGalleryToPreviewAction(@NonNull String previewDate) {
        arguments = new HashMap();
        if (previewDate == null) {
            throw new IllegalArgumentException("Argument \"previewDate\" is marked as non-null but was passed a null value.");
        }
        arguments.put("previewDate", previewDate);
    }

    @Override
    public final int getActionId() {
        return R.id.action_head_light_video_gallery_to_head_light_preview;
    }

    @Override
    public final Bundle getArguments() {
        Bundle b = new Bundle();
        // the constructor always stores previewDate, so the preview screen finds the key that its
        // fromBundle requires.
        if (arguments.containsKey("previewDate")) {
            b.putString("previewDate", (String) arguments.get("previewDate"));
        }
        return b;
    }

    @NonNull
    public final String getPreviewDate() {
        return (String) arguments.get("previewDate");
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o){
            return true;
        }
        // objects of the photo gallery action never compare equal to this one, even with the same
        // date, because classes must match.
        if (o == null || getClass() != o.getClass()){
            return false;
        }
        HeadLightVideoGalleryToPreviewAction t = (HeadLightVideoGalleryToPreviewAction) o;
        if (arguments.containsKey("previewDate") != t.arguments.containsKey("previewDate")){
            return false;
        }
        if (getPreviewDate() != null ? !getPreviewDate().equals(t.getPreviewDate()) : t.getPreviewDate() != null){
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // a null date counts as 0; with date hash h the result is 31 * (31 + h) plus this action's
        // id, so it differs from the photo gallery action's hash.
        return 31 * (31 + (getPreviewDate() != null ? getPreviewDate().hashCode() : 0)) + R.id.action_head_light_video_gallery_to_head_light_preview;
    }

    @Override
    public final String toString() {
        return "ActionHeadLightVideoGalleryToHeadLightPreview(actionId=" + R.id.action_head_light_video_gallery_to_head_light_preview + "){previewDate=" + getPreviewDate() + "}";
    }
}
