// Stand-in for Pangle's image loader com.bytedance.sdk.component.image.PoolConfig: a pluggable dispatcher setting; the loader's callers plug none.
package com.bytedance.sdk.component.image;

public interface PoolConfig {
}
