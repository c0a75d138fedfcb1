/*
 * Wires a text view to the password lock screen by attaching a new ActivityClickListener built
 * from the activity and value. It then returns the activity's binding to the caller.
 */
package com.elrino.vpnapero3.ui.applock.pass;

import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public final class PasswordAppLockBinding {
    public static ViewDataBinding bindClickListener(PasswordAppLockActivity activity, int value, TextView view) {
      view.setOnClickListener(new ActivityClickListener(activity, value));
      return activity.getBinding();
    }
  }
