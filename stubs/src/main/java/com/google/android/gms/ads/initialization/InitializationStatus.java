// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served): InitializationStatus, what
// an initialization-complete listener receives.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
