/*
 * Declares the data binding type for the notice dialog layout, with a factory that inflates that
 * layout through the data binding runtime and returns the result cast to this type. The
 * constructor registers no observed local fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zennolia.projectx.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.zennolia.projectx.ih.R;

public abstract class DialogNoticeBinding extends ViewDataBinding {

    public DialogNoticeBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }

    public static DialogNoticeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
        return (DialogNoticeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_notice, root, attachToRoot, null);
    }
}
