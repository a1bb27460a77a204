/*
 * Click handler for HeadLightFullScreenFragment, selected by an action code. Action 0 navigates
 * up. Every other code posts a to-be-implemented message through the view model's messageEvent.
 */
package ui.headlight.support;

import android.view.View;

import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.ui.head_light.HeadLightFullScreenFragment;
import com.zennolia.projectx.ui.head_light.HeadLightFullScreenViewModel;

public final class HeadLightFullScreenClickListener implements View.OnClickListener {

    public final int action;
    public final HeadLightFullScreenFragment fragment;

    public HeadLightFullScreenClickListener(HeadLightFullScreenFragment f, int a) {
        action = a;
        fragment = f;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                int i = HeadLightFullScreenFragment.defaultLayoutId;
                fragment.navigateUp();
                break;
            }
            default: {
                int i = HeadLightFullScreenFragment.defaultLayoutId;
                // The message text comes from the view model's own getString, so the handler needs
                // no context of its own.
                HeadLightFullScreenViewModel m = fragment.getViewModel();
                m.messageEvent.setValue(m.getString(R.string.msg_to_be_implemented));
                break;
            }
        }
    }
}
