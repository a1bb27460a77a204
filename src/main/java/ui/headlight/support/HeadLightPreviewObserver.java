/*
 * Observes LiveData for HeadLightPreviewFragment in one of two roles. In the list role, each
 * emitted list goes straight to the fragment's preview adapter. In the dialog role, each emission
 * inflates and shows a full-window download dialog and hooks its close and play icons to dialog
 * listeners. It then attaches a DownloadProgressListener, so the seek bar's progress drives the
 * dialog's status text, percentage and play icon.
 */
package ui.headlight.support;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;

import app.evdedor.ui.DismissDialogClickListener;
import app.ui.LoadingDialogBuilder;
import app.ui.devices.CloseDialogListener;

import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.ui.head_light.HeadLightPreviewFragment;
import com.zennolia.projectx.ui.head_light.ToggleAdapter;
import com.zennolia.projectx.widget.LineSeekBar;

import java.util.List;

/**
 * kind 0 hands the toggle list to the adapter; every other kind expects a
 * ToggleAdapter.ToggleItem and opens the download dialog.
 */
public final class HeadLightPreviewObserver implements Observer {

    public final int kind;
    public final HeadLightPreviewFragment fragment;

    public HeadLightPreviewObserver(HeadLightPreviewFragment f, int k) {
        kind = k;
        fragment = f;
    }

    @Override
    public final void onChanged(Object o) {
        switch (kind) {
            case 0: {
                HeadLightPreviewFragment f = fragment;
                // The cast assumes the LiveData observed in this role emits a List. Any other type
                // fails with ClassCastException.
                List list = (List) o;
                f.previewAdapter.submitList(list);
                break;
            }
            default: {
                HeadLightPreviewFragment f = fragment;
                ToggleAdapter.ToggleItem item = (ToggleAdapter.ToggleItem) o;
                int i = HeadLightPreviewFragment.defaultLayoutId;
                View dialogView = f.getLayoutInflater().inflate(R.layout.dialog_preview_download, null);

                LoadingDialogBuilder builder = new LoadingDialogBuilder(f.requireContext());
                builder.setView(dialogView);
                // With cancelable false and setCanceledOnTouchOutside(false), back presses and
                // taps outside the dialog leave it open.
                builder.setCancelable(false);

                final AlertDialog downloadDialog = builder.create();
                downloadDialog.setCanceledOnTouchOutside(false);
                downloadDialog.show();
                // -1 is MATCH_PARENT in both directions, so the dialog fills the window. The size
                // is set after show(), and the transparent background removes the default dialog
                // frame behind the inflated layout.
                downloadDialog.getWindow().setLayout(-1, -1);
                Window win = downloadDialog.getWindow();
                ColorDrawable c = new ColorDrawable(Color.TRANSPARENT);
                win.setBackgroundDrawable(c);

                TextView downloadStatusText = dialogView.findViewById(R.id.txt_download_state);
                TextView downloadProgressText = dialogView.findViewById(R.id.txt_download_progress);
                ImageView downloadIcon = dialogView.findViewById(R.id.img_close);
                ImageView fileIcon = dialogView.findViewById(R.id.img_play);

                downloadIcon.setOnClickListener(new DismissDialogClickListener(downloadDialog, 2));
                fileIcon.setOnClickListener(new CloseDialogListener(downloadDialog, 4));

                LineSeekBar mSeekProgressBar = dialogView.findViewById(R.id.pg_download);
                // The play icon is passed in as the listener's button, so its visibility follows
                // the bar: gone below 100, visible at 100.
                mSeekProgressBar.setLineSeekBarChangeListener(new DownloadProgressListener(f, downloadStatusText, downloadProgressText, fileIcon));
                break;
            }
        }
    }
}
