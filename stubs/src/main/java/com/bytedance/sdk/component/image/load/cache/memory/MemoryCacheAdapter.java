// Stand-in for Pangle's image loader com.bytedance.sdk.component.image.load.cache.memory.MemoryCacheAdapter:
// puts the loader's or a caller's memory cache behind one face that ignores keys or bitmaps it cannot hold.
package com.bytedance.sdk.component.image.load.cache.memory;

import android.graphics.Bitmap;

import com.bytedance.sdk.component.image.MemoryCache;

public class MemoryCacheAdapter implements MemoryCache {

    private final MemoryCache cache;

    public MemoryCacheAdapter(MemoryCache cache) {
        this.cache = cache;
    }

    @Override
    public Bitmap get(String key) {
        return key == null ? null : cache.get(key);
    }

    @Override
    public void put(String key, Bitmap bitmap) {
        if (key != null && bitmap != null) {
            cache.put(key, bitmap);
        }
    }
}
