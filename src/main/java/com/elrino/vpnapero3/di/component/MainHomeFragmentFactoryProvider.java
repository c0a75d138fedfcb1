/*
 * Supplies the HomeFragment entry in one MainActivitySubcomponent's injector map; each get()
 * builds a new fragment factory from that subcomponent's appComponent and self-reference fields,
 * keeping fragments tied to it.
 */
package com.elrino.vpnapero3.di.component;

import javax.inject.Provider;

public class MainHomeFragmentFactoryProvider implements Provider<Object> {
  public final AppComponent.MainActivitySubcomponent mainActivitySubcomponent;

  public MainHomeFragmentFactoryProvider(AppComponent.MainActivitySubcomponent mainActivitySubcomponent) {
    this.mainActivitySubcomponent = mainActivitySubcomponent;
  }

  @Override
  public Object get() {
    return new AppComponent.MainHomeFragmentSubcomponentFactory(mainActivitySubcomponent.appComponent, mainActivitySubcomponent.mainActivitySubcomponent, null);
  }
}
