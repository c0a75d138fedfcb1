// Stand-in for the AdColony mediation adapter of AdMob (not served): AdColonyAdapter, the class that
// keys its network extras in an AdRequest.
package com.jirbo.adcolony;

public class AdColonyAdapter {
}
