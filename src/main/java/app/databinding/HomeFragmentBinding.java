/*
 * Abstract binding for the home fragment layout. It exposes the banner, the page indicator and the
 * list, and inflate builds the generated subclass from fragment_home.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennolia.projectx.ih.R;
import com.to.aboomy.pager2banner.Banner;
import com.to.aboomy.pager2banner.IndicatorView;

public abstract class HomeFragmentBinding extends ViewDataBinding {
    public final Banner banner;
    public final IndicatorView indicator;
    public final RecyclerView list;

    public HomeFragmentBinding(Object obj, View view, IndicatorView indicatorView, RecyclerView recyclerView, Banner banner) {
        // The 0 means no observed local fields, so nothing here rebinds when data changes.
        super(obj, view, 0);
        this.indicator = indicatorView;
        this.list = recyclerView;
        this.banner = banner;
    }

    public static HomeFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing null means the default DataBindingComponent is used.
        return (HomeFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_home, viewGroup, attachToParent, null);
    }
}
