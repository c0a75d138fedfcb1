// Stand-in for Pangle's image loader com.bytedance.sdk.component.image.ImageLifecycleListener: told when each task of a request starts and ends.
package com.bytedance.sdk.component.image;

public interface ImageLifecycleListener {

    void onStart(String taskKey, Loadable request);

    void onEnd(String taskKey, Loadable request);
}
