/*
 * Acts on the adapter and its listener, cast to RockLightListener, with the constructor's mode
 * choosing one of two actions.
 */
package app.ui;

import android.view.View;

import com.zennolia.projectx.ui.rock_light.RockLightListener;

// Group selection menu click (mode 0) or rename cancel click (other modes)
public final class RockLightEditClickListener implements View.OnClickListener {
    public final int mode;
    public final RockLightEditAdapter adapter;

    public RockLightEditClickListener(RockLightEditAdapter adapter, int mode) {
        this.mode = mode;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                // The field is set before onModeChanged and notifyDataSetChanged, so both the
                // listener and the rebind see mode 2 and the edit row shows group selection.
                adapter.mode = 2;
                ((RockLightListener) adapter.listener).onModeChanged(2);
                adapter.notifyDataSetChanged();
                return;
            default:
                ((RockLightListener) adapter.listener).onCancel();
                return;
        }
    }
}
