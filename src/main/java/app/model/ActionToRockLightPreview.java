/*
 * Describes one navigation action, identified by a fixed resource id, with a single required
 * string argument, previewDate, kept in a map. The constructor fills the map and getArguments
 * copies it into a Bundle for the navigation library. equals, hashCode and toString all read the
 * value through getPreviewDate.
 */
package app.model;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.zennolia.projectx.ih.R;

import java.util.HashMap;

public final class ActionToRockLightPreview implements NavDirections {
    /**
     * Raw map keyed by argument name; once the constructor returns it holds a non-null
     * previewDate.
     */
    public final HashMap arguments = new HashMap();

    public ActionToRockLightPreview(String previewDate) {
        // Rejecting null here means an instance never starts out with a missing or null date.
        if (previewDate == null) {
            throw new IllegalArgumentException("Argument \"previewDate\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("previewDate", previewDate);
    }

    @Override 
    public int getActionId() {
        return R.id.action_rock_light_photo_gallery_to_rock_light_preview;
    }

    @Override 
    public Bundle getArguments() {
        Bundle __outBundle = new Bundle();
        // The constructor always stores the key, so the check only matters if an entry was removed
        // from the public map afterwards.
        if (this.arguments.containsKey("previewDate")) {
            __outBundle.putString("previewDate", (String) this.arguments.get("previewDate"));
        }
        return __outBundle;
    }

    public String getPreviewDate() {
        return (String) this.arguments.get("previewDate");
    }

    @Override 
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionToRockLightPreview that = (ActionToRockLightPreview) object;
        // Key presence is compared before the values, so an instance whose map lacks the key never
        // equals one that holds it.
        if (this.arguments.containsKey("previewDate") != that.arguments.containsKey("previewDate")) {
            return false;
        }
        if (getPreviewDate() != null) {
            if (!getPreviewDate().equals(that.getPreviewDate())) {
                return false;
            }
        } else if (that.getPreviewDate() != null) {
            return false;
        }
        return true;
    }

    @Override 
    public int hashCode() {
        // Example: with a null date this yields (0 + 31) * 31 = 961 plus the action id.
        return ((getPreviewDate() != null ? getPreviewDate().hashCode() : 0) + 31) * 31
                + R.id.action_rock_light_photo_gallery_to_rock_light_preview;
    }

    @Override 
    public String toString() {
        return new StringBuilder("ActionRockLightPhotoGalleryToRockLightPreview(actionId=")
                .append(R.id.action_rock_light_photo_gallery_to_rock_light_preview).append("){previewDate=").append(getPreviewDate())
                .append("}").toString();
    }
}
