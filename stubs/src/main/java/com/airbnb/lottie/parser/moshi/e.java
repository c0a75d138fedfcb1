// Stand-in for an R8-named class that shrinking put in Lottie's package but that belongs to the
// AdColony mediation adapter (not served): e, whose static flags a and b ask for AdColony's pre-
// and post-popups. Lottie itself has no such class.
package com.airbnb.lottie.parser.moshi;

public final class e {
    public static boolean a;
    public static boolean b;

    private e() {
    }
}
