// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.dislike.DislikeManager (SDK internals no
// registry serves): keeps the reasons given for disliking each ad.
package com.bytedance.sdk.openadsdk.dislike;

import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.core.model.AdModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DislikeManager {

    private static final DislikeManager INSTANCE = new DislikeManager();
    private final Map<String, List<FilterWord>> reasons = new ConcurrentHashMap<>();

    public static DislikeManager getInstance() {
        return INSTANCE;
    }

    public void submit(AdModel adModel, List<FilterWord> words) {
        reasons.put(String.valueOf(adModel.getAdId()), words == null ? new ArrayList<>() : new ArrayList<>(words));
    }
}
