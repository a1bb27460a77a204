package listener;

import app.databinding.LineSeekBarBindings;

/**
 * The value-change callback generated for bindings of a LineSeekBar: forwards the change to the
 * binding's onValueChanged(sourceId) with the source id of the bar it was built for.
 */
public final class ViewChangeListener implements LineSeekBarBindings.ValueChangeListener {

    public final ChangeHandler mListener;

    public final int mSourceId;

    public ViewChangeListener(ChangeHandler listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onValueChanged() {
        mListener.onValueChanged(mSourceId);
    }

    public interface ChangeHandler {
        void onValueChanged(int sourceId);
    }
}
