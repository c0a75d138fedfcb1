/*
 * Carries one load outcome; DispatchingListener.onSuccess casts the response to this type and sets
 * the view only when data is a Bitmap.
 */
package com.bytedance.sdk.component.image.load;

import com.bytedance.sdk.component.image.ImageResponse;
import com.bytedance.sdk.component.image.source.ImageSource;

import java.util.Map;

public class ImageResult<T> implements ImageResponse {

    public String key;
    public int status;
    /**
     返回的header
     */
    public Map<String, String> headers;

    /**
     来源
     */
    public ImageSource source;

    public T data;
    public boolean fromCache;

}
