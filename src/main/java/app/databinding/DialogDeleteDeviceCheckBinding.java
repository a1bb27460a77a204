/*
 * Base for the delete-device-check dialog binding: it has no views or variables of its own and
 * only offers an inflate call that builds dialog_delete_device_check and casts the result to this
 * type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zennolia.projectx.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.zennolia.projectx.ih.R;

public abstract class DialogDeleteDeviceCheckBinding extends ViewDataBinding {
    public DialogDeleteDeviceCheckBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }

    public static DialogDeleteDeviceCheckBinding inflate(final LayoutInflater inflater,
            final ViewGroup root,
            final boolean attachToRoot) {

        // reads the shared binder mapper; the value itself is not used
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
        // The cast throws ClassCastException if that layout's binding is not a
        // DialogDeleteDeviceCheckBinding.
        return (DialogDeleteDeviceCheckBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_delete_device_check, root, attachToRoot, null);
    }
}
