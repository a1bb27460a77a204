/*
 * Abstract data binding base for the dialog_add_ghost_box_occupied layout. Its static inflate
 * passes the layout to ViewDataBinding.inflateInternal with no binding component and casts the
 * result to this type.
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

public abstract class EvdeDorOccupiedBinding extends ViewDataBinding {
    public EvdeDorOccupiedBinding(@NonNull Object dataBindingComponent,
                                   @NonNull View root) {
        // The 0 is the local field count, so this base class observes no LiveData or Observable
        // fields of its own.
        super(dataBindingComponent, root, 0);
    }

    @NonNull
    public static EvdeDorOccupiedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
        // The cast requires dialog_add_ghost_box_occupied to produce a EvdeDorOccupiedBinding.
        // Any other binding type throws ClassCastException.
        return (EvdeDorOccupiedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_add_ghost_box_occupied, root, attachToRoot, null);
    }
}
