package android.app.wallpaper;

/**
 * Test-only stand-in for a framework class of API 36. Robolectric 4.18.1's ShadowWallpaperManager
 * has fields of this type, but android-all for API 35 lacks it, so WallpaperManager fails to load
 * under the test host without it. Nothing uses it.
 */
public final class WallpaperDescription {
}
