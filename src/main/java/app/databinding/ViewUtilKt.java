package app.databinding;

/**
 * The view-state adapters of {@link ViewStateBindings} under the name some bindings call them by.
 */
public final class ViewUtilKt extends ViewStateBindings {

    private ViewUtilKt() {
    }
}
