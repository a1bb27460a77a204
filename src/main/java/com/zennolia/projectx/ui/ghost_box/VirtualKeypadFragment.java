/*
 * Hosts the virtual keypad screen: GhostButton gestures and one action-bar item are forwarded to
 * VirtualKeypadViewModel, and its events are observed for the lifetime of each view. The view
 * model's scanning follows onStart and onStop, and the model itself is built by its nested Factory
 * from this fragment's arguments. The root view is a bare FrameLayout; binding2, when set, is
 * detached and its views removed by clearBinding as the view is destroyed.
 */
package com.zennolia.projectx.ui.ghost_box;

import app.base.BindingFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.evdedor.ui.MessageObserver;
import app.evdedor.ui.VirtualKeypadDialogObserver;
import app.evdedor.ui.VirtualKeypadObserver;

import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.widget.GhostButton;

import java.util.Objects;

public class VirtualKeypadFragment extends BindingFragment<VirtualKeypadViewModel, ViewDataBinding>
{
    public static final int DEFAULT_INDEX = 0;
    /**
     * When non-null, clearBinding clears its lifecycle owner, empties the root FrameLayout and
     * resets the field to null.
     */
    public ViewDataBinding binding2;
    public androidx.appcompat.app.AlertDialog dialog;

    /**
     * Maps each button gesture to one view-model call and passes the button's key. A null key is
     * ignored by every target except onEditEvdeDor, which throws.
     */
    public final GhostButton.GhostButtonListener buttonListener = new GhostButton.GhostButtonListener()
    {
        @Override
        public void onClick(final GhostButton button)
        {
            getViewModel().onAddEvdeDor(button.getKeyPadKey());
        }

        @Override
        public void onLongClick(final GhostButton button)
        {
            getViewModel().onConnectKeyPad(button.getKeyPadKey());
        }

        @Override
        public void onConfirm(final GhostButton button)
        {
            getViewModel().showKeyPadMenu(button.getKeyPadKey());
        }

        @Override
        public void onCancel()
        {
            getViewModel().requestExit();
        }

        @Override
        public void onEdit(final GhostButton button)
        {
            getViewModel().onEditEvdeDor(button.getKeyPadKey());
        }
    };

    @Override
    public final void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Without this flag, onCreateOptionsMenu and onOptionsItemSelected are never called for
        // this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public final void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        // The item is recognized by the title "Menu" in onOptionsItemSelected, so both strings
        // must stay equal.
        menu.add("Menu").setIcon(R.drawable.shape_menu).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem item)
    {
        if (Objects.equals(item.getTitle(), "Menu")) {
            getViewModel().showKeyPadNumberMenu();
            return true;
        }

        // False lets the activity or other fragments handle items not added here.
        return false;
    }


    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState)
    {
        // The base setup still runs, but its returned view is not used; the root is a new empty
        // FrameLayout.
        super.onCreateView(inflater, container, savedInstanceState);
        return new FrameLayout(inflater.getContext());
    }

    /**
     * Uses requireView, so it must run while the view still exists, which is why onDestroyView
     * calls it before super.
     */
    public final void clearBinding()
    {
        if (binding2 != null) {
            // Dropping the lifecycle owner stops the binding from observing LiveData once the view
            // is gone.
            binding2.setLifecycleOwner(null);
            ViewGroup root = (ViewGroup) requireView();
            root.removeAllViews();
            binding2 = null;
        }
    }

    @Override
    public final Integer getRequestCode()
    {
        return 0x6;
    }

    @Override
    public final ViewModelProvider.Factory createViewModelFactory()
    {
        return new VirtualKeypadViewModel.Factory(this);
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // All six subscriptions use the view lifecycle owner, so they end when the view is
        // destroyed and are made afresh when it is recreated; each observer gets this fragment and
        // a selector number.
        getViewModel().dialogMessage.observe(getViewLifecycleOwner(), new VirtualKeypadObserver(this, 0));

        getViewModel().exitRequested.observe(getViewLifecycleOwner(), new VirtualKeypadDialogObserver(this, 0));

        getViewModel().messageEvent.observe(getViewLifecycleOwner(), new MessageObserver(this, 0));

        getViewModel().connectionEvents.observe(getViewLifecycleOwner(), new VirtualKeypadObserver(this, 1));

        getViewModel().deleteCheckEvent.observe(getViewLifecycleOwner(), new VirtualKeypadDialogObserver(this, 1));

        getViewModel().notConnectDialogEvent.observe(getViewLifecycleOwner(), new MessageObserver(this, 1));

    }

    @Override
    public final void onDestroyView()
    {
        clearBinding();
        super.onDestroyView();
    }

    @Override
    public final void onStart()
    {
        super.onStart();
        // Scanning runs only while the fragment is started: it begins here and stops in onStop.
        getViewModel().onResume();
    }

    @Override
    public final void onStop()
    {
        getViewModel().onPause();
        super.onStop();
    }

    @Override
    public final boolean isLoginScreen()
    {
        // True while the connection manager is busy, or when an exit was pending, which is then
        // cleared; false only when idle with no pending exit.
        return getViewModel().requestExitFromMain();
    }
}
