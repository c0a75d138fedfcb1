package com.ads.control.admob;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.ads.control.dialog.LoadingDialog;
import com.ads.control.funtion.AdCallback;
import com.google.android.exoplayer2.b0;
import com.google.android.exoplayer2.k0;
import com.google.android.exoplayer2.s0;
import com.google.android.exoplayer2.util.g0;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.common.util.BiConsumer;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.common.collect.z;
import com.google.firebase.messaging.EnhancedIntentService;
import com.google.firebase.perf.session.PerfSession;
import com.google.firebase.perf.session.SessionManager;
import com.google.firebase.perf.transport.TransportManager;
import com.google.firebase.perf.v1.ApplicationProcessState;
import com.google.firebase.perf.v1.GaugeMetric;
import com.google.firebase.perf.v1.NetworkRequestMetric;
import com.google.firebase.perf.v1.TraceMetric;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;

import java.io.IOException;
import java.util.List;

import retrofit2.c0;
import retrofit2.k;

/**
 * One Runnable for many deferred calls: each constructor stores three objects and a kind tag, and
 * run() casts them back by kind. A constructor's parameter types must match the casts in its case.
 */
public final class ControlTask implements Runnable {
    public final Object owner;
    public final Object argument;
    public final Object payload;
    /**
     * Selects the branch in run(). Kinds 0 to 12 have their own case. Any other value, including
     * 13, takes the default branch.
     */
    public final int kind;

    /**
     * Kind 0 is the delayed interstitial show that AdManager.showInterstitial posts 800 ms after
     * opening the loading dialog.
     */
    public ControlTask(AdManager adManager, AppCompatActivity appCompatActivity, AdCallback adCallback) {
        this.kind = 0;
        this.owner = adManager;
        this.argument = appCompatActivity;
        this.payload = adCallback;
    }

    public ControlTask(com.google.android.exoplayer2.audio.p.a audioDispatcher, b0 format, com.google.android.exoplayer2.decoder.g evaluation) {
        this.kind = 2;
        this.owner = audioDispatcher;
        this.argument = format;
        this.payload = evaluation;
    }

    public ControlTask(com.google.android.exoplayer2.drm.h.a drmDispatcher, com.google.android.exoplayer2.drm.h drmListener, Exception error) {
        this.kind = 3;
        this.owner = drmDispatcher;
        this.argument = drmListener;
        this.payload = error;
    }

    public ControlTask(k0 host, z.b builder, com.google.android.exoplayer2.source.q.a periodId) {
        this.kind = 1;
        this.owner = host;
        this.argument = builder;
        this.payload = periodId;
    }

    public ControlTask(com.google.android.exoplayer2.source.t.a sourceDispatcher, com.google.android.exoplayer2.source.t sourceListener, com.google.android.exoplayer2.source.m loadData) {
        this.kind = 4;
        this.owner = sourceDispatcher;
        this.argument = sourceListener;
        this.payload = loadData;
    }

    public ControlTask(com.google.android.exoplayer2.video.r.a videoDispatcher, b0 format, com.google.android.exoplayer2.decoder.g evaluation) {
        this.kind = 5;
        this.owner = videoDispatcher;
        this.argument = format;
        this.payload = evaluation;
    }

    public ControlTask(BiConsumer biConsumer, String key, ConfigContainer configContainer) {
        this.kind = 11;
        this.owner = biConsumer;
        this.argument = key;
        this.payload = configContainer;
    }

    public ControlTask(EnhancedIntentService enhancedIntentService, Intent intent, TaskCompletionSource taskCompletionSource) {
        this.kind = 6;
        this.owner = enhancedIntentService;
        this.argument = intent;
        this.payload = taskCompletionSource;
    }

    public ControlTask(SessionManager sessionManager, Context context, PerfSession perfSession) {
        this.kind = 7;
        this.owner = sessionManager;
        this.argument = context;
        this.payload = perfSession;
    }

    public ControlTask(TransportManager transportManager, GaugeMetric gaugeMetric, ApplicationProcessState applicationProcessState) {
        this.kind = 10;
        this.owner = transportManager;
        this.argument = gaugeMetric;
        this.payload = applicationProcessState;
    }

