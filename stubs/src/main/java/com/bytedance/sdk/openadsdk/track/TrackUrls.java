// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.track.TrackUrls (SDK internals no registry
// serves): an ad's tracking URLs to be called, and whether a failed call is tried once more.
package com.bytedance.sdk.openadsdk.track;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TrackUrls {

    public final List<String> urls;
    public final boolean retry;

    private TrackUrls(List<String> urls, boolean retry) {
        this.urls = urls;
        this.retry = retry;
    }

    public static TrackUrls build(List<String> urls, boolean retry) {
        return new TrackUrls(urls == null ? Collections.emptyList() : new ArrayList<>(urls), retry);
    }
}
