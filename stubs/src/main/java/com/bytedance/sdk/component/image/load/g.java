// Stand-in for the SDK's hidden-string decoder com.bytedance.sdk.component.image.load.g.e (Pangle internals no registry serves).
// It does not decode: the SDK's keys and labels stay hidden, every call answers an empty string.
package com.bytedance.sdk.component.image.load;

public class g {

    public static String e(String hidden) {
        return "";
    }
}
