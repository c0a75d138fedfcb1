// Stand-in for the rate dialog library (com.rate.control.funtion.RateHelper): openRating shows
// the same dialog as RateApp.showRateDialog and answers a RatingListener: Submit passes the
// rating (no comment: null), Not now or cancelling calls onRatingDismissed.
package com.rate.control.funtion;

import android.content.Context;

import com.rate.control.RatingListener;

public class RateHelper {

    public static void openRating(Context context, RatingListener listener) {
        RateApp.show(context, new RateApp.Answer() {
            @Override
            public void submitted(float rating) {
                listener.onRatingSubmitted(rating, null);
            }

            @Override
            public void dismissed() {
                listener.onRatingDismissed();
            }
        });
    }
}
