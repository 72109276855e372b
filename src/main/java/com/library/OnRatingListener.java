/*
 * Callback for a submitted rating: it reports whether the store page was opened and how many stars
 * were given.
 */
package com.library;

import android.os.Parcelable;

// Parcelable, so RateMeDialog can keep it in its arguments
public interface OnRatingListener extends Parcelable {

    enum RatingAction { SENT_TO_STORE, KEPT_IN_APP }

    void onRating(RatingAction action, float rating);
}
