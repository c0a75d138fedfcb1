// Stand-in for an R8-made string helper that shrinking put in AppCompat's package (AppCompat has no
// such class): a.a(prefix, text) joins its two strings.
package androidx.appcompat.view;

public final class a {
    private a() {
    }

    public static String a(String prefix, String text) {
        return prefix + text;
    }
}
