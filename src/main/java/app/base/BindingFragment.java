package app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.ui.observers.LiveDataObserver;
import app.viewmodel.ViewModelProvider2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * All fragments which used Binding-View that can extend this class.
 *
 * @param <VM> Generic for the {@link ViewModel view model}. The class used for the generic
 *             extends the {@link ViewModel} that must be included in the app.
 * @param <VDB> Generic for the {@link ViewDataBinding view data binding}. The class used for the
 *              generic extends the {@link ViewDataBinding} that must be included in the app.
 */
public abstract class BindingFragment<VM extends ViewModel, VDB extends ViewDataBinding>
        extends NavigationFragment {

    public VM viewModel;
    public VDB binding;
    public ViewModelProvider.Factory viewModelFactory;

    /**
     * Here will inflate the binding-view of the second generic.
     *
     * @param inflater Inflater to inflate the layout
     * @param container Parent view group
     * @param savedInstanceState Saved instance state
     * @return The root view of the binding instance
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Same rule as the activity: the direct superclass must supply both type arguments as
        // concrete classes.
        Type type = getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            Type[] types = ((ParameterizedType) type).getActualTypeArguments();
            if (types.length < 1 || !ViewModel.class.isAssignableFrom((Class<?>) types[0]))
                throw new IllegalArgumentException("Fragment " + this
                        + " needs to set the first generic class that instanceof the ViewModel class.");

            Class<? extends ViewModel> cls = (Class<? extends ViewModel>) types[0];
            ViewModel viewModel0 = null;
            if (!Modifier.isAbstract(cls.getModifiers())) {
                // The factory is cached once non-null; while createViewModelFactory returns null
                // it is asked again on every view creation.
                if (viewModelFactory == null) viewModelFactory = createViewModelFactory();
                // Scoped to the fragment rather than its view, so get returns the same view model
                // when the view is recreated.
                viewModel0 = viewModelFactory == null ?
                        new ViewModelProvider(this).get(cls) :
                        new ViewModelProvider(this, viewModelFactory).get(cls);
            }
            viewModel = (VM) viewModel0;

            Type type2 = getClass().getGenericSuperclass();
            if (type2 instanceof ParameterizedType) {
                Type[] types2 = ((ParameterizedType) type2).getActualTypeArguments();
                if (types2.length < 2 || !ViewDataBinding.class.isAssignableFrom((Class<?>) types2[1]))
                    throw new IllegalArgumentException("Fragment " + this
                            + " needs to set the second generic class that instanceof the ViewDataBinding class.");

                Class<?> cls2 = (Class<?>) types2[1];
                try {
                    Method method = cls2.getDeclaredMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                    // Not attached here; the fragment manager adds the returned root to the
                    // container.
                    binding = (VDB) method.invoke(null, inflater, container, false);
                } catch (NoSuchMethodException ignored) {
                    binding = null;
                } catch (IllegalAccessException | InvocationTargetException e) {
                    throw new IllegalStateException(e);
                }

                // A missing inflate method makes the fragment viewless instead of failing.
                return binding == null ? null : binding.getRoot();
            } else throw new IllegalArgumentException("Fragment " + this
                    + " needs to set the second generic class that instanceof the ViewDataBinding class.");
        } else throw new IllegalArgumentException("Fragment " + this
                + " needs to set the first generic class that instanceof the ViewModel class.");
    }

    /**
     * Override to supply constructor arguments to the view model; null means the default provider.
     */
    public ViewModelProvider.Factory createViewModelFactory() {
        return null;
    }

    /**
     * Link the viewModel to the binding-view with lifecycle of the fragment view, and call
     * {@link ViewDataBinding#setLifecycleOwner(androidx.lifecycle.LifecycleOwner)}.
     *
     * @param view The View returned by {@link #onCreateView(LayoutInflater, ViewGroup, Bundle)}
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     * from a previous saved state as given here.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (viewModel != null) {
            if (binding != null) binding.setVariable(10, viewModel);
            // Observed with the view lifecycle, so the observer goes away with the view and is
            // registered again on each new view.
            if (viewModel instanceof ViewModelProvider2)
                ((ViewModelProvider2) viewModel).provide().observe(getViewLifecycleOwner(),
                        new LiveDataObserver(this, 24));
        }
        // Uses the view lifecycle, not the fragment's, so binding updates stop after the view is
        // destroyed.
        if (binding != null) binding.setLifecycleOwner(getViewLifecycleOwner());
    }

    /**
     * Throws before onCreateView and always when the first generic class is abstract.
     */
    public final VM getViewModel2() {
        if (viewModel == null)
            throw new IllegalStateException("getViewModel() must be called after onCreateView() and"
                    + " set the first generic class that extends the ViewModel class.");
        return viewModel;
    }

    /**
     * Throws before onCreateView or when the binding class has no matching inflate method.
     */
    public final VDB getBinding2() {
        if (binding == null)
            throw new IllegalStateException("getBinding() must be called after onCreateView() and"
                    + " set the second generic class that extends the ViewDataBinding class.");
        return binding;
    }

    public final VM getViewModel() {
        return getViewModel2();
    }

    public final VDB getBinding() {
        return getBinding2();
    }
}
