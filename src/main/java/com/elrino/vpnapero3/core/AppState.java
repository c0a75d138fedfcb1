package com.elrino.vpnapero3.core;

public final class AppState {
    /**
     * These are process-wide static fields. They start as false and 0 in every new process.
     */
    public static boolean adsEnabled;
    public static long startTime;
}
