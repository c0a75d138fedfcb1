// Stand-in for Pangle's image loader com.bytedance.sdk.component.image.ThreadMode: the thread results are called back on.
package com.bytedance.sdk.component.image;

public enum ThreadMode {
    MAIN
}
