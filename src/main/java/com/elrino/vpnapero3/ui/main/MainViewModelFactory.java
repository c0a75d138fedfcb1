package com.elrino.vpnapero3.ui.main;

import javax.inject.Provider;

/**
 * Builds a fresh MainViewModel on every get(); nothing is cached.
 */
public final class MainViewModelFactory implements Provider {
  @Override
  public Object get() {
    return new MainViewModel();
  }

  public static final class InstanceHolder {
    public static final MainViewModelFactory INSTANCE = new MainViewModelFactory();
  }
}
