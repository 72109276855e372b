/*
 * Times the splash screen's jump to the grid on Robolectric's paused main looper, whose clock
 * moves only when a test idles it. Each test sets up a fresh splash. A null next-started activity
 * means no jump has happened yet. Sorted by name, the tests run back, then delay, then policy, so
 * the full delay is measured before the policy test shortens it.
 */
package com.dorlera.bikini.wallpaperhd;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

// By name: the policy's OK shortens the splash delay for the rest of the process.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

    private void waitMillis(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private void assertGridOpened() {
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(SelectWallpaperActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void opensTheGridAfterTheDelay() {
        // The split waits, 3400 ms and then 100 more, pin the jump after 3400 ms and no later than
        // 3500 ms.
        waitMillis(3400);
        assertNull(shadowOf(splash).getNextStartedActivity());
        waitMillis(100);
        assertGridOpened();
    }

    @Test
    public void policyStopsTheJumpAndOkRestartsItShorter() {
        splash.findViewById(R.id.tvPolicy).performClick();
        waitMillis(10000);
        assertNull(shadowOf(splash).getNextStartedActivity());

        AlertDialog policy = ShadowAlertDialog.getLatestAlertDialog();
        assertFalse(shadowOf(policy).isCancelable());
        policy.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // After OK, the jump comes within 1000 ms, well under the first 3500 ms.
        waitMillis(1000);
        assertGridOpened();
    }

    @Test
    public void backCancelsTheJump() {
        splash.onBackPressed();
        waitMillis(10000);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
