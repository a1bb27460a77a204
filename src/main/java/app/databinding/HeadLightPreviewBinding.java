/*
 * Abstract binding for the head-light preview layout that exposes its recycler view, with an
 * inflate factory that yields the library's concrete subclass for that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zennolia.projectx.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennolia.projectx.ih.R;

public abstract class HeadLightPreviewBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public HeadLightPreviewBinding(Object bindingComponent, View view, RecyclerView recyclerView) {
        // 0 means no observable fields; the preview has nothing to watch for changes.
        super(bindingComponent, view, 0);
        this.recyclerView = recyclerView;
    }

    public static HeadLightPreviewBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToRoot) {
        // static read that makes sure the binding mapper is loaded
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
        return (HeadLightPreviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_head_light_preview, viewGroup, attachToRoot, null);
    }
}
