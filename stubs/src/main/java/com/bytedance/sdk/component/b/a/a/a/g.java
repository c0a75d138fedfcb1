// Stand-in for the SDK's hidden-string decoder com.bytedance.sdk.component.b.a.a.a.g.l (Pangle internals no registry serves).
// It does not decode: the SDK's keys and labels stay hidden, every call answers an empty string.
package com.bytedance.sdk.component.b.a.a.a;

public class g {

    public static String l(String hidden) {
        return "";
    }
}
