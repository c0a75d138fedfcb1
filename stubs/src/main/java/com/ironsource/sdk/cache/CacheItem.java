// Stand-in for ironSource's com.ironsource.sdk.cache.CacheItem: a cached file known by its name.
package com.ironsource.sdk.cache;

public class CacheItem {

    private final String name;

    public CacheItem(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
