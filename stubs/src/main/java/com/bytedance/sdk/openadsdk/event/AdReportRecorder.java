// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.event.AdReportRecorder (SDK internals no
// registry serves): the tags each ad's stats were reported under.
package com.bytedance.sdk.openadsdk.event;

import com.bytedance.sdk.openadsdk.core.model.AdModel;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdReportRecorder {

    private static final Map<String, List<String>> tags = new ConcurrentHashMap<>();

    public static void record(AdModel adModel, String tag) {
        tags.computeIfAbsent(String.valueOf(adModel.getAdId()), k -> new CopyOnWriteArrayList<>()).add(tag);
    }
}
