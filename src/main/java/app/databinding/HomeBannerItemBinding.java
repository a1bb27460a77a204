/*
 * Abstract binding for the adapter_home_banner_item layout. It holds the banner's TextItem and its
 * view holder as public variables, and its static inflate builds the binding through
 * ViewDataBinding.inflateInternal and casts the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.zennolia.projectx.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.ui.home.TextItemAdapter;

public abstract class HomeBannerItemBinding extends ViewDataBinding {


    /**
     * Both variables start null and are assigned directly, without dirty flags or a rebind
     * request.
     */
    @Nullable
    public TextItemAdapter.TextItem bannerItem;
    @Nullable
    public TextItemAdapter.TextItemViewHolder bannerHolder;

    public HomeBannerItemBinding(@NonNull Object dataBindingComponent,
                                 @NonNull View root) {
        super(dataBindingComponent, root, 0);
    }

    @NonNull
    public static HomeBannerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
        // The cast requires the layout to produce a HomeBannerItemBinding; any other binding type
        // throws ClassCastException.
        return (HomeBannerItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_home_banner_item, root, attachToRoot, null);
    }
}
