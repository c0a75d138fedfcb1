package com.elrino.vpnapero3.utils

import android.app.Activity
import android.content.Context
import java.util.Locale

/**
 * Applies the language the user saved (LANGUAGE), or the one just picked (locale), to a context.
 */
object ActivityUtils {
    var locale: Locale? = null

    @JvmStatic
    fun applyConfig(context: Context) {
        val language = locale?.language ?: AppPreferences.getInstance().prefs.getString("LANGUAGE", "")
        if (language.isNullOrEmpty()) return
        val newLocale = Locale(language)
        Locale.setDefault(newLocale)
        val configuration = context.resources.configuration
        configuration.setLocale(newLocale)
        @Suppress("DEPRECATION")
        context.resources.updateConfiguration(configuration, context.resources.displayMetrics)
    }

    /** Applies the locale to the activity and to the application, so later screens start in it. */
    @JvmStatic
    fun setup(activity: Activity) {
        applyConfig(activity)
        applyConfig(activity.applicationContext)
    }
}
