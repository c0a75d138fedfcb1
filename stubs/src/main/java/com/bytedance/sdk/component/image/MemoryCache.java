// Stand-in for Pangle's image loader com.bytedance.sdk.component.image.MemoryCache: decoded bitmaps by key.
package com.bytedance.sdk.component.image;

import android.graphics.Bitmap;

public interface MemoryCache {

    Bitmap get(String key);

    void put(String key, Bitmap bitmap);
}
