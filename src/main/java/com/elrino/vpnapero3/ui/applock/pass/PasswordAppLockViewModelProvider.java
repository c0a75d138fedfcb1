/*
 * Injection provider for the password app-lock view model. It creates a new instance on every get
 * call, and its single shared provider lives in InstanceHolder.
 */
package com.elrino.vpnapero3.ui.applock.pass;

import javax.inject.Provider;

public final class PasswordAppLockViewModelProvider implements Provider {
  @Override
  public Object get() {
    return new PasswordAppLockViewModel();
  }

  public static final class InstanceHolder {
    public static final PasswordAppLockViewModelProvider INSTANCE = new PasswordAppLockViewModelProvider();
  }
}
