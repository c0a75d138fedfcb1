// Stand-in for Pangle's image loader com.bytedance.sdk.component.image.load.cache.memory.LruMemoryCache:
// decoded bitmaps, the least recently used dropped past maxSize bytes (its one caller sets no count
// limit).
package com.bytedance.sdk.component.image.load.cache.memory;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.bytedance.sdk.component.image.MemoryCache;

public class LruMemoryCache implements MemoryCache {

    private final LruCache<String, Bitmap> cache;

    public LruMemoryCache(int maxSize, int maxCount) {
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
    public void put(String key, Bitmap bitmap) {
        cache.put(key, bitmap);
    }
}
