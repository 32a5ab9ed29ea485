/*
 * Stand-in for the region setting of the cloud virus-scan SDK (not on Maven Central). The offline
 * stand-in engine (ease.engine.ScanClient) has no servers to choose from; only the value the app
 * passes is here.
 */
package ease.model;

public enum ScanRegion {
    INTL
}
