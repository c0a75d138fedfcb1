// Stand-in for Pangle's image loader com.bytedance.sdk.component.image.load.ImageEngine: a pluggable engine; the loader's callers plug none.
package com.bytedance.sdk.component.image.load;

public interface ImageEngine {
}
