/*
 * Abstract holder for the home screen's views and its bindable HomeViewModel, extending
 * ViewDataBinding. A concrete subclass locates the views and passes them in, and the constructor
 * stores them in public final fields, with the included shimmer layout held as a
 * ShimmerNativeMediumBinding. The only mutable field is mViewModel, marked @Bindable so the
 * data-binding runtime can read it when it rebinds.
 */
package com.elrino.vpnapero3.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.elrino.vpnapero3.ui.home.HomeViewModel;

public abstract class HomeBaseBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton buttonAction;

  @NonNull
  public final ImageButton buttonMenu;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView btnUpgrade;

  @NonNull
  public final ConstraintLayout layoutTop;

  /**
   * Not final and not set by the constructor, so it stays null until a subclass or caller assigns
   * it.
   */
  @Bindable
  public HomeViewModel mViewModel;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView giftImage;

  @NonNull
  public final ImageView imageRight;

  /**
   * This is the included shimmer layout's binding, not its root view, so callers reach that
   * layout's own fields through this reference.
   */
  @NonNull
  public final ShimmerNativeMediumBinding shimmerContainer;

  @NonNull
  public final ConstraintLayout layoutCard;

  @NonNull
  public final ConstraintLayout timeBonusLayout;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView timeConnectedText;

  @NonNull
  public final TextView adText;

  @NonNull
  public final TextView textDuration;

  @NonNull
  public final TextView downloadSpeedText;

  @NonNull
  public final TextView uploadSpeedText;

  /**
   * Filled from the constructor argument named vLine.
   */
  @NonNull
  public final View dividerView;

  /**
   * The argument order is positional, so a subclass that swaps two views of the same type, such as
   * two TextViews or two ConstraintLayouts, compiles but fills the wrong fields.
   */
  public HomeBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton buttonAction, ImageButton buttonMenu, LottieAnimationView animationView,
      TextView btnUpgrade, ConstraintLayout layoutTop, ConstraintLayout layoutBottom,
      FrameLayout frameContainer, ImageView imageBackground, ImageView imageIcon,
      ImageView giftImage, ImageView imageRight, ImageView iconProgress,
      ShimmerNativeMediumBinding shimmerContainer, ConstraintLayout layoutCard,
      ConstraintLayout timeBonusLayout, ConstraintLayout layoutTotalDownload,
      LinearLayout layoutTotalDownloadLeft, LinearLayout layoutTotalDownloadRight,
      TextView textSubtitle, TextView timeConnectedText, TextView adText, TextView textDuration,
      TextView textPing, TextView downloadSpeedText, TextView uploadSpeedText, View vLine) {
    // _localFieldCount tells the base class how many observable fields this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonAction = buttonAction;
    this.buttonMenu = buttonMenu;
    this.animationView = animationView;
    this.btnUpgrade = btnUpgrade;
    this.layoutTop = layoutTop;
    this.layoutBottom = layoutBottom;
    this.frameContainer = frameContainer;
    this.giftImage = giftImage;
    this.imageRight = imageRight;
    this.shimmerContainer = shimmerContainer;
    this.layoutCard = layoutCard;
    this.timeBonusLayout = timeBonusLayout;
    this.textSubtitle = textSubtitle;
    this.timeConnectedText = timeConnectedText;
    this.adText = adText;
    this.textDuration = textDuration;
    this.downloadSpeedText = downloadSpeedText;
    this.uploadSpeedText = uploadSpeedText;
    this.dividerView = vLine;
  }
}
