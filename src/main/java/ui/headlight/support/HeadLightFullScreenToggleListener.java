/*
 * Click handler for HeadLightFullScreenFragment, selected by an action code. Action 0 posts a
 * to-be-implemented message. Any other action flips the view model's controlsVisible LiveData
 * between true and false.
 */
package ui.headlight.support;

import android.view.View;

import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.ui.head_light.HeadLightFullScreenFragment;
import com.zennolia.projectx.ui.head_light.HeadLightFullScreenViewModel;

public final class HeadLightFullScreenToggleListener implements View.OnClickListener {

    public final int action;
    public final HeadLightFullScreenFragment fragment;

    public HeadLightFullScreenToggleListener(HeadLightFullScreenFragment f, int a) {
        action = a;
        fragment = f;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                int i = HeadLightFullScreenFragment.defaultLayoutId;
                HeadLightFullScreenViewModel m = fragment.getViewModel();
                m.messageEvent.setValue(m.getString(R.string.msg_to_be_implemented));
                break;
            }
            default: {
                int i = HeadLightFullScreenFragment.defaultLayoutId;
                // The null check guards the unboxing in the negation. While controlsVisible holds
                // no value, clicks change nothing, so it needs an initial value for the toggle to
                // act.
                if (fragment.getViewModel().controlsVisible.getValue() != null) {
                    fragment.getViewModel().controlsVisible.setValue(!fragment.getViewModel().controlsVisible.getValue());
                }
                break;
            }
        }
    }
}
