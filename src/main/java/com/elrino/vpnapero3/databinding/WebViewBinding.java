/*
 * Abstract data-binding holder for a layout with an image, a progress bar and a web view. A
 * subclass maps the inflated views and passes them by position to the constructor, which keeps
 * those three as public final fields.
 */
package com.elrino.vpnapero3.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class WebViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webView;

  public WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutWebView, ImageView imageView, ProgressBar progressBar,
      TextView textView, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.webView = webView;
  }

}
