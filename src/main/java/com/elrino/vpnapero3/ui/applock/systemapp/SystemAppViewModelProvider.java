/*
 * Injection provider for the system-app list view model. Each get call returns a new
 * SystemAppViewModel, and InstanceHolder keeps one lazily created shared provider.
 */
package com.elrino.vpnapero3.ui.applock.systemapp;

import javax.inject.Provider;

public final class SystemAppViewModelProvider implements Provider {
  @Override
  public Object get() {
    return new SystemAppViewModel();
  }

  public static final class InstanceHolder {
    public static final SystemAppViewModelProvider INSTANCE = new SystemAppViewModelProvider();
  }
}
