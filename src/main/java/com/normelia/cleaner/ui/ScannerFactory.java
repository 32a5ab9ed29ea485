package com.normelia.cleaner.ui;

import ease.app.AppContext;
import ease.functions.Function0;
import ease.internal.LambdaBase;
import ease.scanner.Scanner;

final class ScannerFactory extends LambdaBase<Scanner> implements Function0<Scanner> {
  public static final ScannerFactory INSTANCE = new ScannerFactory();

  /**
   * Each call builds a new Scanner on the application context. Each one reports its result through
   * ScanResultCallback to the same store.
   */
  @Override
  public final Scanner invoke() {
    Scanner scanner = new Scanner(AppContext.get());
    scanner.setListener(new ScanResultCallback());
    return scanner;
  }

  ScannerFactory() {
    super(0);
  }
}
