/*
 * Stand-in for com.firebase.ui.auth.ui.idp.AuthMethodPickerActivity (FirebaseUI Auth), which no
 * registry serves. Shows one button per provider of the sign-in intent (a generic OAuth provider
 * uses its own button layout). Choosing one signs the stand-in user in with that provider on the
 * stand-in FirebaseAuth and returns RESULT_OK; leaving returns RESULT_CANCELED.
 */
package com.firebase.ui.auth.ui.idp;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.util.ArrayList;

/**
 * Reads the provider id list and, for each id, the bundle stored under EXTRA_PARAMS_PREFIX plus
 * that id, as AuthUI.SignInIntentBuilder writes them, building one button per id.
 */
public class AuthMethodPickerActivity extends Activity {

    public static final String EXTRA_PROVIDERS = "extra_providers";
    public static final String EXTRA_PARAMS_PREFIX = "extra_params:";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        ArrayList<String> providers = getIntent().getStringArrayListExtra(EXTRA_PROVIDERS);
        if (providers != null) {
            for (String providerId : providers) {
                Bundle params = getIntent().getBundleExtra(EXTRA_PARAMS_PREFIX + providerId);
                int buttonLayout = params == null ? 0 : params.getInt("generic_oauth_button_id", 0);
                String name = params == null ? null : params.getString("generic_oauth_provider_name");
                View button;
                if (buttonLayout != 0) {
                    button = LayoutInflater.from(this).inflate(buttonLayout, layout, false);
                } else {
                    button = new Button(this);
                }
                // Text already present in an inflated generic OAuth layout is kept; only an empty
                // label gets the fallback.
                if (button instanceof TextView && ((TextView) button).getText().length() == 0) {
                    ((TextView) button).setText("Sign in with " + (name != null ? name : providerId));
                }
                button.setTag(providerId);
                button.setOnClickListener(v -> signIn(providerId));
                layout.addView(button);
            }
        }
        setContentView(layout);
    }

    private void signIn(String providerId) {
        FirebaseAuth.getInstance().updateCurrentUser(
                new FirebaseUser("stand-in-" + providerId, providerId, "Stand-in user"));
        setResult(RESULT_OK);
        finish();
    }
}
