// Stand-in for the Pangle SDK's response com.bytedance.sdk.component.e.b_2: success, body and headers.
package com.bytedance.sdk.component.e;

import java.util.Map;

public class b_2 {

    /** Whether the server answered 2xx. */
    public boolean a_5;
    /** The body. */
    public String b;
    /** The headers, the first value of each. */
    public Map<String, String> a_8;
}
