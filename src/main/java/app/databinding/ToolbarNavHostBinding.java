/*
 * Holds the main activity layout's toolbar for a subclass that supplies it. With zero local fields
 * nothing is observed, and inflate returns the activity_main binding cast to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.widget.AppToolbar;

/**
 * Base binding for the main activity layout: the toolbar above the navigation host. No variables.
 */
public abstract class ToolbarNavHostBinding extends ViewDataBinding {
    public final AppToolbar toolbar;

    public ToolbarNavHostBinding(Object bindingComponent, View root, AppToolbar toolbar) {
        super(bindingComponent, root, 0);
        this.toolbar = toolbar;
    }

    public static ToolbarNavHostBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Null means no custom binding component.
        return (ToolbarNavHostBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, null);
    }
}
