// Stand-in for the Meta Audience Network mediation adapter of AdMob (not served): FacebookAdapter,
// the class that keys its network extras in an AdRequest.
package com.google.ads.mediation.facebook;

public class FacebookAdapter {
}
