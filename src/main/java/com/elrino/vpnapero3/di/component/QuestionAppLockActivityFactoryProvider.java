/*
 * Supplies AppComponent's QuestionAppLockActivity injector entry: each get() returns a new
 * QuestionAppLockActivitySubcomponentFactory for the component, with null as the ignored trailing
 * argument.
 */
package com.elrino.vpnapero3.di.component;

import javax.inject.Provider;

public class QuestionAppLockActivityFactoryProvider implements Provider<Object> {
  public final AppComponent appComponent;

  public QuestionAppLockActivityFactoryProvider(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public Object get() {
    return new AppComponent.QuestionAppLockActivitySubcomponentFactory(appComponent.appComponent, null);
  }
}
