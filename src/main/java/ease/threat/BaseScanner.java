package ease.threat;

/**
 * Base of the scan-engine helpers (TrustlookScanner); they add only static members.
 */
public abstract class BaseScanner {
}
