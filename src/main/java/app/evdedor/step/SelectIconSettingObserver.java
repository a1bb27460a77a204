/*
 * Applies LiveData to SelectIconFragment. Kind 0 hands the secondary icon list to its adapter.
 * Other kinds set the action bar title to the add-device-setting label when the flag is true.
 */
package app.evdedor.step;

import androidx.lifecycle.Observer;

import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.ui.ghost_box.add_step.SelectIconFragment;

import java.util.List;

public final class SelectIconSettingObserver implements Observer {
    public final int kind;
    public final SelectIconFragment fragment;

    public SelectIconSettingObserver(SelectIconFragment selectIconFragment, int i) {
        this.kind = i;
        this.fragment = selectIconFragment;
    }

    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                SelectIconFragment selectIconFragment = this.fragment;
                List list = (List) obj;
                // This is the second list; SelectIconListObserver feeds the primary one.
                selectIconFragment.secondaryIconAdapter.submitList(list);
                return;
            default:
                SelectIconFragment selectIconFragment2 = this.fragment;
                Boolean bool = (Boolean) obj;
                int defaultIndex = SelectIconFragment.DEFAULT_INDEX;
                // A false value leaves the current title as it is. A null Boolean throws
                // NullPointerException on unboxing.
                if (bool.booleanValue()) {
                    selectIconFragment2.getSupportActionBar().setTitle(selectIconFragment2.getString(R.string.label_add_device_setting_upper));
                    return;
                }
                return;
        }
    }
}
