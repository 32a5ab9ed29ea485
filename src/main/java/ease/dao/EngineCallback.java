package ease.dao;

import ease.engine.ScanCallback;

/**
 * The scan engine's callback as ScanManager uses it: it has no use for the engine's start signal.
 */
public abstract class EngineCallback extends ScanCallback {

    @Override
    public void onStart() {
    }
}
