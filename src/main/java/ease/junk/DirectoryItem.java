package ease.junk;

import ease.model.CacheDetailItem;

/**
 * A found file or folder of a file scan: its name, paths and size.
 */
public class DirectoryItem extends CacheDetailItem {
}
