/*
 * Acts on the adapter and its listener, cast to RockLightListener, with the constructor's mode
 * choosing between switching the edit row to move, switching it to rename, or saving a move.
 */
package app.ui;

import android.view.View;

import com.zennolia.projectx.ui.rock_light.RockLightListener;

// Move menu click (mode 0), rename menu click (mode 1) or move save click (other modes)
public final class RockLightSelectClickListener implements View.OnClickListener {
    public final int mode;
    public final RockLightEditAdapter adapter;

    public RockLightSelectClickListener(RockLightEditAdapter adapter, int mode) {
        this.mode = mode;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                // Each switch writes the adapter field before notifying, so the rebound row uses
                // the new mode: 0 shows move and 1 shows rename.
                adapter.mode = 0;
                ((RockLightListener) adapter.listener).onModeChanged(0);
                adapter.notifyDataSetChanged();
                return;
            case 1:
                adapter.mode = 1;
                ((RockLightListener) adapter.listener).onModeChanged(1);
                adapter.notifyDataSetChanged();
                return;
            default:
                ((RockLightListener) adapter.listener).onSave(0, null);
                return;
        }
    }
}
