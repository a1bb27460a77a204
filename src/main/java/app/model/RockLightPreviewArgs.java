/*
 * Reads the preview screen's single required string argument, previewDate, back out of a Bundle
 * and gives it value-based equals and hashCode. fromBundle is the only place that fills the map;
 * the no-arg constructor leaves it empty.
 */
package app.model;

import android.os.Bundle;

import java.util.HashMap;

public final class RockLightPreviewArgs {
    public final HashMap arguments = new HashMap();

    public RockLightPreviewArgs() {
    }

    public static RockLightPreviewArgs fromBundle(Bundle bundle) {
        RockLightPreviewArgs __result = new RockLightPreviewArgs();
        // Sets this class's loader so that any values unparcelled from the bundle resolve with it.
        bundle.setClassLoader(RockLightPreviewArgs.class.getClassLoader());
        // There are three outcomes: a missing key and a key holding null both throw
        // IllegalArgumentException, and a non-null string is stored and the result returned.
        if (bundle.containsKey("previewDate")) {
            String previewDate = bundle.getString("previewDate");
            if (previewDate != null) {
                __result.arguments.put("previewDate", previewDate);
                return __result;
            }
            throw new IllegalArgumentException("Argument \"previewDate\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"previewDate\" is missing and does not have an android:defaultValue");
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
        RockLightPreviewArgs that = (RockLightPreviewArgs) object;
        // Key presence is compared first, so an empty map never equals one that holds the date.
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
        // Example: a null date gives 31 + 0 = 31; otherwise the result is 31 plus the string's
        // hash.
        return 31 + (getPreviewDate() != null ? getPreviewDate().hashCode() : 0);
    }

    @Override 
    public String toString() {
        return new StringBuilder("RockLightPreviewFragmentArgs{previewDate=").append(getPreviewDate())
                .append("}").toString();
    }
}
