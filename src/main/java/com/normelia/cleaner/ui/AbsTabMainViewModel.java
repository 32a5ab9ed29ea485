package com.normelia.cleaner.ui;

import androidx.lifecycle.ViewModel;

import ease.lazy.Lazy;
import ease.lazy.LazyFactory;
import ease.scanner.Scanner;

public class AbsTabMainViewModel extends ViewModel {
  /**
   * The Scanner is built by ScannerFactory on first access, then reused for this view model.
   */
  private final Lazy scanner = LazyFactory.lazy(ScannerFactory.INSTANCE);

  public final Scanner getScanner() {
    return (Scanner) scanner.getValue();
  }
}
