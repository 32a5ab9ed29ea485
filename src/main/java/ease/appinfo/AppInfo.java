package ease.appinfo;

/**
 * What AppInfoLoader finds out about an installed app: its package and its size in bytes.
 */
public class AppInfo {

    public String packageName;
    public long size;
}
