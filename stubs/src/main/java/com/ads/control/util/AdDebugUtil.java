// Stand-in for the ads library's com.ads.control.util.AdDebugUtil (missing from the first commit):
// the library's debug switch, off.
package com.ads.control.util;

public final class AdDebugUtil {
    public static Boolean debugEnabled = Boolean.FALSE;

    private AdDebugUtil() {
    }
}
