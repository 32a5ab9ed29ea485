package ease.mvp;

/**
 * Marker for the views a presenter reports to. PreBaseMVPActivity and PreBaseMVPFragment are
 * one, and every screen contract extends it.
 */
public interface BaseListener {
}
