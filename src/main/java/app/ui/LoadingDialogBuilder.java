/*
 * Builds AlertDialogs whose window hides the system bars in sticky immersive mode from the moment
 * they are created.
 */
package app.ui;

import android.content.Context;
import android.view.View;

/**
 * Builder for loading dialog
 */
public final class LoadingDialogBuilder extends androidx.appcompat.app.AlertDialog.Builder {
    public LoadingDialogBuilder(Context context) {
        super(context);
    }

    @Override
    public androidx.appcompat.app.AlertDialog create() {
        // The flags go on this dialog's own decor view, so they affect only its window. The LAYOUT
        // flags lay content out as if the bars were hidden, so nothing shifts when a swipe briefly
        // reveals them.
        final androidx.appcompat.app.AlertDialog dialog = super.create();

        // Hide navigation bar
        dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);

        return dialog;
    }
}
