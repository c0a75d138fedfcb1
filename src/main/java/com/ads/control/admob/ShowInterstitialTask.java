/*
 * A delayed step that shows the interstitial captured at construction if the activity is resumed.
 * Otherwise it closes the loading dialog and reports a failed show. Unlike ControlTask kind 0, it
 * does not read AdManager.interstitialAd, so it always works on the ad passed in. It shares
 * skipCallbackOnDismiss and loadingDialog with AdManager. Only kind 0 is ever set, so run has a
 * single case.
 */
package com.ads.control.admob;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.ads.control.dialog.LoadingDialog;
import com.ads.control.funtion.AdCallback;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Runnable of kind 0: it shows an interstitial that AdManager passes in.
 */
public  final class ShowInterstitialTask implements Runnable {
    public final Object owner;
    public final Object context;
    public final Object callback;
    public final Object interstitialAd;
    public final int kind;

    public ShowInterstitialTask(AdManager adManager, Context context, AdCallback adCallback, InterstitialAd interstitialAd) {
        this.kind = 0;
        this.owner = adManager;
        this.context = context;
        this.callback = adCallback;
        this.interstitialAd = interstitialAd;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AdManager adManager = (AdManager) this.owner;
                Context context = (Context) this.context;
                AdCallback adCallback = (AdCallback) this.callback;
                InterstitialAd interstitialAd = (InterstitialAd) this.interstitialAd;
                // The context must be an AppCompatActivity; any other Context throws
                // ClassCastException here.
                ComponentActivity componentActivity = (AppCompatActivity) context;
                if (componentActivity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                    // When skipCallbackOnDismiss is set, the next action runs before the ad. A
                    // ControlTask of kind 1 then closes the dialog 1500 ms later.
                    if (adManager.skipCallbackOnDismiss && adCallback != null) {
                        adCallback.onNextAction();
                        new Handler().postDelayed(new ControlTask(adManager, (Activity) context), 1500L);
                    }
                    // The ad passed to the constructor must be non-null, because it is shown
                    // without a check.
                    interstitialAd.show((Activity) context);
                    break;
                } else {
                    LoadingDialog loadingDialog = adManager.loadingDialog;
                    // The dialog is dismissed only if it is showing and the activity is not
                    // destroyed. The failure is then reported with code 0.
                    if (loadingDialog != null && loadingDialog.isShowing() && !((Activity) context).isDestroyed()) {
                        adManager.loadingDialog.dismiss();
                    }
                    if (adCallback != null)
                        adCallback.onAdFailedToShow(new AdError(0, " show fail in background after show loading ad", "ElrinoAd"));
                    break;
                }
        }
    }
}
