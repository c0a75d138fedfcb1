package com.ads.control.admob

import android.content.Context
import android.util.SparseArray
import com.ads.control.util.AdEventTracker
import com.ads.control.util.AdValueLogger
import com.elrino.vpnapero3.ui.main.MainActivity
import com.elrino.vpnapero3.ui.setting.SettingFragment
import com.elrino.vpnapero3.ui.setting.SharedCallbackHelper
import com.elrino.vpnapero3.ui.splash.SplashActivity
import com.elrino.vpnapero3.utils.AppPreferences
import com.google.android.datatransport.runtime.scheduling.jobscheduling.k
import com.google.android.exoplayer2.analytics.t
import com.google.android.exoplayer2.p0
import com.google.android.exoplayer2.q0
import com.google.android.exoplayer2.r0
import com.google.android.exoplayer2.s0
import com.google.android.exoplayer2.util.p
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import java.util.Date
import java.util.Objects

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
    OnCompleteListener<Any?>,
    com.google.android.datatransport.runtime.synchronization.b.a<Any?>,
    p.a<Any?>,
    p.b<Any?>,
    Continuation<Any?, Any?> {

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

    constructor(obj: k, field2: Iterable<*>) : this(
        6,
        obj,
        field2
    )

    constructor(a: k, field2: Map<*, *>) : this(
        7,
        a,
        field2
    )

    constructor(msg: q0, rendererId: com.google.android.exoplayer2.trackselection.l) : this(
        8,
        msg,
        rendererId
    )

    constructor(eventTime: t.a, trackSelections: com.google.android.exoplayer2.metadata.a) : this(
        9,
        eventTime,
        trackSelections
    )

    constructor(eventTime: t.a, seq: List<*>) : this(
        10,
        eventTime,
        seq
    )

    constructor(eventTime: t.a, triggerMessage: r0) : this(
        11,
        eventTime,
        triggerMessage
    )

    constructor(eventTime: t.a, match: s0.b) : this(
        12,
        eventTime,
        match
    )

    constructor(curWindowIndex: com.google.android.exoplayer2.analytics.s, entity: s0) : this(
        13,
        curWindowIndex,
        entity
    )

    constructor(eventTime: t.a, player: p0) : this(
        14,
        eventTime,
        player
    )

    constructor(eventTime: t.a, mediaLoadData: com.google.android.exoplayer2.video.s) : this(
        15,
        eventTime,
        mediaLoadData
    )

    constructor(eventTime: t.a, source: com.google.android.exoplayer2.source.m) : this(
        16,
        eventTime,
        source
    )

    constructor(configFetchHandler: ConfigFetchHandler, targetSdk: Date) : this(
        17,
        configFetchHandler,
        targetSdk
    )

    /**
     * Type 0 reports an interstitial, type 1 a native ad under the given tag. Every other type
     * expects field1 to be a ServerState and field2 an AppOpenAd.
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
                val input = field1 as ServerState
                val so = field2 as AppOpenAd
                // The application context is passed on rather than the state's own context.
                var copy = input.app.context.applicationContext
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
                    future.c(androidx.constraintlayout.core.state.g.b)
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
                    logger.c(SharedCallbackHelper.INSTANCE)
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
                // In each saveFlag call, the last argument is the first key of the next call.
                // Reordering, adding or dropping a key must keep this chain unbroken.
                SharedPreferenceExtensions.saveFlag(
                    AppPreferences.instance().prefs,
                    "ads_inter_splash_3", false, e, "ads_inter_turn_on_3"
                )
                SharedPreferenceExtensions.saveFlag(
                    AppPreferences.instance().prefs,
                    "ads_inter_turn_on_3", false, e, "ads_inter_turn_off_3"
                )
                SharedPreferenceExtensions.saveFlag(
                    AppPreferences.instance().prefs,
                    "ads_inter_turn_off_3", false, e, "ads_inter_ip"
                )
                SharedPreferenceExtensions.saveFlag(
                    AppPreferences.instance().prefs,
                    "ads_inter_ip", false, e, "ads_native_home_3"
                )
                SharedPreferenceExtensions.saveFlag(
                    AppPreferences.instance().prefs,
                    "ads_native_home_3", false, e, "ads_native_success_3"
                )
                SharedPreferenceExtensions.saveFlag(
                    AppPreferences.instance().prefs,
                    "ads_native_success_3", false, e, "ads_native_connected_3"
                )
                SharedPreferenceExtensions.saveFlag(
                    AppPreferences.instance().prefs,
                    "ads_native_connected_3", false, e, "ads_resume_3"
                )
                SharedPreferenceExtensions.saveFlag(
                    AppPreferences.instance().prefs,
                    "ads_resume_3", false, e, "ads_reward_3"
                )
                SharedPreferenceExtensions.saveFlag(
                    AppPreferences.instance().prefs,
                    "ads_reward_3", false, e, "ads_native_language_3"
                )
                SharedPreferenceExtensions.saveFlag(
                    AppPreferences.instance().prefs,
                    "ads_native_language_3", false, e, "ads_reward_60min"
                )
                SharedPreferenceExtensions.saveFlag(
                    AppPreferences.instance().prefs,
                    "ads_reward_60min", false, e, "ads_fixed_position_3"
                )
                SharedPreferenceExtensions.saveFlag(
                    AppPreferences.instance().prefs,
                    "ads_fixed_position_3", false, e, "ads_display_label_vip_free_3"
                )
                SharedPreferenceExtensions.saveFlag(
                    AppPreferences.instance().prefs,
                    "ads_display_label_vip_free_3",
                    false,
                    e,
                    "ads_display_native_home"
                )
                SharedPreferenceExtensions.saveFlag(
                    AppPreferences.instance().prefs,
                    "ads_display_native_home", false, e, "ads_display_inter_turn_off"
                )
                // This is the only key in the chain whose default is true rather than false.
                SharedPreferenceExtensions.saveFlag(
                    AppPreferences.instance().prefs,
                    "ads_display_inter_turn_off",
                    true,
                    e,
                    "ads_display_resume"
                )
                SharedPreferenceExtensions.saveFlag(
                    AppPreferences.instance().prefs,
                    "ads_display_resume", false, e,
                    "Ads_display_native_succsess"
                )
                SharedPreferenceExtensions.saveFlag(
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

    override fun a(listener: Any?, flags: com.google.android.exoplayer2.util.l) {
        val interAd = field1 as com.google.android.exoplayer2.analytics.s
        val un = field2 as s0
        val responseInfo = listener as t
        val eventTimes = interAd.a_12
        // The array is sized to the flag count. With zero flags the loop appends nothing and calls
        // i() at once.
        val eventTimeArray = SparseArray<t.a?>(flags.c())
        var count = 0
        while (true) {
            if (count >= flags.c()) {
                // i() runs only after every flag has been collected.
                responseInfo.i()
                return
            }
            val num = flags.b(count)
            val random = eventTimes.get(num)
            // Every flag must have an entry in eventTimes. A missing one throws
            // NullPointerException before i() is reached.
            Objects.requireNonNull(random)
            eventTimeArray.append(num, random)
            count++
        }
    }

    /**
     * Types 8 to 15 have their own branches. Every other code falls to the last branch, which
     * expects field2 to be a com.google.android.exoplayer2.source.m.
     */
    override fun b(listener: Any?) {
        when (type) {
            8 -> {
                val expiresAt = field1 as q0
                val id = field2 as com.google.android.exoplayer2.trackselection.l
                val token = listener as s0.c
                token.onTracksChanged(expiresAt.a_10, id)
            }
            9 -> {
                val eventTime = field1 as t.a
                val codec = field2 as com.google.android.exoplayer2.metadata.a
                val language = listener as t
                language.q()
            }
            10 -> {
                val eventTime = field1 as t.a
                val seq = field2 as List<*>
                val analyticsListener = listener as t
                analyticsListener.v()
            }
            11 -> {
                val eventTime = field1 as t.a
                val fee = field2 as r0
                val denomination = listener as t
                denomination.d()
            }
            12 -> {
                val eventTime = field1 as t.a
                val enforceRounding = field2 as s0.b
                val isDefault = listener as t
                isDefault.J()
            }
            14 -> {
                val eventTime = field1 as t.a
                val extension = field2 as p0
                val gen = listener as t
                gen.h()
            }
            15 -> {
                val eventTime = field1 as t.a
                val s = field2 as com.google.android.exoplayer2.video.s
                val event = listener as t
                // b() and e0() are both called on the same listener, b() first.
                event.b()
                val s1 = s.a_5
                event.e0()
            }
            else -> {
                val eventTime = field1 as t.a
                val codec = field2 as com.google.android.exoplayer2.source.m
                val ms = listener as t
                ms.r()
            }
        }
    }

    /**
     * Type 6 passes the iterable to status.s(). Every other code treats field2 as a map.
     */
    override fun f(): Any? {
        when (type) {
            6 -> {
                val test = field1 as k
                val expectedMode = field2 as Iterable<Nothing>
                val status = test.a_6
                status.s(expectedMode)
                return null
            }
            else -> {
                val response1 = field1 as k
                val codec = field2 as Map<*, *>
                // Each entry's value must be an Int and its key a String, or the cast throws. An
                // empty map makes no calls.
                for (entry in codec.entries) {
                    response1.a_11.c(
                        entry.value as Int,
                        com.google.android.datatransport.runtime.firebase.transport.c.a.INVALID_PAYLOD,
                        entry.key as String
                    )
                }
                return null
            }
        }
    }

    /**
     * The handler, the date and the finished task are passed straight to ConfigFetchHandler.c, and
     * its result becomes this continuation's result.
     */
    override fun then(task: Task<Any?>): Any? {
        val handler = field1 as ConfigFetchHandler
        val date = field2 as Date
        return ConfigFetchHandler.c(handler, date, task)
    }
}
