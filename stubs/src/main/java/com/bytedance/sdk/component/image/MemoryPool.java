// Stand-in for Pangle's image loader com.bytedance.sdk.component.image.MemoryPool: the per-directory resource pool the manager hands out (nothing reads it).
package com.bytedance.sdk.component.image;

public interface MemoryPool {
}
