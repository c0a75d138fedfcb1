package com.elrino.vpnapero3.ui.servers;

import javax.inject.Provider;

/**
 * Builds a fresh ServersViewModel on every get(); nothing is cached.
 */
public final class ServersViewModelFactory implements Provider {
  @Override
  public Object get() {
    return new ServersViewModel();
  }

  public static final class InstanceHolder {
    public static final ServersViewModelFactory INSTANCE = new ServersViewModelFactory();
  }
}
