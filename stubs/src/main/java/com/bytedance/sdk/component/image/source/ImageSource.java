// Stand-in for Pangle's image loader com.bytedance.sdk.component.image.source.ImageSource: where a result came from.
package com.bytedance.sdk.component.image.source;

public enum ImageSource {
    MEMORY, DISK, FILE, NETWORK
}
