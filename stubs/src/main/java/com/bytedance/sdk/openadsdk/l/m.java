// Stand-in for the Pangle SDK's network check com.bytedance.sdk.openadsdk.l.m (SDK internals no registry
// serves): whether the device has a connected network.
package com.bytedance.sdk.openadsdk.l;

import android.content.Context;
import android.net.NetworkInfo;

public class m {

    public static boolean b(Context context) {
        NetworkInfo info = x.activeNetwork(context);
        return info != null && info.isConnected();
    }
}
