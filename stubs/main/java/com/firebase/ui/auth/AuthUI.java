/*
 * Stand-in for com.firebase.ui.auth.AuthUI (FirebaseUI Auth), which no registry serves. Builds the
 * sign-in intent for the stand-in provider picker (AuthMethodPickerActivity) from the provider
 * configs (launched through FirebaseAuthUIActivityResultContract), with the same provider ids as the library.
 */
package com.firebase.ui.auth;

import android.content.Intent;
import android.os.Bundle;

import com.firebase.ui.auth.ui.idp.AuthMethodPickerActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Carries each provider config's id and a copy of its params bundle into the sign-in intent, as a
 * list of ids plus one bundle extra per id, which AuthMethodPickerActivity reads back; with no
 * providers set, the email provider is used.
 */
public final class AuthUI {

    public static final String GOOGLE_PROVIDER = "google.com";
    public static final String EMAIL_PROVIDER = "password";

    public static final Set<String> SUPPORTED_PROVIDERS = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
            GOOGLE_PROVIDER, "facebook.com", "twitter.com", "github.com", EMAIL_PROVIDER,
            "phone", "anonymous", "microsoft.com", "yahoo.com", "apple.com")));

    public static final Set<String> SOCIAL_PROVIDERS = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
            GOOGLE_PROVIDER, "facebook.com")));

    private static AuthUI instance;

    /**
     * Unlike FirebaseUI, whose no-argument getInstance is tied to the default FirebaseApp, this
     * stub keeps one instance and never touches FirebaseApp.
     */
    public static synchronized AuthUI getInstance() {
        if (instance == null) {
            instance = new AuthUI();
        }
        return instance;
    }

    public SignInIntentBuilder createSignInIntentBuilder() {
        return new SignInIntentBuilder();
    }

    public static final class IdpConfig {
        private final String providerId;
        private final Bundle params;

        public IdpConfig(String providerId, Bundle params) {
            this.providerId = providerId;
            this.params = new Bundle(params);
        }

        public String getProviderId() {
            return providerId;
        }

        public Bundle getParams() {
            return new Bundle(params);
        }

        public static class Builder {
            private final String providerId;
            protected final Bundle params = new Bundle();

            protected Builder(String providerId) {
                this.providerId = providerId;
            }

            public IdpConfig build() {
                return new IdpConfig(providerId, params);
            }
        }

        public static final class GoogleBuilder extends Builder {
            public GoogleBuilder() {
                super(GOOGLE_PROVIDER);
            }
        }
    }

    public final class SignInIntentBuilder {
        private final List<IdpConfig> providers = new ArrayList<>();

        public SignInIntentBuilder setAvailableProviders(List<IdpConfig> idpConfigs) {
            providers.clear();
            providers.addAll(idpConfigs);
            return this;
        }

        /** Smart Lock does not exist here; the settings are not kept. */
        public SignInIntentBuilder setIsSmartLockEnabled(boolean enableCredentials, boolean enableHints) {
            return this;
        }

        public Intent build() {
            if (providers.isEmpty()) {
                providers.add(new IdpConfig.Builder(EMAIL_PROVIDER).build());
            }
            // The component is set by FirebaseAuthUIActivityResultContract, which has the context.
            Intent intent = new Intent();
            ArrayList<String> ids = new ArrayList<>();
            for (IdpConfig config : providers) {
                ids.add(config.getProviderId());
                intent.putExtra(AuthMethodPickerActivity.EXTRA_PARAMS_PREFIX + config.getProviderId(), config.getParams());
            }
            intent.putStringArrayListExtra(AuthMethodPickerActivity.EXTRA_PROVIDERS, ids);
            return intent;
        }
    }
}
