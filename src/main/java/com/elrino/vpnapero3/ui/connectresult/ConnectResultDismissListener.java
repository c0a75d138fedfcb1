/*
 * Dialog dismiss listener with no fields, so one static instance can be shared by every dialog
 * that needs it.
 */
package com.elrino.vpnapero3.ui.connectresult;

import android.content.DialogInterface;

import com.ads.control.admob.AppOpenManager;

public final class ConnectResultDismissListener implements DialogInterface.OnDismissListener {

   public static final ConnectResultDismissListener INSTANCE = new ConnectResultDismissListener();

   @Override
   public final void onDismiss(DialogInterface dialog) {
      if (0 != 0) {
         AppOpenManager appOpenManager = AppOpenManager.getInstance();
         appOpenManager.skipNextAd = true;
      }
   }
}
