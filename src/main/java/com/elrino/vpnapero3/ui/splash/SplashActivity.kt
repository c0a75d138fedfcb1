/*
 * Drives the splash screen, which runs several jobs at once: a Firebase Remote Config fetch, a
 * server-list download, billing setup, and an optional splash interstitial. adState records the ad
 * outcome and fetchFinished records the fetch. Both the ad callbacks and the fetch callbacks check
 * both flags, so whichever finishes last moves the flow on. waitForBillingThenProceed and
 * SplashTask keep the splash on screen for at least three seconds after onCreate before
 * loadSplashAd shows the ad or navigateNext opens the language or main screen.
 */
package com.elrino.vpnapero3.ui.splash

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.ads.control.admob.AppOpenManager
import com.ads.control.admob.CallbackDispatcher
import com.ads.control.ads.AdCallback
import com.ads.control.ads.AdManager
import com.ads.control.ads.wrapper.NativeAdWrapper
import com.ads.control.billing.BillingInitTimeout
import com.ads.control.billing.BillingManager
import com.elrino.vpnapero3.App
import com.elrino.vpnapero3.core.BaseActivity
import com.elrino.vpnapero3.databinding.SplashBindingBase
import com.elrino.vpnapero3.ui.language.LanguageActivity
import com.elrino.vpnapero3.ui.main.MainActivity
import com.elrino.vpnapero3.utils.AppPreferences
import com.free.vpn.proxy.unblock.vpnpro.R
import com.google.android.gms.ads.AdError
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SplashActivity : BaseActivity<SplashViewModel, SplashBindingBase>(SplashViewModel::class.java) {

    /**
     * Created only when the splash interstitial is requested, to run the 30-second timeout.
     */
    var timeoutHandler: Handler? = null
    var isFirstOpen = false
    /**
     * Set by SplashTask mode 1 when the 30-second splash-ad timeout fires.
     */
    var adTimedOut = false
    /**
     * Set true by FetchFailureListener when the fetch fails. Until then the ad listeners only
     * record adState and do not navigate.
     */
    var fetchFinished = false
    val timeoutTask = SplashTask(this, 1)

    // 1 while the splash interstitial is pending, 2 after it failed to load, 3 when it is done or not needed
    var adState = 1
    val interstitialListener = InterstitialAdListener()
    val splashAdListener = SplashAdListener()
    /**
     * Captured in onCreate; the base for the three-second minimum splash time.
     */
    var startTimeMillis = 0L

    override fun getLayoutId(): Int = R.layout.activity_splash

    override fun bindViewModel(viewModel: SplashViewModel) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Fetches may take up to 30 seconds, and fetched values are reused for an hour. Success
        // goes to CallbackDispatcher and failure to FetchFailureListener.
        val mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setFetchTimeoutInSeconds(30)
            .setMinimumFetchIntervalInSeconds(3600)
            .build()
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings)
        mFirebaseRemoteConfig.fetchAndActivate()
            .addOnCompleteListener(CallbackDispatcher(this, mFirebaseRemoteConfig) as OnCompleteListener<Boolean>)
            .addOnFailureListener(FetchFailureListener(this))

        // Defaults to true when the key was never stored. Here it is only read, to choose between
        // the language screen and the main screen.
        isFirstOpen = AppPreferences.getInstance().prefs.getBoolean("IS_FIRST_OPEN", true)
        // The server list is downloaded on the io scheduler and handled on the main thread by
        // ServerListObserver.
        viewModel.api.fetchIphoneData().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ServerListObserver())
        startTimeMillis = System.currentTimeMillis()
        var isShowInterSplash = false
        if (!BillingManager.getInstance().isPurchased) {
            isShowInterSplash = 0 != 0
        }
        if (isShowInterSplash) {
            timeoutHandler = Handler(Looper.getMainLooper())
            // If it fires, SplashTask mode 1 sets adTimedOut and navigates on without the ad.
            timeoutHandler?.postDelayed(timeoutTask, 30000L)
            adState = 1
            if (!adTimedOut) {
                timeoutHandler?.removeCallbacks(timeoutTask)
                AdManager.getInstance().interstitial(this, "YOUR_INTER_SPLASH_AD_UNIT_ID", interstitialListener)
            }
        } else {
            // With no splash interstitial the ad step counts as done. If the fetch already
            // finished, continue now; otherwise the fetch callbacks continue later using adState
            // 3.
            adState = 3
            if (fetchFinished) {
                waitForBillingThenProceed()
            }
        }

        if (!BillingManager.getInstance().isPurchased) {
            if (0 != 0) {
                if (0 != 0) {
                    App.getInstance().adState!!.rewardAd60Min = AdManager.getInstance().loadRewardAd(
                        this,
                        "YOUR_REWARD_60MIN_AD_UNIT_ID", Reward60MinAdLoadListener()
                    )
                }
                App.getInstance().adState!!.rewardAd = AdManager.getInstance().loadRewardAd(
                    this,
                    "YOUR_REWARD_AD_UNIT_ID", RewardAdLoadListener()
                )
            }
        }
        BillingManager.getInstance().attachClickListener(binding.imgSplash)

        com.ads.control.admob.AdManager.getInstance().skipCallbackOnDismiss = false
    }

    /**
     * Purchased users skip the ad. Otherwise SplashAdListener navigates on after the ad fails to
     * show or finishes.
     */
    fun loadSplashAd() {
        if (BillingManager.getInstance().isPurchased) {
            navigateNext()
        } else {
            AdManager.getInstance().showIntersBeforeShowLanguage(this, splashAdListener)
        }
    }

    /**
     * Each callback first records the ad outcome in adState. It proceeds only if the fetch has
     * finished; if not, the fetch callback later reads adState to pick the same path.
     */
    inner class InterstitialAdListener : AdCallback() {
        override fun onAdFailedToLoad(error: AdError?) {
            adState = 2
            if (fetchFinished) navigateNext()
        }

        override fun onNextAction() {
            adState = 3
            if (fetchFinished) navigateNext()
        }

        override fun onAdSplashReady() {
            adState = 3
            if (fetchFinished) waitForBillingThenProceed()
        }
    }

    inner class SplashAdListener : AdCallback() {
        override fun onAdFailedToShow(error: AdError?) {
            navigateNext()
        }

        override fun onNextAction() {
            if (isDestroyed) return
            navigateNext()
        }
    }

    /**
     * Once billing init is finished, it enforces a three-second minimum. For example, with 1200 ms
     * elapsed, SplashTask mode 0 is posted for 1800 ms later, and it calls loadSplashAd. If init
     * is not finished, FetchFailureListener becomes the billing callback and the step is retried
     * through it.
     */
    fun waitForBillingThenProceed() {
        if (BillingManager.getInstance().initBillingFinish) {
            val elapsed = System.currentTimeMillis() - startTimeMillis
            if (elapsed >= 3000L) {
                loadSplashAd()
            } else {
                // Looper.myLooper()!! requires the caller to be on a thread with a looper, such as
                // the main thread here.
                Handler(Looper.myLooper()!!).postDelayed(
                    SplashTask(this, 0),
                    3000L - elapsed
                )
            }
        } else {
            val retry = FetchFailureListener(this)
            val billingManager = BillingManager.getInstance()
            billingManager.callback = retry
            if (billingManager.isBillingReady) {
                // Billing is already ready, so the delayed step runs right away and
                // initBillingFinish is set for later calls.
                retry.retryOnUiThread(0)
                billingManager.initBillingFinish = true
            } else Handler().postDelayed(BillingInitTimeout(
                billingManager,
                retry
            ),
                2000
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Asks AdManager to show the splash ad with a delay argument of 1000, reporting to the
        // same interstitialListener so its callbacks update adState.
        AdManager.getInstance().showSplashAfterDelay(this, interstitialListener, 1000)
    }

    /**
     * Considered only on first open, when LanguageActivity comes next. The loaded ad reaches the
     * app-wide nativeAdLiveData through NativeAdLoadListener.
     */
    fun loadNativeAd() {
        if (isFirstOpen) {
            if (0 != 0 && !BillingManager.getInstance().isPurchased) {
                AdManager.getInstance().loadNativeAd(this, "YOUR_NATIVE_LANGUAGE_AD_UNIT_ID", R.layout.custom_native_ads,
                    NativeAdLoadListener()
                )
            }
        }
    }

    /**
     * Several timers and callbacks can call this. The isDestroyed check stops late callers from
     * starting activities from a destroyed splash. finish() removes the splash from the back
     * stack.
     */
    fun navigateNext() {
        if (isDestroyed) return
        if (0 == 0) {
            AppOpenManager.getInstance().showOnResume = false
        }
        if (isFirstOpen) {
            startActivity(Intent(this, LanguageActivity::class.java))
            finish()
        } else {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
    }

    /**
     * Both callbacks are empty; the loaded ad is kept through the value that loadRewardAd returns
     * in onCreate.
     */
    class Reward60MinAdLoadListener : AdCallback() {
        override fun onAdFailedToLoad(error: AdError?) {}

        override fun onAdLoaded() {}
    }

    class RewardAdLoadListener : AdCallback() {
        override fun onAdFailedToLoad(error: AdError?) {}
        override fun onAdLoaded() {}
    }

    /**
     * Posts the ad to app-wide live data. The safe calls skip posting when adState or
     * nativeAdLiveData is null.
     */
    class NativeAdLoadListener : AdCallback() {
        override fun onNativeAdLoaded(nativeAd: NativeAdWrapper) {
            App.getInstance()
                .adState?.nativeAdLiveData?.postValue(nativeAd)
        }
    }
}
