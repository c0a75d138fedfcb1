// Stand-in for Pangle's image loader com.bytedance.sdk.component.image.ImageResponse: what a request answers with (the loader's ImageResult).
package com.bytedance.sdk.component.image;

public interface ImageResponse {
}
