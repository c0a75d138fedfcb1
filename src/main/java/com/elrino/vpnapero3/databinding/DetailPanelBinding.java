/*
 * Holds typed references to a number-pad panel's views under a LinearLayout root: a container, six
 * dot images, ten digit keys, a delete key and a reset button. The constructor only stores what it
 * is given and does no lookup, so the caller must supply every view; getRoot returns the root, as
 * ViewBinding requires.
 */
package com.elrino.vpnapero3.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DetailPanelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout numberPadContainer;

  /**
   * Six separate dot fields, dot1 to dot6, each an ImageView, unlike the digit keys, which are
   * TextViews.
   */
  @NonNull
  public final ImageView dot1;

  @NonNull
  public final ImageView dot2;

  @NonNull
  public final ImageView dot3;

  @NonNull
  public final ImageView dot4;

  @NonNull
  public final ImageView dot5;

  @NonNull
  public final ImageView dot6;

  @NonNull
  public final ImageView deleteKey;

  @NonNull
  public final TextView key0;

  @NonNull
  public final TextView key1;

  @NonNull
  public final TextView key2;

  @NonNull
  public final TextView key3;

  @NonNull
  public final TextView key4;

  @NonNull
  public final TextView key5;

  @NonNull
  public final TextView key6;

  @NonNull
  public final TextView key7;

  @NonNull
  public final TextView key8;

  @NonNull
  public final TextView key9;

  @NonNull
  public final TextView resetButton;

  public DetailPanelBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout numberPadContainer,
      @NonNull ImageView dot1, @NonNull ImageView dot2, @NonNull ImageView dot3,
      @NonNull ImageView dot4, @NonNull ImageView dot5, @NonNull ImageView dot6,
      @NonNull ImageView deleteKey, @NonNull TextView key0, @NonNull TextView key1,
      @NonNull TextView key2, @NonNull TextView key3, @NonNull TextView key4,
      @NonNull TextView key5, @NonNull TextView key6,
      @NonNull TextView key7, @NonNull TextView key8, @NonNull TextView key9,
      @NonNull TextView resetButton) {
    this.rootView = rootView;
    this.numberPadContainer = numberPadContainer;
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.dot3 = dot3;
    this.dot4 = dot4;
    this.dot5 = dot5;
    this.dot6 = dot6;
    this.deleteKey = deleteKey;
    this.key0 = key0;
    this.key1 = key1;
    this.key2 = key2;
    this.key3 = key3;
    this.key4 = key4;
    this.key5 = key5;
    this.key6 = key6;
    this.key7 = key7;
    this.key8 = key8;
    this.key9 = key9;
    this.resetButton = resetButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns rootView itself, not numberPadContainer.
    return rootView;
  }
}
