/*
 * Starts the app through Launcher.start, which resets shared state and follows StartupActivity to
 * MainActivity. It then checks that the toolbar is shown as the action bar and that the navigation
 * graph starts at home with a current destination set.
 */
package com.zennolia.projectx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.navigation.NavController;

import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {
    @Test
    public void launcherOpensMainActivityOnTheStartDestination() {
        try (ActivityController<MainActivity> c = Launcher.start()) {
            MainActivity activity = c.get();
            assertNotNull(activity.getSupportActionBar());
            assertTrue(activity.findViewById(R.id.toolbar).isShown());
            NavController controller = activity.navController;
            assertEquals(R.id.home, controller.getGraph().getStartDestinationId());
            assertNotNull(controller.getCurrentDestination());
            // Fails if the generated resource id of this navigation action moves away from the
            // fixed value.
            assertEquals(2131230790, R.id.action_ghost_box_to_add_ghost_box_search);
        }
    }
}
