/*
 * Copies the rock light video player's navigation argument, the path of the file to play, from a
 * Bundle into a map and returns it through a getter. fromBundle throws IllegalArgumentException
 * when videoPath is absent or null.
 */
package rocklight;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

/**
 * Arguments of the rock light video player: the file to play.
 */
public final class RockLightVideoPlayerArgs {
    public final HashMap<String, Object> arguments = new HashMap<>();

    @NonNull
    public static RockLightVideoPlayerArgs fromBundle(@NonNull Bundle bundle) {
        RockLightVideoPlayerArgs args = new RockLightVideoPlayerArgs();
        // The class loader is set first, so the Bundle can unmarshal its contents.
        bundle.setClassLoader(RockLightVideoPlayerArgs.class.getClassLoader());
        if (!bundle.containsKey("videoPath")) {
            throw new IllegalArgumentException("Required argument \"videoPath\" is missing and does not have an android:defaultValue");
        }
        String videoPath = bundle.getString("videoPath");
        // A key that maps to null is rejected here.
        if (videoPath == null) {
            throw new IllegalArgumentException("Argument \"videoPath\" is marked as non-null but was passed a null value.");
        }
        args.arguments.put("videoPath", videoPath);
        return args;
    }

    @NonNull
    public String getVideoPath() {
        // The map stores an Object, so the getter casts it back to a String.
        return (String) arguments.get("videoPath");
    }
}
