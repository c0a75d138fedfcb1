// Stand-in for the Meta Audience Network mediation adapter's FacebookExtras (not served): its static
// flag says whether native banners are requested.
package com.google.ads.mediation.facebook;

public final class FacebookExtras {
    public static boolean nativeBanner;

    private FacebookExtras() {
    }
}
