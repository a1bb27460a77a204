/*
 * Navigation directions from the head light photo gallery to the preview, carrying one required
 * previewDate string in a map. getArguments copies that string into a Bundle under the same key
 * that HeadLightPreviewFragmentArgs.fromBundle reads. equals, hashCode and toString are all driven
 * by that one value plus the action id.
 */
package ui.headlight.support;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.zennolia.projectx.ih.R;

import java.util.HashMap;

public final class HeadLightPhotoGalleryToPreviewAction implements NavDirections {

    public final HashMap arguments;

    public HeadLightPhotoGalleryToPreviewAction(@NonNull String previewDate) {
        arguments = new HashMap();
        // Rejecting null here means a newly built instance holds a non-null previewDate, which the
        // @NonNull getter relies on.
        if (previewDate == null) {
            throw new IllegalArgumentException("Argument \"previewDate\" is marked as non-null but was passed a null value.");
        }
        arguments.put("previewDate", previewDate);
    }

    @Override
    public final int getActionId() {
        return R.id.action_head_light_photo_gallery_to_head_light_preview;
    }

    @Override
    public final Bundle getArguments() {
        Bundle b = new Bundle();
        // The presence check leaves the Bundle empty, instead of holding a null entry, if the key
        // is ever removed from the public map.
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
        if (o == null || getClass() != o.getClass()){
            return false;
        }
        HeadLightPhotoGalleryToPreviewAction t = (HeadLightPhotoGalleryToPreviewAction) o;
        // Key presence is compared before the values, so an absent key and a key mapped to null
        // count as different.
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
        // For date hash h the result is 31 * (31 + h) plus the action id. For example, a null date
        // gives 961 plus the id. Overflow simply wraps.
        return 31 * (31 + (getPreviewDate() != null ? getPreviewDate().hashCode() : 0)) + R.id.action_head_light_photo_gallery_to_head_light_preview;
    }

    @Override
    public final String toString() {
        return "ActionHeadLightPhotoGalleryToHeadLightPreview(actionId=" + R.id.action_head_light_photo_gallery_to_head_light_preview + "){previewDate=" + getPreviewDate() + "}";
    }
}
