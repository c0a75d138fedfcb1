// Stand-in for Pangle's image loader com.bytedance.sdk.component.image.Loadable: a started request (the loader's ImageTask), with the two methods the tasks call on it.
package com.bytedance.sdk.component.image;

public interface Loadable {

    /** The key that the results are cached and the pending requests grouped under. */
    String cacheKey();

    void setKey(String key);
}
