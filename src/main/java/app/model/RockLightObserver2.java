/*
 * Reacts to lifecycle Observer updates for the preview fragment in one of two ways, chosen by
 * kind. Kind 0 treats each value as a list and submits it to the fragment's adapter. Any other
 * kind treats the value as a toggle item and opens a full-screen, non-cancelable download dialog
 * whose seek bar drives a DownloadProgressListener.
 */
package app.model;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.ui.rock_light.RockLightPreviewFragment;
import com.zennolia.projectx.ui.rock_light.RockLightToggleAdapter;
import com.zennolia.projectx.widget.LineSeekBar;

import app.ui.LoadingDialogBuilder;
import app.evdedor.ui.DismissDialogClickListener;
import app.ui.devices.CloseDialogListener;

import java.util.List;

public final class RockLightObserver2<T> implements Observer<T> {
    public final RockLightPreviewFragment fragment;
    /**
     * Selects the branch onChanged runs; the value's runtime type must match it, because each
     * branch casts t and a mismatch throws ClassCastException.
     */
    public final int kind;

    public RockLightObserver2(final RockLightPreviewFragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final T t) {
        switch (this.kind) {
            case 0: {
                final RockLightPreviewFragment fragment = this.fragment;
                final List list = (List) t;
                fragment.adapter.submitList(list);
                return;
            }
            default: {
                final RockLightPreviewFragment fragment = this.fragment;
                final RockLightToggleAdapter.RockLightToggleItem item = (RockLightToggleAdapter.RockLightToggleItem) t;
                final int default_TAB = RockLightPreviewFragment.DEFAULT_TAB;
                // Inflated with a null parent because the dialog, not the fragment's layout,
                // becomes its container.
                final View inflate = fragment.getLayoutInflater().inflate(R.layout.dialog_preview_download, null);
                final LoadingDialogBuilder builder = new LoadingDialogBuilder(fragment.requireContext());
                builder.setView(inflate);
                // Together with the next call this stops both the back key and a touch outside the
                // dialog from cancelling it.
                builder.setCancelable(false);
                final androidx.appcompat.app.AlertDialog build = builder.create();
                build.setCanceledOnTouchOutside(false);
                build.show();
                final Window window = build.getWindow();
                // -1 is MATCH_PARENT for width and height, and the next line swaps the window
                // background for a fully transparent color so the inflated layout fills the
                // screen.
                window.setLayout(-1, -1);
                build.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                final TextView state_text = (TextView)inflate.findViewById(R.id.txt_download_state);
                final TextView download_progress_text = (TextView)inflate.findViewById(R.id.txt_download_progress);
                final ImageView close_view = (ImageView)inflate.findViewById(R.id.img_close);
                final ImageView play_view = (ImageView)inflate.findViewById(R.id.img_play);
                close_view.setOnClickListener(new DismissDialogClickListener(build, 4));
                play_view.setOnClickListener(new CloseDialogListener(build, 6));
                ((LineSeekBar)inflate.findViewById(R.id.pg_download)).setLineSeekBarChangeListener(new DownloadProgressListener(fragment, state_text, download_progress_text, play_view));
                return;
            }
        }
    }
}
