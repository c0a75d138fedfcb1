// Stand-in for Pangle's image loader com.bytedance.sdk.component.image.ImageCallback: the result of a request.
package com.bytedance.sdk.component.image;

public interface ImageCallback {

    void onError(int code, String message, Throwable cause);

    void onSuccess(ImageResponse response);
}
