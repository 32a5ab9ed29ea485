/*
 * Function object that builds a Scanner on the app context and attaches a ScanResultCallback, so
 * finished results reach ResultStore.
 */
package com.normelia.cleaner.ui;

import ease.app.AppContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import ease.scanner.Scanner;

final class ScannerFactory extends Lambda<Scanner> implements Function0<Scanner> {
  public static final ScannerFactory INSTANCE = new ScannerFactory();

  @Override
  public final Scanner invoke() {
    Scanner scanner = new Scanner(AppContext.get());
    scanner.setListener(new ScanResultCallback());
    return scanner;
  }

  ScannerFactory() {
    // Zero is the function's arity, because invoke takes no arguments.
    super(0);
  }
}
