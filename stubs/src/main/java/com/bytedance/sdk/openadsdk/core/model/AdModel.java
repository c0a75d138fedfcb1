// Stand-in for the Pangle SDK's ad model com.bytedance.sdk.openadsdk.core.model.AdModel (SDK internals
// no registry serves): the values of a loaded ad that its reports carry. Ads never fill in this build,
// so a model comes from AdParser or from a caller.
package com.bytedance.sdk.openadsdk.core.model;

import com.bytedance.sdk.openadsdk.AdSlot;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class AdModel {

    public String adId;
    public String logExtra;
    public JSONObject eventMeta;
    public String price;
    public String statsValue;
    public String statsExtra;
    public String reportData;
    public Map<String, Object> extraMap;
    public List<String> reportUrls;
    public List<String> extraReportUrls;
    public AdSlot adSlot;
    /** When the ad loaded, in seconds. */
    public long loadTime;

    public String getAdId() {
        return adId;
    }

    public String getLogExtra() {
        return logExtra;
    }

    public JSONObject getEventMeta() {
        return eventMeta;
    }

    public String getPrice() {
        return price;
    }

    public String getStatsValue() {
        return statsValue;
    }

    public String getStatsExtra() {
        return statsExtra;
    }

    public String getReportData() {
        return reportData;
    }

    public Map<String, Object> getExtraMap() {
        return extraMap;
    }

    public List<String> getReportUrls() {
        return reportUrls;
    }

    public List<String> getExtraReportUrls() {
        return extraReportUrls;
    }

    public AdSlot getAdSlot() {
        return adSlot;
    }
}
