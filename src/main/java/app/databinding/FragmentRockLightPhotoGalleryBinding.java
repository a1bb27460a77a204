/*
 * Abstract binding for the rock light photo gallery screen: it keeps two RecyclerViews for photos
 * and thumbnails, title and count labels, an empty-state view and a bindable view model, all
 * handed in by a subclass constructor. The static inflate builds fragment_rock_light_photo_gallery
 * and returns it cast to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import com.zennolia.projectx.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.ui.rock_light.RockLightPhotoGalleryViewModel;

public abstract class FragmentRockLightPhotoGalleryBinding extends ViewDataBinding {

    public FragmentRockLightPhotoGalleryBinding(Object _bindingComponent, View _root,
            RecyclerView photoList,
            RecyclerView thumbnailList,
            TextView titleText,
            TextView countText,
            View emptyView) {
        // One observed-field slot is reserved; the views are stored straight after the super call,
        // so they are set before any subclass constructor code runs.
        super(_bindingComponent, _root, 1);
        this.photoList = photoList;
        this.thumbnailList = thumbnailList;
        this.titleText = titleText;
        this.countText = countText;
        this.emptyView = emptyView;
    }

    /**
     * Only declared here; nothing in this class assigns or reads the view model.
     */
    @Bindable
    public RockLightPhotoGalleryViewModel mViewModel;

    @NonNull
    public final RecyclerView photoList;

    @NonNull
    public final RecyclerView thumbnailList;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final View emptyView;

    public static FragmentRockLightPhotoGalleryBinding inflate(final LayoutInflater inflater,
            final ViewGroup root,
            final boolean attachToRoot) {

        // reads the shared binder mapper; the value itself is not used
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
        // The cast throws ClassCastException if the inflated layout is bound by a different class.
        return (FragmentRockLightPhotoGalleryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_rock_light_photo_gallery, root, attachToRoot, null);
    }

}
