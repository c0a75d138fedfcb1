/*
 * A ViewBinding whose only field is its ConstraintLayout root; the constructor takes three images
 * and a text view by position, and getRoot hands back the root.
 */
package com.elrino.vpnapero3.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SimpleConstraintBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The views are matched by position, so callers must pass them in this order.
   */
  public SimpleConstraintBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull ImageView imgSelected, @NonNull ImageView imgBackground,
      @NonNull TextView textView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
