// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.AppIdentity (SDK internals no registry
// serves): the publisher's app id the SDK was started with (h_2), null before.
package com.bytedance.sdk.openadsdk.core;

import android.content.Context;

public class AppIdentity {

    public static String getId(Context context) {
        return h_2.d().i();
    }
}
