/*
 * Tests the rating dialog as the grid activity shows it, and the timer on its own. Most tests seed
 * the rate_me preferences, start the grid and find the dialog by its fragment tag. They then set
 * the stars, press a button and read the activity that the press started.
 */
package com.library;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.RatingBar;

import com.dorlera.bikini.wallpaperhd.SelectWallpaperActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RateMeDialogTest {

    private static final String STORE_LINK = "market://details?id=com.dorlera.bikini.wallpaperhd";

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Read from the app's string resource; a non-numeric value makes parseInt throw here.
     */
    private final int launchTimes = Integer.parseInt(context.getString(R.string.launchTimes));

    private static Activity launch() {
        return Robolectric.buildActivity(SelectWallpaperActivity.class).setup().get();
    }

    /** A grid start one launch short of launchTimes, two days after the first. */
    private Activity launchPastBothThresholds() {
        // commit writes synchronously, so the count and a first launch 172,800,000 ms back are in
        // place before launch() builds the grid.
        context.getSharedPreferences(RateMeDialogTimer.PREFS, Context.MODE_PRIVATE).edit()
                .putInt(RateMeDialogTimer.LAUNCHES, launchTimes - 1)
                .putLong(RateMeDialogTimer.FIRST_LAUNCH, System.currentTimeMillis() - TimeUnit.DAYS.toMillis(2))
                .commit();
        return launch();
    }

    private static AlertDialog rateMe(Activity activity) {
        DialogFragment fragment = (DialogFragment) activity.getFragmentManager().findFragmentByTag("custom-dialog");
        // Null when no fragment has that tag, meaning the grid showed no rating dialog.
        return fragment == null ? null : (AlertDialog) fragment.getDialog();
    }

    private static Intent press(Activity activity, float stars, int button) {
        ((RatingBar) rateMe(activity).findViewById(R.id.ratingBar)).setRating(stars);
        rateMe(activity).getButton(button).performClick();
        // Idling runs posted work, so any activity the click started is recorded; the result is
        // null if none was.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void highRatingOpensTheStorePageAndTheDialogIsNotShownAgain() {
        // 4 > 3.5, so the store intent is started and no toast follows. A later launch shows no
        // dialog because RATED is now stored.
        Intent store = press(launchPastBothThresholds(), 4, AlertDialog.BUTTON_POSITIVE);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(STORE_LINK, store.getDataString());
        assertNull(ShadowToast.getLatestToast());
        assertNull(rateMe(launch()));
    }

    @Test
    public void ratingOfThreeAndAHalfThanksAndStaysInTheApp() {
        // 3.5 is not above the threshold, so nothing starts and the thank-you toast is expected.
        assertNull(press(launchPastBothThresholds(), 3.5f, AlertDialog.BUTTON_POSITIVE));
        assertEquals(context.getString(R.string.rateAppThankyou), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsTheAppNameAndStoreLinkThroughAChooser() {
        // The neutral button ignores the stars, so 0 stars still shares.
        Intent chooser = press(launchPastBothThresholds(), 0, AlertDialog.BUTTON_NEUTRAL);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(context.getString(R.string.app_name) + " " + STORE_LINK, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void timerWaitsForBothTheDaysAndTheLaunches() {
        // The first call stores now as FIRST_LAUNCH, so since is about 0 ms. Two days fails, zero
        // passes, and one launch more than counted fails.
        for (int i = 0; i < launchTimes; i++)
            RateMeDialogTimer.onStart(context);
        assertFalse(RateMeDialogTimer.shouldShowRateDialog(context, 2, launchTimes));
        assertTrue(RateMeDialogTimer.shouldShowRateDialog(context, 0, launchTimes));
        assertFalse(RateMeDialogTimer.shouldShowRateDialog(context, 0, launchTimes + 1));
    }
}
