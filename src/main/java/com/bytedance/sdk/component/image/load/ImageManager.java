/*
 * Hands out shared image-loading resources and creates each one lazily. The constructor sets the
 * static CacheConfig.DEFAULT, which the getters here and ImageTask use whenever no CacheConfig is
 * given. Memory caches, memory pools and request factories are created once per cache directory
 * path and then reused. Each getter prefers the instance from the ImageConfigSource and builds a
 * default only when that is null. pendingTasks lets notifyError reach every task waiting on one
 * cache key.
 */
package com.bytedance.sdk.component.image.load;

import android.content.Context;

import com.bytedance.sdk.component.image.Decoder;
import com.bytedance.sdk.component.image.ImageConfigSource;
import com.bytedance.sdk.component.image.ImageFactory;
import com.bytedance.sdk.component.image.MemoryCache;
import com.bytedance.sdk.component.image.MemoryPool;
import com.bytedance.sdk.component.image.PoolConfig;
import com.bytedance.sdk.component.image.executor.NamedThreadFactory;
import com.bytedance.sdk.component.image.executor.ThreadPoolConfig;
import com.bytedance.sdk.component.image.load.cache.CacheConfig;
import com.bytedance.sdk.component.image.load.cache.disk.DiskCacheFactory;
import com.bytedance.sdk.component.image.load.cache.memory.BoundedMemoryPool;
import com.bytedance.sdk.component.image.load.cache.memory.LruMemoryCache;
import com.bytedance.sdk.component.image.load.cache.memory.MemoryCacheAdapter;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;

public class ImageManager {

    public final ImageConfigSource config;

    public ExecutorService executor;
    public ImageEngine engine;
    public Decoder decoder;
    public PoolConfig pool;

    /**
     * Keyed by ImageTask.cacheKey(); notifyError calls every listener in a key's list, then clears
     * the list and removes the entry.
     */
    public Map<String, List<ImageTask>> pendingTasks = new ConcurrentHashMap<>();
    public Map<String, MemoryCache> memoryCaches = new HashMap<>();
    public Map<String, MemoryPool> resourceCaches = new HashMap<>();
    public Map<String, ImageFactory> factories = new HashMap<>();


    public ImageManager(Context context, ImageConfigSource config) {
        this.config = config;

        CacheConfig cache = config.getCache();
        if (cache != null) {
            // CacheConfig.DEFAULT is static, so each new ImageManager replaces the default seen by
            // every ImageTask built afterwards, whichever manager that task uses.
            CacheConfig.DEFAULT = cache;
        } else {
            // With no configured cache, the default lives in an image folder under the app's cache
            // directory.
            CacheConfig.DEFAULT = CacheConfig.fromDirectory(new File(context.getCacheDir(), "image"));
        }
    }

    /**
     每个字符与其下标异或后还原
     */
    public static String decodeString(String cipher) {
        // XORing char i with i is its own inverse, so the same call both encodes and restores:
        // index 0 stays unchanged, and index 3 flips the two lowest bits.
        char[] chars = cipher.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] ^= i;
        }
        return new String(chars);
    }

    public MemoryCache getMemoryCache(CacheConfig config) {
        if (config == null) {
            config = CacheConfig.DEFAULT;
        }
        // The directory path is the map key, so two CacheConfigs naming the same folder share one
        // cache, and the memorySize of whichever was asked for first wins.
        String cacheDir = config.directory.toString();
        MemoryCache cache = memoryCaches.get(cacheDir);
        if (cache == null) {
            MemoryCache result;
            MemoryCache thirdCache = this.config.getMemoryCache();
            // Both branches wrap their cache in MemoryCacheAdapter, so every cache stored here is
            // an adapter.
            if (thirdCache != null) {
                result = new MemoryCacheAdapter(thirdCache);
            } else {
                int memorySize = config.memorySize;
                result = new MemoryCacheAdapter(new LruMemoryCache(memorySize, Integer.MAX_VALUE));
            }
            cache = result;
            memoryCaches.put(cacheDir, cache);
        }
        return cache;
    }


    public MemoryPool getResourceCache(CacheConfig config) {
        if (config == null) {
            config = CacheConfig.DEFAULT;
        }
        String cacheDir = config.directory.toString();
        MemoryPool cache = resourceCaches.get(cacheDir);
        if (cache == null) {
            MemoryPool thirdPool = this.config.getPool();
            // Unlike the memory cache, a supplied pool is stored as it is, without an adapter.
            if (thirdPool != null) {
                cache = thirdPool;
            } else {
                int memorySize = config.memorySize;
                cache = new BoundedMemoryPool(memorySize, Integer.MAX_VALUE);
            }
            resourceCaches.put(cacheDir, cache);
        }
        return cache;
    }

    public ImageFactory getRequestFactory(CacheConfig config) {
        if (config == null) {
            config = CacheConfig.DEFAULT;
        }
        String cacheDir = config.directory.toString();
        ImageFactory factory = factories.get(cacheDir);
        if (factory == null) {
            ImageFactory result;
            ImageFactory thirdFactory = this.config.getFactory();
            if (thirdFactory != null) {
                result = thirdFactory;
            } else {
                // The disk factory runs its work on getExecutor(), the same executor that start
                // uses for RequestWorker jobs.
                result = new DiskCacheFactory(config.directory, config.diskSize, getExecutor());
            }
            factory = result;
            factories.put(cacheDir, factory);
        }
        return factory;
    }

    /**
     * Built on the first call and kept afterwards; a supplied executor is used as it is.
     */
    public ExecutorService getExecutor() {
        if (executor == null) {
            ExecutorService result = null;
            ExecutorService thirdExecutor = config.getExecutor();
            if (thirdExecutor != null) {
                result = thirdExecutor;
            } else {
                // With an unbounded LinkedBlockingQueue, ThreadPoolExecutor adds threads past the
                // core count only when the queue refuses a task, so jobs wait behind one thread;
                // allowCoreThreadTimeOut lets even that thread end after 30 idle units.
                result = new ThreadPoolExecutor(1, 2, 30L, ThreadPoolConfig.KEEP_ALIVE_UNIT,
                        new LinkedBlockingQueue<Runnable>(), new NamedThreadFactory(""));
                ((ThreadPoolExecutor) result).allowCoreThreadTimeOut(true);
            }
            executor = result;
        }
        return executor;
    }


}
