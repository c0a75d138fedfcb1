/*
 * Supplies AppComponent's LanguageActivity injector entry: each get() returns a new
 * LanguageActivitySubcomponentFactory for the component, passing null as the ignored trailing
 * argument.
 */
package com.elrino.vpnapero3.di.component;

import javax.inject.Provider;

public class LanguageActivityFactoryProvider implements Provider<Object> {
  public final AppComponent appComponent;

  public LanguageActivityFactoryProvider(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public Object get() {
    return new AppComponent.LanguageActivitySubcomponentFactory(appComponent.appComponent, null);
  }
}
