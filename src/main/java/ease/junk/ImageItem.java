package ease.junk;

import ease.model.CacheDetailItem;

/**
 * A found picture (or a video shown by its picture): the first path is the one to show, the
 * others belong to it; the size counts them all.
 */
public class ImageItem extends CacheDetailItem {
}
