package com.ads.control.admob;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.ads.control.dialog.LoadingDialog;
import com.ads.control.funtion.AdCallback;
import com.elrino.vpnapero3.ui.servers.adapter.ScheduleEventTask;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.logging.Logger;

/**
 * Runnable with two kinds. Kind 0 shows an interstitial that AdManager passes in. Any other kind
 * hands a transport event to a registered backend.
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

    public ShowInterstitialTask(com.google.android.datatransport.runtime.scheduling.a scheduler, com.google.android.datatransport.runtime.l transportContext, com.google.android.datatransport.h scheduleCallback, com.google.android.datatransport.runtime.h event) {
        this.kind = 1;
        this.owner = scheduler;
        this.context = transportContext;
        this.callback = scheduleCallback;
        this.interstitialAd = event;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AdManager adManager = (AdManager) this.owner;
                Context context = (Context) this.context;
                AdCallback adCallback = (AdCallback) this.callback;
                InterstitialAd interstitialAd = (InterstitialAd) this.interstitialAd;
                adManager.getClass();
                // The context must be an AppCompatActivity; any other Context throws
                // ClassCastException here.
                ComponentActivity componentActivity = (AppCompatActivity) context;
                if (componentActivity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                    // With skipCallbackOnDismiss, the next action runs before the ad appears, and
                    // a delayed task follows 1500 ms later.
                    if (adManager.skipCallbackOnDismiss && adCallback != null) {
                        adCallback.onNextAction();
                        new Handler().postDelayed(new DelayedAdTask(adManager, context), 1500L);
                    }
                    componentActivity.getLifecycle().getCurrentState().name();
                    ProcessLifecycleOwner.get().getLifecycle().getCurrentState().name();
                    // isShowingAd is not changed on this path; the ad's own callbacks clear it.
                    interstitialAd.show((Activity) context);
                    break;
                } else {
                    LoadingDialog loadingDialog = adManager.loadingDialog;
                    if (loadingDialog != null && loadingDialog.isShowing() && !((Activity) context).isDestroyed()) {
                        adManager.loadingDialog.dismiss();
                    }
                    // adCallback is called without a null check, so it must be non-null whenever
                    // the activity is not resumed.
                    adCallback.onAdFailedToShow(new AdError(0, " show fail in background after show loading ad", "ElrinoAd"));
                    break;
                }
            default:
                com.google.android.datatransport.runtime.scheduling.a scheduler = (com.google.android.datatransport.runtime.scheduling.a) this.owner;
                com.google.android.datatransport.runtime.l transportContext = (com.google.android.datatransport.runtime.l) this.context;
                com.google.android.datatransport.h scheduleCallback = (com.google.android.datatransport.h) this.callback;
                com.google.android.datatransport.runtime.h event = (com.google.android.datatransport.runtime.h) this.interstitialAd;
                Logger logger = com.google.android.datatransport.runtime.scheduling.a.a;
                scheduler.getClass();
                try {
                    com.google.android.datatransport.runtime.backends.m backend = scheduler.a_6.a(transportContext.b());
                    // A backend name that is not registered is logged and reported to the callback
                    // as an IllegalArgumentException naming the backend.
                    if (backend == null) {
                        String format = String.format("Transport backend '%s' is not registered", transportContext.b());
                        com.google.android.datatransport.runtime.scheduling.a.a.warning(format);
                        scheduleCallback.a(new IllegalArgumentException(format));
                        break;
                    } else {
                        final com.google.android.datatransport.runtime.h backendEvent = backend.b(event);
                        // The event is converted by the backend before being handed on. The
                        // callback receives null right after hand-off, not after the task itself
                        // runs.
                        scheduler.a_9.b(new ScheduleEventTask(scheduler, transportContext, backendEvent));
                        scheduleCallback.a(null);
                        break;
                    }
                } catch (Exception e) {
                    com.google.android.datatransport.runtime.scheduling.a.a.warning("Error scheduling event " + e.getMessage());
                    scheduleCallback.a(e);
                    break;
                }
        }
    }
}
