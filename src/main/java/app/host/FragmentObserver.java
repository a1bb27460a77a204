package app.host;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;

import app.ui.actions.DialogClickListener;
import app.ui.LoadingDialogBuilder;

import com.google.android.material.snackbar.Snackbar;
import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.model.DeviceState;
import com.zennolia.projectx.ui.ghost_box.menu.MenuShareCodeFragment;

/**
 * Kind 0 shows each emitted String as a Snackbar on the fragment's view. Any other kind watches
 * the device state.
 */
public final class FragmentObserver implements Observer {
    public final int kind;
    public final MenuShareCodeFragment fragment;
    public FragmentObserver(MenuShareCodeFragment fragment, final int kind) {
        super();
        this.kind = kind;
        this.fragment = fragment;
    }
    @Override
    public final void onChanged(Object object) {
        switch(kind) {
            case 0: {
                androidx.fragment.app.Fragment current = this.fragment;
                final String it = (String) object;
                Snackbar.k(current.h0(), (CharSequence)it).l();
                return;
            }
            default: {
                androidx.fragment.app.Fragment fragment = this.fragment;
                // Only STATE_DISCONNECTED opens the dialog, and each such emission builds a fresh
                // one. Every other value is ignored.
                if (object != DeviceState.STATE_DISCONNECTED) { return; }
                Context context = fragment.g0();
                // Resolve the dialog theme and build the themed context for the builder
                int theme = AlertDialog.i(context, 0);
                Context themedContext = new ContextThemeWrapper(context, AlertDialog.i(context, theme));
                LayoutInflater inflater = (LayoutInflater) themedContext.getSystemService("layout_inflater");
                AlertDialog.Builder builderContext = new LoadingDialogBuilder(themedContext);
                AlertController.AlertParams builderData = builderContext.a;
                builderData.k = false;
                builderData.d = "Keypad disconnected";
                builderData.f = "Press Confirm and return to the Keypad page to reconnect";
                // The confirm button passes the fragment to DialogClickListener with selector 5.
                builderContext.c(fragment.w(R.string.label_confirm_upper), new DialogClickListener(fragment, 5));
                builderContext.e();
                return;
            }
        }
    }
}
