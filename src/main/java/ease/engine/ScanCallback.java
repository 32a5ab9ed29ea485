/*
 * Abstract callback for a scan: a start signal, progress with index and total, then results,
 * cancellation, or an error code and message.
 */
package ease.engine;

import ease.model.ScanResult;

import java.util.List;

/**
 * Callback for scan progress and results.
 */
public abstract class ScanCallback {

    public abstract void onStart();

    public abstract void onComplete(List<ScanResult> results);

    public abstract void onItemScanned(int index, int total, ScanResult result);

    public abstract void onCancelled();

    public abstract void onError(final int errorCode, final String msg);
}
