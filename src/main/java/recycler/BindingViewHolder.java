/*
 * Builds a row holder by inflating the item layout through the binding class's static inflate
 * method, then keeps the binding recovered from the resulting root view.
 */
package recycler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Objects;

public class BindingViewHolder<VDB extends ViewDataBinding> extends RootViewHolder {

    public final VDB binding;

    public BindingViewHolder(@NonNull ViewGroup parent, Class<? extends VDB> bindingRef)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        super(getRoot(parent, bindingRef));
        // The inflated binding can't be kept across the super call, so it is looked up again from
        // the item view.
        this.binding = DataBindingUtil.getBinding(itemView);
    }

    private static View getRoot(ViewGroup parent, Class<?> bindingRef) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Objects.requireNonNull(parent, "parent is null");
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        // Classes that aren't bindings, or lack a static inflate(LayoutInflater, ViewGroup,
        // boolean), fall through to the IllegalArgumentException; reflection failures become
        // IllegalStateException.
        if (ViewDataBinding.class.isAssignableFrom(bindingRef)) {
            try {
                Method inflateMethod = bindingRef.getDeclaredMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                // attachToParent is false because RecyclerView adds the row view itself; the null
                // receiver works only because inflate is static.
                ViewDataBinding binding = Objects.requireNonNull((ViewDataBinding) inflateMethod.invoke(null, layoutInflater, parent, false), "binding is null");
                return binding.getRoot();
            } catch (NoSuchMethodException ignored) {
                // will throw below
            } catch (IllegalAccessException | InvocationTargetException ee) {
                throw new IllegalStateException(ee);
            }
        }

        throw new IllegalArgumentException("Holder " + bindingRef + " needs to set a generic class that extends the ViewDataBinding class.");
    }

}
