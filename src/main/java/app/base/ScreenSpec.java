package app.base;

import android.content.Context;
import android.view.View;

import java.util.Objects;

/**
 * Record the width, height and density of screen.
 */
public final class ScreenSpec {

    /**
     * Fixed reference size of 1080 x 1920 at 420 dpi; every instance carries the same values.
     */
    public final int width = 1080;
    public final int height = 1920;
    public final int densityDpi = 420;


    public static ScreenSpec instance;

    /**
     * Return the shared instance of this class. A new instance is only created in edit mode.
     */
    public static ScreenSpec getInstance(Context context) {
        Objects.requireNonNull(context, "context is null");
        synchronized (ScreenSpec.class) {
            // Outside the layout editor the shared instance must already be set; otherwise this
            // throws.
            if (instance != null) return instance;
            if (new View(context).isInEditMode())
                return instance = new ScreenSpec();
            else throw new IllegalStateException(
                    "Need use BaseApplication in AndroidManifest.xml");
        }
    }

}
