// Stand-in for the SDK's hidden-string decoder com.bytedance.sdk.component.e.c.c.a (Pangle internals no registry serves).
// It does not decode: the SDK's keys and labels stay hidden, every call answers an empty string.
package com.bytedance.sdk.component.e.c;

public class c {

    public static String a(String hidden) {
        return "";
    }
}
