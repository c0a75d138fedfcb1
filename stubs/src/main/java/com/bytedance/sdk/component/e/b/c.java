// Stand-in for the Pangle SDK's request com.bytedance.sdk.component.e.b.c: a URL and its headers.
package com.bytedance.sdk.component.e.b;

import java.util.LinkedHashMap;
import java.util.Map;

public class c {

    /** The URL. */
    public String b_3;
    /** The request headers. */
    public final Map<String, String> b = new LinkedHashMap<>();
}
