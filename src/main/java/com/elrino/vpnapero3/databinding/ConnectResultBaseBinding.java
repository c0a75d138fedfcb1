/*
 * Abstract holder for the connect-result screen's view references, extending the data-binding base
 * class ViewDataBinding. A concrete subclass looks the views up and passes them through the
 * constructor, and this class keeps them in public final fields for callers to read. The included
 * shimmer layout is held as its own ShimmerNativeMediumBinding, not as a plain view.
 */
package com.elrino.vpnapero3.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class ConnectResultBaseBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonFinish;

  @NonNull
  public final FrameLayout frameContainer;

  /**
   * Binding of the included shimmer layout; ConnectResultBinding watches it as local field 0 and
   * forwards invalidation, rebinding and lifecycle calls to it.
   */
  @NonNull
  public final ShimmerNativeMediumBinding shimmerContainer;

  @NonNull
  public final ImageView imageNation;

  @NonNull
  public final LinearLayout layoutInfoServer;

  @NonNull
  public final LottieAnimationView animationLoading;

  @NonNull
  public final LottieAnimationView animationLotti;

  @NonNull
  public final TextView textNation;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final TextView textUpgrade;

  /**
   * Views are matched by position only, so a subclass that swaps two arguments of the same type
   * compiles but fills the wrong fields.
   */
  public ConnectResultBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout frameProgressConnected, Button buttonFinish, CardView cvFinish,
      FrameLayout frameContainer, ShimmerNativeMediumBinding shimmerContainer,
      ImageView imageNation, LinearLayout layoutInfoServer, LottieAnimationView animationLoading,
      LottieAnimationView animationLotti, TextView textNation, TextView textStatus,
      TextView textUpgrade) {
    // The local field count goes to the base class; ConnectResultBinding passes 1, which covers
    // the included shimmer binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonFinish = buttonFinish;
    this.frameContainer = frameContainer;
    this.shimmerContainer = shimmerContainer;
    this.imageNation = imageNation;
    this.layoutInfoServer = layoutInfoServer;
    this.animationLoading = animationLoading;
    this.animationLotti = animationLotti;
    this.textNation = textNation;
    this.textStatus = textStatus;
    this.textUpgrade = textUpgrade;
  }
}
