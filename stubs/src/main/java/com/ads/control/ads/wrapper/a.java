// Stand-in for the ad library's native ad wrapper under the R8 name the decompiled code gives it
// (com.ads.control.ads.wrapper.a): a NativeAdWrapper, as k.f and b.g take it.
package com.ads.control.ads.wrapper;

public class a extends NativeAdWrapper {

    protected a() {
    }
}
