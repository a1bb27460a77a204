/*
 * Login screen offering federated sign-in through FirebaseUI, plus a guest path. The constructor
 * builds the provider config and registers the result launcher. onViewCreated wires the buttons. A
 * successful sign-in and the guest choice both leave the screen with navigateUp.
 */
package com.zennolia.projectx.ui.login;

import static android.app.Activity.RESULT_OK;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import app.ui.actions2.ClickDispatcher;
import app.base.BindingFragment;
import com.firebase.ui.auth.AuthUI;
import app.databinding.LoginFragmentBinding;

import com.google.firebase.auth.FirebaseAuth;

import java.util.Collections;
import java.util.List;

import com.firebase.ui.auth.FirebaseAuthUIActivityResultContract;

import com.firebase.ui.auth.data.model.FirebaseAuthUIAuthenticationResult;

public class LoginFragment extends BindingFragment<LoginViewModel, LoginFragmentBinding> {

    public static final int REQUEST_CODE = 0;
    public List<AuthUI.IdpConfig> appleProviders;
    public List<AuthUI.IdpConfig> defaultProviders;
    public final ActivityResultLauncher<Intent> signInLauncher;

    public LoginFragment() {
        Bundle bundle = new Bundle();
        // Fails fast with IllegalArgumentException if AuthUI lists apple.com as neither a
        // supported nor a social provider, before any config is built.
        if (!AuthUI.SUPPORTED_PROVIDERS.contains("apple.com") && !AuthUI.SOCIAL_PROVIDERS.contains("apple.com")) {
            throw new IllegalArgumentException("Unknown provider: apple.com");
        }
        // These keys configure AuthUI's generic OAuth provider: its id, display name and button
        // layout.
        bundle.putString("generic_oauth_provider_id", "apple.com");
        bundle.putString("generic_oauth_provider_name", "Apple");
        bundle.putInt("generic_oauth_button_id", com.zennolia.projectx.ih.R.layout.fui_idp_button_apple);
        appleProviders = Collections.singletonList(new AuthUI.IdpConfig("apple.com", bundle));
        defaultProviders = Collections.singletonList(new AuthUI.IdpConfig.GoogleBuilder().build());
        // Registered in the constructor because AndroidX requires result launchers to be
        // registered before the fragment is created.
        signInLauncher = registerForActivityResult(new FirebaseAuthUIActivityResultContract(), this::onSignInResult);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        // The intent is rebuilt on each tap and offers only the apple.com provider, with Smart
        // Lock credential saving and hints both disabled.
        getBinding().appleButton.setOnClickListener(v -> signInLauncher.launch(AuthUI.getInstance().createSignInIntentBuilder()
                .setAvailableProviders(appleProviders).setIsSmartLockEnabled(false, false).build()));
        getBinding().googleButton.setOnClickListener(new app.evdedor.ui.ClickDispatcher(this, 13));
        getBinding().facebookButton.setOnClickListener(new ClickDispatcher(this, 9));
        getBinding().guestText.setOnClickListener(v -> {
            // Stores LoginType 9 in the private Login preferences. apply writes asynchronously, so
            // navigating up does not wait for it.
            requireContext().getSharedPreferences("Login", 0).edit().putInt("LoginType", 9).apply();
            navigateUp();
        });
    }

    private void onSignInResult(FirebaseAuthUIAuthenticationResult result) {
        // Any other result code, such as a cancelled flow, keeps the user on this screen.
        if (result.getResultCode() == RESULT_OK) {
            FirebaseAuth.getInstance();
            navigateUp();
        }
    }


}
