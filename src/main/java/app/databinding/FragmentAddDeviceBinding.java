/*
 * Abstract binding for the add-device fragment layout that exposes its RecyclerView; inflate
 * delegates to inflateInternal, which picks the concrete binding for that layout, and the flag
 * follows LayoutInflater's attachToRoot meaning.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennolia.projectx.ih.R;

public abstract class FragmentAddDeviceBinding extends ViewDataBinding {
    
    public final RecyclerView recyclerView;
    
    public FragmentAddDeviceBinding(Object o, View view, RecyclerView rv) {
        super(o, view, 0);
        recyclerView = rv;
    }
    
    public static FragmentAddDeviceBinding inflate(LayoutInflater inflater, ViewGroup group, boolean b) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_add_device, group, b, null);
    }
}
