/*
 * Turns a click on a ghost button into one of its listener's callbacks, with the mode fixed at
 * construction picking the branch. In mode 0 the button's key settings, device state and pair
 * state choose between onClick, onLongClick or no call; any other mode goes straight to
 * onSecondaryClick.
 */
package app.ui;

import android.view.View;

import app.device.DeviceSettings;

import com.zennolia.projectx.model.DeviceState;
import com.zennolia.projectx.widget.GhostButton;

// Handle click on ghost button
public final class GhostButtonClickListener implements View.OnClickListener {
    public final int mode;
    public final GhostButton button;
    public final GhostButton.GhostButtonListener callback;

    public GhostButtonClickListener(GhostButton button, GhostButton.GhostButtonListener callback, int mode) {
        this.mode = mode;
        this.button = button;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0: {
                GhostButton button = this.button;
                GhostButton.GhostButtonListener callback = this.callback;

                DeviceSettings key = button.keyPadKey;
                // Nothing is reported when the button has no key settings or while the device
                // state is STATE_CONNECTING.
                if (key != null && button.deviceState != DeviceState.STATE_CONNECTING) {
                    // Branching on the ordinal ties this to the enum's declaration order. Ordinal
                    // 0 with vibrate off calls onClick. Ordinal 0 with vibrate on calls
                    // onLongClick, and so does ordinal 2. Any other ordinal does nothing.
                    // Reordering the enum constants changes which path runs.
                    int ordinal = key.pairState.ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 2) {
                            return;
                        }
                    } else if (!button.keyPadKey.vibrate) {
                        callback.onClick(button);
                        return;
                    }
                    callback.onLongClick(button);
                }
                return;
            }
            default: {
                GhostButton button = this.button;
                GhostButton.GhostButtonListener callback = this.callback;
                callback.onSecondaryClick(button);
                return;
            }
        }
    }
}
