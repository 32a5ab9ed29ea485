package ease.scanning;

import com.pithy.clean.expert.hw.R;

/**
 * Resource ids (string) under the names the code uses; each is the app's R value of that resource.
 */
public final class ScanStrings {
    private ScanStrings() {
    }

    public static final int AD_CACHE = R.string.AD_CACHE;
    public static final int APP_CACHE = R.string.APP_CACHE;
    public static final int APP_JUNK = R.string.APP_JUNK;
    public static final int CACHE_SUFFIX = R.string.CACHE_SUFFIX;
    public static final int CONFIGURED_CACHE = R.string.CONFIGURED_CACHE;
    public static final int ICON_CACHE = R.string.ICON_CACHE;
    public static final int IMAGE_CACHE = R.string.IMAGE_CACHE;
    public static final int LOG_CACHE = R.string.LOG_CACHE;
    public static final int MEDIA = R.string.MEDIA;
    public static final int MEDIA_CACHE = R.string.MEDIA_CACHE;
    public static final int OTHER_CACHE = R.string.OTHER_CACHE;
    public static final int SPLASH_CACHE = R.string.SPLASH_CACHE;
    public static final int TENCENT_DOWNLOAD = R.string.TENCENT_DOWNLOAD;
    public static final int VIDEO_CACHE = R.string.VIDEO_CACHE;
}
