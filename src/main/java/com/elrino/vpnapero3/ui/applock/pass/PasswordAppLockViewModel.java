/*
 * View model for the password app-lock screen with no state of its own.
 */
package com.elrino.vpnapero3.ui.applock.pass;

import com.elrino.vpnapero3.core.DisposableViewModel;

public final class PasswordAppLockViewModel extends DisposableViewModel {
  }
