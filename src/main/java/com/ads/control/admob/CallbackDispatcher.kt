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
    com.google.android.play.core.tasks.a<Any?>,
    OnCompleteListener<Any?> {

    /**
     * Each constructor fixes the type code and what field1 and field2 hold. Every callback casts
     * the fields by that code, so calling a callback that does not match the code throws
     * ClassCastException.
     */
    constructor(mContext: Context, interstitialAd: InterstitialAd) : this(
        0,
        mContext,
        interstitialAd
    )

    constructor(mContext: Context, ads: String) : this(
        1,
        mContext,
        ads
    )

    constructor(unused: com.google.android.play.core.review.d, activity: MainActivity) : this(
        3,
        unused,
        activity
    )

    constructor(activity: SettingFragment, manager: com.google.android.play.core.review.d) : this(
        4,
        activity,
        manager
    )

    constructor(splashActivity: SplashActivity, fb: FirebaseRemoteConfig) : this(
        5,
        splashActivity,
        fb
    )

    /**
     * Type 0 reports an interstitial, type 1 a native ad under the given tag. Every other type
     * expects field1 to be a Context and field2 an AppOpenAd.
     */
    override fun onPaidEvent(value: AdValue) {
        when (type) {
            0 -> {
                val context = field1 as Context
                val interstitialAd = field2 as InterstitialAd
                value.valueMicros
                AdValueLogger.log(value)
                AdEventTracker.track(
                    context,
                    value,
                    interstitialAd.adUnitId,
                    interstitialAd.getResponseInfo().getMediationAdapterClassName()
                )
            }
            1 -> {
                val context = field1 as Context
                val tag = field2 as String
                value.valueMicros
                AdValueLogger.log(value)
                AdEventTracker.track(
                    context,
                    value,
                    tag,
                    "native"
                )
            }
            else -> {
                val input = field1 as Context
                val so = field2 as AppOpenAd
                // The application context is passed on rather than the caller's own context.
                var copy = input.applicationContext
                AdEventTracker.track(
                    copy,
                    value,
                    so.adUnitId,
                    so.getResponseInfo().getMediationAdapterClassName()
                )
            }
        }
    }

    /**
     * Type 3 serves MainActivity and every other type serves SettingFragment. Nothing happens
     * unless the task succeeded.
     */
    override fun d(task: com.google.android.play.core.tasks.o<Any?>) {
        when (type) {
            3 -> {
                val privacyPolicy = field1 as com.google.android.play.core.review.d
                val activity = field2 as MainActivity
                val scope = MainActivity.sideLoaded
                if (task.f()) {
                    // The task result is cast to ReviewInfo, so a successful task must carry one.
                    val future = privacyPolicy.a(activity, task.e() as ReviewInfo)
                    future.c(SharedCallbackHelper.INSTANCE_0)
                    // The activity finishes right after the flow is requested and does not wait
                    // for its result. When the task fails, the activity stays open.
                    activity.finish()
                }
            }
            else -> {
                val service = field1 as SettingFragment
                val listener = field2 as com.google.android.play.core.review.d
                val policy = SettingFragment.DEFAULT_CODE
                if (task.f()) {
                    val info = task.e() as ReviewInfo
                    val logger = listener.a(
                        service.requireActivity(), info
                    )
                    logger.c(SharedCallbackHelper.INSTANCE_0)
                }
            }
        }
    }

    override fun onComplete(task: Task<Any?>) {
        val editor = field1 as SplashActivity
        val e = field2 as FirebaseRemoteConfig
        val expectedCode = SplashActivity.ZERO_VALUE
        // Preferences are written only when the task succeeded and its Boolean result is true. On
        // failure, or a false result, the stored values stay as they were.
        if (task.isSuccessful) {
            if (task.result as Boolean) {
                // Store the fetched remote config values in the app preferences
                AppPreferences.instance().prefs.edit().putString(
                    "vpn_vip_config",
                    e.getString("vpn_vip_config")
                ).apply()
                AppPreferences.instance().prefs.edit().putString(
                    "list_server_vip",
                    e.getString("list_server_vip")
                ).apply()
                e.getBoolean("ads_inter_splash_3")
                // In each saveAndGetBoolean call, the last argument is the first key of the next call.
                // Reordering, adding or dropping a key must keep this chain unbroken.
                RemoteFlagStore.saveAndGetBoolean(
                    AppPreferences.instance().prefs,
                    "ads_inter_splash_3", false, e, "ads_inter_turn_on_3"
                )
                RemoteFlagStore.saveAndGetBoolean(
                    AppPreferences.instance().prefs,
                    "ads_inter_turn_on_3", false, e, "ads_inter_turn_off_3"
                )
                RemoteFlagStore.saveAndGetBoolean(
                    AppPreferences.instance().prefs,
                    "ads_inter_turn_off_3", false, e, "ads_inter_ip"
                )
                RemoteFlagStore.saveAndGetBoolean(
                    AppPreferences.instance().prefs,
                    "ads_inter_ip", false, e, "ads_native_home_3"
                )
                RemoteFlagStore.saveAndGetBoolean(
                    AppPreferences.instance().prefs,
                    "ads_native_home_3", false, e, "ads_native_success_3"
                )
                RemoteFlagStore.saveAndGetBoolean(
                    AppPreferences.instance().prefs,
                    "ads_native_success_3", false, e, "ads_native_connected_3"
                )
                RemoteFlagStore.saveAndGetBoolean(
                    AppPreferences.instance().prefs,
                    "ads_native_connected_3", false, e, "ads_resume_3"
                )
                RemoteFlagStore.saveAndGetBoolean(
                    AppPreferences.instance().prefs,
                    "ads_resume_3", false, e, "ads_reward_3"
                )
                RemoteFlagStore.saveAndGetBoolean(
                    AppPreferences.instance().prefs,
                    "ads_reward_3", false, e, "ads_native_language_3"
                )
                RemoteFlagStore.saveAndGetBoolean(
                    AppPreferences.instance().prefs,
                    "ads_native_language_3", false, e, "ads_reward_60min"
                )
                RemoteFlagStore.saveAndGetBoolean(
                    AppPreferences.instance().prefs,
                    "ads_reward_60min", false, e, "ads_fixed_position_3"
                )
                RemoteFlagStore.saveAndGetBoolean(
                    AppPreferences.instance().prefs,
                    "ads_fixed_position_3", false, e, "ads_display_label_vip_free_3"
                )
                RemoteFlagStore.saveAndGetBoolean(
                    AppPreferences.instance().prefs,
                    "ads_display_label_vip_free_3",
                    false,
                    e,
                    "ads_display_native_home"
                )
                RemoteFlagStore.saveAndGetBoolean(
                    AppPreferences.instance().prefs,
                    "ads_display_native_home", false, e, "ads_display_inter_turn_off"
                )
                // This is the only key in the chain whose default is true rather than false.
                RemoteFlagStore.saveAndGetBoolean(
                    AppPreferences.instance().prefs,
                    "ads_display_inter_turn_off",
                    true,
                    e,
                    "ads_display_resume"
                )
                RemoteFlagStore.saveAndGetBoolean(
                    AppPreferences.instance().prefs,
                    "ads_display_resume", false, e,
                    "Ads_display_native_succsess"
                )
                RemoteFlagStore.saveAndGetBoolean(
                    AppPreferences.instance().prefs,
                    "Ads_display_native_succsess", false, e,
                    "Ads_display_native_connected"
                )
                // This call closes the chain, so "Ads_display_native_connected" gets no following
                // key.
                androidx.core.app.a.a(
                    AppPreferences.instance().prefs,
                    "Ads_display_native_connected", false
                )
            }
        }
        // This and the navigation below run whatever the fetch outcome, so the splash flow
        // continues even when the remote config is unavailable.
        editor.fetchFinished = true
        editor.loadNativeAd()
        val i = editor.adState
        // A state of 1 navigates on and 2 waits for billing. Any other value leaves the splash
        // screen where it is.
        val state = com.adjust.sdk.r0.g(i)
        if (state != 1) {
            if (state == 2) {
                editor.waitForBillingThenProceed()
            }
        } else {
            editor.navigateNext()
        }
    }
}
