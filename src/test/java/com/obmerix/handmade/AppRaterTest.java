/*
 * Drives the rating prompt through repeated MainActivity launches under Robolectric and checks
 * what each of its three buttons leaves behind for the next launch. Each test starts from no
 * stored launch count, so the prompt must appear first on the threshold launch.
 */
package com.obmerix.handmade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AppRaterTest {

    /** Starts MainActivity, which calls AppRater, and returns the rating prompt it shows, or null. */
    private static AlertDialog launch() {
        Robolectric.buildActivity(MainActivity.class).setup();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The latest dialog can be a dismissed one from an earlier launch, for example after No
        // thanks, and the isShowing check keeps it from counting as a new prompt.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private static AlertDialog launchUntilPrompt() {
        // With a threshold of 5, launches 1 to 4 must show nothing and the fifth, below, must
        // prompt.
        for (int i = 1; i < AppRater.LAUNCHES_UNTIL_PROMPT; i++) {
            assertNull(launch());
        }
        return launch();
    }

    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // AlertDialog handles a button press through a posted message, so the listener and its
        // preference write run only once the main looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void promptsFromTheThresholdLaunchOn() {
        assertNotNull(launchUntilPrompt());
    }

    @Test
    public void rateOpensTheStorePageAndNeverAsksAgain() {
        click(launchUntilPrompt(), AlertDialog.BUTTON_POSITIVE);
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.obmerix.handmade", store.getDataString());
        assertNull(launch());
    }

    @Test
    public void noThanksNeverAsksAgain() {
        click(launchUntilPrompt(), AlertDialog.BUTTON_NEGATIVE);
        assertNull(launch());
    }

    @Test
    public void laterAsksAgainAtTheNextLaunch() {
        click(launchUntilPrompt(), AlertDialog.BUTTON_NEUTRAL);
        // Later has no listener, so the flag stays unset, and launch 6, still at or above 5,
        // prompts again.
        assertNotNull(launch());
    }
}
