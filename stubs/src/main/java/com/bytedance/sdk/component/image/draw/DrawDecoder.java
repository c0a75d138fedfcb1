// Stand-in for the Pangle SDK's hidden-string decoder com.bytedance.sdk.component.image.draw.DrawDecoder (SDK internals no registry serves).
// It does not decode: the SDK's keys and labels stay hidden, every call answers an empty string.
package com.bytedance.sdk.component.image.draw;

public class DrawDecoder {

    public static String decode(String hidden) {
        return "";
    }
}
