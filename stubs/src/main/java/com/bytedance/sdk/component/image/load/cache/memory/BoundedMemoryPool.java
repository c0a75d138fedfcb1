// Stand-in for Pangle's image loader com.bytedance.sdk.component.image.load.cache.memory.BoundedMemoryPool:
// the per-directory resource pool (the loader's tasks keep nothing in it, so its bounds are unread).
package com.bytedance.sdk.component.image.load.cache.memory;

import com.bytedance.sdk.component.image.MemoryPool;

public class BoundedMemoryPool implements MemoryPool {

    public BoundedMemoryPool(int maxSize, int maxCount) {
    }
}
