// Stand-in for Play Core's com.google.android.play.core.review.ReviewManager: requestReviewFlow
// asks for a ReviewInfo; the launch of the flow is d.a.
package com.google.android.play.core.review;

import com.google.android.play.core.tasks.Task;

public interface ReviewManager extends d {

    Task<ReviewInfo> requestReviewFlow();
}
