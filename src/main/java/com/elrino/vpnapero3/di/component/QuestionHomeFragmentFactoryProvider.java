/*
 * Supplies the HomeFragment entry in one QuestionAppLockActivitySubcomponent's injector map,
 * building a new fragment factory on each get().
 */
package com.elrino.vpnapero3.di.component;

import javax.inject.Provider;

public class QuestionHomeFragmentFactoryProvider implements Provider<Object> {
  public final AppComponent.QuestionAppLockActivitySubcomponent questionAppLockActivitySubcomponent;

  public QuestionHomeFragmentFactoryProvider(AppComponent.QuestionAppLockActivitySubcomponent questionAppLockActivitySubcomponent) {
    this.questionAppLockActivitySubcomponent = questionAppLockActivitySubcomponent;
  }

  @Override
  public Object get() {
    // Both arguments are read off the stored subcomponent, so the factory is bound to that
    // activity's subcomponent and its component.
    return new AppComponent.QuestionHomeFragmentSubcomponentFactory(questionAppLockActivitySubcomponent.appComponent, questionAppLockActivitySubcomponent.questionAppLockActivitySubcomponent, null);
  }
}
