package app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.util.LayoutFitter;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * All activities which used Binding-View that can extend this class.
 *
 * @param <VM> Generic for the {@link ViewModel view model}. The class used for the generic
 *             extends the {@link ViewModel} that must be included in the app.
 * @param <VDB> Generic for the {@link ViewDataBinding view data binding}. The class used for the
 *              generic extends the {@link ViewDataBinding} that must be included in the app.
 */
public abstract class BindingActivity<VM extends ViewModel, VDB extends ViewDataBinding>
        extends BaseActivity {

    public VM viewModel;
    public VDB binding;

    /**
     * Here will create the view model of the first generic, inflate the binding-view of the
     * second generic into the content view, and call
     * {@link ViewDataBinding#setLifecycleOwner(androidx.lifecycle.LifecycleOwner)}.
     *
     * @param savedInstanceState If the activity is being re-initialized after
     * previously being shut down then this Bundle contains the data it most
     * recently supplied in {@link #onSaveInstanceState(Bundle)}.
     * <b><i>Note: Otherwise it is null.</i></b>
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only the immediate superclass is read, so the subclass must name both generic arguments
        // as concrete classes. A non-parameterized superclass throws IllegalArgumentException, and
        // a type variable argument fails the Class cast.
        Type type = getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            Type[] types = ((ParameterizedType) type).getActualTypeArguments();
            if (types.length < 1 || !ViewModel.class.isAssignableFrom((Class<?>) types[0]))
                throw new IllegalArgumentException("Activity " + this
                        + " needs to set the first generic class that instanceof the ViewModel class.");

            Class<? extends ViewModel> cls = (Class<? extends ViewModel>) types[0];
            // An abstract view model class yields no view model and no binding variable; the
            // activity still works.
            viewModel = Modifier.isAbstract(cls.getModifiers()) ? null :
                    (VM) new ViewModelProvider(this).get(cls);

            LayoutInflater inflater = LayoutInflater.from(this);
            ViewGroup root = findViewById(android.R.id.content);
            Type type2 = getClass().getGenericSuperclass();
            if (type2 instanceof ParameterizedType) {
                Type[] types2 = ((ParameterizedType) type2).getActualTypeArguments();
                if (types2.length < 2 || !ViewDataBinding.class.isAssignableFrom((Class<?>) types2[1]))
                    throw new IllegalArgumentException("Activity " + this
                            + " needs to set the second generic class that instanceof the ViewDataBinding class.");

                Class<?> cls2 = (Class<?>) types2[1];
                try {
                    Method method = cls2.getDeclaredMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                    // Attaches to the content view directly without going through setContentView,
                    // so the fitting done there does not happen; the explicit fit below covers it.
                    // The static inflate is invoked with a null receiver.
                    binding = (VDB) method.invoke(null, inflater, root, true);
                } catch (NoSuchMethodException ignored) {
                    binding = null;
                } catch (IllegalAccessException | InvocationTargetException e) {
                    throw new IllegalStateException(e);
                }

                if (viewModel != null && binding != null) binding.setVariable(10, viewModel);
                if (binding != null) {
                    LayoutFitter layoutFitter = this.layoutFitter;
                    if (layoutFitter == null)
                        throw new IllegalStateException("getLayoutFitUtils() must be called after onCreate()"
                                + " and getLayoutScaleMode() cannot return null.");
                    // Needs super.onCreate to have run first, which assigns layoutFitter.
                    layoutFitter.fit(binding.getRoot());
                    binding.setLifecycleOwner(this);
                }
            } else throw new IllegalArgumentException("Activity " + this
                    + " needs to set the second generic class that instanceof the ViewDataBinding class.");
        } else throw new IllegalArgumentException("Activity " + this
                + " needs to set the first generic class that instanceof the ViewModel class.");
    }

}
