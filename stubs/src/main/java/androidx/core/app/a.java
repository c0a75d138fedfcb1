// Stand-in for an R8-made helper (androidx.core.app.a, not part of androidx.core): stores one
// boolean in the given preferences.
package androidx.core.app;

import android.content.SharedPreferences;

public final class a {
    public static void a(SharedPreferences prefs, String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }
}
