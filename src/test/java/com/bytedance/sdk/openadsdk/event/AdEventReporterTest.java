/*
 * Calls four AdEventReporter entry points once each and checks the events they leave in
 * EventFlusher's queue. The queue may hold other events, so only those for ad-42 or tagged
 * no-model are kept, in queue order. The checks cover the tag and label, the values in each
 * event's extra JSON, AdStateTracker marking the ad reported, the callback receiving the queued
 * object, and an event queued with a null model.
 */
package com.bytedance.sdk.openadsdk.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.bytedance.sdk.openadsdk.core.AdStateTracker;
import com.bytedance.sdk.openadsdk.core.EventFlusher;
import com.bytedance.sdk.openadsdk.core.model.AdModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdEventReporterTest {

    @Test
    public void reportCallsBuildTheirPayloadsAndQueueTheEvents() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AdModel ad = new AdModel();
        ad.adId = "ad-42";
        ad.price = "1.5";
        final List<AdEvent> told = new ArrayList<>();

        // The 3,600,000 ms duration passed here is read back below as 600,000 in the event's
        // extra.
        AdEventReporter.reportDuration(context, ad, "shown", 3_600_000L);
        AdEventReporter.reportAdStats(context, ad, "stats", null, null);
        AdEventReporter.reportWithCallbacks(ad, "click", "button", new JSONObject(), null, told::add);
        AdEventReporter.reportWithTimes(null, "times", "no-model", "", 1L, 2L, null);

        List<AdEvent> events = new ArrayList<>();
        for (AdEvent event : EventFlusher.queued()) {
            if ("ad-42".equals(event.adId) || "no-model".equals(event.tag)) {
                events.add(event);
            }
        }
        assertEquals(4, events.size());
        // keys and labels are hidden strings: they stay empty
        assertEquals("shown", events.get(0).tag);
        assertEquals("", events.get(0).label);
        assertEquals(600_000L, events.get(0).extra.getLong(""));
        assertEquals("stats", events.get(1).tag);
        assertEquals(150_000, events.get(1).extra.getInt(""));
        assertTrue(AdStateTracker.isReported("ad-42"));
        assertEquals("button", events.get(2).label);
        // assertSame: the callback receives the very event that was queued.
        assertSame(events.get(2), told.get(0));
        // an event without its ad model is still queued
        assertEquals("2", events.get(3).extraId);
    }
}
