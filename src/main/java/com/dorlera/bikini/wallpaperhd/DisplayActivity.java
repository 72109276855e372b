/*
 * Shows one bundled asset image full size and sets it as the system wallpaper when the button is
 * pressed. onCreate builds the asset path once from the PATH extra. The preview and the button
 * each open that path with their own stream, and a missing asset leaves the preview empty and
 * makes the button show the error toast.
 */
package com.dorlera.bikini.wallpaperhd;

import android.app.Activity;
import android.app.WallpaperManager;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;

public class DisplayActivity extends Activity {

    private String path;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.display_activity);

        // Without a PATH extra, getStringExtra gives null and the path ends in "null", which then
        // fails to open.
        path = DefineParameter.FILE_PATH + "/" + getIntent().getStringExtra("PATH");
        try (InputStream ims = getAssets().open(path)) {
            ((ImageView) findViewById(R.id.imageWallpaper)).setImageBitmap(BitmapFactory.decodeStream(ims));
        } catch (IOException e) {
            // The image stays empty; the button reports the error
        }

        findViewById(R.id.btnSetWallpaper).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opened again on each click, because the preview's stream was closed at the end
                // of its try block.
                try (InputStream ims = getAssets().open(path)) {
                    WallpaperManager.getInstance(DisplayActivity.this).setStream(ims);
                    Toast.makeText(DisplayActivity.this, R.string.wallpaperSet, Toast.LENGTH_SHORT).show();
                } catch (IOException e) {
                    Toast.makeText(DisplayActivity.this, R.string.wallpaperError, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
