package ease.scanning;

/**
 * A scanned app with nothing more than AppItem holds.
 */
public class DefaultAppItem extends AppItem {
}
