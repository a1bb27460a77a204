/*
 * Inflates the dialog_device_occupied layout through ViewDataBinding.inflateInternal with a null
 * binding component, and exposes no view fields of its own.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zennolia.projectx.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.zennolia.projectx.ih.R;

public abstract class DialogDeviceOccupiedBinding extends ViewDataBinding {
    public DialogDeviceOccupiedBinding(Object obj, View view) {
        // The 0 is the count of observable fields, so nothing in this binding ever marks itself
        // dirty.
        super(obj, view, 0);
    }

    public static DialogDeviceOccupiedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
        return (DialogDeviceOccupiedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_device_occupied, parent, attachToParent, null);
    }
}
