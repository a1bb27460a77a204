/*
 * Abstract binding for the delete-check dialog. Its inflate method builds the view tree from
 * R.layout.dialog_delete_ghost_box_check through ViewDataBinding, which returns the concrete
 * subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zennolia.projectx.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.zennolia.projectx.ih.R;

public abstract class DialogDeleteEvdeDorCheckBinding extends ViewDataBinding {
    public static DialogDeleteEvdeDorCheckBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        DataBinderMapperImpl mapperImpl = androidx.databinding.DataBindingUtil.sMapper;
        return (DialogDeleteEvdeDorCheckBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_delete_ghost_box_check, container, attachToParent, null);
    }

    public DialogDeleteEvdeDorCheckBinding(Object obj, View view) {
        // Zero observable local fields are declared, so no value is watched for changes.
        super(obj, view, 0);
    }
}
