/*
 * Base binding type for the two-button dialog layout, with no variables and no observed fields.
 * inflate builds the layout through data binding and casts the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.zennolia.projectx.ih.R;

public abstract class DialogCustom2ButtonBinding extends ViewDataBinding {

    public DialogCustom2ButtonBinding(Object obj, View view) {
        super(obj, view, 0);
    }

    public static DialogCustom2ButtonBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return (DialogCustom2ButtonBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_custom_2_button, viewGroup, z, null);
    }
}
