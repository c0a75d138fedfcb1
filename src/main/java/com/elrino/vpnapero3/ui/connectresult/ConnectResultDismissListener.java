package com.elrino.vpnapero3.ui.connectresult;

import android.content.DialogInterface;

import com.ads.control.admob.AppOpenManager;
import com.elrino.vpnapero3.utils.AppPreferences;

/**
 * Dismiss listener with no fields, so one instance serves every dialog.
 */
public final class ConnectResultDismissListener implements DialogInterface.OnDismissListener {

   public static final ConnectResultDismissListener INSTANCE = new ConnectResultDismissListener();

   @Override
   public final void onDismiss(DialogInterface dialog) {
      int defaultIndex = ConnectResultFragment.DEFAULT_INDEX;
      // The stored flag is read, but it does not decide the branch below.
      AppPreferences.Companion.getInstance().sharedPreferences.getBoolean("ads_display_resume", true);
      if (0 != 0) {
         AppOpenManager appOpenManager = AppOpenManager.getInstance();
         // Marks the next app-open ad to be skipped after this dialog closes.
         appOpenManager.skipNextAd = true;
      }
   }
}
