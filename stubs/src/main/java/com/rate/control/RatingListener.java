// Stand-in for the rate dialog library (com.rate.control.RatingListener): the listener of
// RateHelper.openRating; Submit passes the stars chosen, Not now (or cancelling) dismisses.
package com.rate.control;

public interface RatingListener {

    void onRatingSubmitted(float rating, String comment);

    void onRatingDismissed();
}
