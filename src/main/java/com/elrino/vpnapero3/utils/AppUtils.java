package com.elrino.vpnapero3.utils;

import android.app.Activity;
import android.content.Context;

import com.ads.control.admob.AppOpenManager;

import com.elrino.vpnapero3.model.Server;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The server the user has (picked on the servers screen or drawn at random from the list), the
 * saved free server list, and the app-open ad's pauses around dialogs and other apps.
 */
public final class AppUtils {
    public static Server currentServer;

    public static Server getCurrentServer() {
        return currentServer;
    }

    public static void setCurrentServer(Server server) {
        currentServer = server;
    }

    /** The server picked on the servers screen (App.currentServer), else the random pick. */
    public static Server getSelectedServer() {
        Server picked = com.elrino.vpnapero3.App.currentServer.getValue();
        return picked != null ? picked : currentServer;
    }

    public static void setSelectedServer(Server server) {
        currentServer = server;
    }

    /** The free servers saved by the splash (list_server_free), as a new list. */
    public static ArrayList<Server> getServers() {
        String json = AppPreferences.getInstance().prefs.getString("list_server_free", "");
        if (json == null || json.isEmpty()) return new ArrayList<>();
        return new Gson().fromJson(json, new TypeToken<ArrayList<Server>>() {}.getType());
    }

    /** While a dialog of the app is up, coming back to the app shows no app-open ad. */
    public static void onDialogShown(Context context) {
        AppOpenManager.getInstance().showOnResume = false;
    }

    public static void onDialogDismissed(Context context) {
        AppOpenManager.getInstance().showOnResume = true;
    }

    public static void beforeRateDialog(Activity activity) {
        onDialogShown(activity);
    }

    public static void afterRateDialog(Activity activity) {
        onDialogDismissed(activity);
    }

    /** The user is sent to another app: the return from it shows no app-open ad. */
    public static void prepareLeavingApp(Context context) {
        AppOpenManager.getInstance().skipNextAd = true;
    }

    /** Back on a screen of the app: app-open ads may show again when the app is resumed. */
    public static void showAdsIfNeeded(Context context) {
        AppOpenManager.getInstance().showOnResume = true;
    }

    /** The Gson type of one server (server_chooser). */
    public static class ServerTypeToken extends TypeToken<Server> {
    }
}
