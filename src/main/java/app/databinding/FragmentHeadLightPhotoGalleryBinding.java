/*
 * Holds the gallery layout's views and its view model for the implementation class, which fills
 * the final fields through this constructor. The implementation rewrites the lists, tab texts and
 * indicator whenever the view model or its loading state changes.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.ui.head_light.HeadLightPhotoGalleryViewModel;

/**
 * Base binding of fragment_head_light_photo_gallery: two lists (photos, videos), their two tab
 * texts and the tab indicator behind them.
 */
public abstract class FragmentHeadLightPhotoGalleryBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerFirst;

    @NonNull
    public final RecyclerView recyclerSecond;

    @NonNull
    public final TextView textFirstTab;

    @NonNull
    public final TextView textSecondTab;

    @NonNull
    public final View tabIndicator;

    /**
     * Set through setVariable with id 10 in the implementation, which also reports the change as
     * property 10.
     */
    @Bindable
    public HeadLightPhotoGalleryViewModel mViewModel;

    /**
     * The local field count is the number of observable slots; the implementation passes one, for
     * the loading state.
     */
    protected FragmentHeadLightPhotoGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerFirst, RecyclerView recyclerSecond, TextView textFirstTab,
            TextView textSecondTab, View tabIndicator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerFirst = recyclerFirst;
        this.recyclerSecond = recyclerSecond;
        this.textFirstTab = textFirstTab;
        this.textSecondTab = textSecondTab;
        this.tabIndicator = tabIndicator;
    }

    @NonNull
    public static FragmentHeadLightPhotoGalleryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates the layout and returns its binding, using the app-wide default binding
        // component.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_head_light_photo_gallery, root,
                attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
