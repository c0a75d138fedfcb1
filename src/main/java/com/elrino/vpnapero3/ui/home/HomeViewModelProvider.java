/*
 * Injection provider that returns a new HomeViewModel per get call, with one shared provider in
 * InstanceHolder.
 */
package com.elrino.vpnapero3.ui.home;

import javax.inject.Provider;

public final class HomeViewModelProvider implements Provider {
  @Override
  public Object get() {
    return new HomeViewModel();
  }

  public static final class InstanceHolder {
    public static final HomeViewModelProvider INSTANCE = new HomeViewModelProvider();
  }
}
