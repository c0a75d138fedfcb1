/*
 * Checks that CacheManagerListener passes a finished download to the outer CacheListener before it
 * records the item's reference time in the JsonStore, and that it passes errors on without storing
 * anything. The store starts with an old.js entry whose time of 1 must survive the update.
 */
package com.ironsource.sdk.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ironsource.sdk.errors.SdkError;
import com.ironsource.sdk.listeners.CacheListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CacheManagerListenerTest {

    @Test
    public void forwardsCompletionThenStoresReferenceTimeAndForwardsErrors() throws Exception {
        final JsonStore store = new JsonStore(File.createTempFile("cache", ".json"));
        store.write(new JSONObject().put("old.js", new JSONObject().put("lastReferencedTime", 1)));
        final List<String> seen = new ArrayList<>();
        CacheListener outer = new CacheListener() {
            @Override
            public void onCompleted(CacheItem item) {
                try {
                    // Reading the store inside the callback shows the order: stored=false means
                    // the reference time is written only after the outer listener returns.
                    seen.add("done " + item.getName() + " stored=" + store.read().has(item.getName()));
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            }

            @Override
            public void onError(CacheItem item, SdkError error) {
                seen.add("error " + item.getName() + " " + error.code);
            }
        };
        CacheManagerListener listener = new CacheManagerListener(new CacheManager(store), outer);
        // Taken before the calls, so a reference time written during them must be at or after this
        // value.
        long before = System.currentTimeMillis();

        listener.onCompleted(new CacheItem("ad.html"));
        listener.onError(new CacheItem("x.png"), new SdkError(7, "boom"));

        assertEquals("[done ad.html stored=false, error x.png 7]", seen.toString());
        JSONObject stored = store.read();
        assertTrue(stored.getJSONObject("ad.html").getLong("lastReferencedTime") >= before);
        assertEquals(1, stored.getJSONObject("old.js").getLong("lastReferencedTime"));
        // A failed item gets no entry.
        assertFalse(stored.has("x.png"));
    }
}
