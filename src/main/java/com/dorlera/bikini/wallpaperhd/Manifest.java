/*
 * Holds the app's custom C2D_MESSAGE permission name as a constant.
 */
package com.dorlera.bikini.wallpaperhd;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.dorlera.bikini.wallpaperhd.permission.C2D_MESSAGE";
  }
}
