/*
 * A ViewBinding for a title bar with a ConstraintLayout root, a lock-type image, a back image and
 * a title text. The static bind method looks up each child by id and throws a NullPointerException
 * naming the first id it cannot find. On success it passes the root both as rootView and as
 * layoutTitle.
 */
package com.elrino.vpnapero3.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.free.vpn.proxy.unblock.vpnpro.R;

public final class TitleBarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgTypeLock;

  @NonNull
  public final ImageView ivBack;

  public TitleBarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgTypeLock,
      @NonNull ImageView ivBack, @NonNull ConstraintLayout layoutTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgTypeLock = imgTypeLock;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so after a break it names the missing view.
    missingId: {
      id = R.id.imgTypeLock;
      ImageView imgTypeLock = ViewBindings.findChildViewById(rootView, id);
      if (imgTypeLock == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The title layout is the root view itself.
      ConstraintLayout layoutTitle = (ConstraintLayout) rootView;

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // layoutTitle is the root, so it fills both the first and the fourth arguments.
      return new TitleBarBinding(layoutTitle, imgTypeLock, ivBack, layoutTitle,
          tvTitle);
    }
    // Reached only through a break; getResourceName turns the int id into its resource name for
    // the message, so a missing back image reports the name of R.id.ivBack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
