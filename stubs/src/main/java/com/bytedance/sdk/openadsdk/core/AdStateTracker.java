// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.AdStateTracker (SDK internals no
// registry serves): which ads have had their stats report; show events are taken and not kept.
package com.bytedance.sdk.openadsdk.core;

import com.bytedance.sdk.openadsdk.core.model.AdModel;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class AdStateTracker {

    private static final Set<String> reported = ConcurrentHashMap.newKeySet();

    public static void markEvent(AdModel adModel) {
    }

    public static void markReported(AdModel adModel) {
        reported.add(String.valueOf(adModel.getAdId()));
    }

    public static boolean isReported(String adId) {
        return reported.contains(adId);
    }
}
