/*
 * Wraps a CacheListener and forwards each callback to it first; on completion it also records the
 * current time as the item's lastReferencedTime in the cache manager's JSON store, while errors
 * are only forwarded.
 */
package com.ironsource.sdk.cache;

import com.ironsource.sdk.errors.SdkError;
import com.ironsource.sdk.listeners.CacheListener;
import org.json.JSONObject;

public final class CacheManagerListener implements CacheListener {

	public CacheManagerListener(final CacheManager cacheManager, final CacheListener listener) {
		this.cacheManager = cacheManager;
		this.listener = listener;
	}

	@Override
	public final void onCompleted(final CacheItem cacheItem) {
		listener.onCompleted(cacheItem);
		// Any failure while recording the time is printed and swallowed, after the wrapped
		// listener has already been notified.
		try {
			final JSONObject lastReferenced = new JSONObject() {
				{
					put("lastReferencedTime", System.currentTimeMillis());
				}
			};
			final JsonStore jsonStore = cacheManager.jsonStore;
			final String name = cacheItem.getName();
			// Stores the item's last reference time under its name in the shared JSON store
			synchronized (jsonStore) {
				// Locking the store keeps this read, put and write from interleaving with other
				// code that locks the same store.
				final JSONObject stored = jsonStore.read();
				stored.put(name, lastReferenced);
				jsonStore.write(stored);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void onError(final CacheItem cacheItem, final SdkError error) {
		listener.onError(cacheItem, error);
	}

	public CacheManager cacheManager;
	public CacheListener listener;
}
