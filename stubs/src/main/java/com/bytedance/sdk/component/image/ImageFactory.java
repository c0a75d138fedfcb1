// Stand-in for Pangle's image loader com.bytedance.sdk.component.image.ImageFactory: the per-directory store of downloaded image bytes (the disk cache).
package com.bytedance.sdk.component.image;

import java.io.IOException;

public interface ImageFactory {

    /** The stored bytes of the key, or null. */
    byte[] get(String key);

    void put(String key, byte[] data) throws IOException;
}
