// Stand-in for the Pangle SDK's digest helper com.bykv.vk.openvk.component.video.api.f.b (SDK internals
// no registry serves): the same MD5 hex digest as com.bytedance.sdk.component.utils.d.b.
package com.bykv.vk.openvk.component.video.api.f;

public class b {

    public static String a(String text) {
        return com.bytedance.sdk.component.utils.d.b(text);
    }
}
