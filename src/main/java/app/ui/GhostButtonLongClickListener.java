/*
 * Turns a long press into a callback, with the mode picking both the view type and the callback
 * type. The stored button and callback are cast on each press, so they must match the mode or a
 * ClassCastException follows.
 */
package app.ui;

import android.view.View;

import com.zennolia.projectx.widget.GhostButton;
import com.zennolia.projectx.widget.RockLightGroupButton;

import pairing.PairState;

// Handle long click on ghost button (mode 0) or rock light group button (other modes)
public final class GhostButtonLongClickListener implements View.OnLongClickListener {
    public final int mode;
    public final View button;
    public final Object callback;

    public GhostButtonLongClickListener(View button, Object callback, int mode) {
        this.mode = mode;
        this.button = button;
        this.callback = callback;
    }

    @Override
    public boolean onLongClick(View view) {
        switch (mode) {
            case 0: {
                GhostButton button = (GhostButton) this.button;
                GhostButton.GhostButtonListener callback = (GhostButton.GhostButtonListener) this.callback;

                // Returning true consumes the press, so Android performs no click afterwards.
                // Returning false, when there is no key or its pair state is STATE_NOT_PAIR, lets
                // the normal click path still run.
                if (button.keyPadKey != null && button.keyPadKey.pairState != PairState.STATE_NOT_PAIR) {
                    callback.onCancel();
                    return true;
                }
                return false;
            }
            default: {
                RockLightGroupButton.ItemListener callback = (RockLightGroupButton.ItemListener) this.callback;
                callback.onItemLongClick((RockLightGroupButton) this.button);
                return true;
            }
        }
    }
}
