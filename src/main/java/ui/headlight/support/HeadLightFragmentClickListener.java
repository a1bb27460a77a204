/*
 * Click handler shared by HeadLightFragment views, with the branch chosen by the action code given
 * at construction. Action 0 toggles a light group. Any other value sets the view model's enabled
 * LiveData to true.
 */
package ui.headlight.support;

import android.view.View;

import com.zennolia.projectx.ui.head_light.HeadLightFragment;
import com.zennolia.projectx.ui.head_light.HeadLightViewModel;

public final class HeadLightFragmentClickListener implements View.OnClickListener {

    public final int action;
    public final HeadLightFragment fragment;

    public HeadLightFragmentClickListener(HeadLightFragment f, int a) {
        action = a;
        fragment = f;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                int i = HeadLightFragment.defaultLayoutId;
                // Both light groups are deselected first and the clicked view is selected after,
                // so the clicked view ends up selected. Its activated state flips on every click.
                fragment.getBinding().lightGroupRight.setSelected(false);
                fragment.getBinding().lightGroupLeft.setSelected(false);
                v.setSelected(true);
                v.setActivated(!v.isActivated());
                break;
            }
            default: {
                int i = HeadLightFragment.defaultLayoutId;
                fragment.getViewModel().enabled.setValue(true);
                break;
            }
        }
    }
}
