/*
 * Stand-in for com.firebase.ui.auth.AuthUI (FirebaseUI Auth), which no registry serves. Builds the
 * sign-in intent for the stand-in provider picker (AuthMethodPickerActivity) from the provider
 * configs (launched through FirebaseAuthUIActivityResultContract), with the same provider ids and generic OAuth keys as the library.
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

public final class AuthUI {

    public static final String GOOGLE_PROVIDER = "google.com";
    public static final String FACEBOOK_PROVIDER = "facebook.com";
    public static final String TWITTER_PROVIDER = "twitter.com";
    public static final String GITHUB_PROVIDER = "github.com";
    public static final String EMAIL_PROVIDER = "password";
    public static final String PHONE_VERIFICATION_PROVIDER = "phone";
    public static final String ANONYMOUS_PROVIDER = "anonymous";
    public static final String MICROSOFT_PROVIDER = "microsoft.com";
    public static final String YAHOO_PROVIDER = "yahoo.com";
    public static final String APPLE_PROVIDER = "apple.com";

    public static final Set<String> SUPPORTED_PROVIDERS = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
            GOOGLE_PROVIDER, FACEBOOK_PROVIDER, TWITTER_PROVIDER, GITHUB_PROVIDER, EMAIL_PROVIDER,
            PHONE_VERIFICATION_PROVIDER, ANONYMOUS_PROVIDER, MICROSOFT_PROVIDER, YAHOO_PROVIDER, APPLE_PROVIDER)));

    public static final Set<String> SOCIAL_PROVIDERS = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
            GOOGLE_PROVIDER, FACEBOOK_PROVIDER)));

    private static AuthUI instance;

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

        public static class GenericOAuthProviderBuilder extends Builder {
            public GenericOAuthProviderBuilder(String providerId, String providerName, int buttonId) {
                super(providerId);
                params.putString("generic_oauth_provider_id", providerId);
                params.putString("generic_oauth_provider_name", providerName);
                params.putInt("generic_oauth_button_id", buttonId);
            }
        }
    }

    public final class SignInIntentBuilder {
        private final List<IdpConfig> providers = new ArrayList<>();
        private boolean enableCredentials = true;
        private boolean enableHints = true;

        public SignInIntentBuilder setAvailableProviders(List<IdpConfig> idpConfigs) {
            providers.clear();
            providers.addAll(idpConfigs);
            return this;
        }

        public SignInIntentBuilder setIsSmartLockEnabled(boolean enableCredentials, boolean enableHints) {
            this.enableCredentials = enableCredentials;
            this.enableHints = enableHints;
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
            intent.putExtra(AuthMethodPickerActivity.EXTRA_CREDENTIALS, enableCredentials);
            intent.putExtra(AuthMethodPickerActivity.EXTRA_HINTS, enableHints);
            return intent;
        }
    }
}
