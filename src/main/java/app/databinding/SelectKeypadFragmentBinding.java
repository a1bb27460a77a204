/*
 * Holds the two buttons and two device RecyclerViews handed in by the subclass, plus the @Bindable
 * view model, for fragment_select_keypad. The layout is inflated through inflateInternal with the
 * default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.ui.home.SelectKeypadViewModel;

public abstract class SelectKeypadFragmentBinding extends ViewDataBinding {

    public final Button rightButton;
    public final Button leftButton;
    public final RecyclerView myDeviceList;
    public final RecyclerView otherDeviceList;

    @Bindable
    public SelectKeypadViewModel viewModel;

    /**
     * Parameters arrive as left then right, while the fields are declared right first; each is
     * assigned by name, so declaration order has no effect.
     */
    public SelectKeypadFragmentBinding(Object _bindingComponent, View _root, Button leftButton,
                                       Button rightButton, RecyclerView myDeviceList,
                                       RecyclerView otherDeviceList) {
        // One observer slot, which the subclass uses for the mapped selectedDevice LiveData.
        super(_bindingComponent, _root, 1);
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.myDeviceList = myDeviceList;
        this.otherDeviceList = otherDeviceList;
    }

    public static SelectKeypadFragmentBinding inflate(
            LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.fragment_select_keypad,
                root, attachToRoot, null);
    }
}
