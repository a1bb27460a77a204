/*
 * Stand-in for a FirebaseUI sign-in screen whose input-field click lambda (clear the field's
 * error) the compiler merged into the app's ClickDispatcher. FirebaseUI is not part of this build.
 */
package app.ui.observers;

import com.google.android.material.textfield.TextInputLayout;

public class ErrorObserver {
    public TextInputLayout inputField;
}
