/*
 * Sets up the headlight screen: it turns on the options menu, observes the view model's message
 * stream, and attaches click handlers to the brightness and mode icons and to the left and right
 * light groups. Both light groups are put into move mode and share one click listener instance.
 * The menu's single entry is matched by its title, and tapping it only posts a to-be-implemented
 * message through the view model.
 */
package com.zennolia.projectx.ui.head_light;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.base.BindingFragment;
import com.zennolia.projectx.ih.R;
import app.databinding.FragmentHeadLightBinding;
import ui.headlight.support.HeadLightFragmentClickListener;
import app.evdedor.ui.ClickDispatcher;
import app.ui.devices.FragmentObserver;

import java.util.Objects;

public class HeadLightFragment extends
        BindingFragment<HeadLightViewModel, FragmentHeadLightBinding> {

    public static final int defaultLayoutId;

    /**
     * Created with the fragment and set on both light groups, so the two share one handler.
     */
    public final HeadLightFragmentClickListener modeClickListener = new HeadLightFragmentClickListener(this, 0);

    static {
        defaultLayoutId = 0;
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call the fragment's onCreateOptionsMenu is not invoked, and the "Menu"
        // entry never appears.
        setHasOptionsMenu(true);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getViewModel2().messageEvent
                .observe(getViewLifecycleOwner(), new FragmentObserver(HeadLightFragment.this, 9));

        getBinding2().brightnessIcon.setOnClickListener(new ClickDispatcher(HeadLightFragment.this, 11));

        getBinding2().modeIcon.setOnClickListener(new HeadLightFragmentClickListener(HeadLightFragment.this, 1));

        getBinding2().lightGroupLeft.setIsMoveMode(true);
        getBinding2().lightGroupRight.setIsMoveMode(true);
        getBinding2().lightGroupLeft.setOnClickListener(modeClickListener);
        getBinding2().lightGroupRight.setOnClickListener(modeClickListener);
    }

    @Override
    public final void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // onOptionsItemSelected recognises this item only by the title "Menu", so both literals must stay identical.
        menu.add("Menu")
                .setIcon(R.drawable.shape_menu)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Objects.equals calls equals on the returned title, so a match depends on that title
        // equalling the String "Menu".
        if (Objects.equals(item.getTitle(), "Menu")) {
            final HeadLightViewModel viewModel = getViewModel2();
            // The message reaches the screen through the observer registered on messageEvent in
            // onViewCreated.
            viewModel.messageEvent.setValue(viewModel.getString(R.string.msg_to_be_implemented));
            return true;
        }
        // Returning false leaves items this fragment did not add to other handlers.
        return false;
    }
}
