/*
 * Drives the wallpaper grid, the full-size screen and the banner through Robolectric. It checks
 * them by pixel colors of the bundled images and by what the ad stubs log or hold. display() opens
 * DisplayActivity either with the intent the grid started or with one built by hand.
 */
package com.dorlera.bikini.wallpaperhd;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * NATIVE graphics makes decoded bitmaps hold real pixels, which every getPixel check depends on.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {

    /**
     * Built anew for each test, because JUnit makes a new instance per test method.
     */
    private final SelectWallpaperActivity grid = Robolectric.buildActivity(SelectWallpaperActivity.class).setup().get();

    private static Bitmap bitmapOf(View view) {
        return ((BitmapDrawable) ((ImageView) view).getDrawable()).getBitmap();
    }

    private static DisplayActivity display(Intent intent) {
        return Robolectric.buildActivity(DisplayActivity.class, intent).setup().get();
    }

    @Test
    public void gridShowsAThumbnailOfEachListedFile() {
        GridView cells = grid.findViewById(R.id.gridViewFrame);
        assertEquals(4, cells.getAdapter().getCount());
        Bitmap thumbnail = bitmapOf(cells.getChildAt(0).findViewById(R.id.imageFrame));
        // The cell must hold a bitmap narrower than 1080 pixels, a reduced copy, while its pixel
        // (0, 0) still has the first image's color.
        assertTrue(thumbnail.getWidth() < 1080);
        assertEquals(Color.rgb(244, 67, 54), thumbnail.getPixel(0, 0));
    }

    @Test
    public void tappingACellOpensItFullSizeAndShowsTheLoadedInterstitial() {
        // Runs any onAdLoaded the stub InterstitialAd has posted, so the first tap finds a loaded
        // ad.
        shadowOf(Looper.getMainLooper()).idle();
        GridView cells = grid.findViewById(R.id.gridViewFrame);
        cells.performItemClick(cells.getChildAt(1), 1, 1);
        assertEquals("show " + grid.getString(R.string.adMobUnitId_intersitial),
                ShadowLog.getLogsForTag("InterstitialAd").get(0).msg);
        // Three taps give two logged shows. The test expects a tap made before the next posted
        // load has run to skip the interstitial, and the idle in between delivers that load.
        cells.performItemClick(cells.getChildAt(1), 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        cells.performItemClick(cells.getChildAt(1), 1, 1);
        assertEquals(2, ShadowLog.getLogsForTag("InterstitialAd").size());

        // getNextStartedActivity takes the earliest started intent; tapping position 1 is expected
        // to pass wallpaper_02.png.
        Intent opened = shadowOf(grid).getNextStartedActivity();
        assertEquals(DisplayActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("wallpaper_02.png", opened.getStringExtra("PATH"));
        Bitmap shown = bitmapOf(display(opened).findViewById(R.id.imageWallpaper));
        // The full-size screen keeps the image's 1920-pixel height, unlike the reduced cell
        // bitmap.
        assertEquals(1920, shown.getHeight());
        assertEquals(Color.rgb(33, 150, 243), shown.getPixel(0, 0));
    }

    @Test
    public void buttonSetsTheShownImageAsWallpaperOrSaysItCannot() {
        WallpaperManager wallpaper = WallpaperManager.getInstance(grid);
        // Opening missing.png throws, so the click shows wallpaperError and no system wallpaper is
        // set.
        display(new Intent().putExtra("PATH", "missing.png")).findViewById(R.id.btnSetWallpaper).performClick();
        assertEquals(grid.getString(R.string.wallpaperError), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(wallpaper).getBitmap(WallpaperManager.FLAG_SYSTEM));

        // A real asset goes through setStream, after which the shadow's system bitmap carries that
        // image's pixel color.
        display(new Intent().putExtra("PATH", "wallpaper_03.png")).findViewById(R.id.btnSetWallpaper).performClick();
        assertEquals(grid.getString(R.string.wallpaperSet), ShadowToast.getTextOfLatestToast());
        assertEquals(Color.rgb(76, 175, 80), shadowOf(wallpaper).getBitmap(WallpaperManager.FLAG_SYSTEM).getPixel(0, 0));
    }

    @Test
    public void bannerSitsInAdsBoxWithTheBannerUnit() {
        // The banner is expected as adsBox's first child; the AdView stub keeps the unit id set on
        // it.
        AdView banner = (AdView) ((ViewGroup) grid.findViewById(R.id.adsBox)).getChildAt(0);
        assertEquals(grid.getString(R.string.adMobUnitId_banner), banner.getAdUnitId());
    }
}
