// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.dislike.DislikeManager (SDK internals no
// registry serves): takes the reasons given for disliking an ad; nothing reads them back.
package com.bytedance.sdk.openadsdk.dislike;

import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.core.model.AdModel;

import java.util.List;

public class DislikeManager {

    private static final DislikeManager INSTANCE = new DislikeManager();

    public static DislikeManager getInstance() {
        return INSTANCE;
    }

    public void submit(AdModel adModel, List<FilterWord> words) {
    }
}
