/*
 * Inflates the loading layout, starts its image animation and shows it at once in an immersive
 * dialog that the user cannot cancel. The shown dialog is returned, so the caller must dismiss it.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.zennolia.projectx.ih.R;

/**
 * Helper class to show a non-cancelable loading dialog
 */
public final class LoadingDialogHelper {
    public static androidx.appcompat.app.AlertDialog show(Context context) {
        final View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);

        final Drawable drawable = ((ImageView) view.findViewById(R.id.img_loading)).getDrawable();
        // The drawable is started only when it is an AnimationDrawable that is not already
        // running; any other drawable is shown as it is.
        if (drawable instanceof AnimationDrawable) {
            final AnimationDrawable animation = (AnimationDrawable) drawable;
            if (!animation.isRunning()) {
                animation.start();
            }
        }

        final LoadingDialogBuilder builder = new LoadingDialogBuilder(context);
        builder.setView(view);
        // With cancel off, neither back nor a touch outside closes the dialog.
        builder.setCancelable(false);

        final androidx.appcompat.app.AlertDialog dialog = builder.create();
        // Color 0 is fully transparent, so only the inflated layout shows and not the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.show();

        return dialog;
    }
}
