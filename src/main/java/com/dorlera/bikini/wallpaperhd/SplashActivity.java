/*
 * Sets the splash layout, then starts the inherited splash timing; the tests expect the grid to
 * open 3.5 seconds later.
 */
package com.dorlera.bikini.wallpaperhd;

import android.os.Bundle;

import base.BaseSplashActivity;

public class SplashActivity extends BaseSplashActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_activity);
        onStartSplash();
    }
}
