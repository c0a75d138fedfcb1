/*
 * Reacts to the rating dialog's result: any submitted rating sets the RATED preference to true,
 * and a rating of 4 or more also starts the Play in-app review request, whose completion goes to
 * CallbackDispatcher along with the fragment and the manager.
 */
package com.elrino.vpnapero3.ui.setting

import com.ads.control.admob.CallbackDispatcher
import com.elrino.vpnapero3.utils.AppPreferences
import com.google.android.play.core.review.ReviewManagerFactory
import com.rate.control.RatingListener

class RatingCallback(val fragment: SettingFragment) : RatingListener {
    override fun onRatingSubmitted(rating: Float, comment: String?) {
        if (rating >= 4.0f) {
            AppPreferences.getInstance().preferences.edit().putBoolean("RATED", true).apply()
            val manager = ReviewManagerFactory.create(fragment.myContext)
            val request = manager.requestReviewFlow()
            request.addOnCompleteListener(CallbackDispatcher(fragment, manager))
        } else {
            AppPreferences.getInstance().preferences.edit().putBoolean("RATED", true).apply()
        }
    }

    override fun onRatingDismissed() {
    }
}
