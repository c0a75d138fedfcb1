// Stand-in for the Pangle SDK's URL helper com.bytedance.sdk.openadsdk.c.d (SDK internals no registry
// serves): gives the URL a request is sent to. The SDK's own additions to it are not known here, so
// the URL is used as given.
package com.bytedance.sdk.openadsdk.c;

import com.bytedance.sdk.component.e.b.c;

public class d {

    public static String a(c request, String url) {
        return url;
    }
}
