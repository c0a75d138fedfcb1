/*
 * Supplies the HomeFragment entry in one LanguageActivitySubcomponent's injector map; each get()
 * builds a new fragment factory from that subcomponent's appComponent and self-reference fields,
 * so fragments stay tied to it.
 */
package com.elrino.vpnapero3.di.component;

import javax.inject.Provider;

public class LanguageHomeFragmentFactoryProvider implements Provider<Object> {
  public final AppComponent.LanguageActivitySubcomponent languageSubcomponent;

  public LanguageHomeFragmentFactoryProvider(AppComponent.LanguageActivitySubcomponent languageSubcomponent) {
    this.languageSubcomponent = languageSubcomponent;
  }

  @Override
  public Object get() {
    return new AppComponent.LanguageHomeFragmentSubcomponentFactory(languageSubcomponent.appComponent, languageSubcomponent.languageActivitySubcomponent, null);
  }
}
