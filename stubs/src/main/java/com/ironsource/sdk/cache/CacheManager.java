// Stand-in for ironSource's com.ironsource.sdk.cache.CacheManager (SDK internals no registry serves):
// only the JSON store that its listener wrapper CacheManagerListener records reference times in.
package com.ironsource.sdk.cache;

public class CacheManager {

    public final JsonStore jsonStore;

    public CacheManager(JsonStore jsonStore) {
        this.jsonStore = jsonStore;
    }
}
