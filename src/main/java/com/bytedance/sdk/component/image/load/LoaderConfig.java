/*
 * Gives ImageManager an optional cache config, dispatcher and executor built through
 * ConfigBuilder. Every other getter returns null, which makes ImageManager fall back to its own
 * LRU memory cache, bounded pool and disk cache factory.
 */
package com.bytedance.sdk.component.image.load;

import com.bytedance.sdk.component.image.Decoder;
import com.bytedance.sdk.component.image.ImageConfigSource;
import com.bytedance.sdk.component.image.ImageFactory;
import com.bytedance.sdk.component.image.MemoryCache;
import com.bytedance.sdk.component.image.MemoryPool;
import com.bytedance.sdk.component.image.PoolConfig;
import com.bytedance.sdk.component.image.load.cache.CacheConfig;

import java.util.concurrent.ExecutorService;

public class LoaderConfig implements ImageConfigSource {

    public PoolConfig dispatcher;
    public CacheConfig cache;
    public ExecutorService executor;

    /**
     * Private, so instances come only from ConfigBuilder.build, which copies the builder's three
     * fields; any field left unset stays null.
     */
    private LoaderConfig(ConfigBuilder builder) {
        this.executor = builder.executor;
        this.dispatcher = builder.dispatcher;
        this.cache = builder.cache;
    }

    @Override
    public MemoryPool getPool() {
        return null;
    }

    @Override
    public CacheConfig getCache() {
        // A null cache makes ImageManager use an image folder under the app cache directory as the
        // default.
        return cache;
    }

    @Override
    public ImageFactory getFactory() {
        return null;
    }

    @Override
    public Decoder getDecoder() {
        return null;
    }

    @Override
    public MemoryCache getMemoryCache() {
        return null;
    }

    @Override
    public ImageEngine getResponse() {
        return null;
    }

    @Override
    public PoolConfig getDispatcher() {
        return this.dispatcher;
    }

    @Override
    public ExecutorService getExecutor() {
        // A null executor makes ImageManager build its own small thread pool.
        return this.executor;
    }


    public static class ConfigBuilder {

        public CacheConfig cache;
        public PoolConfig dispatcher;
        public ExecutorService executor;

        public LoaderConfig build() {
            return new LoaderConfig(this);
        }
    }
}
