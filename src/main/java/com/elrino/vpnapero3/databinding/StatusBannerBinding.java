package com.elrino.vpnapero3.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Only the root LinearLayout is kept; textStatus is passed in but not stored.
 */
public final class StatusBannerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public StatusBannerBinding(@NonNull LinearLayout rootView, @NonNull TextView textStatus) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
