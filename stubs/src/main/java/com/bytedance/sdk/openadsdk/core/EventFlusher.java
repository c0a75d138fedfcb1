// Stand-in for the Pangle SDK's event queue com.bytedance.sdk.openadsdk.core.EventFlusher (SDK internals
// no registry serves): sent AdEvents wait here (the oldest dropped past 500); flush() posts them as one
// JSON array to the SDK's API URL on the SDK's executor and drops them once the server took them.
// Without an API host (see l.x) the post fails and the events keep waiting.
package com.bytedance.sdk.openadsdk.core;

import com.bytedance.sdk.component.e.a;
import com.bytedance.sdk.component.e.b.c;
import com.bytedance.sdk.component.e.b.d;
import com.bytedance.sdk.component.e.b_2;
import com.bytedance.sdk.component.thread.ThreadPools;
import com.bytedance.sdk.openadsdk.event.AdEvent;
import com.bytedance.sdk.openadsdk.l.x;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class EventFlusher {

    private static final List<AdEvent> queue = new ArrayList<>();

    public static void add(AdEvent event) {
        synchronized (queue) {
            queue.add(event);
            if (queue.size() > 500) {
                queue.remove(0);
            }
        }
    }

    public static List<AdEvent> queued() {
        synchronized (queue) {
            return new ArrayList<>(queue);
        }
    }

    public static void flush() {
        final List<AdEvent> batch = queued();
        if (batch.isEmpty()) {
            return;
        }
        ThreadPools.getExecutor().execute(() -> {
            JSONArray body = new JSONArray();
            for (AdEvent event : batch) {
                body.put(event.toJson());
            }
            d request = com.bytedance.sdk.openadsdk.i.d.a().b().b();
            request.b_3 = x.g("");
            request.e(body.toString());
            request.c(new a.c() {
                @Override
                public void a(c sent, b_2 response) {
                    if (response.a_5) {
                        synchronized (queue) {
                            queue.removeAll(batch);
                        }
                    }
                }

                @Override
                public void a(c sent, IOException e) {
                }
            });
        });
    }
}
