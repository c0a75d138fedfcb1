package com.elrino.vpnapero3.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for a detail panel with a LinearLayout root. Nothing here looks views up, so the
 * caller must pass every view. Each field is final and assigned once.
 */
public final class DetailPanelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final ImageView imageAds;

  @NonNull
  public final ImageView imageFlag;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final ImageView imageLock;

  @NonNull
  public final ImageView imageType;

  @NonNull
  public final ImageView imageExtra;

  @NonNull
  public final ImageView imageBadge;

  @NonNull
  public final TextView textAvg;

  @NonNull
  public final TextView textLoad;

  @NonNull
  public final TextView textMax;

  @NonNull
  public final TextView textNation;

  @NonNull
  public final TextView textPing;

  @NonNull
  public final TextView textServerName;

  @NonNull
  public final TextView textServerType;

  @NonNull
  public final TextView textSpeed;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final TextView textTitle;

  /**
   * Keep the argument order exactly as declared. Seven ImageViews and eleven TextViews sit side by
   * side, so swapping two of them still compiles but binds the wrong view.
   */
  public DetailPanelBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutContent,
      @NonNull ImageView imageAds, @NonNull ImageView imageFlag, @NonNull ImageView imageIcon,
      @NonNull ImageView imageLock, @NonNull ImageView imageType, @NonNull ImageView imageExtra,
      @NonNull ImageView imageBadge, @NonNull TextView textAvg, @NonNull TextView textLoad,
      @NonNull TextView textMax, @NonNull TextView textNation, @NonNull TextView textPing,
      @NonNull TextView textServerName, @NonNull TextView textServerType,
      @NonNull TextView textSpeed, @NonNull TextView textStatus, @NonNull TextView textTitle,
      @NonNull TextView textLabel) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.imageAds = imageAds;
    this.imageFlag = imageFlag;
    this.imageIcon = imageIcon;
    this.imageLock = imageLock;
    this.imageType = imageType;
    this.imageExtra = imageExtra;
    this.imageBadge = imageBadge;
    this.textAvg = textAvg;
    this.textLoad = textLoad;
    this.textMax = textMax;
    this.textNation = textNation;
    this.textPing = textPing;
    this.textServerName = textServerName;
    this.textServerType = textServerType;
    this.textSpeed = textSpeed;
    this.textStatus = textStatus;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Always returns the rootView given to the constructor.
    return rootView;
  }
}
