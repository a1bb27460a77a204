/*
 * Abstract binding for the rock-light video gallery layout. It exposes two galleries, their tab
 * labels and a tab indicator, and holds the view model the concrete subclass binds from. The
 * inflate factory returns the library's subclass for that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zennolia.projectx.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.ui.rock_light.RockLightVideoGalleryViewModel;

public abstract class RockLightVideoGalleryBinding extends ViewDataBinding {
    public final RecyclerView leftGallery;
    public final RecyclerView rightGallery;
    public final TextView leftTabLabel;
    public final TextView rightTabLabel;
    public final View tabIndicator;
    /**
     * Not final, because the subclass assigns it in setVariable; a direct assignment here skips
     * the dirty flag and rebind that setVariable adds.
     */
    public RockLightVideoGalleryViewModel viewModel;

    public RockLightVideoGalleryBinding(Object _bindingComponent, View _root, RecyclerView leftGallery, RecyclerView rightGallery, TextView leftTabLabel, TextView rightTabLabel, View tabIndicator) {
        // One observable field: the subclass registers the view model's loading-state live data in
        // slot 0.
        super(_bindingComponent, _root, 1);
        this.leftGallery = leftGallery;
        this.rightGallery = rightGallery;
        this.leftTabLabel = leftTabLabel;
        this.rightTabLabel = rightTabLabel;
        this.tabIndicator = tabIndicator;
    }

    public static RockLightVideoGalleryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // static read that makes sure the binding mapper is loaded
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
        // The cast fails with ClassCastException unless the layout maps to a subclass of this
        // type.
        return (RockLightVideoGalleryBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_rock_light_video_gallery, root, attachToRoot,
                null);
    }
}
