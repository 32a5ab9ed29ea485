package ease.model;

/**
 * A cache detail as the scanner builds it: a name, its paths and their size.
 */
public class CachePathItem extends CacheDetailItem {
}
