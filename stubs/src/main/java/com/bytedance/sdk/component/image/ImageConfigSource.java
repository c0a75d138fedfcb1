// Stand-in for Pangle's image loader com.bytedance.sdk.component.image.ImageConfigSource: the parts a caller may plug into the loader (null: the loader makes its own).
package com.bytedance.sdk.component.image;

import com.bytedance.sdk.component.image.load.ImageEngine;
import com.bytedance.sdk.component.image.load.cache.CacheConfig;

import java.util.concurrent.ExecutorService;

public interface ImageConfigSource {

    MemoryPool getPool();

    CacheConfig getCache();

    ImageFactory getFactory();

    Decoder getDecoder();

    MemoryCache getMemoryCache();

    ImageEngine getResponse();

    PoolConfig getDispatcher();

    ExecutorService getExecutor();
}
