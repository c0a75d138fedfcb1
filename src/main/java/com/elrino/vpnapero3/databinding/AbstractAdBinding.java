/*
 * Base binding for a screen built around a native ad include and a list. It keeps the frame
 * container, an image, the bound ad content and a RecyclerView as public final fields, and passes
 * the runtime arguments straight to ViewDataBinding. Subclasses such as ActivityLanguageBinding
 * supply the views.
 */
package com.elrino.vpnapero3.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractAdBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView image;

  @NonNull
  public final NativeAdContentBinding adView;

  @NonNull
  public final RecyclerView recyclerView;

  public AbstractAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, FrameLayout container, ImageView image,
      NativeAdContentBinding adView, RecyclerView recyclerView, TextView textView9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.image = image;
    this.adView = adView;
    this.recyclerView = recyclerView;
  }
}
