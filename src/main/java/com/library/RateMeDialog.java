/*
 * A dialog fragment that asks for a star rating and can also offer a share button. Its Builder
 * puts every setting into one Bundle under the key constants, build() attaches that Bundle as the
 * fragment's arguments, and onCreateDialog reads the settings back from there. The positive button
 * starts the store page or not, then calls the listener, then calls RateMeDialogTimer.setRated.
 * From then on shouldShowRateDialog returns false.
 */
package com.library;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RatingBar;

// More than 3.5 stars opens the store page; any rating is recorded, so it is not shown again.
public class RateMeDialog extends DialogFragment {

    private static final String PACKAGE_NAME = "packageName", APP_NAME = "appName", ICON = "icon",
            SHOW_SHARE = "showShare", LISTENER = "listener";

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Bundle args = getArguments();
        final String storeLink = "market://details?id=" + args.getString(PACKAGE_NAME);
        View view = getActivity().getLayoutInflater().inflate(R.layout.rate_me_dialog, null);
        final RatingBar ratingBar = view.findViewById(R.id.ratingBar);

        // If showAppIcon was never called, the ICON lookup gives 0, and an icon id of 0 shows no
        // icon.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setIcon(args.getInt(ICON))
                .setTitle(args.getString(APP_NAME))
                .setView(view)
                .setPositiveButton(R.string.rateMeRate, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The stars are read when the button is clicked. For example, 4 > 3.5
                        // opens the store, while exactly 3.5 stays KEPT_IN_APP with no activity
                        // started.
                        float rating = ratingBar.getRating();
                        OnRatingListener.RatingAction action = OnRatingListener.RatingAction.KEPT_IN_APP;
                        if (rating > 3.5f) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storeLink)));
                            action = OnRatingListener.RatingAction.SENT_TO_STORE;
                        }
                        ((OnRatingListener) args.getParcelable(LISTENER)).onRating(action, rating);
                        // Runs after the listener and writes RATED into the rate_me preferences
                        // that shouldShowRateDialog checks.
                        RateMeDialogTimer.setRated(getActivity());
                    }
                });
        // A missing boolean reads as false, so the neutral button appears only after
        // setShowShareButton(true).
        if (args.getBoolean(SHOW_SHARE)) {
            builder.setNeutralButton(R.string.rateMeShare, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                            .putExtra(Intent.EXTRA_TEXT, args.getString(APP_NAME) + " " + storeLink);
                    // The chooser wraps the send intent under EXTRA_INTENT, which is where the
                    // share test reads the text: the app name, a space, then the store link.
                    startActivity(Intent.createChooser(send, null));
                }
            });
        }
        return builder.create();
    }

    /**
     * The constructor takes the two required strings; any setter that is skipped leaves its key
     * absent, so it reads as 0, false or null.
     */
    public static class Builder {
        private final Bundle args = new Bundle();

        public Builder(String packageName, String appName) {
            args.putString(PACKAGE_NAME, packageName);
            args.putString(APP_NAME, appName);
        }

        public Builder showAppIcon(int icon) {
            args.putInt(ICON, icon);
            return this;
        }

        public Builder setShowShareButton(boolean showShare) {
            args.putBoolean(SHOW_SHARE, showShare);
            return this;
        }

        /**
         * Stored as a Parcelable in the arguments; the positive button reads it back from there
         * and calls onRating on it.
         */
        public Builder setOnRatingListener(OnRatingListener listener) {
            args.putParcelable(LISTENER, listener);
            return this;
        }

        public RateMeDialog build() {
            RateMeDialog dialog = new RateMeDialog();
            dialog.setArguments(args);
            return dialog;
        }
    }
}
