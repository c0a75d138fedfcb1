/*
 * Keeps only the splash ImageView as a field. The animation view and the two text views reach the
 * constructor but are dropped after the super call, so this binding exposes none of them.
 */
package com.elrino.vpnapero3.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class SplashBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView imgSplash;
    public SplashBindingBase(Object _bindingComponent, View _root,
            int _localFieldCount, LottieAnimationView btnToggleConnect, ImageView imgSplash,
            TextView textView10, TextView textView12) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgSplash = imgSplash;
    }

}
