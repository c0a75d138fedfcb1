/*
 * Abstract data-binding holder for a home layout. It keeps the connect and disconnect controls,
 * the server flag and name views, timer, bonus and speed text, a shimmer container with its nested
 * included binding, and a bindable HomeViewModel. Subclasses inflate the layout, cast each mapped
 * view by position and pass them all to the constructor, which keeps a subset as public final
 * fields. Because the arguments are positional, their order here must match the order of casts in
 * every subclass.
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

public abstract class HomeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnDisconnect;

  @NonNull
  public final ImageButton btnSetting;

  @NonNull
  public final LottieAnimationView btnToggleConnect;

  @NonNull
  public final TextView btnUpgrade;

  @NonNull
  public final ConstraintLayout connectLayout;

  @NonNull
  public final ConstraintLayout disconnectLayout;

  @NonNull
  public final FrameLayout shimmerContainer;

  @NonNull
  public final ImageView giftImage;

  @NonNull
  public final ImageView serverFlag;

  /**
   * This is the binding of the included shimmer layout, not a view; the owning subclass
   * invalidates it, executes it and checks it for pending work together with its own flags.
   */
  @NonNull
  public final ShimmerNativeMediumBinding shimmerBinding;

  @NonNull
  public final ConstraintLayout changeServerLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout timeBonusLayout;

  @NonNull
  public final TextView serverName;

  @NonNull
  public final TextView timeConnectedText;

  @NonNull
  public final TextView adText;

  @NonNull
  public final TextView timeBonusText;

  @NonNull
  public final TextView downloadSpeedText;

  @NonNull
  public final TextView uploadSpeedText;

  @NonNull
  public final View divider;

  @Bindable
  public HomeViewModel viewModel;

  public HomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnDisconnect, ImageButton btnSetting, LottieAnimationView btnToggleConnect,
      TextView btnUpgrade, ConstraintLayout connectLayout, ConstraintLayout disconnectLayout,
      FrameLayout shimmerContainer, ImageView imageView, ImageView imgDisconnect, ImageView imgGift,
      ImageView serverFlag, ImageView imgUpload, ShimmerNativeMediumBinding shimmerBinding,
      ConstraintLayout layoutChangeSever, LinearLayout layoutContent, ConstraintLayout rootLayout,
      ConstraintLayout layoutTimeBonus, ConstraintLayout layoutToolbar, LinearLayout llDownload,
      LinearLayout llUpload, TextView txtChangeServer, TextView txtConnect, TextView txtTimeAD,
      TextView txtTimeBonus, TextView txtTimeConnect, TextView txtTitleDownload,
      TextView txtTitleUpload, View view) {
    // Several arguments are stored under other names: imgGift becomes giftImage, layoutChangeSever
    // becomes changeServerLayout, txtChangeServer becomes serverName, txtConnect becomes
    // timeConnectedText, txtTitleDownload becomes downloadSpeedText and view becomes divider.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDisconnect = btnDisconnect;
    this.btnSetting = btnSetting;
    this.btnToggleConnect = btnToggleConnect;
    this.btnUpgrade = btnUpgrade;
    this.connectLayout = connectLayout;
    this.disconnectLayout = disconnectLayout;
    this.shimmerContainer = shimmerContainer;
    this.giftImage = imgGift;
    this.serverFlag = serverFlag;
    this.shimmerBinding = shimmerBinding;
    this.changeServerLayout = layoutChangeSever;
    this.rootLayout = rootLayout;
    this.timeBonusLayout = layoutTimeBonus;
    this.serverName = txtChangeServer;
    this.timeConnectedText = txtConnect;
    this.adText = txtTimeAD;
    this.timeBonusText = txtTimeBonus;
    this.downloadSpeedText = txtTitleDownload;
    this.uploadSpeedText = txtTitleUpload;
    this.divider = view;
  }

}
