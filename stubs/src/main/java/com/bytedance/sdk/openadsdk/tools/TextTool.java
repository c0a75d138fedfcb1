// Stand-in for the Pangle SDK's hidden-string decoder com.bytedance.sdk.openadsdk.tools.TextTool (SDK internals no registry serves).
// It does not decode: the SDK's keys and labels stay hidden, every call answers an empty string.
package com.bytedance.sdk.openadsdk.tools;

public class TextTool {

    public static String decode(String hidden) {
        return "";
    }
}
