// Stand-in for the ad library's manager under the R8 name the decompiled code gives it
// (com.ads.control.ads.b, reached through b.c()): g shows a native ad, b a rewarded ad and a an
// interstitial, each as AdManager does (ads never fill).
package com.ads.control.ads;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import retrofit2.adapter.rxjava2.d;

public final class b {
    private static final b INSTANCE = new b();

    public static b c() {
        return INSTANCE;
    }

    public void g(Activity activity, com.ads.control.ads.wrapper.a nativeAd, FrameLayout container,
                  ShimmerFrameLayout shimmer) {
        AdManager.getInstance().showNativeAd(activity, nativeAd, container, shimmer);
    }

    public void b(Activity activity, d rewardAd, k callback) {
        AdManager.getInstance().showRewardedAd(activity, rewardAd, callback);
    }

    public void a(Context context, d interstitialAd, AdCallback callback, boolean option) {
        AdManager.getInstance().showInterstitialAd(context, interstitialAd, callback, option);
    }
}