    public ControlTask(TransportManager transportManager, NetworkRequestMetric networkRequestMetric, ApplicationProcessState applicationProcessState) {
        this.kind = 8;
        this.owner = transportManager;
        this.argument = networkRequestMetric;
        this.payload = applicationProcessState;
    }

    public ControlTask(TransportManager transportManager, TraceMetric traceMetric, ApplicationProcessState applicationProcessState) {
        this.kind = 9;
        this.owner = transportManager;
        this.argument = traceMetric;
        this.payload = applicationProcessState;
    }

    /**
     * Kind 12 delivers a failure to the callback, and kind 13 delivers a response.
     */
    public ControlTask(k.b.a callbackWrapper, retrofit2.d callback, Throwable throwable) {
        this.kind = 12;
        this.owner = callbackWrapper;
        this.argument = callback;
        this.payload = throwable;
    }

    public ControlTask(k.b.a callbackWrapper, retrofit2.d callback, c0 response) {
        this.kind = 13;
        this.owner = callbackWrapper;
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
                adManager.getClass();
                // The activity's own lifecycle is checked again because it may have left RESUMED
                // during the delay. If it has, the dialog is closed and a failure is reported
                // instead of showing.
                if (appCompatActivity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                    // With skipCallbackOnDismiss, the next action runs before the ad appears, and
                    // a second task follows 1500 ms later.
                    if (adManager.skipCallbackOnDismiss && adCallback != null) {
                        adCallback.onNextAction();
                        // A Handler built without arguments uses the current thread's Looper, so
                        // this must run on a looper thread such as the one that posted it.
                        new Handler().postDelayed(new androidx.constraintlayout.motion.widget.a(adManager, appCompatActivity), 1500L);
                    }
                    if (adManager.interstitialAd != null) {
                        appCompatActivity.getLifecycle().getCurrentState().name();
                        ProcessLifecycleOwner.get().getLifecycle().getCurrentState().name();
                        adManager.interstitialAd.show(appCompatActivity);
                        // isShowingAd is cleared as soon as show() is called, not when the ad
                        // closes.
                        adManager.isShowingAd = false;
                    } else if (adCallback != null) {
                        LoadingDialog loadingDialog = adManager.loadingDialog;
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        adCallback.onNextAction();
                        adManager.isShowingAd = false;
                    }
                } else {
                    LoadingDialog loadingDialog2 = adManager.loadingDialog;
                    if (loadingDialog2 != null && loadingDialog2.isShowing()) {
                        // The dialog of a destroyed activity is left alone.
                        if (!appCompatActivity.isDestroyed()) {
                            adManager.loadingDialog.dismiss();
                        }
                    }
                    adManager.isShowingAd = false;
                    // adCallback is used without a null check here, so callers must pass a
                    // non-null callback whenever the activity may be in the background.
                    adCallback.onAdFailedToShow(new AdError(0, " show fail in background after show loading ad", "ElrinoAd"));
                }
                break;
            case 1:
                k0 host = (k0) this.owner;
                z.b builder = (z.b) this.argument;
                com.google.android.exoplayer2.source.q.a periodId = (com.google.android.exoplayer2.source.q.a) this.payload;
                com.google.android.exoplayer2.analytics.s collector = host.a_9;
                List queue = builder.c();
                com.google.android.exoplayer2.analytics.s.a tracker = collector.a_11;
                s0 player = collector.a_4;
                // These getClass() calls throw NullPointerException on null before any tracker
                // field is changed.
                player.getClass();
                tracker.getClass();
                tracker.a_6 = z.n(queue);
                // tracker.b and tracker.c are replaced only for a non-empty queue. An empty queue
                // leaves their earlier values in place.
                if (!queue.isEmpty()) {
                    tracker.b = (com.google.android.exoplayer2.source.q.a) queue.get(0);
                    periodId.getClass();
                    tracker.c = periodId;
                }
                // tracker.a is computed only while it is still null. Later runs keep the first
                // value.
                if (tracker.a == null) {
                    tracker.a = com.google.android.exoplayer2.analytics.s.a.b(player, tracker.a_6, tracker.b, tracker.a_5);
                }
                tracker.d(player.b());
                break;
            case 2:
                com.google.android.exoplayer2.audio.p.a audioDispatcher = (com.google.android.exoplayer2.audio.p.a) this.owner;
                b0 audioFormat = (b0) this.argument;
                com.google.android.exoplayer2.decoder.g audioEvaluation = (com.google.android.exoplayer2.decoder.g) this.payload;
                com.google.android.exoplayer2.audio.p audioListener = audioDispatcher.a_5;
                int audioUtilValue = g0.a_5;
                audioListener.B(audioFormat);
                audioDispatcher.a_5.o(audioFormat, audioEvaluation);
                break;
            case 3:
                com.google.android.exoplayer2.drm.h.a drmDispatcher = (com.google.android.exoplayer2.drm.h.a) this.owner;
                com.google.android.exoplayer2.drm.h drmListener = (com.google.android.exoplayer2.drm.h) this.argument;
                Exception error = (Exception) this.payload;
                // The dispatcher's two stored values go ahead of the error, so the listener sees
                // the same first two values on every event from this dispatcher.
                drmListener.g(drmDispatcher.a_5, drmDispatcher.a_6, error);
                break;
            case 4:
                com.google.android.exoplayer2.source.t.a sourceDispatcher = (com.google.android.exoplayer2.source.t.a) this.owner;
                com.google.android.exoplayer2.source.t sourceListener = (com.google.android.exoplayer2.source.t) this.argument;
                com.google.android.exoplayer2.source.m loadData = (com.google.android.exoplayer2.source.m) this.payload;
                sourceListener.f(sourceDispatcher.a_5, sourceDispatcher.a_6, loadData);
                break;
            case 5:
                com.google.android.exoplayer2.video.r.a videoDispatcher = (com.google.android.exoplayer2.video.r.a) this.owner;
                b0 videoFormat = (b0) this.argument;
                com.google.android.exoplayer2.decoder.g videoEvaluation = (com.google.android.exoplayer2.decoder.g) this.payload;
                com.google.android.exoplayer2.video.r videoListener = videoDispatcher.a_5;
                int videoUtilValue = g0.a_5;
                videoListener.p(videoFormat);
                videoDispatcher.a_5.v(videoFormat, videoEvaluation);
                break;
            case 6:
                // Kinds 6 to 11 forward the three fields, in constructor order, to a static helper
                // of the owner's class.
                EnhancedIntentService.b((EnhancedIntentService) this.owner, (Intent) this.argument, (TaskCompletionSource) this.payload);
                break;
            case 7:
                SessionManager.a((SessionManager) this.owner, (Context) this.argument, (PerfSession) this.payload);
                break;
            case 8:
                TransportManager.e((TransportManager) this.owner, (NetworkRequestMetric) this.argument, (ApplicationProcessState) this.payload);
                break;
            case 9:
                TransportManager.f((TransportManager) this.owner, (TraceMetric) this.argument, (ApplicationProcessState) this.payload);
                break;
            case 10:
                TransportManager.a((TransportManager) this.owner, (GaugeMetric) this.argument, (ApplicationProcessState) this.payload);
                break;
            case 11:
                ConfigGetParameterHandler.a((BiConsumer) this.owner, (String) this.argument, (ConfigContainer) this.payload);
                break;
            case 12:
                k.b.a failureWrapper = (k.b.a) this.owner;
                retrofit2.d failureCallback = (retrofit2.d) this.argument;
                Throwable failure = (Throwable) this.payload;
                // this$0 is the wrapper's enclosing instance, which the callback receives together
                // with the failure.
                failureCallback.a(failureWrapper.this$0, failure);
                break;
            default:
                k.b.a responseWrapper = (k.b.a) this.owner;
                retrofit2.d responseCallback = (retrofit2.d) this.argument;
                c0 response = (c0) this.payload;
                // A response that arrives after its call was canceled is not delivered. The
                // callback gets an IOException("Canceled") through its failure method instead.
                if (responseWrapper.this$0.a_5.isCanceled()) {
                    responseCallback.a(responseWrapper.this$0, new IOException("Canceled"));
                    break;
                } else {
                    responseCallback.b(responseWrapper.this$0, response);
                    break;
                }
        }
    }
}
