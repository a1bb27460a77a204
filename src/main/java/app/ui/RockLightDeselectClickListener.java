/*
 * Reports to the adapter's listener, cast to RockLightListener, then sets the selected state of
 * the three group choices it shares with the other group handlers.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import com.zennolia.projectx.ui.rock_light.RockLightListener;

// Group save click (mode 0) or third group button click (other modes)
public final class RockLightDeselectClickListener implements View.OnClickListener {
    public final int mode;
    public final RockLightEditAdapter adapter;
    public final TextView first;
    public final TextView second;
    public final TextView third;

    public RockLightDeselectClickListener(RockLightEditAdapter adapter, TextView first, TextView second, TextView third, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                ((RockLightListener) adapter.listener).onSave(2, null);
                first.setSelected(false);
                second.setSelected(false);
                third.setSelected(false);
                return;
            default:
                ((RockLightListener) adapter.listener).onGroupSelected(3);
                first.setSelected(false);
                second.setSelected(false);
                third.setSelected(true);
                return;
        }
    }
}
