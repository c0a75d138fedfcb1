/*
 * Builds JSON payloads for ad events and sends each through AdEvent.Builder with a null
 * ReportCallback. Most public methods wrap their inputs (a map, a duration, a flag or a nested
 * JSONObject) into a JSONObject, often turning the inner object into a string field. They then
 * call sendEvent, which adds the ad's log extra and event meta before sending. reportAdStats,
 * reportAdRender and reportWithTimes can also fire tracking URLs through GlobalHolder's URL sender
 * when AppIdentity returns a non-empty id, and can mark the ad in AdStateTracker.
 * reportCodeIdDelayed posts its work to a handler and reportAsync runs on a thread pool; every
 * other method runs on the caller's thread.
 */
package com.bytedance.sdk.openadsdk.event;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.airbnb.lottie.model.content.a;
import com.bytedance.JProtect;
import com.bytedance.sdk.component.base.core.common.text.TextDecoder;
import com.bytedance.sdk.component.extra.codec.KeyDecoder;
import com.bytedance.sdk.component.extra.data.DataDecoder;
import com.bytedance.sdk.component.image.draw.DrawDecoder;
import com.bytedance.sdk.component.image.load.ImageManager;
import com.bytedance.sdk.component.thread.NamedRunnable;
import com.bytedance.sdk.component.thread.ThreadPools;
import com.bytedance.sdk.component.utils.HandlerHolder;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.core.AdParser;
import com.bytedance.sdk.openadsdk.core.AdStateTracker;
import com.bytedance.sdk.openadsdk.core.AppIdentity;
import com.bytedance.sdk.openadsdk.core.EventFlusher;
import com.bytedance.sdk.openadsdk.core.GlobalHolder;
import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.core.model.AdRequestParams;
import com.bytedance.sdk.openadsdk.core.report.StatsReporter;
import com.bytedance.sdk.openadsdk.dislike.DislikeManager;
import com.bytedance.sdk.openadsdk.event.callback.ReportCallback;
import com.bytedance.sdk.openadsdk.multipro.aidl.binder.BinderTextDecoder;
import com.bytedance.sdk.openadsdk.tools.EnvInfo;
import com.bytedance.sdk.openadsdk.tools.PendingAdStore;
import com.bytedance.sdk.openadsdk.tools.TextTool;
import com.bytedance.sdk.openadsdk.tools.TimeTool;
import com.bytedance.sdk.openadsdk.track.TrackUrls;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Only static methods and no fields, so each call builds its own JSON objects and shares nothing
 * with other calls except the global holders it reads.
 */
public class AdEventReporter {

    /**
     * Reuses reportWithTag with a tag fixed by a decoded constant, so the event name and payload
     * match reportWithTag exactly.
     */
    public static void reportBasic(Context context, AdModel adModel) {
        String basicEvent = TextDecoder.decode("");
        reportWithTag(context, adModel, basicEvent);
    }

    /**
     * Nests a small stats object with two fixed entries, the second always 0, under one key; if a
     * put throws, the partly built extraJson is still sent.
     */
    public static void reportWithTag(Context context, AdModel adModel, String tag) {
        JSONObject extraJson = new JSONObject();
        try {
            JSONObject statsJson = new JSONObject();
            statsJson.putOpt(TextDecoder.decode(""), TextDecoder.decode(""));
            statsJson.putOpt(TextDecoder.decode(""), 0);
            extraJson.putOpt(TextDecoder.decode(""), statsJson);
        } catch (Exception e) {
        }
        String eventName = TextDecoder.decode("");
        reportJsonSafe(context, adModel, tag, eventName, extraJson);
    }

    /**
     * Like reportWithTag but the stats object also carries the ad's stats value, plus a capped
     * duration field; for example 900000 ms becomes 600000, while a negative duration passes
     * through unchanged because only an upper bound is applied.
     */
    public static void reportDuration(Context context, AdModel adModel, String tag, long durationMs) {
        JSONObject json = new JSONObject();
        try {
            JSONObject stats = new JSONObject();
            stats.putOpt(TextDecoder.decode(""), TextDecoder.decode(""));
            stats.putOpt(TextDecoder.decode(""), 0);
            stats.putOpt(TextDecoder.decode(""), adModel.getStatsValue());
            json.putOpt(TextDecoder.decode(""), stats);
            // duration is capped at ten minutes
            json.put(TextDecoder.decode(""), Math.min(durationMs, 10 * 60 * 1000L));
        } catch (Exception e) {
        }
        String duration = TextDecoder.decode("");
        reportJsonSafe(context, adModel, tag, duration, json);
    }

