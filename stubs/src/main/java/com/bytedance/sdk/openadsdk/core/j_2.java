// Stand-in for the Pangle SDK's version helper com.bytedance.sdk.openadsdk.core.j_2 (SDK internals no
// registry serves): the Android release and the app's version name.
package com.bytedance.sdk.openadsdk.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public class j_2 {

    public static String a() {
        return Build.VERSION.RELEASE;
    }

    public static String c(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
