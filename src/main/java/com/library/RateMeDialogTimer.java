/*
 * Keeps a launch count, the first launch time and a rated flag in the private rate_me preferences.
 * onStart runs once per launch, shouldShowRateDialog reads all three values, and RateMeDialog
 * calls setRated after a rating. apply() updates the values in memory at once, so a check made
 * right after sees them.
 */
package com.library;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.TimeUnit;

/**
 * Counts launches and keeps the time of the first one, to tell when to ask for a rating.
 */
public class RateMeDialogTimer {

    static final String PREFS = "rate_me", FIRST_LAUNCH = "first_launch", LAUNCHES = "launches", RATED = "rated";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void onStart(Context context) {
        SharedPreferences prefs = prefs(context);
        // Each call adds exactly one to the stored count; the first call writes 1.
        SharedPreferences.Editor editor = prefs.edit().putInt(LAUNCHES, prefs.getInt(LAUNCHES, 0) + 1);
        // Only the first call records FIRST_LAUNCH, so later launches keep the original time.
        if (!prefs.contains(FIRST_LAUNCH))
            editor.putLong(FIRST_LAUNCH, System.currentTimeMillis());
        editor.apply();
    }

    public static boolean shouldShowRateDialog(Context context, int installDays, int launchTimes) {
        SharedPreferences prefs = prefs(context);
        // With no FIRST_LAUNCH stored, since comes to about 0 ms, so only installDays 0 can pass.
        long since = System.currentTimeMillis() - prefs.getLong(FIRST_LAUNCH, System.currentTimeMillis());
        // All three conditions must hold; for example, installDays 2 needs since of at least
        // 172,800,000 ms.
        return !prefs.getBoolean(RATED, false)
                && prefs.getInt(LAUNCHES, 0) >= launchTimes
                && since >= TimeUnit.DAYS.toMillis(installDays);
    }

    static void setRated(Context context) {
        prefs(context).edit().putBoolean(RATED, true).apply();
    }
}
