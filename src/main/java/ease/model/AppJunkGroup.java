package ease.model;

/**
 * One app's leftover folders (ads, logs, media caches...) found in its Android/data folder or in
 * its configured cache paths.
 */
public class AppJunkGroup extends ExpandableAppCacheItem {
}
