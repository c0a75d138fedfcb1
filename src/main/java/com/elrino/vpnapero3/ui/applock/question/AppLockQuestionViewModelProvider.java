/*
 * Supplies question-screen view models for injection, building a new one per get call. The nested
 * holder keeps one shared provider and creates it lazily when the holder class is first used.
 */
package com.elrino.vpnapero3.ui.applock.question;

import javax.inject.Provider;

public final class AppLockQuestionViewModelProvider implements Provider {
  @Override
  public Object get() {
    return new AppLockQuestionViewModel();
  }

  public static final class InstanceHolder {
    public static final AppLockQuestionViewModelProvider INSTANCE = new AppLockQuestionViewModelProvider();
  }
}
