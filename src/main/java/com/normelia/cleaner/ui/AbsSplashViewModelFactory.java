/*
 * Supplies splash view models that need a constructor argument, passing in the first-run flag
 * given when the factory was built.
 */
package com.normelia.cleaner.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

public final class AbsSplashViewModelFactory implements ViewModelProvider.Factory {
  private final boolean isFirstRun;

  public AbsSplashViewModelFactory(boolean isFirstRun) {
    this.isFirstRun = isFirstRun;
  }

  @Override
  public <T extends ViewModel> T create(Class<T> modelClass) {
    Intrinsics.checkNotNullParameter(modelClass, "modelClass");
    // The requested class is ignored. The cast is unchecked, so asking for another type only fails
    // where the caller uses the result.
    return (T) new AbsSplashViewModel(isFirstRun);
  }
}
