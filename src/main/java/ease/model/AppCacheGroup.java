package ease.model;

/**
 * One app's configured cache paths (from CacheConfigManager) that hold data.
 */
public class AppCacheGroup extends ExpandableAppCacheItem {
}
