package com.elrino.vpnapero3.ui.language;

import javax.inject.Provider;

/**
 * Builds a fresh LanguageViewModel on every get(); nothing is cached.
 */
public final class LanguageViewModelFactory implements Provider {
  @Override
  public Object get() {
    return new LanguageViewModel();
  }

  public static final class InstanceHolder {
    public static final LanguageViewModelFactory INSTANCE = new LanguageViewModelFactory();
  }
}
