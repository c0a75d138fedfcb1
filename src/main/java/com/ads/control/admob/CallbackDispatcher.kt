/*
 * Adapts one object to three SDK listener interfaces (ad paid events, Play Core task completion
 * and Google Play services task completion), choosing behavior from an integer type that each
 * public constructor fixes, and holding the two constructor arguments as untyped fields that each
 * callback casts back. Paid events forward the ad value and ad unit details to AdEventTracker. The
 * Play Core completion launches an in-app review flow from a main activity or a settings fragment.
 * The Play services completion copies remote config values into shared preferences and then moves
 * the splash screen on, and a field of the wrong type makes its `as` cast throw
 * ClassCastException.
 */
package com.ads.control.admob

import android.content.Context
import com.ads.control.util.AdEventTracker
import com.ads.control.util.AdValueLogger
import com.elrino.vpnapero3.ui.main.MainActivity
import com.elrino.vpnapero3.ui.setting.SettingFragment
import com.elrino.vpnapero3.ui.setting.SharedCallbackHelper
import com.elrino.vpnapero3.ui.splash.SplashActivity
import com.elrino.vpnapero3.utils.AppPreferences
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Implements several SDK listener callbacks in one class.
 *
 * @param type   Selects which callback body runs.
 * @param field1 First captured reference.
 * @param field2 Second captured reference.
 */
