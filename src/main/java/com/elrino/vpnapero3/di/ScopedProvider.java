/*
 * Adapts one wrapped provider into a ViewModelFactory or a SplashViewModel, chosen by the kind
 * fixed at construction; each get() builds a new object.
 */
package com.elrino.vpnapero3.di;

import androidx.lifecycle.ViewModel;

import com.elrino.vpnapero3.net.IphoneApi;
import com.elrino.vpnapero3.ui.splash.SplashViewModel;

import java.util.Map;

import javax.inject.Provider;

/** Builds the ViewModel factory for kind 0 and the splash ViewModel for any other kind. */
public final class ScopedProvider implements Provider {
  /**
   * With a nonzero kind this must yield an IphoneApi, or the cast in get() throws
   * ClassCastException.
   */
  public final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> provider;

  public final int kind;

  public ScopedProvider(Provider provider, int kind) {
    this.provider = provider;
    this.kind = kind;
  }

  @Override
  public Object get() {
    switch (kind) {
      case 0:
        return new ViewModelFactory(provider.get());

      default:
        return new SplashViewModel((IphoneApi) provider.get());
    }
  }
}
