// Stand-in for the AdColony mediation adapter's AdColonyBundleBuilder (not served): its static flags
// ask for AdColony's pre- and post-popups.
package com.jirbo.adcolony;

public final class AdColonyBundleBuilder {
    public static boolean showPrePopup;
    public static boolean showPostPopup;

    private AdColonyBundleBuilder() {
    }
}
