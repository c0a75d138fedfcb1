// Stand-in for the Pangle SDK's advertising-id holder com.com.bytedance.overseas.sdk.b.a (SDK internals
// no registry serves): without Play services' id, one random id for the process.
package com.com.bytedance.overseas.sdk.b;

import java.util.UUID;

public class a {

    private static final a INSTANCE = new a();
    private final String id = UUID.randomUUID().toString();

    public static a a() {
        return INSTANCE;
    }

    public String c() {
        return id;
    }
}
