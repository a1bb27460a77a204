/*
 * Robolectric tests of the login screen that MainActivity shows when it starts signed out.
 * Launcher.start() builds the activity, and Launcher.reset() in tearDown clears it between tests.
 * The public static helpers are shared with other tests. signIn clicks a button, finds the
 * AuthMethodPickerActivity intent that MainActivity started for a result, runs that picker and
 * clicks the provider's tagged view, then delivers the picker's result back. assertBackHome then
 * checks the back stack. Each test checks the navigation destination, the int stored under
 * "LoginType" in the "Login" preferences, and FirebaseAuth's current user.
 */
package com.zennolia.projectx.ui.login;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavBackStackEntry;

import com.firebase.ui.auth.ui.idp.AuthMethodPickerActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.zennolia.projectx.Launcher;
import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.ui.MainActivity;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * Fixed screen qualifiers give every test the same layout size, so isShown checks and view lookups
 * run against one known configuration.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LoginTest {

    @After
    public void tearDown() {
        Launcher.reset();
    }

    public static int loginType() {
        // Returns 0 when the login screen has stored nothing under "LoginType".
        return RuntimeEnvironment.getApplication().getSharedPreferences("Login", Context.MODE_PRIVATE).getInt("LoginType", 0);
    }

    public static int destination(MainActivity a) {
        // Throws NullPointerException if the nav controller has no current destination yet.
        return a.navController.getCurrentDestination().getId();
    }

    public static void idle() {
        // Runs everything queued on the paused main looper, so clicks, navigation and activity
        // results are handled before the caller asserts.
        shadowOf(getMainLooper()).idle();
    }

    /**
     * The sign-in screen has closed: home is back under whatever it opened next (a first run goes
     * on to vehicle selection), and coming back to home again does not send the user to login.
     */
    public static void assertBackHome(MainActivity a) {
        assertNotEquals(R.id.login, destination(a));
        // getBackStackEntry throws IllegalArgumentException when home is not on the stack, so this
        // line also fails the test if home was popped.
        assertEquals(R.id.home, a.navController.getBackStackEntry(R.id.home).getDestination().getId());
        // Pops back to home while keeping it, to check that arriving at home again does not
        // redirect to login.
        a.navController.popBackStack(R.id.home, false);
        idle();
        assertNotEquals(R.id.login, destination(a));
        // Checking the nav host's child fragments catches a LoginFragment still held by the
        // fragment manager even when the destination id has moved on.
        for (Fragment f : a.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getFragments()) {
            assertFalse(f instanceof LoginFragment);
        }
    }

    static ShadowActivity.IntentForResult nextSignIn(MainActivity a) {
        ShadowActivity.IntentForResult started;
        do {
            // Each call removes the next recorded start-for-result; the loop skips intents for
            // other activities and stops at the picker or at null once none remain.
            started = shadowOf(a).getNextStartedActivityForResult();
        } while (started != null && !started.intent.getComponent().getClassName().equals(AuthMethodPickerActivity.class.getName()));
        // null means the button never started the picker.
        assertNotNull(started);
        return started;
    }

    /** Clicks a login button, follows the sign-in intent into the stand-in picker and chooses its provider. */
    public static Intent signIn(MainActivity a, int button, String provider) {
        a.findViewById(button).performClick();
        idle();
        ShadowActivity.IntentForResult started = nextSignIn(a);
        try (ActivityController<AuthMethodPickerActivity> picker =
                     Robolectric.buildActivity(AuthMethodPickerActivity.class, started.intent).setup()) {
            // The provider's view is found by a tag equal to the provider id, for example
            // "google.com".
            picker.get().getWindow().getDecorView().findViewWithTag(provider).performClick();
            assertEquals(Activity.RESULT_OK, shadowOf(picker.get()).getResultCode());
            // Hands the picker's RESULT_OK and result intent to MainActivity as the answer to the
            // original request.
            shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(picker.get()).getResultIntent());
        }
        idle();
        return started.intent;
    }

    static boolean shows(View v, String text) {
        // A view matches only if its text equals the target exactly and it is shown; contentEquals
        // compares character content, so styled text also matches.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) return true;
        // Depth-first search through view groups, stopping at the first match.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void signedOutUserIsSentToLoginAndBackDoesNothing() {
        MainActivity a = Launcher.start().get();
        assertEquals(R.id.login, destination(a));
        // Login is pushed on top of home, so home must be the previous entry.
        assertEquals(R.id.home, a.navController.getPreviousBackStackEntry().getDestination().getId());
        assertTrue(a.findViewById(R.id.btn_google).isShown());
        NavBackStackEntry login = a.navController.getCurrentBackStackEntry();
        // Both back and up must leave the very same login entry; assertSame fails even if login
        // were navigated to again.
        a.onBackPressed();
        assertTrue(a.onSupportNavigateUp());
        idle();
        assertSame(login, a.navController.getCurrentBackStackEntry());
    }

    @Test
    public void googleSignInReturnsHome() {
        MainActivity a = Launcher.start().get();
        Intent intent = signIn(a, R.id.btn_google, "google.com");
        // The sign-in intent must offer only the google.com provider.
        assertEquals(Collections.singletonList("google.com"), intent.getStringArrayListExtra(AuthMethodPickerActivity.EXTRA_PROVIDERS));
        assertEquals(2, loginType());
        assertNotNull(FirebaseAuth.getInstance().getCurrentUser());
        assertBackHome(a);
    }

    @Test
    public void facebookStoresTypeAndSaysComingSoon() {
        MainActivity a = Launcher.start().get();
        a.findViewById(R.id.btn_facebook).performClick();
        idle();
        // Facebook stores 3 but signs nobody in: login stays current and there is no Firebase
        // user.
        assertEquals(3, loginType());
        assertTrue(shows(a.getWindow().getDecorView(), "coming soon"));
        assertEquals(R.id.login, destination(a));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    @Test
    public void appleSignsInThroughTheGenericOAuthProvider() {
        MainActivity a = Launcher.start().get();
        Intent intent = signIn(a, R.id.btn_apple, "apple.com");
        assertEquals(Collections.singletonList("apple.com"), intent.getStringArrayListExtra(AuthMethodPickerActivity.EXTRA_PROVIDERS));
        // Apple's options sit in the bundle keyed EXTRA_PARAMS_PREFIX + "apple.com", which names
        // the generic OAuth provider id and the button layout to use.
        Bundle params = intent.getBundleExtra(AuthMethodPickerActivity.EXTRA_PARAMS_PREFIX + "apple.com");
        assertEquals("apple.com", params.getString("generic_oauth_provider_id"));
        assertEquals(R.layout.fui_idp_button_apple, params.getInt("generic_oauth_button_id"));
        assertEquals("apple.com", FirebaseAuth.getInstance().getCurrentUser().getProviderId());
        assertBackHome(a);
    }

    @Test
    public void guestReturnsHomeAndIsNotRedirected() {
        MainActivity a = Launcher.start().get();
        a.findViewById(R.id.txt_guest).performClick();
        idle();
        assertEquals(9, loginType());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertBackHome(a);
    }

    @Test
    public void leavingTheSignInScreenStaysOnLogin() {
        MainActivity a = Launcher.start().get();
        a.findViewById(R.id.btn_google).performClick();
        idle();
        ShadowActivity.IntentForResult started = nextSignIn(a);
        // A cancelled result with no data must leave the user signed out and still on login.
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        idle();
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals(R.id.login, destination(a));
    }
}
