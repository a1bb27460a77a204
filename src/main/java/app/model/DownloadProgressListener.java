/*
 * Relays a seek bar's progress to the views of a download dialog. Each change rewrites the state
 * label and the percentage text, and shows the play button only when progress reaches 100. The
 * fragment is used only for string lookups, and the three views are kept for as long as the
 * listener lives.
 */
package app.model;

import android.annotation.SuppressLint;
import android.widget.ImageView;
import android.widget.TextView;

import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.ui.rock_light.RockLightPreviewFragment;
import com.zennolia.projectx.widget.LineSeekBar;

public final class DownloadProgressListener implements LineSeekBar.LineSeekBarListener {
    public final RockLightPreviewFragment fragment;
    public final TextView stateText;
    public final TextView progressText;
    public final ImageView playButton;

    public DownloadProgressListener(final RockLightPreviewFragment fragment, final TextView state_text, final TextView download_progress_text, final ImageView play_view) {
        this.fragment = fragment;
        this.stateText = state_text;
        this.progressText = download_progress_text;
        this.playButton = play_view;
    }

    @Override
    public final void onStartTrackingTouch(final LineSeekBar lineSeekBar) {
    }

    @Override
    public final void onStopTrackingTouch(final LineSeekBar lineSeekBar) {
    }

    @SuppressLint({"SetTextI18n"})
    @Override
    public final void onProgressChanged(final LineSeekBar lineSeekBar, final int n, final boolean b) {
        // Only exactly 100 counts as complete, so 99 still shows the downloading label.
        this.stateText.setText(this.fragment.getString(100 == n ? R.string.label_download_complete_upper : R.string.label_downloading_sign_upper));
        this.progressText.setText(n + "%");
        // 0 is View.VISIBLE and 8 is View.GONE, so at 42 the text becomes "42%" and the play
        // button takes no space.
        this.playButton.setVisibility(100 == n ? 0 : 8);
    }
}
