/*
 * Supplies AppComponent's MainActivity injector entry: each get() returns a new
 * MainActivitySubcomponentFactory for the component, with null for the ignored trailing argument.
 */
package com.elrino.vpnapero3.di.component;

import javax.inject.Provider;

public class MainActivityFactoryProvider implements Provider<Object> {
  public final AppComponent appComponent;

  public MainActivityFactoryProvider(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public Object get() {
    return new AppComponent.MainActivitySubcomponentFactory(appComponent.appComponent, null);
  }
}
