// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.tools.PendingAdStore (SDK internals no
// registry serves): the last ad kept for later showing, its tag and when it was kept (nothing here
// keeps one).
package com.bytedance.sdk.openadsdk.tools;

public class PendingAdStore {

    private static String adJson;
    private static String tag;
    private static long savedTime;

    public static synchronized String getAdJson() {
        return adJson;
    }

    public static synchronized String getTag() {
        return tag;
    }

    public static synchronized long getSavedTime() {
        return savedTime;
    }

    public static synchronized void clear() {
        adJson = null;
        tag = null;
        savedTime = 0;
    }
}
