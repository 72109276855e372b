package com.dorlera.bikini.wallpaperhd;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
}
