package app.databinding;

import android.view.View;

/**
 * Selected and enabled state adapters used by the rock light and head light bindings.
 */
public final class BindingAdapters {

    private BindingAdapters() {
    }

    public static void bindSelected(View view, boolean selected) {
        view.setSelected(selected);
    }

    public static void bindViewState(View view, boolean enabled) {
        view.setEnabled(enabled);
    }

    public static void bindListState(View view, boolean enabled) {
        view.setEnabled(enabled);
    }

    public static void bindTextState(View view, boolean enabled) {
        view.setEnabled(enabled);
    }
}
