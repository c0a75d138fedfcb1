// Stand-in for the Pangle SDK's network client com.bytedance.sdk.component.e.a (SDK internals no
// registry serves): it makes POST requests, and its nested c is told how a request ended.
package com.bytedance.sdk.component.e;

import com.bytedance.sdk.component.e.b.d;

import java.io.IOException;

public class a {

    /** A new POST request. */
    public d b() {
        return new d();
    }

    /** Told how a request ended: with the server's response, or with the failure to get one. */
    public interface c {

        void a(com.bytedance.sdk.component.e.b.c request, b_2 response);

        void a(com.bytedance.sdk.component.e.b.c request, IOException e);
    }
}
