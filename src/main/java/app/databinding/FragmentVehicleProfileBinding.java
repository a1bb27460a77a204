/*
 * Abstract binding for the vehicle profile screen: the constructor takes seventeen views (a name
 * input, seven image buttons, three RecyclerViews, three EditTexts, a label, a root
 * ConstraintLayout and a divider) and stores each in a public final field. A bindable view model
 * field is left for a subclass to fill. The static inflate builds fragment_vehicle_profile and
 * returns it cast to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import com.zennolia.projectx.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.ui.vehicle.VehicleProfileViewModel;

public abstract class FragmentVehicleProfileBinding extends ViewDataBinding {

    public FragmentVehicleProfileBinding(Object _bindingComponent, View _root,
            AppCompatEditText nameInput,
            AppCompatImageView photoButton,
            AppCompatImageView editButton,
            AppCompatImageView saveButton,
            AppCompatImageView deleteButton,
            AppCompatImageView backButton,
            AppCompatImageView closeButton,
            AppCompatImageView addButton,
            RecyclerView listOne,
            RecyclerView listTwo,
            RecyclerView listThree,
            EditText inputOne,
            EditText inputTwo,
            TextView labelText,
            EditText inputThree,
            ConstraintLayout rootLayout,
            View divider) {
        // Eleven slots are reserved in the table of observed fields for observable values a
        // subclass may register; the stored views themselves are not observed.
        super(_bindingComponent, _root, 11);
        // Views are matched to fields only by parameter position, so the caller's argument order
        // must follow this list exactly; two arguments of the same type, such as any of the seven
        // image buttons, would be swapped without any error.
        this.nameInput = nameInput;
        this.photoButton = photoButton;
        this.editButton = editButton;
        this.saveButton = saveButton;
        this.deleteButton = deleteButton;
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.addButton = addButton;
        this.listOne = listOne;
        this.listTwo = listTwo;
        this.listThree = listThree;
        // The three EditText inputs are not adjacent in the parameter list: labelText sits between
        // inputTwo and inputThree.
        this.inputOne = inputOne;
        this.inputTwo = inputTwo;
        this.labelText = labelText;
        this.inputThree = inputThree;
        this.rootLayout = rootLayout;
        this.divider = divider;
    }

    /**
     * Only declared here; nothing in this class assigns or reads the view model.
     */
    @Bindable
    public VehicleProfileViewModel mViewModel;

    @NonNull
    public final AppCompatEditText nameInput;

    @NonNull
    public final AppCompatImageView photoButton;

    @NonNull
    public final AppCompatImageView editButton;

    @NonNull
    public final AppCompatImageView saveButton;

    @NonNull
    public final AppCompatImageView deleteButton;

    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final AppCompatImageView closeButton;

    @NonNull
    public final AppCompatImageView addButton;

    @NonNull
    public final RecyclerView listOne;

    @NonNull
    public final RecyclerView listTwo;

    @NonNull
    public final RecyclerView listThree;

    @NonNull
    public final EditText inputOne;

    @NonNull
    public final EditText inputTwo;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final EditText inputThree;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final View divider;

    public static FragmentVehicleProfileBinding inflate(final LayoutInflater inflater,
            final ViewGroup root,
            final boolean attachToRoot) {

        // reads the shared binder mapper; the value itself is not used
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
        // The cast throws ClassCastException if the layout's binding is not a
        // FragmentVehicleProfileBinding.
        return (FragmentVehicleProfileBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_vehicle_profile, root, attachToRoot, null);
    }

}
