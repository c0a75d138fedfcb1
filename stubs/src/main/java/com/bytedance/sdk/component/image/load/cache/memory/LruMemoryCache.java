// Stand-in for Pangle's image loader com.bytedance.sdk.component.image.load.cache.memory.LruMemoryCache:
// decoded bitmaps, the least recently used dropped past maxSize bytes or maxCount entries.
package com.bytedance.sdk.component.image.load.cache.memory;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.bytedance.sdk.component.image.MemoryCache;

import java.util.Map;

public class LruMemoryCache implements MemoryCache {

    private final int maxCount;
    private final LruCache<String, Bitmap> cache;

    public LruMemoryCache(int maxSize, int maxCount) {
        this.maxCount = maxCount;
        this.cache = new LruCache<String, Bitmap>(maxSize) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getByteCount();
            }
        };
    }

    @Override
    public Bitmap get(String key) {
        return cache.get(key);
    }

    @Override
    public synchronized void put(String key, Bitmap bitmap) {
        cache.put(key, bitmap);
        Map<String, Bitmap> entries = cache.snapshot();
        if (entries.size() > maxCount) {
            cache.remove(entries.keySet().iterator().next());
        }
    }
}
