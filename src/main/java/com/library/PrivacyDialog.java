/*
 * Shows the privacy text in a dialog that only OK can close, then hands control back through the
 * listener.
 */
package com.library;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public class PrivacyDialog {

    public interface OnPrivacyListenter {
        void OnPrivacyReadOkayListener();
    }

    public static void onShowPrivacy(Activity activity, final OnPrivacyListenter listener) {
        // Not cancelable, so back and outside taps do nothing and the listener runs only on OK;
        // the splash test checks this flag.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.privacyPolicy)
                .setMessage(R.string.privacyText)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.OnPrivacyReadOkayListener();
                    }
                })
                .show();
    }
}
