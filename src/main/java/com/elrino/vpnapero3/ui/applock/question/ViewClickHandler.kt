/*
 * Serves as one click listener for three screens, with the screen chosen by the constructor used.
 * On the question screen it checks and stores the security answer and question index, then opens
 * the app-lock list. On the language screen it saves and applies the chosen language, then starts
 * the main screen. On the policy screen it navigates back.
 */
package com.elrino.vpnapero3.ui.applock.question

import android.content.Intent
import android.content.res.Configuration
import android.view.View
import android.widget.Toast
import androidx.navigation.NavDeepLinkBuilder
import com.elrino.vpnapero3.ui.language.LanguageActivity
import com.elrino.vpnapero3.ui.main.MainActivity
import com.elrino.vpnapero3.ui.policy.PolicyFragment
import com.elrino.vpnapero3.utils.ActivityUtils
import com.elrino.vpnapero3.utils.AppPreferences
import com.free.vpn.proxy.unblock.vpnpro.R
import java.util.Locale

// type selects which screen this listener serves
class ViewClickHandler private constructor(val type: Int, val target: Any) : View.OnClickListener {
    /**
     * Each public constructor fixes type from the target's class, so the casts in onClick always
     * match: 0 for the question screen, 1 for language, 2 for policy.
     */
    constructor(target: QuestionAppLockActivity) : this(0, target)
    constructor(target: LanguageActivity) : this(1, target)
    constructor(target: PolicyFragment) : this(2, target)

    override fun onClick(v: View?) {
        when (type) {
            0 -> (target as QuestionAppLockActivity).apply {
                val inputAnswer = binding.edtAnswer.text.toString()
                // Trimming makes an answer of only spaces count as blank, so nothing is saved and
                // the screen stays open.
                val isEmpty = inputAnswer.trim().isEmpty()

                if (isEmpty) {
                    Toast.makeText(
                        this,
                        getString(R.string.this_box_cannot_be_left_blank),
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }

                // The answer is stored trimmed, so leading and trailing spaces never become part
                // of it.
                AppPreferences.instance.preferences.edit()
                    .putString("answer", binding.edtAnswer.text.toString().trim())
                    .apply()

                // The index is read from the activity's field, so it is whatever the spinner last
                // reported, or 0.
                AppPreferences.instance.preferences.edit()
                    .putInt("question_number", selectedQuestion)
                    .apply()
                // Then the list of apps to lock, in the main screen's graph.
                NavDeepLinkBuilder(this).setGraph(R.navigation.mobile_navigation).setDestination(R.id.listAppsLockFragment)
                    .setComponentName(MainActivity::class.java).createTaskStackBuilder().startActivities()
            }

            1 -> (target as LanguageActivity).apply {
                val code = languageCode

                AppPreferences.instance.preferences.edit().putString(
                    "LANGUAGE",
                    code
                ).apply()

                // apply updates the in-memory preferences at once, so this reads back the code
                // just written; with an empty code the locale is left unchanged.
                val lang = AppPreferences.instance.preferences.getString("LANGUAGE", "")
                if (lang != null) {
                    if (!lang.equals("", ignoreCase = true)) {
                        ActivityUtils.locale = Locale(lang)
                        AppPreferences.instance.preferences.edit().putString("LANGUAGE", lang)
                            .apply()
                        ActivityUtils.locale?.let { Locale.setDefault(it) }
                        val configuration = Configuration()
                        configuration.locale = ActivityUtils.locale
                        resources.updateConfiguration(configuration, resources.displayMetrics)
                    }
                }
                // finish does not end this method, so the IS_FIRST_OPEN write below still runs.
                startActivity(Intent(this, MainActivity::class.java))
                finish()

                AppPreferences.instance.preferences.edit().putBoolean(
                    "IS_FIRST_OPEN",
                    false
                ).apply()
            }

            else -> (target as PolicyFragment).apply {
                // Any type other than 0 or 1 lands here, which only the policy constructor
                // produces.
                navigateBack()
            }
        }
    }
}
