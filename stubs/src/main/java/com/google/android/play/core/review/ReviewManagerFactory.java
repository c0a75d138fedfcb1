// Stand-in for Play Core's com.google.android.play.core.review.ReviewManagerFactory: create gives
// a review manager as on a device with the Play Store: the request succeeds with a ReviewInfo and
// the launched flow completes (the store's review card is not shown; the launch is logged under
// the tag "ReviewManager"). Listeners run on the main looper.
package com.google.android.play.core.review;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.play.core.tasks.Task;

public class ReviewManagerFactory {

    public static ReviewManager create(Context context) {
        return new ReviewManager() {
            @Override
            public Task<ReviewInfo> requestReviewFlow() {
                return new Task<>(new ReviewInfo());
            }

            @Override
            public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
                Log.i("ReviewManager", "review flow launched for " + activity.getClass().getName());
                return new Task<>(null);
            }
        };
    }
}