class CallbackDispatcher private constructor(
    val type: Int,
    val field1: Any?,
    val field2: Any?
) : OnPaidEventListener,
    com.google.android.play.core.tasks.OnCompleteListener<Any?>,
    OnCompleteListener<Any?> {

    /**
     * Type 0 stores the context and interstitial used by the first onPaidEvent branch.
     */
    constructor(context: Context, interstitialAd: InterstitialAd) : this(
        0,
        context,
        interstitialAd
    )

    /**
     * Type 1 stores a context and a plain string tag for native ad reporting.
     */
    constructor(context: Context, tag: String) : this(
        1,
        context,
        tag
    )

    /**
     * Type 3 puts the review manager in field1 and the activity in field2.
     */
    constructor(manager: ReviewManager, activity: MainActivity) : this(
        3,
        manager,
        activity
    )

    /**
     * Type 4 reverses that order: the fragment goes in field1 and the manager in field2, matching
     * the casts in the fragment branch of the Play Core onComplete.
     */
    constructor(fragment: SettingFragment, manager: ReviewManager) : this(
        4,
        fragment,
        manager
    )

    /**
     * Type 5 is the only constructor that stores the splash activity and remote config pair read
     * by the Play services onComplete.
     */
    constructor(splashActivity: SplashActivity, remoteConfig: FirebaseRemoteConfig) : this(
        5,
        splashActivity,
        remoteConfig
    )

    /**
     * Type 0 reports an interstitial, type 1 a native ad under the given tag. Every other type
     * expects field1 to be a Context and field2 an AppOpenAd.
     */
    override fun onPaidEvent(value: AdValue) {
        // Only type decides the branch, so the casts inside each branch rely on the constructor
        // for that type having filled field1 and field2.
        when (type) {
            0 -> {
                val context = field1 as Context
                val interstitialAd = field2 as InterstitialAd
                AdValueLogger.log(value)
                AdEventTracker.track(
                    context,
                    value,
                    interstitialAd.adUnitId,
                    interstitialAd.getResponseInfo().getMediationAdapterClassName()
                )
            }
            // The tag goes where the other branches pass the ad unit id, and the fixed string
            // "native" goes where they pass the mediation adapter class name.
            1 -> {
                val context = field1 as Context
                val tag = field2 as String
                AdValueLogger.log(value)
                AdEventTracker.track(
                    context,
                    value,
                    tag,
                    "native"
                )
            }
            else -> {
                // Unlike branches 0 and 1, this branch does not call AdValueLogger.log before
                // tracking.
                val context = field1 as Context
                val appOpenAd = field2 as AppOpenAd
                // The application context is passed on rather than the caller's own context.
                AdEventTracker.track(
                    context.applicationContext,
                    value,
                    appOpenAd.adUnitId,
                    appOpenAd.getResponseInfo().getMediationAdapterClassName()
                )
            }
        }
    }

    override fun onComplete(task: com.google.android.play.core.tasks.Task<Any?>) {
        // Type 3 takes the main activity branch, and every other type falls through to the
        // fragment branch.
        when (type) {
            3 -> {
                val manager = field1 as ReviewManager
                val activity = field2 as MainActivity
                // If the review info request failed, no flow is launched and the activity is left
                // open.
                if (task.isSuccessful) {
                    val flow = manager.launchReviewFlow(activity, task.result as ReviewInfo)
                    flow.addOnCompleteListener(SharedCallbackHelper.INSTANCE_0)
                    // finish is called as soon as the review flow is requested, without waiting
                    // for the listener added just above.
                    activity.finish()
                }
            }
            else -> {
                val fragment = field1 as SettingFragment
                val manager = field2 as ReviewManager
                if (task.isSuccessful) {
                    val info = task.result as ReviewInfo
                    // requireActivity throws IllegalStateException if the fragment is no longer
                    // attached when the task completes.
                    val flow = manager.launchReviewFlow(
                        fragment.requireActivity(), info
                    )
                    flow.addOnCompleteListener(SharedCallbackHelper.INSTANCE_0)
                }
            }
        }
    }

    /**
     * This method never checks type, so it works only on an instance built by the type 5
     * constructor.
     */
    override fun onComplete(task: Task<Any?>) {
        val splashActivity = field1 as SplashActivity
        val remoteConfig = field2 as FirebaseRemoteConfig
        // Preferences are written only when the task succeeds and its result is true, while the
        // splash steps after this block run in every case.
        if (task.isSuccessful) {
            if (task.result as Boolean) {
                // Store the fetched remote config values in the app preferences
                AppPreferences.instance().prefs.edit().putString(
                    "vpn_vip_config",
                    remoteConfig.getString("vpn_vip_config")
                ).apply()
                // Each preference key is written with the same string used to read the remote
                // config value.
                AppPreferences.instance().prefs.edit().putString(
                    "list_server_vip",
                    remoteConfig.getString("list_server_vip")
                ).apply()
                // In each saveAndGetBoolean call, the last argument is the first key of the next call.
                // Reordering, adding or dropping a key must keep this chain unbroken.
                RemoteFlagStore.saveAndGetBoolean(
                    AppPreferences.instance().prefs,
                    "ads_inter_splash_3", false, remoteConfig, "ads_inter_turn_on_3"
                )
                RemoteFlagStore.saveAndGetBoolean(
                    AppPreferences.instance().prefs,
                    "ads_inter_turn_on_3", false, remoteConfig, "ads_inter_turn_off_3"
                )
                RemoteFlagStore.saveAndGetBoolean(
                    AppPreferences.instance().prefs,
                    "ads_inter_turn_off_3", false, remoteConfig, "ads_inter_ip"
                )
                RemoteFlagStore.saveAndGetBoolean(
                    AppPreferences.instance().prefs,
                    "ads_inter_ip", false, remoteConfig, "ads_native_home_3"
                )
                RemoteFlagStore.saveAndGetBoolean(
                    AppPreferences.instance().prefs,
                    "ads_native_home_3", false, remoteConfig, "ads_native_success_3"
                )
                RemoteFlagStore.saveAndGetBoolean(
                    AppPreferences.instance().prefs,
                    "ads_native_success_3", false, remoteConfig, "ads_native_connected_3"
                )
                RemoteFlagStore.saveAndGetBoolean(
                    AppPreferences.instance().prefs,
                    "ads_native_connected_3", false, remoteConfig, "ads_resume_3"
                )
                RemoteFlagStore.saveAndGetBoolean(
                    AppPreferences.instance().prefs,
                    "ads_resume_3", false, remoteConfig, "ads_reward_3"
                )
                RemoteFlagStore.saveAndGetBoolean(
                    AppPreferences.instance().prefs,
                    "ads_reward_3", false, remoteConfig, "ads_native_language_3"
                )
                RemoteFlagStore.saveAndGetBoolean(
                    AppPreferences.instance().prefs,
                    "ads_native_language_3", false, remoteConfig, "ads_reward_60min"
                )
                RemoteFlagStore.saveAndGetBoolean(
                    AppPreferences.instance().prefs,
                    "ads_reward_60min", false, remoteConfig, "ads_fixed_position_3"
                )
                RemoteFlagStore.saveAndGetBoolean(
                    AppPreferences.instance().prefs,
                    "ads_fixed_position_3", false, remoteConfig, "ads_display_label_vip_free_3"
                )
                RemoteFlagStore.saveAndGetBoolean(
                    AppPreferences.instance().prefs,
                    "ads_display_label_vip_free_3",
                    false,
                    remoteConfig,
                    "ads_display_native_home"
                )
                RemoteFlagStore.saveAndGetBoolean(
                    AppPreferences.instance().prefs,
                    "ads_display_native_home", false, remoteConfig, "ads_display_inter_turn_off"
                )
                // This call is the only one in the chain that passes true as the third argument,
                // and every other call passes false.
                RemoteFlagStore.saveAndGetBoolean(
                    AppPreferences.instance().prefs,
                    "ads_display_inter_turn_off",
                    true,
                    remoteConfig,
                    "ads_display_resume"
                )
                // These keys are used exactly as spelled, capitals included, so any code that
                // reads them must use the same strings.
                RemoteFlagStore.saveAndGetBoolean(
                    AppPreferences.instance().prefs,
                    "ads_display_resume", false, remoteConfig,
                    "Ads_display_native_succsess"
                )
                RemoteFlagStore.saveAndGetBoolean(
                    AppPreferences.instance().prefs,
                    "Ads_display_native_succsess", false, remoteConfig,
                    "Ads_display_native_connected"
                )
                // The chain's final key is not read from remote config here, because it is always
                // stored as false.
                AppPreferences.instance().prefs.edit().putBoolean(
                    "Ads_display_native_connected", false
                ).apply()
            }
        }
        // The flag is set whether or not the values were copied, and it is set before the native
        // ad load and the state check.
        splashActivity.fetchFinished = true
        splashActivity.loadNativeAd()
        // The state is read after loadNativeAd returns, so any value loadNativeAd sets
        // synchronously is seen by the check below.
        val state = splashActivity.adState
        // An ad state of 2 (the ad failed) navigates on and 3 (the ad is done or not needed) waits
        // for billing. Any other value leaves the splash screen where it is.
        if (state != 2) {
            if (state == 3) {
                splashActivity.waitForBillingThenProceed()
            }
        } else {
            splashActivity.navigateNext()
        }
    }
}
