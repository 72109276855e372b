// Robolectric 4.18.1's WallpaperManager shadow can't load without this Android 16 class.
package android.app.wallpaper;

/**
 * Empty: only the class itself has to resolve.
 */
public final class WallpaperDescription {
}
