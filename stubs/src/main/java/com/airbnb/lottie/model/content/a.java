// Stand-in for the SDK's hidden-string decoder com.airbnb.lottie.model.content.a.g, which only wears Lottie's package
// (Pangle internals no registry serves; Lottie has no such class).
// It does not decode: the SDK's keys and labels stay hidden, every call answers an empty string.
package com.airbnb.lottie.model.content;

public class a {

    public static String g(String hidden) {
        return "";
    }
}
