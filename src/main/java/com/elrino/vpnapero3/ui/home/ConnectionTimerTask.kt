/*
 * Draws the remaining-time countdown as H:MM:SS and then re-posts itself once a second on the
 * fragment's countDownHandler. The loop continues until the fragment sets that handler to null.
 */
package com.elrino.vpnapero3.ui.home

import com.elrino.vpnapero3.core.AppState

class ConnectionTimerTask(private val fragment: HomeFragment) : Runnable {
    override fun run() {
        val timeConnectedText = fragment.binding!!.timeConnectedText
        val remaining = AppState.remainingTime
        // AppState.remainingTime is read as seconds. For example, 3725 gives 5 seconds, 2 minutes
        // and 1 hour, which shows as "01:02:05".
        val seconds = remaining % 60
        val minutes = remaining / 60 % 60
        // Hours wrap modulo 24, so 90000 seconds (25 hours) shows as "01:00:00".
        val hours = remaining / 3600 % 24
        // Hours below ten get a leading zero
        val text = if (hours < 10L) {
            String.format("0%d:%02d:%02d", hours, minutes, seconds)
        } else {
            String.format("%d:%02d:%02d", hours, minutes, seconds)
        }
        timeConnectedText.setText(text)
        // Rescheduling only while a handler exists is what stops the one-second loop.
        if (fragment.countDownHandler != null) {
            fragment.countDownHandler!!.postDelayed(this, 1000L)
        }
    }
}
