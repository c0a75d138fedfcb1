package com.elrino.vpnapero3.core;

public final class AppState {
    /**
     * These are process-wide static fields. They start as false and 0 in every new process.
     * isConnecting is set while a reconnect to a newly picked server is under way, and
     * remainingTime holds the seconds of free connection time left.
     */
    public static boolean isConnecting;
    public static long remainingTime;
}
