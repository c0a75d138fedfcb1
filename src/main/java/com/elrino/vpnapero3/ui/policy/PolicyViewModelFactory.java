package com.elrino.vpnapero3.ui.policy;

import javax.inject.Provider;

/**
 * Builds a fresh PolicyViewModel on every get(); nothing is cached.
 */
public final class PolicyViewModelFactory implements Provider {
  @Override
  public Object get() {
    return new PolicyViewModel();
  }

  public static final class InstanceHolder {
    public static final PolicyViewModelFactory INSTANCE = new PolicyViewModelFactory();
  }
}
