/*
 * A ViewBinding for a LinearLayout banner holding a status text and an agree button, built by the
 * static bind method from an existing root view.
 */
package com.elrino.vpnapero3.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.free.vpn.proxy.unblock.vpnpro.R;

/**
 * Keeps the root LinearLayout and the agree button; textStatus is passed in but not stored.
 */
public final class StatusBannerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvAgree;

  public StatusBannerBinding(@NonNull LinearLayout rootView, @NonNull TextView textStatus,
      @NonNull TextView tvAgree) {
    this.rootView = rootView;
    this.tvAgree = tvAgree;
  }

  @NonNull
  public static StatusBannerBinding bind(@NonNull View rootView) {
    // Casts the root to LinearLayout, which throws ClassCastException for any other type;
    // findChildViewById returns null for an absent id, and that null is passed on as is.
    return new StatusBannerBinding((LinearLayout) rootView,
        ViewBindings.findChildViewById(rootView, R.id.tvStatus),
        ViewBindings.findChildViewById(rootView, R.id.tvAgree));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
