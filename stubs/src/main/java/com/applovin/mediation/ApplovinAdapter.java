// Stand-in for the AppLovin mediation adapter of AdMob (not served): ApplovinAdapter, the class that
// keys its network extras in an AdRequest.
package com.applovin.mediation;

public class ApplovinAdapter {
}
