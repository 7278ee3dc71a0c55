package android.app.wallpaper;

/** SDK 36 class named by Robolectric's ShadowWallpaperManager; lets WallpaperManager load. */
public final class WallpaperDescription {
}
