// Stand-in for the ad library's manager (com.ads.control.ads.AdManager) as the app calls it. Ads
// never fill: every load reports onAdFailedToLoad (no fill) on the main looper and its AdWrapper
// stays empty; an interstitial show without an ad goes on with onNextAction, a rewarded show
// reports onAdFailedToShow, and a native ad slot is hidden.
package com.ads.control.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.ads.control.ads.wrapper.AdWrapper;
import com.ads.control.ads.wrapper.NativeAdWrapper;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdError;

public class AdManager {
    /** AdMob's code for a request that got no ad. */
    static final int ERROR_NO_FILL = 3;
    private static final String AD_ERROR_DOMAIN = "com.google.android.gms.ads";
    private static AdManager instance;
    private final Handler main = new Handler(Looper.getMainLooper());

    public static synchronized AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /** Loads the splash interstitial. */
    public void interstitial(Context context, String adUnitId, AdCallback callback) {
        reportNoFill(adUnitId, callback);
    }

    public AdWrapper loadInterstitialAd(Context context, String adUnitId) {
        return new AdWrapper();
    }

    public AdWrapper loadRewardAd(Context context, String adUnitId, AdCallback callback) {
        reportNoFill(adUnitId, callback);
        return new AdWrapper();
    }

    public AdWrapper loadReward(Context context, String adUnitId, AdCallback callback) {
        return loadRewardAd(context, adUnitId, callback);
    }

    public void loadNativeAd(Context context, String adUnitId, int layoutId, AdCallback callback) {
        reportNoFill(adUnitId, callback);
    }

    public AdWrapper loadNativeAd(Context context, String adUnitId, AdCallback callback) {
        reportNoFill(adUnitId, callback);
        return new AdWrapper();
    }

    /** Shows the interstitial held by ad; none has loaded, so the flow goes on. */
    public void showInterstitialAd(Context context, AdWrapper ad, AdCallback callback, boolean option) {
        main.post(callback::onNextAction);
    }

    /** Shows the splash interstitial before the language screen; none has loaded. */
    public void showIntersBeforeShowLanguage(Context context, AdCallback callback) {
        main.post(callback::onNextAction);
    }

    /**
     * Shows a splash interstitial that loaded while the screen was away, after delayMillis. None
     * ever loads, so there is nothing to show and no callback.
     */
    public void showSplashAfterDelay(Context context, AdCallback callback, int delayMillis) {
    }

    public void showRewardedAd(Activity activity, AdWrapper ad, AdCallback callback) {
        main.post(() -> callback.onAdFailedToShow(new AdError(ERROR_NO_FILL, "The rewarded ad is not ready", AD_ERROR_DOMAIN)));
    }

    /** Shows a native ad in container; with no ad content the slot is hidden. */
    public void showNativeAd(Activity activity, NativeAdWrapper nativeAd, FrameLayout container,
                             ShimmerFrameLayout shimmer) {
        shimmer.stopShimmer();
        shimmer.setVisibility(View.GONE);
        container.setVisibility(View.GONE);
    }

    public void populateNativeAd(Activity activity, NativeAdWrapper nativeAd, FrameLayout container,
                                 ShimmerFrameLayout shimmer) {
        showNativeAd(activity, nativeAd, container, shimmer);
    }

    private void reportNoFill(String adUnitId, AdCallback callback) {
        AdError error = new AdError(ERROR_NO_FILL, "No fill for " + adUnitId, AD_ERROR_DOMAIN);
        main.post(() -> callback.onAdFailedToLoad(error));
    }
}
