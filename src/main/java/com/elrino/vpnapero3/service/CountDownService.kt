package com.elrino.vpnapero3.service

import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.elrino.vpnapero3.core.AppState

/**
 * Counts the free connection time (AppState.remainingTime, in seconds) down once a second while it
 * runs. At 0 it stops and sends "action_disconnect", to the app's package and locally.
 */
class CountDownService : Service() {
    private val handler = Handler(Looper.getMainLooper())
    private val tick = object : Runnable {
        override fun run() {
            if (AppState.remainingTime > 0) AppState.remainingTime--
            if (AppState.remainingTime <= 0) {
                val intent = Intent("action_disconnect").setPackage(packageName)
                sendBroadcast(intent)
                LocalBroadcastManager.getInstance(this@CountDownService).sendBroadcast(Intent("action_disconnect"))
                stopSelf()
            } else {
                handler.postDelayed(this, 1000L)
            }
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        handler.removeCallbacks(tick)
        handler.postDelayed(tick, 1000L)
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        handler.removeCallbacks(tick)
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
