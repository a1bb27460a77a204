package app.databinding;

import android.view.View;
import android.widget.Checkable;

/**
 * View-state binding adapters of the bindings (visibility, enabled, selected, activated, checked).
 * The several names for one attribute are the names the bindings call them by.
 */
public class ViewStateBindings {

    protected ViewStateBindings() {
    }

    /** Shows the view when {@code visible}, otherwise removes it from the layout. */
    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void setVisibleState(View view, boolean visible) {
        setVisible(view, visible);
    }

    public static void bindVisible(View view, boolean visible) {
        setVisible(view, visible);
    }

    public static void setShown(View view, boolean shown) {
        setVisible(view, shown);
    }

    public static void bindShown(View view, boolean shown) {
        setVisible(view, shown);
    }

    public static void bindGone(View view, boolean gone) {
        setGone(view, gone);
    }

    public static void setGone(View view, boolean gone) {
        setVisible(view, !gone);
    }

    public static void setEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
    }

    public static void bindEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
    }

    public static void setEnabledState(View view, boolean enabled) {
        view.setEnabled(enabled);
    }

    public static void setTextState(View view, boolean enabled) {
        view.setEnabled(enabled);
    }

    public static void setViewState(View view, boolean enabled) {
        view.setEnabled(enabled);
    }

    public static void setSelected(View view, boolean selected) {
        view.setSelected(selected);
    }

    public static void setSelectedState(View view, boolean selected) {
        view.setSelected(selected);
    }

    public static void bindSelected(View view, boolean selected) {
        view.setSelected(selected);
    }

    public static void setActivated(View view, boolean activated) {
        view.setActivated(activated);
    }

    public static void setActive(View view, boolean activated) {
        view.setActivated(activated);
    }

    /** Checks a checkable view; any other view shows the state as selected. */
    public static void setChecked(View view, boolean checked) {
        if (view instanceof Checkable) {
            ((Checkable) view).setChecked(checked);
        } else {
            view.setSelected(checked);
        }
    }

    public static void bindChecked(View view, boolean checked) {
        setChecked(view, checked);
    }
}
