// Stand-in for the rate dialog library (com.rate.control.RateAppListenner): the listener of
// RateApp.showRateDialog; Submit passes the stars chosen, Not now (or cancelling) calls onNotNow.
package com.rate.control;

public abstract class RateAppListenner {

    public abstract void onStarSelected(float point, String content);

    public abstract void onNotNow();
}
