/*
 * Handles clicks in the button-count menu: kind 0 navigates up without writing anything, and any
 * other kind sets the view model's chosen layout to ten buttons. The twelve-button choice and the
 * write itself are handled by MenuButtonNumberActionListener.
 */
package app.host;

import android.view.View;

import com.zennolia.projectx.model.KeyPadLayoutType;
import com.zennolia.projectx.ui.ghost_box.menu.MenuButtonNumberFragment;
import com.zennolia.projectx.ui.ghost_box.menu.MenuButtonNumberViewModel;

public final class MenuButtonNumberClickListener implements View.OnClickListener {
    public final int kind;
    public final MenuButtonNumberFragment fragment;

    public MenuButtonNumberClickListener(MenuButtonNumberFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.fragment.navigateUp();
                return;
            // Only the stored choice changes; nothing reaches the device until a write is started.
            default:
                ((MenuButtonNumberViewModel) this.fragment.getViewModel2()).layoutType.setValue(KeyPadLayoutType.LAYOUT_10_BUTTONS);
                return;
        }
    }
}
