package app.adapters;

import android.widget.CompoundButton;

import androidx.databinding.InverseBindingListener;

/**
 * android:checked binding adapters of the bindings, with the two-way listener.
 */
public final class CheckedBindingAdapter {

    private CheckedBindingAdapter() {
    }

    /** Sets the state only when it differs, so no checked-change loop starts. */
    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }

    /** Calls {@code attrChange} on every checked change; null removes the listener. */
    public static void setListeners(CompoundButton view, final InverseBindingListener attrChange) {
        if (attrChange == null) {
            view.setOnCheckedChangeListener(null);
        } else {
            view.setOnCheckedChangeListener((buttonView, isChecked) -> attrChange.onChange());
        }
    }
}
