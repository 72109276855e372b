/*
 * Static values shared across screens: asset names for the wallpaper list and images, and the list
 * itself, which the grid screen fills once per process and its adapter reads.
 */
package com.dorlera.bikini.wallpaperhd;

import android.os.Environment;

import java.io.File;

public class DefineParameter {
    public static final String FILE_NAME = "wallpaper.json";
    public static final String FILE_PATH = "wallpaper";
    public static String[] listWallpaper;

    public static File CAPTURE_BITMAP = null;
    public static int POSITION_FRAME = 0;
    public static File SDCardRoot = Environment.getExternalStorageDirectory().getAbsoluteFile();

    public static boolean ISCOMETO_STARFRAME = false;
    // Time-out - cai nay la timeout ham connection
    public static int CONNECTIONTIMEOUT = 7000;
    public static int CONNECTIONSOCKET = 7000;

}
