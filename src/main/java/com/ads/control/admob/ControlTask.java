/*
 * One Runnable that does one of four jobs, chosen by kind. Each constructor overload sets the
 * kind. Kind 0 shows AdManager's prepared interstitial, kind 1 closes its loading dialog, and
 * kinds 12 and 13 deliver a Retrofit failure or response to a Callback. run() casts the three
 * Object fields according to kind, so each kind must be built with its matching constructor.
 * showInterstitial in AdManager posts kind 0 after 800 ms.
 */
package com.ads.control.admob;

import android.app.Activity;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.ads.control.dialog.LoadingDialog;
import com.ads.control.funtion.AdCallback;
import com.google.android.gms.ads.AdError;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ControlTask implements Runnable {
    /**
     * These are untyped slots. What they hold depends on kind: AdManager or Call, then activity or
     * Callback, then callback, failure or response.
     */
    public final Object owner;
    public final Object argument;
    public final Object payload;
    /**
     * Selects the branch in run(). Kinds 0, 1 and 12 have their own case. Any other value, including
     * 13, takes the default branch.
     */
    public final int kind;

    /**
     * Built by AdManager.showInterstitial to run after the loading dialog appears.
     */
    public ControlTask(AdManager adManager, AppCompatActivity appCompatActivity, AdCallback adCallback) {
        this.kind = 0;
        this.owner = adManager;
        this.argument = appCompatActivity;
        this.payload = adCallback;
    }

    /**
     * Kind 1 closes the loading dialog. Kind 0 posts it 1500 ms after running the next action
     * ahead of the ad.
     */
    public ControlTask(AdManager adManager, Activity activity) {
        this.kind = 1;
        this.owner = adManager;
        this.argument = activity;
        this.payload = null;
    }

    public ControlTask(Call callWrapper, Callback callback, Throwable throwable) {
        this.kind = 12;
        this.owner = callWrapper;
        this.argument = callback;
        this.payload = throwable;
    }

    /**
     * Kind 13 has no case of its own and is handled by the default branch.
     */
    public ControlTask(Call callWrapper, Callback callback, Response response) {
        this.kind = 13;
        this.owner = callWrapper;
        this.argument = callback;
        this.payload = response;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AdManager adManager = (AdManager) this.owner;
                AppCompatActivity appCompatActivity = (AppCompatActivity) this.argument;
                AdCallback adCallback = (AdCallback) this.payload;
                // Unlike the process check in showInterstitial, this checks the activity's own
                // lifecycle.
                if (appCompatActivity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                    if (adManager.skipCallbackOnDismiss && adCallback != null) {
                        adCallback.onNextAction();
                        new Handler().postDelayed(new ControlTask(adManager, appCompatActivity), 1500L);
                    }
                    if (adManager.interstitialAd != null) {
                        // The ad is shown without dismissing the dialog here. The full-screen
                        // callbacks or the posted kind 1 task close it.
                        adManager.interstitialAd.show(appCompatActivity);
                        adManager.isShowingAd = false;
                    } else {
                        // The ad was cleared before this task ran, so the dialog is closed and the
                        // flow continues without an ad.
                        LoadingDialog loadingDialog = adManager.loadingDialog;
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        // With skipCallbackOnDismiss the next action has already run above.
                        if (adCallback != null && !adManager.skipCallbackOnDismiss) {
                            adCallback.onNextAction();
                        }
                        adManager.isShowingAd = false;
                    }
                } else {
                    // The activity is not resumed. The dialog is dismissed unless the activity is
                    // destroyed, and the callback gets an AdError with code 0.
                    LoadingDialog loadingDialog2 = adManager.loadingDialog;
                    if (loadingDialog2 != null && loadingDialog2.isShowing()) {
                        if (!appCompatActivity.isDestroyed()) {
                            adManager.loadingDialog.dismiss();
                        }
                    }
                    adManager.isShowingAd = false;
                    if (adCallback != null)
                        adCallback.onAdFailedToShow(new AdError(0, " show fail in background after show loading ad", "ElrinoAd"));
                }
                break;
            case 1:
                AdManager dialogOwner = (AdManager) this.owner;
                Activity dialogActivity = (Activity) this.argument;
                // All three conditions must hold, so a dialog on a destroyed activity is left
                // alone.
                if (dialogOwner.loadingDialog != null && dialogOwner.loadingDialog.isShowing() && !dialogActivity.isDestroyed()) {
                    dialogOwner.loadingDialog.dismiss();
                }
                break;
            case 12:
                Call failureWrapper = (Call) this.owner;
                Callback failureCallback = (Callback) this.argument;
                Throwable failure = (Throwable) this.payload;
                // The callback receives the call together with the failure.
                failureCallback.onFailure(failureWrapper, failure);
                break;
            default:
                Call responseWrapper = (Call) this.owner;
                Callback responseCallback = (Callback) this.argument;
                Response response = (Response) this.payload;
                // A canceled call is reported as a failure with an IOException("Canceled"), even
                // though a response is present.
                if (responseWrapper.isCanceled()) {
                    responseCallback.onFailure(responseWrapper, new IOException("Canceled"));
                    break;
                } else {
                    responseCallback.onResponse(responseWrapper, response);
                    break;
                }
        }
    }
}
