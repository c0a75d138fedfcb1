/*
 * Builds a JSON body of device, SDK and token fields and posts it over HTTP on a single background
 * thread. It hands the parsed, and possibly decrypted, response to a listener. sendReport limits
 * requests to one per ten minutes unless polling, and records the time in lastReportTime. When
 * b_2.c() holds, it broadcasts that time so receivers in other processes copy it and apply the
 * same limit. In the response callback, type-3 bodies are decrypted and signed headers are checked
 * to set ReportState. The listener is then notified and a reset broadcast goes out. One lazily
 * created instance owns the executor and the receiver.
 */
package com.bytedance.sdk.openadsdk.core.report;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.sdk.component.image.load.g;
import com.bytedance.sdk.component.e.a;
import com.bytedance.sdk.openadsdk.core.h_2;
import com.bytedance.sdk.openadsdk.core.report.b;
import com.bytedance.sdk.openadsdk.core.report.f;
import com.bytedance.sdk.openadsdk.core.j_2;
import com.bytedance.sdk.openadsdk.core.m;
import com.bytedance.sdk.openadsdk.l.p;
import com.bytedance.sdk.openadsdk.l.x;
import com.bytedance.sdk.openadsdk.multipro.b_2;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;

public class StatsReporter implements Runnable {

    /**
     * Time of the last scheduled report, in milliseconds, shared by all callers and overwritten by
     * broadcasts from other processes. It starts at 0, so the first non-polling call always passes
     * the ten-minute check.
     */
    private static final AtomicLong lastReportTime = new AtomicLong(0);

    /**
     * Double-checked singleton, so the field is volatile and a fully built instance is visible
     * across threads.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile StatsReporter instance;

    private final Context context;
    private final b listener;
    private final Executor executor;
    /**
     * Within this file it is only ever set to true, after the first response is delivered to the
     * listener without a throw.
     */
    private static volatile boolean reportDone = false;

    // Whether the request body is encrypted before it is sent
    private static boolean encryptEnabled = true;

    /**
     * Returns either the result of utils.a.c or the untouched object. With the flag at its default
     * of true, every request body goes through utils.a.c.
     */
    private JSONObject encryptIfNeeded(JSONObject src) {
        return encryptEnabled
                ? com.bytedance.sdk.component.utils.a.c(src)
                : src;
    }

    /**
     * Removes a legacy SharedPreferences file if it is still present.
     */
    public static void clearLegacyPrefs() {
        // The whole cleanup sits in one try that swallows every Throwable, so a null context or a
        // missing parent directory just ends it quietly.
        try {
            Context app = m.a();
            int sdk = Build.VERSION.SDK_INT;
            File prefsDir;
            // From API 24, getDataDir gives the app data directory directly. Older releases lack
            // it, so the code climbs two parents up from a database path instead.
            if (sdk >= Build.VERSION_CODES.N) {
                prefsDir = new File(app.getDataDir(), com.bytedance.sdk.component.d.d.g.b(""));
            } else {
                // derive the app data directory from the database path
                File dbDir = app.getDatabasePath(com.bytedance.sdk.component.d.d.g.b("")).getParentFile().getParentFile();
                prefsDir = new File(dbDir, com.bytedance.sdk.component.d.d.g.b(""));
            }
            File file = new File(prefsDir, com.bytedance.sdk.component.d.d.g.b(""));
            // Only an existing regular file triggers cleanup, and the file name with a suffix
            // removed is used as the preferences name.
            if (file.exists() && file.isFile()) {
                String name = file.getName().replace(com.bytedance.sdk.component.d.d.g.b(""), "");
                if (sdk >= Build.VERSION_CODES.N) {
                    app.deleteSharedPreferences(name);
                } else {
                    // Before API 24 there is no deleteSharedPreferences, so the entries are
                    // cleared and the file is then removed through utils.e.c.
                    SharedPreferences sp = app.getSharedPreferences(name, Context.MODE_PRIVATE);
                    sp.edit().clear().apply();
                    com.bytedance.sdk.component.utils.e.c(file);
                }
            }
        } catch (Throwable ignored) {
        }
    }

