// Stand-in for Play Core's com.google.android.play.core.review.ReviewInfo: what a review request
// gives, to be passed to the launch of the review flow.
package com.google.android.play.core.review;

public final class ReviewInfo {

    ReviewInfo() {
    }
}
