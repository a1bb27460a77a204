package app.databinding;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

/**
 * Image binding adapters of the bindings (android:src from a drawable, a resource id or a uri).
 */
public final class ImageBindingAdapter {

    private ImageBindingAdapter() {
    }

    public static void setImage(ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }

    /** A null resource id clears the image. */
    public static void setImage(ImageView view, Integer resId) {
        if (resId == null) {
            view.setImageDrawable(null);
        } else {
            view.setImageResource(resId);
        }
    }

    public static void setImage(ImageView view, Uri uri) {
        view.setImageURI(uri);
    }

    public static void setImage(ImageView view, String uri) {
        view.setImageURI(uri == null ? null : Uri.parse(uri));
    }

    /** A value of any of the types above, chosen at run time; null clears the image. */
    public static void setImage(ImageView view, Object image) {
        if (image instanceof Drawable) {
            setImage(view, (Drawable) image);
        } else if (image instanceof Uri) {
            setImage(view, (Uri) image);
        } else if (image instanceof String) {
            setImage(view, (String) image);
        } else {
            setImage(view, (Integer) image);
        }
    }
}
