// Stand-in for the Pangle SDK's network holder com.bytedance.sdk.openadsdk.i.d (SDK internals no
// registry serves): one instance holding one network client.
package com.bytedance.sdk.openadsdk.i;

import com.bytedance.sdk.component.e.a;

public class d {

    private static final d INSTANCE = new d();
    private final a client = new a();

    public static d a() {
        return INSTANCE;
    }

    public a b() {
        return client;
    }
}
