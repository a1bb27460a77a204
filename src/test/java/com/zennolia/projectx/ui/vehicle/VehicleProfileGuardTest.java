/*
 * Robolectric tests that a FirebaseAuth sign-out while on the add_vehicle destination sends a
 * Google-signed-in user to login but leaves a guest where they are. Each test starts MainActivity
 * through Launcher and enters either with LoginTest.signIn or the guest link. It then navigates to
 * add_vehicle, signs out and reads the current destination, calling idle() between steps.
 */
package com.zennolia.projectx.ui.vehicle;

import static com.zennolia.projectx.ui.login.LoginTest.destination;
import static com.zennolia.projectx.ui.login.LoginTest.idle;
import static org.junit.Assert.assertEquals;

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
public class VehicleProfileGuardTest {

    @After
    public void tearDown() {
        Launcher.reset();
    }

    @Test
    public void signingOutOnTheVehicleProfileSendsToLogin() {
        MainActivity a = Launcher.start().get();
        LoginTest.signIn(a, R.id.btn_google, "google.com");
        a.navController.navigate(R.id.add_vehicle);
        idle();
        // Asserting arrival first means the login destination checked below can only follow from
        // the sign-out.
        assertEquals(R.id.add_vehicle, destination(a));
        FirebaseAuth.getInstance().signOut();
        idle();
        assertEquals(R.id.login, destination(a));
    }

    @Test
    public void guestStaysOnTheVehicleProfile() {
        MainActivity a = Launcher.start().get();
        // The guest link replaces sign-in here, so the same sign-out must leave add_vehicle
        // showing.
        a.findViewById(R.id.txt_guest).performClick();
        idle();
        a.navController.navigate(R.id.add_vehicle);
        idle();
        FirebaseAuth.getInstance().signOut();
        idle();
        assertEquals(R.id.add_vehicle, destination(a));
    }
}
