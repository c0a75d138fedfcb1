// Stand-in for Pangle's image loader com.bytedance.sdk.component.image.Request: a request being built, started into an ImageView or a callback.
package com.bytedance.sdk.component.image;

import android.widget.ImageView;

public interface Request {

    Loadable loadInto(ImageView imageView);

    Loadable loadWith(ImageCallback callback);
}
