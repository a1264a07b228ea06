/*
 * Checks that the test run uses YouApplication and that the launcher screen starts and stays open
 * with its two main buttons shown.
 */
package com.quanetor.sherwaniphotosuit;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FirstActivityStartTest {

    @Test
    public void launcherStartsHomeThroughTheApplication() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof YouApplication);

        FirstActivity activity = Robolectric.setupActivity(FirstActivity.class);

        // setupActivity runs the full start-up lifecycle, so a finish triggered during start-up
        // would already show here.
        assertFalse(activity.isFinishing());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_work).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_crafty).getVisibility());
    }
}
