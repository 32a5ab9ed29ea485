package ease.appscan;

/**
 * Holds a raw resource id, valid only for the resource table of the build that produced it.
 */
public final class ScanResIds {

    // compiled resource id
    public static final int ICON_RES_ID = 2131230952;

}
