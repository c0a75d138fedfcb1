/*
 * A shared listener for Mobile Ads initialization. onInitializationComplete ignores the status and
 * does nothing.
 */
package com.ads.control.admob;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdmobInitListener implements OnInitializationCompleteListener {
    public static final AdmobInitListener instance = new AdmobInitListener();
    @Override
    public final void onInitializationComplete(InitializationStatus status) {}
}
