/*
 * Shows the save-preset screen. It wires a cancel button and a save button to listeners built
 * around this fragment, and observes the view model's event stream while the view exists. It
 * supplies no factory of its own, and MenuSavePresetViewModel's constructor takes only the
 * Application.
 */
package com.zennolia.projectx.ui.ghost_box.menu;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.base.BindingFragment;
import app.evdedor.ui.SwitchObserver;
import app.databinding.FragmentMenuSavePresetBinding;
import app.dialog.ClickDispatcher;

public class MenuSavePresetFragment extends BindingFragment<MenuSavePresetViewModel, FragmentMenuSavePresetBinding> {

    public final static int DEFAULT_VALUE = 0;

    @NonNull

    @Override
    public Integer getRequestCode() {
        return 6;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getBinding2().cancelButton.setOnClickListener(new ClickDispatcher(this, 10));
        getBinding2().saveButton.setOnClickListener(new app.evdedor.ui.ClickDispatcher(this, 8));
        // The observer is bound to getViewLifecycleOwner(), so it ends with the view.
        getViewModel2().messageEvent.observe(getViewLifecycleOwner(), new SwitchObserver(this, 8));
    }
}
