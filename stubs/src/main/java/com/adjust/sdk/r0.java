// Stand-in for an R8-made helper (com.adjust.sdk.r0) that the splash calls to turn its interstitial
// state into the way on: state 2 (the ad failed) gives 1, go on at once; state 3 (the ad is done or
// not needed) gives 2, wait for billing first; state 1 (the ad is pending) gives 0, the ad's own
// callbacks go on.
package com.adjust.sdk;

public final class r0 {
    public static int g(int adState) {
        switch (adState) {
            case 2:
                return 1;
            case 3:
                return 2;
            default:
                return 0;
        }
    }
}
