/*
 * Receives cache scan events for AbsHomeViewModel. It keeps a running byte total across items and
 * sets scanComplete to true when the scan finishes; errors are ignored.
 */
package com.normelia.cleaner.ui.tab;

import ease.model.JunkItem;
import ease.callback.ScanCallback;

import java.util.List;

public final class HomeScanCallback
        implements ScanCallback {

    @Override
    public void onScanError(int err) {
    }

    @Override
    public void onScanItem(String path, long size) {
        // A running sum: items of 100 and 250 bytes report progress 100, then 350.
        totalSize += size;
        AbsHomeViewModel.cleanerOf(viewModel).setProgress(totalSize);
    }

    @Override
    public void onScanFinished(List<JunkItem> res) {
        viewModel.getScanComplete().setValue(true);
    }

    HomeScanCallback(AbsHomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    final AbsHomeViewModel viewModel;
    private long totalSize;
}
