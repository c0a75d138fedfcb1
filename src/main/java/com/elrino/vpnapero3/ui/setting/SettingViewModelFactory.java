package com.elrino.vpnapero3.ui.setting;

import javax.inject.Provider;

/**
 * Builds a fresh SettingViewModel on every get(); nothing is cached.
 */
public final class SettingViewModelFactory implements Provider {
  @Override
  public Object get() {
    return new SettingViewModel();
  }

  public static final class InstanceHolder {
    public static final SettingViewModelFactory INSTANCE = new SettingViewModelFactory();
  }
}
