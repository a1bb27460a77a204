package app.databinding;

import android.view.View;

/**
 * The click callback generated for bindings: each bound view gets one instance with its source id,
 * and the binding's onClick(sourceId, view) decides what the click does.
 */
public final class ClickListener implements View.OnClickListener {

    public final ClickHandler mListener;

    public final int mSourceId;

    public ClickListener(ClickHandler listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener.onClick(mSourceId, callbackArg_0);
    }

    public interface ClickHandler {
        void onClick(int sourceId, View callbackArg_0);
    }
}
