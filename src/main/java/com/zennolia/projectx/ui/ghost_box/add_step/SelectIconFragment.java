/*
 * Shows two icon lists that are bound to a SelectIconViewModel built from the fragment's
 * arguments. Both adapters send a tapped item to the view model's selectIcon, and observers on the
 * view model's lists, busy and flag values and message events push state back into the views.
 * Observers use the view lifecycle owner, so they detach when the view is destroyed even though
 * the fragment and its adapters live on.
 */
package com.zennolia.projectx.ui.ghost_box.add_step;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import app.base.BindingFragment;
import app.callbacks.CallbackDispatcher;
import app.databinding.FragmentSelectIconBinding;
import app.dialog.ClickDispatcher;
import app.evdedor.step.SelectIconDisconnectObserver;
import app.evdedor.step.SelectIconListObserver;
import app.evdedor.step.SelectIconSettingObserver;

import events.LiveEventFactory;

import java.util.Objects;

public class SelectIconFragment
        extends BindingFragment<SelectIconViewModel, FragmentSelectIconBinding> {
    public static final int DEFAULT_INDEX = 0;

    public AlertDialog dialog;
    public IconListAdapter primaryIconAdapter;
    public IconListAdapter secondaryIconAdapter;

    @Override
    public final ViewModelProvider.Factory createViewModelFactory() {
        return new SelectIconViewModel.ViewModelFactory(this);
    }

    @Override
    public final Integer getRequestCode() {
        return 6;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Adapters are made in onCreate, which runs once per fragment instance, so they survive
        // view re-creation. Both send taps to the same selectIcon, which rebuilds both lists, so a
        // pick in one list clears the selection in the other.
        this.primaryIconAdapter = new IconListAdapter(item -> getViewModel().selectIcon(item));
        this.secondaryIconAdapter = new IconListAdapter(item -> getViewModel().selectIcon(item));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ((FragmentSelectIconBinding) getBinding2()).iconList.setAdapter(this.primaryIconAdapter);
        ((FragmentSelectIconBinding) getBinding2()).colorList.setAdapter(this.secondaryIconAdapter);
        ((FragmentSelectIconBinding) getBinding2()).subtitleText.setOnClickListener(new ClickDispatcher(this, 7));
        ((FragmentSelectIconBinding) getBinding2()).hintText.setOnClickListener(new app.evdedor.ui.ClickDispatcher(this, 5));
        ((SelectIconViewModel) getViewModel2()).primaryIcons.observe(getViewLifecycleOwner(), new SelectIconListObserver(this, 0));
        ((SelectIconViewModel) getViewModel2()).secondaryIcons.observe(getViewLifecycleOwner(), new SelectIconSettingObserver(this, 0));
        ((SelectIconViewModel) getViewModel2()).messageEvent.observeEvent(getViewLifecycleOwner(), new SelectIconDisconnectObserver(this, 0));
        ((SelectIconViewModel) getViewModel2()).busy.observe(getViewLifecycleOwner(), new SelectIconListObserver(this, 1));
        ((SelectIconViewModel) getViewModel2()).flag.observe(getViewLifecycleOwner(), new SelectIconSettingObserver(this, 1));
        // The keypad connection state comes from an app-wide event looked up by the string key,
        // not from this view model.
        LiveEventFactory.get("KeypadConnectState").observeEvent(getViewLifecycleOwner(), new SelectIconDisconnectObserver(this, 1));
    }

    @Override
    public final boolean isLoginScreen() {
        // Reports the busy flag, which starts FALSE; requireNonNull throws if busy was ever set to
        // null.
        Boolean bool = (Boolean) ((SelectIconViewModel) getViewModel2()).busy.getValue();
        Objects.requireNonNull(bool);
        return bool.booleanValue();
    }
}
