/*
 * Forwards the finished list of scanned file entries to the shared result store. All other scan
 * events fall back to the empty listener's behaviour.
 */
package com.normelia.cleaner.ui;

import ease.scanning.FileEntry;
import ease.appscan.AppScanner;
import ease.store.ResultStore;

import java.util.List;

public final class ScanResultCallback extends AppScanner.EmptyScanListener {
  ScanResultCallback() {
    super();
  }

  @Override
  public void onFinished(List<FileEntry> result) {
    ResultStore.Companion.get().deliver(result);
  }
}
