// Stand-in for ironSource's com.ironsource.sdk.listeners.CacheListener: told when caching an item
// completes or fails.
package com.ironsource.sdk.listeners;

import com.ironsource.sdk.cache.CacheItem;
import com.ironsource.sdk.errors.SdkError;

public interface CacheListener {

    void onCompleted(CacheItem cacheItem);

    void onError(CacheItem cacheItem, SdkError error);
}
