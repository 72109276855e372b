/*
 * Grid screen listing the wallpapers. On create it parses the JSON asset into the shared name list
 * if that list is still null, starts the inherited ad services and binds the list to the grid. A
 * tap opens DisplayActivity with the chosen name and, when an interstitial has loaded, shows it
 * and starts loading the next one.
 */
package com.dorlera.bikini.wallpaperhd;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import base.BaseMainActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectWallpaperActivity extends BaseMainActivity {

    private GridView gridViewFrame;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallpaper_select_activity);

        // The list is static, so recreating this screen reuses the names parsed earlier.
        if (DefineParameter.listWallpaper == null) {
            readJSONDataFile();
        }

        // Runs after setContentView because it needs the adsBox view.
        initAdsService();

        gridViewFrame = findViewById(R.id.gridViewFrame);

        gridViewFrame.setAdapter(new WallpaperAdapter(this, DefineParameter.listWallpaper));

        gridViewFrame.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The extra holds the bare file name from the JSON, not the folder path.
                startActivity(new Intent(SelectWallpaperActivity.this, DisplayActivity.class).putExtra("PATH", DefineParameter.listWallpaper[position]));

                if (adMob_interstitial != null && isLoaded) {
                    adMob_interstitial.show();
                    // Reloading right after show replaces the used ad and clears isLoaded until
                    // the next one arrives.
                    loadInterstitial();
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adMob_smart != null)
            adMob_smart.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (adMob_smart != null)
            adMob_smart.pause();
    }

    /**
     * Only the first line is read, so the whole array must sit on one line; e.g.
     * [{"file_name":"a.jpg"},{"file_name":"b.jpg"}] gives a.jpg and b.jpg, and an element without
     * file_name gets optString's default.
     */
    public void readJSONDataFile() {

        BufferedReader reader = null;

        try {
            // // Declare Reader
            reader = new BufferedReader(new InputStreamReader(getAssets().open(DefineParameter.FILE_NAME), "UTF-8"));

            // // Get Data
            String dataLine = reader.readLine();
            JSONArray arrData = new JSONArray(dataLine);

            //Init List
            if (arrData != null) {
                DefineParameter.listWallpaper = new String[arrData.length()];

                //Loop to read data
                for (int i = 0; i < DefineParameter.listWallpaper.length; i++) {
                    // The array is assigned before this loop, so an element that is not an object
                    // stops it and leaves later slots null.
                    JSONObject obj = arrData.getJSONObject(i);
                    DefineParameter.listWallpaper[i] = obj.optString("file_name");
                }

            }
            // // Debug Size
            Log.i("", "Size Of Data : " + DefineParameter.listWallpaper.length);

        } catch (JSONException e) {
            // Malformed data: leave the list as it is
        } catch (IOException e) {
            // Missing or unreadable asset: leave the list as it is
        } finally {
            // Close Reader
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                }
            }
        }
    }
}
