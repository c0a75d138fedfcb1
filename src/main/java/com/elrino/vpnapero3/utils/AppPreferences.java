/*
 * Wraps the process's default SharedPreferences in one lazily built object, and prefs,
 * sharedPreferences, getSharedPreferences() and getPreferences() all return that same object. Each
 * typed getter reads one key and returns false, 0 or "" when the key is absent. The setters write
 * through apply(), which updates the in-memory values at once and saves them to disk later.
 * getInstance() needs App.onCreate to have run first, because it takes its context from
 * App.getInstance().
 */
package com.elrino.vpnapero3.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.elrino.vpnapero3.App;

/**
 * The app's default shared preferences, under the several names its callers use, and typed
 * getters for the keys the home screen reads.
 */
public class AppPreferences {
    /**
     * Built on the first getInstance() call and kept for the rest of the process.
     */
    public static AppPreferences instance;
    public static final InstanceAccess Companion = new InstanceAccess();

    public final SharedPreferences prefs;
    public final SharedPreferences sharedPreferences;

    private AppPreferences(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        sharedPreferences = prefs;
    }

    /**
     * Synchronized so that two first calls on different threads build only one object.
     */
    public static synchronized AppPreferences getInstance() {
        if (instance == null) instance = new AppPreferences(App.getInstance());
        return instance;
    }

    /**
     * Returns the same object as getInstance().
     */
    public static AppPreferences instance() {
        return getInstance();
    }

    public SharedPreferences getSharedPreferences() {
        return prefs;
    }

    public SharedPreferences getPreferences() {
        return prefs;
    }

    public boolean getIsClickBtnTimeBonus() {
        return prefs.getBoolean("IsClickBtnTimeBonus", false);
    }

    /**
     * The getter reads the new value back at once, even before the disk write has finished.
     */
    public void setIsClickBtnTimeBonus(boolean value) {
        prefs.edit().putBoolean("IsClickBtnTimeBonus", value).apply();
    }

    /**
     * Reads 0 until something stores a value under this key; the same holds for endTime.
     */
    public long getMillisLeft() {
        return prefs.getLong("millisLeft", 0L);
    }

    public void setMillisLeft(long value) {
        prefs.edit().putLong("millisLeft", value).apply();
    }

    public long getEndTime() {
        return prefs.getLong("endTime", 0L);
    }

    public void setEndTime(long value) {
        prefs.edit().putLong("endTime", value).apply();
    }

    public String getServerChooser() {
        return prefs.getString("server_chooser", "");
    }

    public boolean getShowNativeAdsHome() {
        return prefs.getBoolean("ads_native_home_3", false);
    }

    public boolean getDisplayInterstitialIP() {
        return prefs.getBoolean("ads_inter_ip", false);
    }

    public boolean getInterTurnOff() {
        return prefs.getBoolean("ads_inter_turn_off_3", false);
    }

    public boolean getInterTurnOn() {
        return prefs.getBoolean("ads_inter_turn_on_3", false);
    }

    public boolean getNativeSuccessEnabled() {
        return prefs.getBoolean("ads_native_success_3", false);
    }

    public boolean getNativeSuccessConnectedEnabled() {
        return prefs.getBoolean("ads_native_connected_3", false);
    }

    public boolean getNativeDisplaySuccess() {
        return prefs.getBoolean("Ads_display_native_succsess", false);
    }

    public boolean getNativeDisplayConnected() {
        return prefs.getBoolean("Ads_display_native_connected", false);
    }

    public boolean getDisplayInterAfterConnect() {
        return prefs.getBoolean("ads_display_inter_turn_off", false);
    }

    public boolean isRewardEnabled() {
        return prefs.getBoolean("ads_reward_3", false);
    }

    public boolean isReward60MinEnabled() {
        return prefs.getBoolean("ads_reward_60min", false);
    }

    public static final class InstanceAccess {
        public AppPreferences getInstance() {
            return AppPreferences.getInstance();
        }
    }
}
