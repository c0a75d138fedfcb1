// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.GlobalHolder (SDK internals no registry
// serves): the app context and settings (both from m), and the sender of tracking URLs, which calls
// each URL with a GET on the SDK's executor.
package com.bytedance.sdk.openadsdk.core;

import android.content.Context;

import com.bytedance.sdk.component.thread.ThreadPools;
import com.bytedance.sdk.openadsdk.core.report.f;
import com.bytedance.sdk.openadsdk.track.TrackUrls;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class GlobalHolder {

    public static final class UrlSender {

        public void send(final TrackUrls track) {
            for (final String url : track.urls) {
                ThreadPools.getExecutor().execute(() -> {
                    for (int tries = track.retry ? 2 : 1; tries > 0 && !get(url); tries--) {
                    }
                });
            }
        }

        private static boolean get(String url) {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                try {
                    return connection.getResponseCode() < 400;
                } finally {
                    connection.disconnect();
                }
            } catch (IOException e) {
                return false;
            }
        }
    }

    private static final UrlSender sender = new UrlSender();

    public static Context getContext() {
        return m.a();
    }

    public static UrlSender getUrlSender() {
        return sender;
    }

    public static f getSettings() {
        return m.h();
    }
}
