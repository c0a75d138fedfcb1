// Stand-in for the Pangle SDK's ad event com.bytedance.sdk.openadsdk.event.AdEvent (SDK internals no
// registry serves): one report of an ad, built by its Builder and sent to the SDK's event queue
// (EventFlusher); the callback, if any, is told the event is queued.
package com.bytedance.sdk.openadsdk.event;

import com.bytedance.sdk.openadsdk.core.EventFlusher;
import com.bytedance.sdk.openadsdk.event.callback.ReportCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class AdEvent {

    public final String category;
    public final String tag;
    public final String label;
    public final String adId;
    public final String extraId;
    public final String logExtra;
    public final String reportData;
    public final JSONObject extra;

    private AdEvent(Builder builder) {
        category = builder.category;
        tag = builder.tag;
        label = builder.label;
        adId = builder.adId;
        extraId = builder.extraId;
        logExtra = builder.logExtra;
        reportData = builder.reportData;
        extra = builder.extra;
    }

    public JSONObject toJson() {
        try {
            return new JSONObject().putOpt("category", category).putOpt("tag", tag).putOpt("label", label)
                    .putOpt("ad_id", adId).putOpt("extra_id", extraId).putOpt("log_extra", logExtra)
                    .putOpt("report_data", reportData).putOpt("extra", extra);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public static class Builder {

        private String category;
        private String tag;
        private String label;
        private String adId;
        private String extraId;
        private String logExtra;
        private String reportData;
        private JSONObject extra;

        public Builder setCategory(String category) {
            this.category = category;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        public Builder setAdId(String adId) {
            this.adId = adId;
            return this;
        }

        public Builder setExtraId(String extraId) {
            this.extraId = extraId;
            return this;
        }

        public Builder setLogExtra(String logExtra) {
            this.logExtra = logExtra;
            return this;
        }

        public Builder setReportData(String reportData) {
            this.reportData = reportData;
            return this;
        }

        public Builder setExtra(JSONObject extra) {
            this.extra = extra;
            return this;
        }

        public void send(ReportCallback callback) {
            AdEvent event = new AdEvent(this);
            EventFlusher.add(event);
            if (callback != null) {
                callback.onQueued(event);
            }
        }
    }
}
