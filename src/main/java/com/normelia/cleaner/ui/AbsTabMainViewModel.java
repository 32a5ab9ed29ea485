/*
 * Base tab view model that builds its Scanner lazily on first access and reuses it afterwards.
 */
package com.normelia.cleaner.ui;

import androidx.lifecycle.ViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import ease.scanner.Scanner;

public class AbsTabMainViewModel extends ViewModel {
  /**
   * The factory runs once, on the first getScanner call.
   */
  private final Lazy scanner = LazyKt.lazy(ScannerFactory.INSTANCE);

  public final Scanner getScanner() {
    return (Scanner) scanner.getValue();
  }
}