    /**
     * The boolean is encoded as 1 for true and 2 for false, never 0; that small object is stored
     * as a string inside stats, and only stats is sent.
     */
    public static void reportFlag(Context context, AdModel adModel, String tag, long durationMs, boolean result) {
        JSONObject json = new JSONObject();
        JSONObject stats = new JSONObject();
        try {
            json.put(KeyDecoder.decode(""), result ? 1 : 2);
            stats.put(KeyDecoder.decode(""), json.toString());
            stats.put(KeyDecoder.decode(""), durationMs);
        } catch (Throwable e) {
        }

        String eventName = KeyDecoder.decode("");
        sendEvent(context, adModel, tag, eventName, stats);
    }

    /**
     * Sends only the ad id, report data, log extra and event meta; adModel must be non-null
     * because reportPairInternal dereferences it without the null check that sendEvent has.
     */
    public static void reportPair(Context context, AdModel adModel, String tag, String eventName) {
        reportPairInternal(context, adModel, tag, eventName);
    }

    /**
     * Copies metaData into an inner object, lets the callback add to it for two specific event
     * names, then stores that object as a string next to the type and status values.
     */
    public static void reportWithListener(Context context, AdModel adModel, String tag, String eventName,
            long downloaderType, int status, Map<String, Object> metaData,
            ResultCallback resultCallback) {
        JSONObject json = new JSONObject();
        JSONObject obj = new JSONObject();
        try {
            json.put(DataDecoder.decode(""), downloaderType);
            json.put(DataDecoder.decode(""), status);
            if (metaData != null) {
                for (Map.Entry<String, Object> entry : metaData.entrySet()) {
                    obj.put(entry.getKey(), entry.getValue());
                }
            }
            // The callback is consulted only when eventName equals one of two decoded names and a
            // callback exists; for other names it is ignored even if non-null.
            if ((DataDecoder.decode("").equals(eventName) || DataDecoder.decode("").equals(eventName)) && resultCallback != null) {
                resultCallback.fill(obj);
            }
            // Serializing after fill matters: fields the callback adds are only included because
            // toString runs here, after the fill call.
            json.put(DataDecoder.decode(""), obj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendEvent(context, adModel, tag, eventName, json);
    }

    /**
     * Returns silently when context, adModel or json is null, so nothing is sent at all rather
     * than an empty payload.
     */
    public static void reportTimed(Context context, AdModel adModel, String tag, String eventName, long downloaderType, JSONObject json) {
        if (context == null || adModel == null || json == null) {
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put(TextDecoder.decode(""), downloaderType);
            obj.put(TextDecoder.decode(""), json.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendEvent(context, adModel, tag, eventName, obj);
    }

    /**
     * A null map still sends a payload whose field is the string "{}"; any Throwable from a put is
     * swallowed and the partly built obj is sent.
     */
    public static void reportMap(Context context, AdModel adModel, String tag, String eventName, Map<String, Object> metaData) {
        JSONObject json = new JSONObject();
        JSONObject obj = new JSONObject();
        try {
            if (metaData != null) {
                for (Map.Entry<String, Object> entry : metaData.entrySet()) {
                    json.put(entry.getKey(), entry.getValue());
                }
            }
            obj.put(KeyDecoder.decode(""), json.toString());
        } catch (Throwable e) {
        }
        sendEvent(context, adModel, tag, eventName, obj);
    }

    /**
     * A null json falls back to the bare pair report instead of sending an empty wrapper.
     */
    public static void reportJson(Context context, AdModel adModel, String tag, String eventName, JSONObject json) {
        if (json != null) {
            JSONObject obj = new JSONObject();
            try {
                obj.put(TextTool.decode(""), json.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            sendEvent(context, adModel, tag, eventName, obj);
        } else {
            reportPairInternal(context, adModel, tag, eventName);
        }

        // This check runs after either branch has sent, so the ad is marked in AdStateTracker for
        // the matching event name whether or not json was null.
        if (TextTool.decode("").equals(eventName)) {
            AdStateTracker.markEvent(adModel);
        }
    }

    /**
     * Same null guard as reportTimed, but the JSON is stored as a string and tag2 is added as a
     * second field.
     */
    public static void reportJsonTimed(Context context, AdModel adModel, String tag, String eventName, JSONObject json, long tag2) {
        if (context == null || adModel == null || json == null) {
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put(TextDecoder.decode(""), json.toString());
            obj.put(TextDecoder.decode(""), tag2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendEvent(context, adModel, tag, eventName, obj);
    }

    /**
     * Marks the ad as reported before building anything, so the mark is set even if a later step
     * throws; adModel must be non-null, as it is dereferenced before and after the try.
     */
    @JProtect
    @Keep
    public static void reportAdStats(Context context, AdModel adModel, String tag, Map<String, Object> metaData, Double downloaderType) {
        JSONObject json = null;
        try {
            AdStateTracker.markReported(adModel);
            json = new JSONObject();
            JSONObject obj = new JSONObject();
            if (metaData != null) {
                for (Map.Entry<String, Object> entry : metaData.entrySet()) {
                    obj.put(entry.getKey(), entry.getValue());
                }
            }
            // Stats value and stats extra are added after the caller's map, so they overwrite any
            // map entries that use the same keys.
            obj.put(KeyDecoder.decode(""), adModel.getStatsValue());
            obj.put(KeyDecoder.decode(""), adModel.getStatsExtra());
            json.put(KeyDecoder.decode(""), obj.toString());

            json.putOpt(KeyDecoder.decode(""), adModel.getLogExtra());
            // Current time is converted to whole seconds with integer division before the load
            // time is subtracted; for example, now 1000.9 s and load time 990 gives 10.0, and a
            // negative result is stored as 0.
            float time = new Double(System.currentTimeMillis() / 1000 - TimeTool.getLoadTime(adModel)).floatValue();
            json.putOpt(KeyDecoder.decode(""), time > 0 ? time : 0);
            json.putOpt(KeyDecoder.decode(""), adModel.getEventMeta());
            String price = adModel.getPrice();
            // The price is scaled by 100000 and rounded, so "1.5" becomes 150000; an empty or null
            // price leaves the field out entirely.
            if (!TextUtils.isEmpty(price)) {
                try {
                    int priceInt = Math.round(Float.parseFloat(price) * 100000);
                    json.put(KeyDecoder.decode(""), priceInt);
                } catch (Throwable e) {
                    //兼容价格不是数字的情况
                    json.put(KeyDecoder.decode(""), 0);
                    e.printStackTrace();
                }
            }

            if (adModel.getExtraMap() != null) {
                try {
                    // The second price field is written only when the extra map's entry type
                    // parses to 2; a non-numeric type or value throws and is swallowed, leaving
                    // the field absent.
                    Object entryType = adModel.getExtraMap().get(KeyDecoder.decode(""));
                    if (entryType != null) {
                        int entryTypeInt = Integer.parseInt(entryType.toString());
                        if (entryTypeInt == 2) {

                            // An explicit downloaderType argument takes priority over the value
                            // stored in the extra map; both are scaled by 100000, so 0.25 becomes
                            // 25000.
                            if (downloaderType != null) {
                                json.put(KeyDecoder.decode(""), Math.round(downloaderType * 100000));
                            } else {
                                Object entryValue = adModel.getExtraMap().get(KeyDecoder.decode(""));
                                if (entryValue != null) {
                                    json.put(KeyDecoder.decode(""), Math.round(Double.parseDouble(entryValue.toString()) * 100000));
                                }
                            }
                        }
                    }
                } catch (Throwable e) {
                }
            }

            // Recording happens only if no JSONException occurred earlier in the try, because the
            // catch skips it.
            AdReportRecorder.record(adModel, tag);
        } catch (JSONException e) {
            //ignore
        }

        // Sent after the try, so a JSONException part way through still sends whatever json holds
        // at that point.
        new AdEvent.Builder()
                .setTag(tag)
                .setLabel(KeyDecoder.decode(""))
                .setAdId(adModel.getAdId())
                .setReportData(adModel.getReportData())
                .setExtra(json)
                .send((ReportCallback) null);
        // Tracking URLs from the ad are fired only when AppIdentity yields a non-empty id for the
        // global context.
        if (!TextUtils.isEmpty(AppIdentity.getId(GlobalHolder.getContext()))) {
            List<String> urls = adModel.getReportUrls();
            GlobalHolder.getUrlSender().send(TrackUrls.build(urls, true));
        }
        // Called last, after both the event send and the URL send calls.
        EventFlusher.flush();
    }

    /**
     * Gets the StatsReporter singleton with a null argument and calls sendReport(false); no JSON
     * is built here.
     */
    public static void reportLong(Context context, String tag, long downloaderType) {
        StatsReporter.getInstance(null).sendReport(false);
    }

    /**
     * Note the swap: eventName becomes the builder's tag and tag becomes its label, the reverse of
     * most methods here; adModel must be non-null.
     */
    @JProtect
    @Keep
    public static void reportAdRender(Context context, String tag, AdModel adModel, AdRequestParams adRequestParams, String eventName, boolean isSuccess, Map<String, Object> metaData, int downloaderType) {
        JSONObject json = new JSONObject();
        try {
            // Without request params no nested payload is built, and the event carries only log
            // extra, elapsed time and event meta.
            if (adRequestParams != null) {
                JSONObject obj = adRequestParams.toJson();
                obj.put(DrawDecoder.decode(""), isSuccess);
                // The type value is recorded only when it is 1 or 2; any other value, including 0,
                // is left out.
                if (downloaderType >= 1 && downloaderType <= 2) {
                    obj.put(DrawDecoder.decode(""), downloaderType);
                }
                if (metaData != null) {
                    for (Map.Entry<String, Object> entry : metaData.entrySet()) {
                        obj.put(entry.getKey(), entry.getValue());
                    }
                }
                obj.put(DrawDecoder.decode(""), adModel.getStatsValue());
                json.put(DrawDecoder.decode(""), obj.toString());
            }
            json.putOpt(DrawDecoder.decode(""), adModel.getLogExtra());
            float times = new Double(System.currentTimeMillis() / 1000 - TimeTool.getLoadTime(adModel)).floatValue();
            json.putOpt(DrawDecoder.decode(""), times > 0 ? times : 0);
            json.putOpt(DrawDecoder.decode(""), adModel.getEventMeta());
        } catch (JSONException e) {

        }

        new AdEvent.Builder()
                .setTag(eventName)
                .setLabel(tag)
                .setAdId(adModel.getAdId())
                .setReportData(adModel.getReportData())
                .setExtra(json)
                .send((ReportCallback) null);
        // Extra report URLs fire only for one specific tag and only when the app id is non-empty.
        if (!TextUtils.isEmpty(AppIdentity.getId(GlobalHolder.getContext())) && DrawDecoder.decode("").equals(tag)) {
            List<String> urls = adModel.getExtraReportUrls();
            GlobalHolder.getUrlSender().send(TrackUrls.build(urls, true));
        }


        // The ad is marked in AdStateTracker for that same tag whether or not the URLs fired.
        if (DrawDecoder.decode("").equals(tag)) {
            AdStateTracker.markEvent(adModel);
        }
    }

    /**
     * A null slot is still reported, with an empty code id, while a slot that has a non-empty bid
     * adm is not reported at all.
     */
    public static void reportSlot(AdSlot slot) {
        String codeId;
        if (slot == null) {
            codeId = "";
        } else {
            if (!TextUtils.isEmpty(slot.getBidAdm())) {
                return;
            }
            codeId = slot.getCodeId();
        }
        reportCodeIdDelayed(codeId);
    }

    public static void reportEmptyAd(AdModel adModel) { }

    /**
     * Records the current time in milliseconds inside a nested string and uses the global context
     * rather than a caller's one.
     */
    public static void reportAction(AdModel adModel, String tag) {
        JSONObject json = new JSONObject();
        JSONObject obj = new JSONObject();
        try {
            obj.put(KeyDecoder.decode(""), System.currentTimeMillis());
            json.put(KeyDecoder.decode(""), obj.toString());
        } catch (Exception e) {
        }
        sendEvent(GlobalHolder.getContext(), adModel, tag, KeyDecoder.decode(""), json);
    }

    /**
     * Sends a single numeric field under a fixed event name, with the global context.
     */
    public static void reportLongValue(AdModel adModel, String tag, long downloaderType) {
        JSONObject json = new JSONObject();
        try {
            json.put(KeyDecoder.decode(""), downloaderType);
        } catch (Exception e) {
        }
        sendEvent(GlobalHolder.getContext(), adModel, tag, KeyDecoder.decode(""), json);
    }

    /**
     * A downloaderType of -1 means "no value" and leaves that field out, which reportMapDefault
     * relies on; the fixed decoded string becomes the tag and label becomes the event label.
     */
    public static void reportLongWithMap(AdModel adModel, String label, long downloaderType, Map<String, Object> metaData) {
        JSONObject json = new JSONObject();
        try {
            if (downloaderType != -1) {
                json.put(TextTool.decode(""), downloaderType);
            }
            JSONObject obj = new JSONObject();
            if (metaData != null) {
                for (Map.Entry<String, Object> entry : metaData.entrySet()) {
                    obj.put(entry.getKey(), entry.getValue());
                }
            }
            json.put(TextTool.decode(""), obj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Goes through reportWithCallbacks, which sets the log extra on the builder rather than
        // merging it into json as sendEvent does.
        reportWithCallbacks(adModel, TextTool.decode(""), label, json, null, null);
    }

    /**
     * putOpt drops a null value, so a null downloaderType sends an empty inner object; unlike most
     * methods here, the inner object is nested as JSON, not as a string.
     */
    public static void reportStringPair(AdModel adModel, String tag, String downloaderType) {
        JSONObject json = new JSONObject();
        JSONObject obj = new JSONObject();
        try {
            obj.putOpt(KeyDecoder.decode(""), downloaderType);
            json.putOpt(KeyDecoder.decode(""), obj);
        } catch (JSONException e) {
        }
        sendEvent(GlobalHolder.getContext(), adModel, tag, KeyDecoder.decode(""), json);
    }

    /**
     * adModel may be null here: the URL block checks it and report data falls back to null; adId
     * and extraId are sent as decimal strings.
     */
    @JProtect
    @Keep
    public static void reportWithTimes(AdModel adModel, String tag, String eventName, String label, long adId, long extraId, JSONObject json) {
        JSONObject obj2;
        if (json != null) {
            obj2 = new JSONObject();
            try {
                // If json already holds a string under this key it is parsed and extended;
                // otherwise a fresh object is used.
                String result = json.optString(BinderTextDecoder.decode(""), null);
                if (result != null) {
                    // Invalid JSON in that string throws JSONException, which skips every
                    // remaining step in the try, but json is still sent below.
                    obj2 = new JSONObject(result);
                }
                // Environment info is attached for every label except one; only that label takes
                // the marking, elapsed-time and URL path further down.
                if (!BinderTextDecoder.decode("").equals(label)) {
                    obj2.put(BinderTextDecoder.decode(""), EnvInfo.collect(GlobalHolder.getContext()).toString());
                }
                json.put(BinderTextDecoder.decode(""), obj2.toString());
                json.put(BinderTextDecoder.decode(""), eventName);
                if (BinderTextDecoder.decode("").equals(label)) {
                    AdStateTracker.markEvent(adModel);
                    String str = json.optString(BinderTextDecoder.decode(""));
                    // Elapsed seconds are taken from a load time parsed out of a string field of
                    // json, not from the ad model; for example, now 500 s and parsed 480 gives
                    // 20.0, and negative values become 0.
                    float times = new Double(System.currentTimeMillis() / 1000 - TimeTool.parseLoadTime(str)).floatValue();
                    json.putOpt(BinderTextDecoder.decode(""), times > 0 ? times : 0);

                    if (!TextUtils.isEmpty(AppIdentity.getId(GlobalHolder.getContext())) && adModel != null) {
                        List<String> urls = adModel.getExtraReportUrls();
                        GlobalHolder.getUrlSender().send(TrackUrls.build(urls, true));
                    }
                }
            } catch (JSONException e) {
                //ignore
            }

        }

        // A null json skips all enrichment and is sent as a null extra.
        new AdEvent.Builder()
                .setCategory(tag)
                .setTag(eventName)
                .setLabel(label)
                .setAdId(String.valueOf(adId))
                .setExtraId(String.valueOf(extraId))
                .setReportData(adModel != null ? adModel.getReportData() : null)
                .setExtra(json)
                .send((ReportCallback) null);
    }

    /**
     * Drops the event when adModel is null; the report callback is passed through to send, unlike
     * the other paths, which send with null.
     */
    public static void reportWithCallbacks(AdModel adModel, String tag, String eventName, JSONObject json, ResultCallback resultCallback, ReportCallback reportCallback) {
        if (adModel == null) {
            return;
        }
        new AdEvent.Builder()
                .setAdId(adModel.getAdId())
                .setLogExtra(adModel.getLogExtra())
                .setReportData(adModel.getReportData())
                .setTag(tag)
                .setLabel(eventName)
                .setExtra(json)
                .send(reportCallback);
    }

    /**
     * Caller's map is modified: the type entry is removed from it, so it is no longer there after
     * the call.
     */
    @JProtect
    @Keep
    public static void reportMapOnly(AdModel adModel, String tag, Map<String, Object> metaData) {
        Context context = GlobalHolder.getContext();
        JSONObject json = new JSONObject();
        // A null or empty map falls back to the bare pair report and adds no environment info.
        if (metaData != null && metaData.size() > 0) {
            try {
                JSONObject obj = new JSONObject();
                obj.put(a.g(""), EnvInfo.collect(context).toString());
                // Removed before the loop so the type value is not copied into the payload object
                // as well.
                Object downloaderType = metaData.remove(a.g(""));
                for (Map.Entry<String, Object> entry : metaData.entrySet()) {
                    obj.put(entry.getKey(), entry.getValue());
                }
                // Only a Long is kept; an Integer 5 is replaced by 0, while 5L is sent as 5.
                if (downloaderType instanceof Long) {
                    json.put(a.g(""), downloaderType);
                } else {
                    json.put(a.g(""), 0);
                }

                json.put(a.g(""), obj.toString());
            } catch (Exception e) {
            }
            sendEvent(context, adModel, tag, a.g(""), json);
        } else {
            reportPairInternal(context, adModel, tag, a.g(""));
        }
    }

    /**
     * Hands the ad and its filter words to the DislikeManager singleton; no event is built here.
     */
    public static void reportFilterWords(@NonNull AdModel adModel, List<FilterWord> filterWords) {
        DislikeManager.getInstance().submit(adModel, filterWords);
    }

    /**
     * Work runs later on the handler's thread, so the pending store is read at that time, not when
     * this method is called.
     */
    public static void reportCodeIdDelayed(final String codeId) {
        HandlerHolder.getHandler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject json = new JSONObject();
                    JSONObject extra = new JSONObject();
                    extra.put(TextDecoder.decode(""), codeId);
                    String jsonStr = extra.toString();
                    json.put(TextDecoder.decode(""), jsonStr);
                    // Elapsed time since the pending ad was saved; for example, saved three
                    // minutes ago gives 180000 and is sent, while a negative value or one above
                    // 600000 clears the store instead.
                    long currentTime = System.currentTimeMillis() - PendingAdStore.getSavedTime();
                    // only report while the saved ad is at most ten minutes old
                    if (currentTime <= 10 * 60 * 1000 && currentTime >= 0) {
                        json.put(TextDecoder.decode(""), currentTime);

                        // The stored ad JSON is parsed anew each time; a parse failure throws and
                        // is swallowed by the outer catch, so nothing is sent and the store is not
                        // cleared.
                        AdModel adModel = AdParser.parse(new JSONObject(PendingAdStore.getAdJson()));
                        String tag = PendingAdStore.getTag();
                        String eventName = TextDecoder.decode("");
                        AdEventReporter.reportWithCallbacks(adModel, tag, eventName, json, null, null);
                    } else {
                        PendingAdStore.clear();
                    }
                } catch (Throwable ignore) {
                }
            }
        });
    }

    /**
     * Guards run on the caller's thread before any task is queued, so a disabled or null callback
     * never reaches the pool.
     */
    @JProtect
    @Keep
    public static void reportAsync(final String eventName, final AdModel adModel, final String tag, final ResultCallback resultCallback) {
        if (adModel == null || resultCallback == null || !resultCallback.isEnabled()) {
            return;
        }
        ExecutorService executors = ThreadPools.getExecutor();
        executors.execute(new NamedRunnable(TextTool.decode("")) {
            @Override
            public void run() {
                JSONObject data = new JSONObject();
                try {
                    // The original event name goes into the payload, while the event itself is
                    // sent under a fixed decoded name.
                    data.put(DataDecoder.decode(""), eventName);
                    if (resultCallback != null && resultCallback.getData() != null) {
                        data.put(DataDecoder.decode(""), resultCallback.getData().toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                AdEventReporter.reportJsonForward(GlobalHolder.getContext(), adModel, tag, DataDecoder.decode(""), data);
            }
        });
    }

    // 上报原生
    public static void reportNativeType(Context context, AdModel adModel, String tag) {
        // If the ad has no slot, the resulting exception is swallowed and obj is sent empty apart
        // from the log extra and meta that sendEvent adds.
        JSONObject json = new JSONObject();
        JSONObject obj = new JSONObject();
        try {
            json.put(DrawDecoder.decode(""), adModel.getAdSlot().getNativeAdType());
            json.put(DrawDecoder.decode(""), adModel.getStatsValue());
            obj.put(DrawDecoder.decode(""), json.toString());
        } catch (Throwable e) {
        }
        sendEvent(context, adModel, tag, DrawDecoder.decode(""), obj);
    }

    @JProtect
    @Keep
    public static void reportDisplayTime(Context context, AdModel adModel, String tag, long showTime) {
        if (context == null) {
            return;
        }
        if (!GlobalHolder.getSettings().isDisplayTimeEnabled()) {
            return;
        }

        JSONObject json = new JSONObject();
        try {
            long nowDisplayTime = System.currentTimeMillis();
            // Elapsed milliseconds since showTime; for example, showTime 5000 ms ago gives 5000.
            long spendTime = nowDisplayTime - showTime;
            json.put(KeyDecoder.decode(""), spendTime);
        } catch (Throwable ignore) {
            ignore.printStackTrace();
        }

        // pick the event label that belongs to the tag
        String name = "";
        // The tag must be non-null because equals is called on it; a tag matching none of the
        // cases sends with an empty label.
        if (tag.equals(ImageManager.decodeString(""))) {
            name = ImageManager.decodeString("");
        } else if (tag.equals(ImageManager.decodeString(""))) {
            name = ImageManager.decodeString("");
        } else if (tag.equals(ImageManager.decodeString(""))) {
            name = ImageManager.decodeString("");
        } else if (tag.equals(ImageManager.decodeString(""))) {
            name = ImageManager.decodeString("");
        } else if (tag.equals(ImageManager.decodeString(""))) {
            name = ImageManager.decodeString("");
        } else if (tag.equals(KeyDecoder.decode(""))) {
            name = ImageManager.decodeString("");
        }
        sendEvent(context, adModel, tag, name, json);
    }

    public static void reportPairDelegate(Context context, AdModel adModel, String tag, String eventName) {
        reportPairInternal(context, adModel, tag, eventName);
    }

    /**
     * The JSON is nested as an object via putOpt rather than as a string, and a null json leaves
     * only the numeric field.
     */
    public static void reportTimedObject(Context context, AdModel adModel, String tag, String eventName, final long downloaderType, final JSONObject json) {
        JSONObject obj = new JSONObject();
        try {
            obj.put(ImageManager.decodeString(""), downloaderType);
            if (json != null) {
                obj.putOpt(ImageManager.decodeString(""), json);
            }
        } catch (Exception e) {
        }
        sendEvent(context, adModel, tag, eventName, obj);
    }

    /**
     * Same wrapping as reportMap but under a different decoded key and catching only
     * JSONException.
     */
    public static void reportMapAlt(Context context, AdModel adModel, String tag, String eventName, Map<String, Object> metaData) {
        JSONObject json = new JSONObject();
        JSONObject obj = new JSONObject();
        try {
            if (metaData != null) {
                for (Map.Entry<String, Object> entry : metaData.entrySet()) {
                    obj.put(entry.getKey(), entry.getValue());
                }
            }
            json.put(ImageManager.decodeString(""), obj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendEvent(context, adModel, tag, eventName, json);
    }

    @JProtect
    @Keep
    public static void reportJsonSafe(Context context, AdModel adModel, String tag, String eventName, JSONObject json) {
        sendEvent(context, adModel, tag, eventName, json != null ? json : new JSONObject());
    }

    /**
     * A null json sends a payload holding only the fields sendEvent adds.
     */
    public static void reportJsonOptional(Context context, AdModel adModel, String tag, String eventName, JSONObject json) {
        JSONObject extra = new JSONObject();
        try {
            if (json != null) {
                extra.put(TextTool.decode(""), json.toString());
            }
        } catch (Exception e) { }
        sendEvent(context, adModel, tag, eventName, extra);
    }

    /**
     * The map is stringified under a single key; a null map yields the string "{}".
     */
    public static void reportMapWrapped(Context context, AdModel adModel, String tag, String eventName, Map<String, Object> metaData) {
        JSONObject root = new JSONObject();
        try {
            JSONObject obj = new JSONObject();
            if (metaData != null) {
                for (Map.Entry<String, Object> entry : metaData.entrySet()) {
                    obj.put(entry.getKey(), entry.getValue());
                }
            }
            root.put(TextTool.decode(""), obj.toString());
        } catch (Exception e) { }
        sendEvent(context, adModel, tag, eventName, root);
    }

    /**
     * Passes the caller's object as is, so sendEvent's added fields end up in that same instance;
     * a null json is sent as a null extra with nothing added.
     */
    public static void reportJsonForward(Context context, AdModel adModel, String tag, String eventName, JSONObject json) {
        sendEvent(context, adModel, tag, eventName, json);
    }

    /**
     * Same envelope shape as reportMapAlt, under the same decoded key.
     */
    public static void reportMapNamed(Context context, AdModel adModel, String tag, String eventName, Map<String, Object> metaData) {
        JSONObject envelope = new JSONObject();
        JSONObject payload = new JSONObject();
        try {
            if (metaData != null) {
                for (Map.Entry<String, Object> entry : metaData.entrySet()) {
                    payload.put(entry.getKey(), entry.getValue());
                }
            }
            envelope.put(ImageManager.decodeString(""), payload.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendEvent(context, adModel, tag, eventName, envelope);
    }

    @JProtect
    @Keep
    private static void reportPairInternal(Context context, AdModel adModel, String tag, String eventName) {
        JSONObject extra = new JSONObject();
        try {
            extra.putOpt(a.g(""), adModel.getLogExtra());
            extra.putOpt(a.g(""), adModel.getEventMeta());
        } catch (JSONException e) {
        }

        new AdEvent.Builder()
                .setTag(tag)
                .setLabel(eventName)
                .setAdId(adModel.getAdId())
                .setReportData(adModel.getReportData())
                .setExtra(extra)
                .send((ReportCallback) null);
    }

    /**
     * Passes -1 so reportLongWithMap leaves the numeric field out.
     */
    public static void reportMapDefault(AdModel adModel, String tag, Map<String, Object> metaData) {
        reportLongWithMap(adModel, tag, -1L, metaData);
    }

    /**
     * Same shape as reportMapWrapped but catching only JSONException, so other runtime exceptions
     * propagate to the caller.
     */
    public static void reportMapPayload(Context context, AdModel adModel, String tag, String eventName, Map<String, Object> metaData) {
        JSONObject root = new JSONObject();
        try {
            JSONObject obj = new JSONObject();
            if (metaData != null) {
                for (Map.Entry<String, Object> entry : metaData.entrySet()) {
                    obj.put(entry.getKey(), entry.getValue());
                }
            }
            root.put(TextTool.decode(""), obj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendEvent(context, adModel, tag, eventName, root);
    }

    @JProtect
    @Keep
    private static void sendEvent(Context context, AdModel adModel, String tag, String eventName, JSONObject json) {
        if (adModel == null) {
            return;
        }

        try {
            // Writes into the caller's object, so keys already present under these names are
            // overwritten, and later changes the caller makes to json affect the same instance.
            if (json != null) {
                json.putOpt(TextDecoder.decode(""), adModel.getLogExtra());
                json.putOpt(TextDecoder.decode(""), adModel.getEventMeta());
            }
        } catch (JSONException e) {
        }

        new AdEvent.Builder()
                .setTag(tag)
                .setLabel(eventName)
                .setAdId(adModel.getAdId())
                .setReportData(adModel.getReportData())
                .setExtra(json)
                .send((ReportCallback) null);
    }
}
