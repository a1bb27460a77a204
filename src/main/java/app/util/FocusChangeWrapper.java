package app.util;

import android.view.View;
import android.widget.EditText;

/** Wraps an input field's own focus listener; drops the outside-tap detector when focus goes. */
public final class FocusChangeWrapper implements View.OnFocusChangeListener, TouchFocusHelper.FocusListener {
    public final TouchFocusHelper helper;
    public final View.OnFocusChangeListener listener;

    public FocusChangeWrapper(TouchFocusHelper helper, View.OnFocusChangeListener listener, EditText editText) {
        this.helper = helper;
        this.listener = listener;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) helper.gestureDetector = null;
        if (listener != null) listener.onFocusChange(view, hasFocus);
    }
}
