/*
 * Supplies the HomeFragment entry in one SplashActivitySubcomponent's injector map; each get()
 * builds a new fragment factory from that subcomponent's appComponent and self-reference fields,
 * keeping fragments tied to it.
 */
package com.elrino.vpnapero3.di.component;

import javax.inject.Provider;

public class SplashHomeFragmentFactoryProvider implements Provider<Object> {
  public final AppComponent.SplashActivitySubcomponent splashActivitySubcomponent;

  public SplashHomeFragmentFactoryProvider(AppComponent.SplashActivitySubcomponent splashActivitySubcomponent) {
    this.splashActivitySubcomponent = splashActivitySubcomponent;
  }

  @Override
  public Object get() {
    return new AppComponent.SplashHomeFragmentSubcomponentFactory(splashActivitySubcomponent.appComponent, splashActivitySubcomponent.splashActivitySubcomponent, null);
  }
}
