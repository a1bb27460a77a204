/*
 * Binds dialog_custom_1_button with no bound views or variables. The 0 passed to the base class
 * means no observable fields are tracked, and inflate goes through inflateInternal with the
 * default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.zennolia.projectx.ih.R;

public abstract class CustomButtonDialogBinding extends ViewDataBinding {

    public CustomButtonDialogBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }

    public static CustomButtonDialogBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                    boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.dialog_custom_1_button,
                root, attachToRoot, null);
    }
}
