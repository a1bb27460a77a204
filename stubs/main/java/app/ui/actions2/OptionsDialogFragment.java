/*
 * Stand-in for the Facebook SDK's device-login dialog (com.facebook.login.DeviceAuthDialog), whose
 * button lambdas the compiler merged into the app's ClickDispatcher and DialogClickAction. The SDK
 * login flow is not part of this build; only the members those lambdas call are here.
 */
package app.ui.actions2;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.DialogFragment;

public class OptionsDialogFragment extends DialogFragment {
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }

    public Dialog dialog;
    public AuthClient.Request pendingRequest;

    /** The dialog's content view; the stand-in has no confirmation-code layout. */
    public View createContentView(boolean confirmation) {
        return new View(requireContext());
    }

    public void startRequest(AuthClient.Request request) {
        pendingRequest = request;
    }

    /** The cancel button: closes the dialog. */
    public void onButtonClicked() {
        pendingRequest = null;
        dismiss();
    }
}
