/*
 * Keeps one shared ad state and uses Google Mobile Ads to load and show interstitial and rewarded
 * ads. buildAdRequest adds mediation extras for each enabled network. Each load method first posts
 * a notification if the ad id is in the test-id resource list, then skips the request for
 * purchased users. showInterstitial needs interstitialAd to be set already. It hooks up the
 * full-screen callbacks, shows a loading dialog while the app process is resumed, and posts a
 * ControlTask that shows the ad 800 ms later. ControlTask and ShowInterstitialTask read and write
 * isShowingAd, loadingDialog, interstitialAd and skipCallbackOnDismiss.
 */
package com.ads.control.admob;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.ads.control.billing.BillingManager;
import com.ads.control.dialog.LoadingDialog;
import com.ads.control.funtion.AdCallback;
import com.ads.control.util.AdEventTracker;
import com.free.vpn.proxy.unblock.vpnpro.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.Arrays;

public  class AdManager {

    public  static AdManager instance ;

    /**
     * The instance is created on the first call, and isShowingAd is reset only then. Later calls
     * return the same object.
     */
    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
            instance.isShowingAd = false;
        }
        return instance;
    }

    public RewardedAd rewardedAd;
    public InterstitialAd interstitialAd;
    /**
     * A pending timeout that showInterstitial removes from handler before showing. The removal
     * happens only when both fields are non-null.
     */
    public Runnable timeoutRunnable;
    public Handler handler;

    /**
     * Replaced on each showInterstitial that reaches the resumed branch. It is dismissed on
     * dismissal, on failure, or by ControlTask.
     */
    public LoadingDialog loadingDialog;
    public Context context;

    public boolean facebookEnabled = false;
    public boolean adColonyEnabled = false;
    public boolean applovinEnabled = false;
    public int loadAttempts = 0;

    /**
     * Set to true when showInterstitial starts. Every exit path clears it: no ad, app in
     * background, ad on screen, dismissal or failure.
     */
    public boolean isShowingAd = false;
    public boolean isLoadingAd;
    public String rewardedAdId;
    public boolean isPendingShow = false;
    /**
     * When true, ControlTask runs onNextAction before the ad shows. On dismissal only onAdClosed
     * is then called, and a failed show reports nothing to the callback.
     */
    public boolean skipCallbackOnDismiss = false;

    public AdManager() {

    }



    /**
     * Each enabled network adds its own extras bundle, keyed by its adapter class. With all three
     * flags false, the request carries no extras.
     */
    public AdRequest buildAdRequest() {
        AdRequest.Builder builder = new AdRequest.Builder();

        if (facebookEnabled) {
            com.google.ads.mediation.facebook.FacebookExtras.nativeBanner = true; // FB: show native banner

            Bundle fbBundle = new Bundle();
            fbBundle.putBoolean("native_banner", com.google.ads.mediation.facebook.FacebookExtras.nativeBanner);
            builder.addNetworkExtrasBundle(com.google.ads.mediation.facebook.FacebookAdapter.class, fbBundle);
        }

        if (adColonyEnabled) {
            com.jirbo.adcolony.AdColonyBundleBuilder.showPrePopup = true; // Pre-popup
            com.jirbo.adcolony.AdColonyBundleBuilder.showPostPopup = true; // Post-popup

            Bundle colonyBundle = new Bundle();
            colonyBundle.putBoolean("show_pre_popup", com.jirbo.adcolony.AdColonyBundleBuilder.showPrePopup);
            colonyBundle.putBoolean("show_post_popup", com.jirbo.adcolony.AdColonyBundleBuilder.showPostPopup);
            builder.addNetworkExtrasBundle(com.jirbo.adcolony.AdColonyAdapter.class, colonyBundle);
        }

        if (applovinEnabled) {
            com.applovin.mediation.AppLovinExtras.Builder extras = new com.applovin.mediation.AppLovinExtras.Builder();
            // AppLovin extras are built with audio muted and attached under the AppLovin adapter
            // class.
            extras.setMuteAudio(true);
            builder.addNetworkExtrasBundle(com.applovin.mediation.ApplovinAdapter.class, extras.build());
        }

        return builder.build();
    }


    // Load Interstitial
    public void loadInterstitial(Context context, String adUnitId, AdCallback callback) {
        // The test-id check runs before the purchase check, so a test id raises a warning even for
        // purchased users.
        String[] listTestId = context.getResources().getStringArray(R.array.list_id_test);
        if (Arrays.asList(listTestId).contains(adUnitId)) {
            // Type 3 gives the "Interstitial Ads: " prefix and notification id 3.
            showTestAdWarning(context, 3, adUnitId);
        }

        // Skip loading for purchased users or once this id reached 100 in the settings prefs
        if (BillingManager.getInstance().isPurchased
                || context.getSharedPreferences("setting_admod.pref", 0).getInt(adUnitId, 0) >= 100) {
            // Reports a load with a null ad, so the caller moves on without one.
            callback.onInterstitialLoaded(null);
            return;
        }

        AdRequest adRequest = buildAdRequest();
        InterstitialAd.load(context, adUnitId, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd loadedAd) {
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // The failure is forwarded only when a callback was given.
                if (callback != null) {
                    callback.onAdFailedToLoad(loadAdError);
                }
            }
        });
    }

    // Load Rewarded Ad
    public void loadRewarded(Context context, String adUnitId) {
        String[] listTestId = context.getResources().getStringArray(R.array.list_id_test);
        if (Arrays.asList(listTestId).contains(adUnitId)) {
            // Type 4 gives the "Rewarded Ads: " prefix and notification id 4.
            showTestAdWarning(context, 4, adUnitId);
        }

        if (BillingManager.getInstance().isPurchased) {
            return;
        }

        // Records the last requested rewarded id, and only for non-purchased users.
        rewardedAdId = adUnitId;

        if (BillingManager.getInstance().isPurchased) {
            return;
        }

        // Build and load
        AdRequest adRequest = buildAdRequest();

        RewardedAd.load(context, adUnitId, adRequest, new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull RewardedAd loadedAd) {


            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError error) {
                super.onAdFailedToLoad(error);


            }
        });
    }


    public void showInterstitial(AppCompatActivity activity, AdCallback callback) {
        // Set before the null check so the flag is up for the whole show sequence. Each exit path
        // below clears it.
        isShowingAd = true;
        if (interstitialAd == null) {
            isShowingAd = false;
            if (callback != null) callback.onNextAction();
            return;
        }

        // Registers a paid-event listener built from the activity and this ad.
        interstitialAd.setOnPaidEventListener(new CallbackDispatcher(activity, interstitialAd));

        // Cleanup any timeouts
        if (handler != null && timeoutRunnable != null) {
            // Removes the pending timeout so it no longer runs while the ad is being shown.
            handler.removeCallbacks(timeoutRunnable);

        }

        if (callback != null) {
            callback.onBeforeShow();
        }

        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdClicked() {
                super.onAdClicked();
                AdEventTracker.trackAdClick(activity, interstitialAd.getAdUnitId());
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                AppOpenManager.getInstance().isInterstitialShowing = false;
                if (callback != null) {
                    // With skipCallbackOnDismiss set, the next action has already run in
                    // ControlTask, so only onAdClosed is reported here.
                    if (!skipCallbackOnDismiss) {
                        callback.onNextAction();
                    } else {
                        callback.onAdClosed();
                    }
                    // The loading dialog is dismissed here only when a callback was given.
                    if (loadingDialog != null) loadingDialog.dismiss();
                }
                // Clearing the ad means the next showInterstitial call goes straight to
                // onNextAction until a new ad is assigned.
                interstitialAd = null;
                isShowingAd = false;

            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                interstitialAd = null;
                isShowingAd = false;
                if (callback != null) {
                    if (!skipCallbackOnDismiss) {
                        callback.onAdFailedToShow(adError);
                    }
                    if (loadingDialog != null) loadingDialog.dismiss();
                }
            }

            @Override
            public void onAdShowedFullScreenContent() {
                AppOpenManager.getInstance().isInterstitialShowing = true;
                // isShowingAd is cleared as soon as the ad is on screen, not when it is dismissed.
                isShowingAd = false;

            }
        });

        // Checks whether the whole app process is resumed. If it is not, nothing is shown and no
        // callback runs; only isShowingAd is reset.
        if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {

            try {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                // A new dialog is created for each call, after any earlier one that is still
                // showing has been dismissed.
                loadingDialog = new LoadingDialog(activity);

                try {
                    loadingDialog.show();

                } catch (Exception ignored) {
                    // If the dialog cannot be shown, the ad is skipped and onNextAction runs, with
                    // no ControlTask posted.
                    isShowingAd = false;
                    if (callback != null) callback.onNextAction();
                    return;
                }


            } catch (Exception e) {
                // If building the dialog fails, loadingDialog is left null, but the ControlTask
                // below is still posted.
                loadingDialog = null;
                e.printStackTrace();
            }
            // The Handler uses the calling thread's Looper. The 800 ms delay lets the dialog
            // appear before ControlTask kind 0 shows the ad.
            new Handler().postDelayed(new ControlTask(this, activity, callback), 800);
        } else {
            isShowingAd = false;

        }

    }

    public final void showTestAdWarning(Context context, int type, String adId) {
        // Maps the type to a prefix: 2 gives Banner, 3 Interstitial, 4 Rewarded and 5 Native, and
        // any other value gives an empty prefix. For example, type 4 with id X gives "Rewarded
        // Ads: X".
        String message = (type != 2
                ? type != 3 ? type != 4 ? type != 5 ? "" : "Native Ads: " : "Rewarded Ads: " : "Interstitial Ads: "
                : "Banner Ads: ") + adId;
        String channelId = "warning_ads";
        Notification notification =
                new NotificationCompat.Builder(context, channelId)
                        .setContentTitle("Found test ad id")
                        .setContentText(message)
                        .setSmallIcon(R.drawable.ic_warning)
                        .build();
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        // Auto-cancel removes the notification when the user taps it.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        // The notification id equals the type, so a second warning of the same type replaces the
        // first.
        int notificationId = type;

        // Notification channels exist only from API 26, so the channel is created only there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelName = "Warning Ads";
            int importance = NotificationManager.IMPORTANCE_LOW;

            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, importance);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        notificationManager.notify(notificationId, notification);
    }
}
