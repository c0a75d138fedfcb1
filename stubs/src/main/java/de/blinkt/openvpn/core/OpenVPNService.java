// Stand-in for the OpenVPN engine library (de.blinkt.openvpn.core.OpenVPNService): the status it
// keeps (getStatus, setDefaultStatus). A device stand-in: a started connection goes through the
// engine's states AUTH, GET_CONFIG and CONNECTED, each posted on the main looper and sent as the
// local broadcast "connectionState" with the extra "state"; no traffic moves, so no speed extras.
package de.blinkt.openvpn.core;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class OpenVPNService {
    /** The status of a stopped engine; the app compares it lower-cased with "disconnect". */
    static final String DISCONNECT = "DISCONNECT";
    /** The states a connection goes through, one every STEP_MILLIS. */
    static final String[] CONNECT_STATES = {"AUTH", "GET_CONFIG", "CONNECTED"};
    static final long STEP_MILLIS = 500;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Object STEPS = new Object();
    private static volatile String status = DISCONNECT;
    private static Context appContext;

    public static String getStatus() {
        return status;
    }

    public static void setDefaultStatus() {
        status = DISCONNECT;
    }

    /** The stand-in's own entry for OpenVpnApi.startVpn, with a profile already checked. */
    public static void connect(Context context) {
        appContext = context.getApplicationContext();
        MAIN.removeCallbacksAndMessages(STEPS);
        for (int i = 0; i < CONNECT_STATES.length; i++) {
            String state = CONNECT_STATES[i];
            MAIN.postAtTime(() -> report(state), STEPS,
                    SystemClock.uptimeMillis() + (i + 1) * STEP_MILLIS);
        }
    }

    /** Drops the states still pending and reports the engine down. */
    static void disconnect() {
        MAIN.removeCallbacksAndMessages(STEPS);
        if (appContext == null) {
            // Never started: there is nothing to report.
            status = DISCONNECT;
            return;
        }
        MAIN.post(() -> report(DISCONNECT));
        status = DISCONNECT;
    }

    private static void report(String state) {
        status = state;
        Intent intent = new Intent("connectionState");
        intent.putExtra("state", state);
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
    }
}
