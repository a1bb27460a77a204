/*
 * Base factory for a fragment's view models. It hooks into the fragment's saved-state registry and
 * arguments, and it takes the Application from the fragment's activity at construction. Every
 * create call is routed to the subclass's createViewModel with that Application; the key, class
 * and SavedStateHandle are ignored.
 */
package app.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.savedstate.SavedStateRegistryOwner;

import java.util.Objects;

public abstract class FragmentViewModelFactory extends AbstractSavedStateViewModelFactory {
    public final Application application;

    public FragmentViewModelFactory(@NonNull Fragment fragment) {
        // Arguments are evaluated left to right, so a null fragment fails here with its message
        // before fragment.getArguments() runs.
        super((SavedStateRegistryOwner) Objects.requireNonNull(fragment,"fragment is null"),fragment.getArguments());
        // getActivity() returns null for a fragment that is not attached, so the factory must be
        // built while the fragment is attached.
        this.application = fragment
                .getActivity()
                .getApplication();
    }

    public abstract ViewModel createViewModel(@NonNull Application application);

    @NonNull
    @Override
    public final <T extends ViewModel> T create(@NonNull String key, @NonNull Class<T> model, @NonNull SavedStateHandle handle) {
        // Unchecked cast. If createViewModel returns the wrong type, the ClassCastException
        // surfaces at the caller.
        return (T)createViewModel(application);
    }
}
