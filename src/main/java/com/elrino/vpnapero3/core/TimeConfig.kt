package com.elrino.vpnapero3.core

/**
 * Connection timing shared by the home screens: whether a connect is under way and the seconds of
 * connection time left.
 */
object TimeConfig {
    var isConnecting = false
    var remainingTime = 0L
}
