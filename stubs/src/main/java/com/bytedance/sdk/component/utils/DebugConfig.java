// Stand-in for the Pangle SDK's com.bytedance.sdk.component.utils.DebugConfig (SDK internals no registry
// serves): whether the SDK logs for debugging (off).
package com.bytedance.sdk.component.utils;

public class DebugConfig {

    public static volatile boolean enabled;
}
