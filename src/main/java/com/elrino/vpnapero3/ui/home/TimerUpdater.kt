/*
 * Shows AppState.remainingTime as an hours:minutes:seconds clock and reposts itself every second
 * on the fragment's timerHandler. It keeps ticking until that handler is null or drops it.
 */
package com.elrino.vpnapero3.ui.home

import com.elrino.vpnapero3.core.AppState

internal class TimerUpdater(private val fragment: HomeFragment2) : Runnable {
    override fun run() {
        val timeConnectedText = fragment.binding.timeConnectedText
        // remainingTime is treated as a count of seconds, so 3725 shows as 01:02:05.
        val remaining = AppState.remainingTime
        val seconds = remaining % 60L
        val minutes = remaining / 60L % 60L
        val hours = remaining / 3600L % 24L
        // Hours are taken modulo 24 and padded to two digits by hand, so 7 shows as 07.
        val text: String = if (hours < 10L) {
            String.format("0%d:%02d:%02d", hours, minutes, seconds)
        } else {
            String.format("%d:%02d:%02d", hours, minutes, seconds)
        }
        timeConnectedText.text = text
        fragment.timerHandler?.postDelayed(this, 1000L)
    }
}
