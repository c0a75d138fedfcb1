/*
 * Injection provider for the user-app list view model. Each get call returns a new
 * UserAppViewModel, and InstanceHolder keeps one lazily created shared provider.
 */
package com.elrino.vpnapero3.ui.applock.userapp;

import javax.inject.Provider;

public final class UserAppViewModelProvider implements Provider {
  @Override
  public Object get() {
    return new UserAppViewModel();
  }

  public static final class InstanceHolder {
    public static final UserAppViewModelProvider INSTANCE = new UserAppViewModelProvider();
  }
}
