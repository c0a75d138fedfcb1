/*
 * Supplies AppComponent's PasswordAppLockActivity injector entry: each get() returns a new
 * PasswordAppLockActivitySubcomponentFactory for the component, with null as the ignored trailing
 * argument.
 */
package com.elrino.vpnapero3.di.component;

import javax.inject.Provider;

public class PasswordAppLockActivityFactoryProvider implements Provider<Object> {
  public final AppComponent appComponent;

  public PasswordAppLockActivityFactoryProvider(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public Object get() {
    return new AppComponent.PasswordAppLockActivitySubcomponentFactory(appComponent.appComponent, null);
  }
}
