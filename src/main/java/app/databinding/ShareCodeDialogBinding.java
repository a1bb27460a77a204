/*
 * Abstract binding for the share-code dialog layout with no view fields, plus an inflate factory
 * for the library's concrete subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zennolia.projectx.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.zennolia.projectx.ih.R;

public abstract class ShareCodeDialogBinding extends ViewDataBinding {

    public ShareCodeDialogBinding(Object bindingComponent, View view) {
        // 0 observable fields; the dialog binds no data.
        super(bindingComponent, view, 0);
    }

    public static ShareCodeDialogBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToRoot) {
        // static read that makes sure the binding mapper is loaded
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
        return (ShareCodeDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_share_code, viewGroup, attachToRoot, null);
    }
}
