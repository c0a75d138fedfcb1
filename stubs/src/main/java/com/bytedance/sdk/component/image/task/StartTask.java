// Stand-in for Pangle's image loader com.bytedance.sdk.component.image.task.StartTask: a request's first
// step. It keys the request by its URL, answers from the memory cache of its directory, or else joins
// the request to the one already loading that key, or registers it and queues the FetchTask.
package com.bytedance.sdk.component.image.task;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.bytedance.sdk.component.image.Loadable;
import com.bytedance.sdk.component.image.MemoryCache;
import com.bytedance.sdk.component.image.source.ImageSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class StartTask extends LoadTask {

    @Override
    public String getKey() {
        return "start";
    }

    @Override
    public void execute(Loadable request) throws Exception {
        if (TextUtils.isEmpty(field(request, "key"))) {
            request.setKey(field(request, "url"));
        }
        String key = request.cacheKey();
        Bitmap cached = ((MemoryCache) cacheOf(request, "getMemoryCache")).get(key);
        if (cached != null) {
            deliver(request, cached, ImageSource.MEMORY, 200, Collections.singletonList(request));
            return;
        }
        Map<String, List<Loadable>> pending = pending(request);
        synchronized (pending) {
            List<Loadable> loading = pending.get(key);
            if (loading != null) {
                synchronized (loading) {
                    if (pending.get(key) == loading) {
                        loading.add(request);
                        return;
                    }
                }
            }
            List<Loadable> callers = new ArrayList<>();
            callers.add(request);
            pending.put(key, callers);
        }
        next(request, new FetchTask());
    }
}
