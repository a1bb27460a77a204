/*
 * Rebuilds the preview screen's arguments from a Bundle. fromBundle demands a non-null previewDate
 * string and stores it in a map that getPreviewDate reads. Equality and hashing depend on that
 * date alone.
 */
package ui.headlight.support;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

public final class HeadLightPreviewFragmentArgs {

    public final HashMap arguments;

    public HeadLightPreviewFragmentArgs() {
        arguments = new HashMap();
    }

    @NonNull
    public static HeadLightPreviewFragmentArgs fromBundle(@NonNull Bundle b) {
        HeadLightPreviewFragmentArgs r = new HeadLightPreviewFragmentArgs();
        // The class loader is set before any key is read, since a parcelled Bundle unpacks its
        // contents on first access.
        b.setClassLoader(HeadLightPreviewFragmentArgs.class.getClassLoader());
        // A missing key and a key holding null both throw IllegalArgumentException, with different
        // messages. An instance returned by fromBundle therefore always carries a non-null date.
        if (b.containsKey("previewDate")) {
            String str = b.getString("previewDate");
            if (str == null) {
                throw new IllegalArgumentException("Argument \"previewDate\" is marked as non-null but was passed a null value.");
            }
            r.arguments.put("previewDate", str);
        } else {
            throw new IllegalArgumentException("Required argument \"previewDate\" is missing and does not have an android:defaultValue");
        }
        return r;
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
        HeadLightPreviewFragmentArgs t = (HeadLightPreviewFragmentArgs) o;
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
        // No action id is mixed in here. For date hash h the result is 31 + h, and a null date
        // gives 31.
        return 31 + (getPreviewDate() != null ? getPreviewDate().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "HeadLightPreviewFragmentArgs{previewDate=" + getPreviewDate() + "}";
    }
}