    public static boolean isReportDone() {
        return reportDone;
    }

    /**
     * Returns the value it was given, so callers can use it inline.
     */
    public static boolean setReportDone(boolean reportDone) {
        StatsReporter.reportDone = reportDone;
        return reportDone;
    }

    public static AtomicLong getLastReportTime() {
        return lastReportTime;
    }

    private StatsReporter(b listener) {
        // A null listener falls back to m.h().
        this.listener = (listener == null) ? m.h() : listener;
        this.context = m.a();
        // Single-threaded, so queued runs execute one at a time in submission order.
        this.executor = Executors.newSingleThreadExecutor();
        if (b_2.c()) {
            try {
                IntentFilter itFilter = new IntentFilter(com.bytedance.sdk.component.e.c.c.a(""));
                // From API 33, a runtime receiver must declare whether it is exported. A failed
                // registration is swallowed, and the reporter then works without cross-process
                // sync.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    context.registerReceiver(new ReportReceiver(), itFilter, Context.RECEIVER_NOT_EXPORTED);
                } else {
                    context.registerReceiver(new ReportReceiver(), itFilter);
                }
            } catch (Throwable ignored) {
            }
        }
    }

    public static void sendTimeBroadcast(long reportTime) {
        // Zero or negative times are ignored. The intent is limited to this app's package and
        // carries message type 1 plus the time.
        if (reportTime <= 0) return;
        if (m.a() != null) {
            try {
                Intent intent = new Intent();
                intent.setAction(com.bytedance.sdk.component.e.c.c.a(""));
                intent.setPackage(m.a().getPackageName());
                intent.putExtra(com.bytedance.sdk.component.e.c.c.a(""), 1);
                intent.putExtra(com.bytedance.sdk.component.e.c.c.a(""), reportTime);
                m.a().sendBroadcast(intent);
            } catch (Throwable ignored) {
            }
        }
    }

    public static void sendResetBroadcast() {
        if (m.a() != null) {
            try {
                Intent intent = new Intent();
                intent.setAction(com.bytedance.sdk.component.e.c.c.a(""));
                intent.setPackage(m.a().getPackageName());
                // Message type 2 carries no time; receivers respond by calling their listener's
                // a().
                intent.putExtra(com.bytedance.sdk.component.e.c.c.a(""), 2);
                m.a().sendBroadcast(intent);
            } catch (Throwable ignored) {
            }
        }
    }

    public static String getStoredString(Context context) {
        if (context != null) {
            SharedPreferences shareInfo = PreferenceManager.getDefaultSharedPreferences(context);
            // Returns an empty string when the context is null or the key is absent.
            return shareInfo.getString(f.b_4, "");
        }
        return "";
    }

    public static int getStoredCode(Context context) {
        // Returns -2 when there is no context or hasStoredData reports nothing stored, and -1 when
        // data exists but this particular key is missing.
        if (context != null && hasStoredData(context)) {
            SharedPreferences shareInfo = PreferenceManager.getDefaultSharedPreferences(context);
            return shareInfo.getInt(g.e(""), -1);
        }
        return -2;
    }

    public static b getListener(StatsReporter statsReporter) {
        return statsReporter.listener;
    }

    /**
     * The listener argument matters only on the very first call; later calls return the existing
     * instance and ignore it.
     */
    public static StatsReporter getInstance(b listener) {
        if (instance == null) {
            synchronized (StatsReporter.class) {
                if (instance == null) {
                    instance = new StatsReporter(listener);
                }
            }
        }
        return instance;
    }

    /**
     * Whether no token is available yet.
     */
    private boolean isTokenMissing() {
        String token = h_2.d().f();
        // A null or empty token both count as missing.
        return TextUtils.isEmpty(token);
    }

    /**
     * Builds the request body with device and SDK information.
     */
    @NonNull
    private JSONObject buildReportJson() {
        JSONObject params = new JSONObject();

        // x.a fills params first; any later put with the same key overwrites its value.
        x.a(params, true);
        // All puts share one try, so an exception stops filling at that point and the partly
        // filled object is still returned.
        try {
            int gConfigIt = h_2.d().j();
            params.put(com.bytedance.sdk.component.b.a.a.a.g.l(""), Build.MODEL);
            params.put(com.bytedance.sdk.component.b.a.a.a.g.l(""), x.n());

            f settings = m.h();
            // This field and the one at the second settings.p check are added only when settings
            // enable them.
            if (settings.p(com.bytedance.sdk.component.b.a.a.a.g.l(""))) {
                params.put(com.airbnb.lottie.model.content.a.g(""), com.com.bytedance.overseas.sdk.b.a.a().c());
            }
            params.put(com.bytedance.sdk.component.b.a.a.a.g.l(""), gConfigIt);
            params.put(com.bytedance.sdk.component.b.a.a.a.g.l(""), h_2.d().i());
            params.put(com.bytedance.sdk.component.b.a.a.a.g.l(""), h_2.d().v());

            if (settings.p(com.bytedance.sdk.component.b.a.a.a.g.l(""))) {
                params.put(com.airbnb.lottie.model.content.a.g(""), p.b());
            }
            params.put(com.bytedance.sdk.component.b.a.a.a.g.l(""), x.p(context));
            params.put(com.bytedance.sdk.component.b.a.a.a.g.l(""), 1);
            params.put(com.bytedance.sdk.component.b.a.a.a.g.l(""), 1);

            params.put(com.bytedance.sdk.component.b.a.a.a.g.l(""), String.valueOf(Build.VERSION.RELEASE));
            params.put(com.bytedance.sdk.component.b.a.a.a.g.l(""), com.bytedance.sdk.component.b.a.a.a.g.l(""));
            params.put(com.airbnb.lottie.model.content.a.g(""), j_2.a());
            params.put(com.airbnb.lottie.model.content.a.g(""), x.q());

            params.put(com.airbnb.lottie.model.content.a.g(""), x.d());

            boolean connected = x.c(context, x.d());
            // Connectivity is encoded as 1 when x.c reports true and 2 otherwise.
            params.put(com.airbnb.lottie.model.content.a.g(""), connected ? 1 : 2);
            params.put(com.airbnb.lottie.model.content.a.g(""), x.f());
            params.put(com.airbnb.lottie.model.content.a.g(""), Build.MANUFACTURER);
            params.put(com.airbnb.lottie.model.content.a.g(""), j_2.c(context));

            if (h_2.d() != null && h_2.d().f() != null) {
                params.put(com.airbnb.lottie.model.content.a.g(""), h_2.d().f());
            }

            // Seconds, not milliseconds; the same value is sent as a field and folded into the
            // signature.
            long timestamp = System.currentTimeMillis() / 1000;
            params.put(com.airbnb.lottie.model.content.a.g(""), timestamp);

            String sign = "";
            if (h_2.d() != null && h_2.d().f() != null) {
                // Signature input is the token, then the timestamp, then a fixed suffix; for
                // example token "t" and timestamp 1000 give "t1000" plus the suffix. Without a
                // token, sign stays as initialised. The result is hashed by utils.d.b.
                sign = h_2.d().f() + String.valueOf(timestamp) + com.airbnb.lottie.model.content.a.g("");
            }

            params.put(com.airbnb.lottie.model.content.a.g(""), com.bytedance.sdk.component.utils.d.b(sign));
            params.put(com.airbnb.lottie.model.content.a.g(""), getStoredString(context));
            params.put(com.airbnb.lottie.model.content.a.g(""), getStoredCode(context));
            params.put(com.airbnb.lottie.model.content.a.g(""), com.bytedance.sdk.openadsdk.l.f.b());
            params.put(com.airbnb.lottie.model.content.a.g(""), com.bytedance.sdk.openadsdk.l.f.c());
            params.put(com.airbnb.lottie.model.content.a.g(""), com.airbnb.lottie.model.content.a.g(""));

        } catch (Exception ignored) {
        }

        return params;
    }

    /**
     * Schedules a request unless one was sent within the last ten minutes.
     */
    public void sendReport(boolean polling) {
        try {
            if (isTokenMissing()) {
                return;
            }
            long now = System.currentTimeMillis();
            long last = lastReportTime.get();
            // Example: last is 1,000,000 and now is 1,300,000, so the gap of 300,000 is under
            // 600,000 and the call returns. Polling skips this check.
            if (!polling && now - last < 10 * 60 * 1000) {
                return;
            }

            // The time is recorded before the request runs, so the window starts at scheduling
            // whatever the outcome.
            lastReportTime.set(now);

            if (b_2.c()) {
                StatsReporter.sendTimeBroadcast(now);
            }

            // run() executes on the single background thread rather than the caller's thread.
            executor.execute(this);
        } catch (Throwable e) {
        }
    }

    public void refresh() {
        com.bytedance.sdk.openadsdk.l.f.g();
    }

    private static boolean hasStoredData(Context context) {
        if (context != null) {
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
            // Integer.MIN_VALUE serves as the absent marker. The method reports stored data if
            // either key holds a value, and also returns true for a null context.
            int firstValue = sp.getInt(g.e(""), Integer.MIN_VALUE);
            int secondValue = sp.getInt(g.e(""), Integer.MIN_VALUE);
            if (firstValue == Integer.MIN_VALUE &&
                    secondValue == Integer.MIN_VALUE) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void run() {
        // When l.m.b(context) is false, no request is made and only the listener's a() is called,
        // after which refresh() still runs.
        if (!com.bytedance.sdk.openadsdk.l.m.b(context)) {
            try {
                listener.a();
            } catch (Throwable ignored) {
            }
        } else {
            if (isTokenMissing()) {
                // Returning here also skips refresh() at the end of run().
                return;
            }

            JSONObject params = buildReportJson();
            com.bytedance.sdk.component.e.b.d httpRequest = com.bytedance.sdk.openadsdk.i.d.a().b().b();
            try {
                // A failure while setting the header fields is swallowed, and the request is still
                // sent with whatever was set.
                httpRequest.b_3 = com.bytedance.sdk.openadsdk.c.d.a(httpRequest,
                        x.g(com.bytedance.sdk.component.e.c.d.e("")));
                String headerName = com.bytedance.sdk.component.e.c.d.e("");
                String headerValue = x.b();
                httpRequest.b.put(headerName, headerValue);
            } catch (Exception ignored) {
            }
            // The body is the string form of either the encrypted or the plain params.
            httpRequest.e(encryptIfNeeded(params).toString());
            httpRequest.c(new a.c() {
                @Override
                public void a(com.bytedance.sdk.component.e.b.c request, com.bytedance.sdk.component.e.b_2 response) {
                    JSONObject jsonObject = null;
                    // A response is used only when a_5 is true and body b is non-empty; a body
                    // that fails to parse also leaves jsonObject null.
                    if (response != null && response.a_5 && !TextUtils.isEmpty(response.b)) {
                        try {
                            jsonObject = new JSONObject(response.b);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // On this path ReportState is left unchanged and no reset broadcast is sent.
                    if (jsonObject == null) {
                        // no usable response: notify failure without syncing other processes
                        try {
                            StatsReporter.this.listener.a();
                        } catch (Throwable ignored) {
                        }
                        return;
                    }

                    String encode = null;
                    int encodeType = jsonObject.optInt(com.bytedance.sdk.component.e.d.b.b(""), -1);
                    // For type 3, one field is decrypted by utils.a.d and replaces the object if
                    // it parses. Otherwise the outer object is passed on, and for other types
                    // encode stays null.
                    if (encodeType == 3) {
                        encode = com.bytedance.sdk.component.utils.a.d(jsonObject.optString(com.bytedance.sdk.component.e.d.b.b("")));
                        if (!TextUtils.isEmpty(encode)) {
                            try {
                                jsonObject = new JSONObject(encode);
                            } catch (Throwable ignored) {
                            }
                        }
                    }

                    try {
                        // With encode null, verifyResponse falls back to state 1, so non-type-3
                        // responses always reset the state to idle.
                        delegateVerify(StatsReporter.this, encode, response.a_8);
                    } catch (Throwable ignored) {
                    }

                    try {
                        // reportDone is set only if the listener returned without throwing.
                        StatsReporter.this.listener.a(jsonObject);
                        if (!StatsReporter.isReportDone()) {
                            StatsReporter.setReportDone(true);
                        }
                    } catch (Throwable ignored) {
                    }

                    if (b_2.c()) {
                        // Every registered receiver of this package, including this process's own
                        // if registered, calls its listener's a().
                        StatsReporter.sendResetBroadcast();
                    }
                }

                @Override
                public void a(com.bytedance.sdk.component.e.b.c request, IOException ie) {
                    try {
                        // Network failures get the same a() notification as an unusable response.
                        StatsReporter.this.listener.a();
                    } catch (Throwable ignored) {
                    }
                }
            });
        }
        refresh();
    }

    public static void delegateVerify(StatsReporter reporter, String encode, Map headers) {
        // Static bridge that passes the raw Map on as Map<String, String>.
        reporter.verifyResponse(encode, headers);
    }

    /**
     * Checks the signed state headers of a decrypted response and applies the state.
     */
    private void verifyResponse(String encode, Map<String, String> headMap) {
        // Defaults to 1, and applyState is always called afterwards. So a missing header, a
        // non-numeric value (caught exception) or a digest mismatch all push the state back to 1.
        int state = 1;
        try {
            if (!TextUtils.isEmpty(encode) && headMap != null) {
                int proto = Integer.valueOf(headMap.get(com.bytedance.sdk.component.b.a.a.a.g.l("")));
                long timestamp = Long.valueOf(headMap.get(com.bytedance.sdk.component.b.a.a.a.g.l("")));
                String uuid = headMap.get(com.bytedance.sdk.component.b.a.a.a.g.l(""));
                // Example: encode "{}", proto 2 and timestamp 170 give "{}2170". Its digest from
                // f.b.a must match the third header, ignoring case, before proto is adopted.
                String content = encode + proto + timestamp;
                String digest = com.bykv.vk.openvk.component.video.api.f.b.a(content);
                if (digest != null && digest.equalsIgnoreCase(uuid)) {
                    state = proto;
                }
            }
        } catch (Throwable ignored) {
        }

        ReportState.applyState(state);
    }

    /**
     * Receives report time updates and reset requests from other processes.
     */
    public class ReportReceiver extends BroadcastReceiver {
        /**
         * A non-static inner class, so each receiver is bound to the reporter that created it and
         * can reach that reporter's listener.
         */
        private ReportReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) return;
            // A missing type extra yields -1, which matches no case and is ignored.
            switch (intent.getIntExtra(com.airbnb.lottie.model.content.a.g(""), -1)) {
                case 1:
                    long time = intent.getLongExtra(com.airbnb.lottie.model.content.a.g(""), -1);
                    // Copying the sender's time means this process's next non-polling sendReport
                    // waits out the same ten-minute window.
                    if (time > 0) getLastReportTime().set(time);
                    break;
                case 2:
                    try {
                        if (StatsReporter.getListener(StatsReporter.this) != null) {
                            StatsReporter.getListener(StatsReporter.this).a();
                        }
                    } catch (Throwable ignored) {
                    }
                    break;
            }
        }
    }
}
