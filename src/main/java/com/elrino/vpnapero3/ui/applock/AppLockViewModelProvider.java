/*
 * Supplies app-lock view models for injection. Each get call returns a new instance, and one
 * shared provider sits in InstanceHolder.
 */
package com.elrino.vpnapero3.ui.applock;

import javax.inject.Provider;

public final class AppLockViewModelProvider implements Provider {
  @Override
  public Object get() {
    return new AppLockViewModel();
  }

  /**
   * The JVM creates INSTANCE the first time this holder class is used, not when the outer class
   * loads.
   */
  public static final class InstanceHolder {
    public static final AppLockViewModelProvider INSTANCE = new AppLockViewModelProvider();
  }
}
