/*
 * Injection provider for the connect-result view model. It builds a new instance on every get call
 * and keeps one shared provider in InstanceHolder.
 */
package com.elrino.vpnapero3.ui.connectresult;

import javax.inject.Provider;

public final class ConnectResultViewModelProvider implements Provider {
  @Override
  public Object get() {
    return new ConnectResultViewModel();
  }

  public static final class InstanceHolder {
    public static final ConnectResultViewModelProvider INSTANCE = new ConnectResultViewModelProvider();
  }
}
