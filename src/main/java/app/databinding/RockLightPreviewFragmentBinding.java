/*
 * Abstract binding for R.layout.fragment_rock_light_preview, whose only exposed view is a
 * RecyclerView. The inflate method builds the tree through ViewDataBinding, and the constructor
 * stores the list for callers to configure.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zennolia.projectx.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennolia.projectx.ih.R;

public abstract class RockLightPreviewFragmentBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public static RockLightPreviewFragmentBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        DataBinderMapperImpl mapperImpl = androidx.databinding.DataBindingUtil.sMapper;
        return (RockLightPreviewFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_rock_light_preview, container, attachToParent, null);
    }

    public RockLightPreviewFragmentBinding(Object obj, View view, RecyclerView recyclerView) {
        // No observable local fields are declared, so nothing in this binding is watched for
        // changes.
        super(obj, view, 0);
        this.recyclerView = recyclerView;
    }
}
