/*
 * Splash screen that starts the push service, waits SPLASH_TIME_OUT milliseconds, then opens the
 * wallpaper grid and finishes. The pending launch is kept in the handler and runnable fields so
 * that the privacy link and the back button can cancel it. Reading the privacy text restarts the
 * splash with a one-second wait. The interstitial helper loads an ad and shows it as soon as it
 * arrives.
 */
package base;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.dorlera.bikini.wallpaperhd.R;
import com.dorlera.bikini.wallpaperhd.SelectWallpaperActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.library.PrivacyDialog;
import com.onesignal.OneSignal;

public class BaseSplashActivity extends Activity {

    /**
     * Static, so the shortened value set after the privacy dialog also applies to later splash
     * screens in the same process.
     */
    private static int SPLASH_TIME_OUT = 3500;
    private Handler handler;
    private Runnable runnable;

    InterstitialAd adMob_interstitial;

    String adsType = "1";

    protected void onStartSplash()
    {
        OneSignal.startInit(this).init();
        TextView tvPolicy = findViewById(R.id.tvPolicy);
        tvPolicy.setPaintFlags(tvPolicy.getPaintFlags() |    Paint.UNDERLINE_TEXT_FLAG);
        tvPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // Stops the timed launch so the grid does not open while the privacy dialog is
                    // up.
                    if (handler != null && runnable != null)
                        handler.removeCallbacks(runnable);

                PrivacyDialog.onShowPrivacy(BaseSplashActivity.this, new PrivacyDialog.OnPrivacyListenter() {
                    @Override
                    public void OnPrivacyReadOkayListener() {
                        // From 3500 to 1000; the restart below re-registers the link and posts a
                        // new launch task.
                        SPLASH_TIME_OUT = 1000;
                        onStartSplash();
                    }
                });
            }
        });

        handler = new Handler();
        // The runnable is stored as it is posted, so removeCallbacks targets this exact task.
        handler.postDelayed(runnable = new Runnable() {
            @Override
            public void run() {
                // This method will be executed once the timer is over
                // Start your app main activity
                Intent i = new Intent(BaseSplashActivity.this, SelectWallpaperActivity.class);
                startActivity(i);

                // close this activity
                finish();
            }
        }, SPLASH_TIME_OUT);
    }

    /*************** ADMOB *******************/

    void admobFullScreen() {
        adMob_interstitial = new InterstitialAd(this);
        adMob_interstitial.setAdUnitId(getString(com.library.R.string.adMobUnitId_intersitial));

        AdRequest.Builder builder = new AdRequest.Builder();
        adMob_interstitial.loadAd(builder.build());
        adMob_interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();


                    // Shown straight from the load callback, with no wait for user action.
                    if (adMob_interstitial != null)
                        adMob_interstitial.show();


            }

        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super finishes the activity; removing the task keeps the grid from opening afterwards.
        handler.removeCallbacks(runnable);
    }
}
