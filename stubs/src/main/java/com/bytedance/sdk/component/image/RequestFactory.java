// Stand-in for Pangle's image loader com.bytedance.sdk.component.image.RequestFactory: makes a request for a URL.
package com.bytedance.sdk.component.image;

public interface RequestFactory {

    Request newRequest(String url);
}
