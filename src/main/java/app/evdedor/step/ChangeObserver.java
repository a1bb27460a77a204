/*
 * LiveData observer for BackLightColorFragment in which kind decides how the new value is read.
 * Kind 0 expects a String and shows it in a short Snackbar on the fragment's view. Any other kind
 * expects a Boolean and, when it is true, sets the action bar title from a string resource.
 */
package app.evdedor.step;

import androidx.lifecycle.Observer;

import com.google.android.material.snackbar.Snackbar;
import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.ui.ghost_box.add_step.BackLightColorFragment;

import java.util.Objects;

public final class ChangeObserver implements Observer {
    public final int kind;
    public final BackLightColorFragment fragment;

    public ChangeObserver(BackLightColorFragment backLightColorFragment, int kind) {
        this.kind = kind;
        fragment = backLightColorFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch(kind) {
            case 0:
                BackLightColorFragment backLightColorFragment = fragment;
                String str = (String) obj;
                int initialIndex = BackLightColorFragment.INITIAL_INDEX;
                // requireView throws IllegalStateException when the fragment has no view, so this
                // branch must only run while the view exists.
                Snackbar.make(backLightColorFragment.requireView(), str, Snackbar.LENGTH_SHORT).show();
                break;
            default:
                BackLightColorFragment backLightColorFragment2 = fragment;
                Boolean bool = (Boolean) obj;
                int initialIndex2 = BackLightColorFragment.INITIAL_INDEX;
                Objects.requireNonNull(backLightColorFragment2);
                // A false value leaves the title as it is, and a null value throws
                // NullPointerException on unboxing.
                if (bool.booleanValue()) {
                    backLightColorFragment2.getSupportActionBar().setTitle(backLightColorFragment2.getString(R.string.label_add_device_setting_upper));
                    break;
                }
                break;
        }
    }
}
