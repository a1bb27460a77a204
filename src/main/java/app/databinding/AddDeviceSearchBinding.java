/*
 * Abstract binding for the add-device search screen. It holds the empty-state text, the search
 * button, the result and history lists and a view model variable, and inflates the search fragment
 * layout into a generated subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.ui.add_device.AddDeviceSearchViewModel;

public abstract class AddDeviceSearchBinding extends ViewDataBinding {
    public final TextView emptyText;
    public final RecyclerView historyList;
    public final RecyclerView resultsList;
    public final Button searchButton;
    public AddDeviceSearchViewModel mViewModel;

    public AddDeviceSearchBinding(Object obj, View view, TextView textView, Button button, RecyclerView recyclerView, RecyclerView recyclerView2) {
        // The final 1 reserves one observed local field slot for the concrete binding to register.
        super(obj, view, 1);
        this.emptyText = textView;
        this.searchButton = button;
        this.resultsList = recyclerView;
        this.historyList = recyclerView2;
    }

    public static AddDeviceSearchBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing null means the default DataBindingComponent is used; attachToParent decides
        // whether the inflated root is added to viewGroup.
        return (AddDeviceSearchBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_add_device_search, viewGroup, attachToParent, null);
    }
}
