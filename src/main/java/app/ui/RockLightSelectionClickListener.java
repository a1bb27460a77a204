/*
 * Reports to the adapter's listener, cast to RockLightListener, and updates the selected state of
 * the three group choices it shares with the other group handlers.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import com.zennolia.projectx.ui.rock_light.RockLightListener;

// Group cancel click (mode 0) or second group button click (other modes)
public final class RockLightSelectionClickListener implements View.OnClickListener {
    public final int mode;
    public final RockLightEditAdapter adapter;
    public final TextView first;
    public final TextView second;
    public final TextView third;

    public RockLightSelectionClickListener(RockLightEditAdapter adapter, TextView first, TextView second, TextView third, int mode) {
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
                // Cancel takes two steps. With a choice selected, a press reports group 0 and
                // clears all three; only a press with nothing selected calls onCancel. Example:
                // with the second group selected, the first press reports 0 and the next press
                // cancels.
                if (!first.isSelected() && !second.isSelected() && !third.isSelected()) {
                    ((RockLightListener) adapter.listener).onCancel();
                } else {
                    // Clear the current selection first
                    ((RockLightListener) adapter.listener).onGroupSelected(0);
                    first.setSelected(false);
                    second.setSelected(false);
                    third.setSelected(false);
                }
                return;
            default:
                ((RockLightListener) adapter.listener).onGroupSelected(2);
                first.setSelected(false);
                second.setSelected(true);
                third.setSelected(false);
                return;
        }
    }
}
