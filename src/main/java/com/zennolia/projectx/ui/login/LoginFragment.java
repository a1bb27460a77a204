package com.zennolia.projectx.ui.login;

import static android.app.Activity.RESULT_OK;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.n_2;

import actions.ClickDispatcher;
import app.base.BindingFragment;
import callbacks.ClickHandler;
import app.databinding.LoginFragmentBinding;

import com.google.firebase.auth.FirebaseAuth;

import java.util.Collections;
import java.util.List;

import app.ui.actions2.h_2;

import w3.b_2;

public class LoginFragment extends BindingFragment<LoginViewModel, LoginFragmentBinding> {

    public static final int REQUEST_CODE = 0;
    public List<b_2.b_3> appleProviders;
    public List<b_2.b_3> defaultProviders;
    public final n_2 signInLauncher;

    public LoginFragment() {
        Bundle bundle = new Bundle();
        // Construction fails with IllegalArgumentException unless "apple.com" appears in at least
        // one of the two provider lists checked here.
        if (!b_2.c.contains("apple.com") && !b_2.d.contains("apple.com")) {
            throw new IllegalArgumentException("Unknown provider: apple.com");
        }
        // These keys set up a generic OAuth provider: its id, the display name and the button
        // layout.
        bundle.putString("generic_oauth_provider_id", "apple.com");
        bundle.putString("generic_oauth_provider_name", "Apple");
        bundle.putInt("generic_oauth_button_id", com.zennolia.projectx.ih.R.layout.fui_idp_button_apple);
        appleProviders = Collections.singletonList(new b_2.b_3("apple.com", bundle));
        defaultProviders = Collections.singletonList(new b_2.b_3.d_2().a());
        // Results from this launcher go to onSignInResult.
        signInLauncher = (n_2) d0(new d.e(1), o -> onSignInResult((x3.b_2) o));
    }

    @Override
    public final void K(Bundle bundle) {
        super.K(bundle);
    }

    @Override
    public final void Z(View view, Bundle bundle) {
        super.Z(view, bundle);
        getSupportActionBar().o(false);
        getBinding().appleButton.setOnClickListener(new ClickDispatcher(this, 0));
        getBinding().googleButton.setOnClickListener(new ClickHandler(this, 13));
        getBinding().facebookButton.setOnClickListener(new h_2(this, 9));
        getBinding().guestText.setOnClickListener(new ClickDispatcher(this, 1));
    }

    private void onSignInResult(x3.b_2 result) {
        // Only RESULT_OK navigates up; any other result leaves the user on this screen.
        if (result.b == RESULT_OK) {
            FirebaseAuth.getInstance();
            navigateUp();
        }
    }


}
