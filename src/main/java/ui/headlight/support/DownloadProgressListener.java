/*
 * Mirrors a LineSeekBar's progress into the download dialog. Each progress change rewrites the
 * status label and the percentage text, and shows the play button only at 100. Touch start and
 * stop do nothing.
 */
package ui.headlight.support;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.ui.head_light.HeadLightPreviewFragment;
import com.zennolia.projectx.widget.LineSeekBar;

public final class DownloadProgressListener implements LineSeekBar.LineSeekBarListener {

    public final HeadLightPreviewFragment fragment;
    public final TextView statusText;
    public final TextView progressText;
    public final ImageView playButton;

    public DownloadProgressListener(HeadLightPreviewFragment f, TextView s, TextView p, ImageView b) {
        fragment = f;
        statusText = s;
        progressText = p;
        playButton = b;
    }

    @Override
    public final void onStartTrackingTouch(LineSeekBar bar){}

    @Override
    @SuppressLint("SetTextI18n")
    public final void onProgressChanged(LineSeekBar bar, int progress, boolean fromUser){
        // Only exactly 100 counts as complete. For example, 99 keeps the downloading label and 100
        // switches to the complete label.
        statusText.setText(fragment.getString(progress == 100 ? R.string.label_download_complete_upper : R.string.label_downloading_sign_upper));
        progressText.setText(progress + "%");
        // GONE rather than INVISIBLE, so below 100 the button takes no layout space.
        playButton.setVisibility(progress == 100 ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onStopTrackingTouch(LineSeekBar bar){}
}
