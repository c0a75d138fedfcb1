/*
 * Saves a boolean to SharedPreferences with apply(), then returns a separate flag read from
 * Firebase Remote Config. The stored value and the returned value are not linked.
 */
package com.ads.control.admob;

import android.content.SharedPreferences;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class RemoteFlagStore {

    public static boolean saveAndGetBoolean(
            SharedPreferences prefs,
            String key,
            boolean value,
            FirebaseRemoteConfig remoteConfig,
            String remoteKey
    ) {
        prefs.edit()
                .putBoolean(key, value)
                .apply();

        return remoteConfig.getBoolean(remoteKey);
    }
}
