/*
 * Checks the settings screen reached from the toolbar menu on home, once as a guest and once
 * signed in. Its first text reads LOGIN or LOGOUT depending on the sign-in state. Tapping it
 * either opens login or signs out. Navigation helpers come from LoginTest, and Launcher.reset runs
 * after every test.
 */
package com.zennolia.projectx.ui.home;

import static com.zennolia.projectx.ui.login.LoginTest.destination;
import static com.zennolia.projectx.ui.login.LoginTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.zennolia.projectx.Launcher;
import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.ui.MainActivity;
import com.zennolia.projectx.ui.login.LoginTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeSettingTest {

    @After
    public void tearDown() {
        Launcher.reset();
    }

    /** Back on home, taps the toolbar's menu item. */
    static void openSettings(MainActivity a) {
        // Returns to home first, because the tapped menu item is the first child of ll_menu there.
        // The version text confirms that the settings screen is the one shown.
        a.navController.popBackStack(R.id.home, false);
        idle();
        ((ViewGroup) a.findViewById(R.id.ll_menu)).getChildAt(0).performClick();
        idle();
        assertEquals(R.id.home_setting, destination(a));
        assertEquals("V1.0.0", ((TextView) a.findViewById(R.id.txt_version)).getText().toString());
    }

    @Test
    public void signedOutSettingsOfferLogin() {
        MainActivity a = Launcher.start().get();
        // The guest entry leaves no Firebase user, so settings offers LOGIN.
        a.findViewById(R.id.txt_guest).performClick();
        idle();
        openSettings(a);
        TextView first = a.findViewById(R.id.txt_logout);
        assertEquals("LOGIN", first.getText().toString());
        first.performClick();
        idle();
        assertEquals(R.id.login, destination(a));
    }

    @Test
    public void signedInSettingsSignOutAndHomeSendsToLogin() {
        MainActivity a = Launcher.start().get();
        LoginTest.signIn(a, R.id.btn_google, "google.com");
        openSettings(a);
        TextView first = a.findViewById(R.id.txt_logout);
        assertEquals("LOGOUT", first.getText().toString());
        first.performClick();
        idle();
        // Signing out clears the Firebase user, and the same TextView switches to LOGIN without
        // leaving the screen.
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals("LOGIN", first.getText().toString());
        // With no user left, going back from settings ends on the login screen rather than on
        // home.
        a.onBackPressed();
        idle();
        assertEquals(R.id.login, destination(a));
    }
}
