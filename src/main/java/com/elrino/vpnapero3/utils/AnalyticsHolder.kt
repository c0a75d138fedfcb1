package com.elrino.vpnapero3.utils

import com.google.firebase.analytics.FirebaseAnalytics

/** The analytics instance the app logs its events to; App sets it on start. */
object AnalyticsHolder {
    @JvmStatic
    var firebaseAnalytics: FirebaseAnalytics? = null
}
