package com.zennolia.projectx.ui.rock_light;

import app.ui.RockLightEditAdapter;

/**
 * Edit-panel events of the rock light screen: a mode chosen from the menu (0 move, 1 rename,
 * 2 group selection), a group chosen in group selection (0 clears it), save and cancel.
 */
public interface RockLightListener extends RockLightEditAdapter.RockLightEditCallback {

    void onCancel();

    void onGroupSelected(int group);

    void onModeChanged(int mode);

    void onSave(int mode, String label);
}
