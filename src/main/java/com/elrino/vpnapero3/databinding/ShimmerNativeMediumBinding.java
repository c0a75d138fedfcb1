/*
 * Abstract base for bindings of the medium native-ad shimmer layout. Subclasses such as
 * NativeAdLayoutBinding pass in the located views, and this class keeps the ShimmerFrameLayout as
 * shimmerLayout. ConnectResultBaseBinding and HomeBaseBinding each hold one as an included layout.
 */
package com.elrino.vpnapero3.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerNativeMediumBinding extends ViewDataBinding {
  /**
   * In NativeAdLayoutBinding this is slot 0, the layout root, whose tag is cleared through this
   * field.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  public ShimmerNativeMediumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView adAdvertiser, ImageView adAppIcon, TextView adBody, Button adCallToAction,
      TextView adHeadline, RelativeLayout adUnitContent, TextView iconAd,
      LinearLayout layoutContent, ShimmerFrameLayout shimmerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shimmerLayout = shimmerLayout;
  }
}
