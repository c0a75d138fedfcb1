/*
 * Supplies the HomeFragment entry in one PasswordAppLockActivitySubcomponent's injector map,
 * building a new fragment factory on each get().
 */
package com.elrino.vpnapero3.di.component;

import javax.inject.Provider;

public class PasswordHomeFragmentFactoryProvider implements Provider<Object> {
  public final AppComponent.PasswordAppLockActivitySubcomponent passwordAppLockActivitySubcomponent;

  public PasswordHomeFragmentFactoryProvider(AppComponent.PasswordAppLockActivitySubcomponent passwordAppLockActivitySubcomponent) {
    this.passwordAppLockActivitySubcomponent = passwordAppLockActivitySubcomponent;
  }

  @Override
  public Object get() {
    // Both arguments are read off the stored subcomponent, so the factory is bound to that
    // activity's subcomponent and its component.
    return new AppComponent.PasswordHomeFragmentSubcomponentFactory(passwordAppLockActivitySubcomponent.appComponent, passwordAppLockActivitySubcomponent.passwordAppLockActivitySubcomponent, null);
  }
}
