/*
 * Stand-in for FirebaseUI's confirmation-code screen, whose status observer (clear the typed code
 * on failure) the compiler merged into the app's LiveDataObserver. FirebaseUI is not part of this
 * build.
 */
package app.ui.observers;

import android.widget.EditText;

import androidx.fragment.app.Fragment;

public class TextStatusFragment extends Fragment {
    public static final int DEFAULT_STATE = 0;

    public EditText inputText;
}
