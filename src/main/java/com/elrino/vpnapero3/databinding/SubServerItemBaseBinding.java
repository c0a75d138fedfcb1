/*
 * Abstract holder for a sub-server row's views, extending ViewDataBinding. The subclass looks the
 * views up, and this constructor keeps them in public final fields, including rootLayout, the
 * row's RelativeLayout root.
 */
package com.elrino.vpnapero3.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SubServerItemBaseBinding extends ViewDataBinding {
  /**
   * Fixed at 0 by the static initializer below when the class loads.
   */
  public static final int DEFAULT_FLAG;

  @NonNull
  public final ImageView imageNetwork;

  @NonNull
  public final ImageView imageServerType;

  @NonNull
  public final ImageView imageSubNation;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView textPing;

  @NonNull
  public final TextView textSubAds;

  @NonNull
  public final TextView textSubNationName;

  static {
    DEFAULT_FLAG = 0;
  }

  /**
   * Arguments are positional; SubServerItemBinding passes slot 0 as rootLayout and slot 4
   * (layoutMore) as the LinearLayout.
   */
  public SubServerItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageNetwork, ImageView imageServerType, ImageView imageSubNation,
      LinearLayout layoutMore, RelativeLayout rootLayout, TextView textPing, TextView textSubAds,
      TextView textSubNationName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageNetwork = imageNetwork;
    this.imageServerType = imageServerType;
    this.imageSubNation = imageSubNation;
    this.rootLayout = rootLayout;
    this.textPing = textPing;
    this.textSubAds = textSubAds;
    this.textSubNationName = textSubNationName;
  }
}
