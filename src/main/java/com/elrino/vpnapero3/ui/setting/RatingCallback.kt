package com.elrino.vpnapero3.ui.setting

import com.ads.control.admob.CallbackDispatcher
import com.elrino.vpnapero3.utils.AppPreferences
import com.google.android.play.core.review.ReviewManagerFactory
import com.rate.control.RatingListener

class RatingCallback(val fragment: SettingFragment) : RatingListener {
    override fun onRatingSubmitted(rating: Float, comment: String?) {
        // "RATED" is stored for every submitted rating. Only ratings of 4 or more also request the
        // in-app review flow, whose result goes to CallbackDispatcher.
        if (rating >= 4.0f) {
            androidx.core.app.a.a(AppPreferences.getInstance().preferences, "RATED", true)
            val manager = ReviewManagerFactory.create(fragment.myContext)
            val request = manager.requestReviewFlow()
            request.c(CallbackDispatcher(fragment, manager))
        } else {
            androidx.core.app.a.a(AppPreferences.getInstance().preferences, "RATED", true)
        }
    }

    override fun onRatingDismissed() {
    }
}
