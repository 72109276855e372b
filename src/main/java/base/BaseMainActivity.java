/*
 * Base activity for screens that carry a banner ad and an interstitial ad. A subclass sets its
 * layout and then calls initAdsService, which puts a smart banner into the adsBox container,
 * counts the launch for the rate dialog and may show it, and then starts the first interstitial
 * load. The isLoaded flag links the interstitial's load listener to its callers: a caller shows
 * the ad only when the flag is true, then calls loadInterstitial for a fresh one. The pause and
 * resume overrides keep the banner in step with the activity.
 */
package base;

import android.os.Parcel;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.library.OnRatingListener;
import com.library.R;
import com.library.RateMeDialog;
import com.library.RateMeDialogTimer;
import com.revmob.RevMob;
import com.revmob.ads.banner.RevMobBanner;
import com.revmob.ads.interstitial.RevMobFullscreen;
import com.startapp.android.publish.adsCommon.StartAppAd;

public class BaseMainActivity extends FragmentActivity {

    protected static int positionShow = 0;
    protected StartAppAd startAppAd;

    protected InterstitialAd adMob_interstitial;
    protected AdView adMob_smart;

    protected LinearLayout boxAction;
    protected String adsType = "1";

    protected RevMob revmob;
    protected RevMobBanner banner;
    protected RevMobFullscreen fullscreen;


    /**
     * Must run after setContentView with a layout that holds R.id.adsBox, since the banner is
     * attached to that container.
     */
    protected void initAdsService()
    {
        adMob_smart = new AdView(this);
        adMob_smart.setAdUnitId(getString(R.string.adMobUnitId_banner));
        adMob_smart.setAdSize(AdSize.SMART_BANNER);

        ViewGroup viewAds = findViewById(R.id.adsBox);
        viewAds.addView(adMob_smart);

        AdRequest.Builder builder = new AdRequest.Builder();
        adMob_smart.loadAd(builder.build());


        // The launch count comes from a string resource, so it must hold a plain integer or
        // parseInt throws.
        int launchTimes = Integer.parseInt(getString(R.string.launchTimes));
        RateMeDialogTimer.onStart(this);

        // The dialog shows only when the timer check, given 2 and the parsed count, returns true.
        if (RateMeDialogTimer.shouldShowRateDialog(this, 2, launchTimes))
        {
            showCustomRateMeDialog();
        }

        loadInterstitial();
    }

    /**
     * Set true only by the load listener. Callers check it before showing the interstitial.
     */
    protected boolean isLoaded = false;
    /**
     * Creates and loads a new interstitial, replacing any earlier one. Showing it is left to the
     * caller.
     */
    public void loadInterstitial() {

        getString(R.string.typeAds);
            // Cleared before the new instance exists, so a caller cannot show an ad that has not
            // loaded yet.
            isLoaded = false;
            adMob_interstitial = new InterstitialAd(this);
            adMob_interstitial.setAdUnitId(getString(R.string.adMobUnitId_intersitial));
            AdRequest.Builder builder = new AdRequest.Builder();
            // The listener is set before loadAd so the load callback cannot be missed.
            adMob_interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    isLoaded = true;

                }
            });
            adMob_interstitial.loadAd(builder.build());

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Null until initAdsService has run.
        if(adMob_smart != null)
            adMob_smart.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(adMob_smart != null)
            adMob_smart.pause();
    }


    private void showCustomRateMeDialog()
    {
        RateMeDialog.Builder builder = new RateMeDialog.Builder(
                getPackageName(),
                getString(com.dorlera.bikini.wallpaperhd.R.string.app_name))
                .showAppIcon(com.dorlera.bikini.wallpaperhd.R.drawable.ic_launcher)
                .setShowShareButton(true)
                .setOnRatingListener(new OnRatingListener() {
                    @Override
                    public void onRating(RatingAction action, float rating) {
                        // A rating of 3.5 or lower shows a thank-you toast, e.g. 3 does and 4 does
                        // not; higher ratings do nothing here.
                        if (rating <= 3.5){
                            Toast.makeText(BaseMainActivity.this, getString(R.string.rateAppThankyou), Toast.LENGTH_LONG).show();
                        }
                    }

                    // The listener type is Parcelable, so these two methods are required; nothing
                    // is written to the parcel.
                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                    }
                });
        final RateMeDialog rateMe = builder.build();
        rateMe.show(getFragmentManager(), "custom-dialog");
    }
}
