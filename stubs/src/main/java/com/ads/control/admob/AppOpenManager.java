// Stand-in for the ads library's com.ads.control.admob.AppOpenManager (missing from the first
// commit): the process-wide state of the app-open ad that the app and AdManager set. The stand-in
// ad network has no fill, so no app-open ad is ever shown.
package com.ads.control.admob;

public class AppOpenManager {
    private static AppOpenManager instance;

    /** Set while an interstitial is on screen, so no app-open ad is shown over it. */
    public boolean isInterstitialShowing = false;
    /** Whether an app-open ad may be shown when the app returns to the foreground. */
    public boolean showOnResume = true;
    /** Marks the next app-open ad to be skipped. */
    public boolean skipNextAd = false;
    public boolean appOpenEnabled = true;

    public static synchronized AppOpenManager getInstance() {
        if (instance == null) {
            instance = new AppOpenManager();
        }
        return instance;
    }

    public void setAppOpenEnabled(boolean enabled) {
        appOpenEnabled = enabled;
    }
}
