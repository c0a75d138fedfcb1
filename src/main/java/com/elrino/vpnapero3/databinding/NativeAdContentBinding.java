/*
 * Implements ViewBinding for a native ad layout whose root is a ShimmerFrameLayout. The
 * constructor keeps that root and the shimmerContent view, and getRoot returns the root.
 */
package com.elrino.vpnapero3.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.MediaView;

public final class NativeAdContentBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerContent;

  /**
   * The views arrive by position; adMedia is the Google Mobile Ads MediaView type.
   */
  public NativeAdContentBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull TextView adAdvertiser, @NonNull Button adCallToAction, @NonNull TextView adBody,
      @NonNull MediaView adMedia, @NonNull LinearLayout layoutContent,
      @NonNull ShimmerFrameLayout shimmerContent, @NonNull TextView adHeadline) {
    this.rootView = rootView;
    // shimmerContent is stored as given; nothing here checks whether it is the root or one of its
    // children.
    this.shimmerContent = shimmerContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
