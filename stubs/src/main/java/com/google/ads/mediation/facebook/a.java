// Stand-in for an R8-named class of the Meta Audience Network mediation adapter (not served): a,
// whose static flag a says whether native banners are requested.
package com.google.ads.mediation.facebook;

public final class a {
    public static boolean a;

    private a() {
    }
}
