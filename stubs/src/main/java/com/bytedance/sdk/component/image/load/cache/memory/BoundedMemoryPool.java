// Stand-in for Pangle's image loader com.bytedance.sdk.component.image.load.cache.memory.BoundedMemoryPool:
// the per-directory resource pool and its bounds (the loader's tasks keep nothing in it).
package com.bytedance.sdk.component.image.load.cache.memory;

import com.bytedance.sdk.component.image.MemoryPool;

public class BoundedMemoryPool implements MemoryPool {

    public final int maxSize;
    public final int maxCount;

    public BoundedMemoryPool(int maxSize, int maxCount) {
        this.maxSize = maxSize;
        this.maxCount = maxCount;
    }
}
