package ease.dao;

import ease.entity.AppInfoEntity;

/**
 * A VirusScanListener under the names the scan screen uses: onProgress for each scanned item,
 * onCancel for a cancelled (or empty) stage.
 */
public abstract class ScanCallback implements VirusScanListener {

    public abstract void onProgress(int index, int total, AppInfoEntity record);

    public abstract void onCancel();

    @Override
    public void onItemScanned(int index, int total, AppInfoEntity record) {
        onProgress(index, total, record);
    }

    @Override
    public void onCancelled() {
        onCancel();
    }
}
