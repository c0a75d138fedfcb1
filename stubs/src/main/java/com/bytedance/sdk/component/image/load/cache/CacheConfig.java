// Stand-in for Pangle's image loader com.bytedance.sdk.component.image.load.cache.CacheConfig (SDK
// internals no registry serves): a cache directory and the sizes of its memory and disk caches.
package com.bytedance.sdk.component.image.load.cache;

import java.io.File;

public class CacheConfig {

    /** Set by the ImageManager: the directory of requests that name none. */
    public static CacheConfig DEFAULT;

    public final File directory;
    /** Bytes of decoded bitmaps kept in memory. */
    public final int memorySize;
    /** Bytes of downloaded files kept in the directory. */
    public final long diskSize;

    public CacheConfig(File directory, int memorySize, long diskSize) {
        this.directory = directory;
        this.memorySize = memorySize;
        this.diskSize = diskSize;
    }

    public static CacheConfig fromDirectory(File directory) {
        return new CacheConfig(directory, (int) Math.min(Runtime.getRuntime().maxMemory() / 8, Integer.MAX_VALUE),
                50L * 1024 * 1024);
    }
}
