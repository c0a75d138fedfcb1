// Stand-in for the ad library's full-screen ad holder (interstitial or rewarded; also what the
// reward callbacks receive), under the R8 name the decompiled code gives it
// (retrofit2.adapter.rxjava2.d; it is no Retrofit class). h tells whether an ad has loaded into it.
// Ads never fill here, so it never holds one.
package retrofit2.adapter.rxjava2;

public final class d {

    public boolean h() {
        return false;
    }
}
