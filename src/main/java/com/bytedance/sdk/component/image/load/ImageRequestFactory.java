/*
 * Turns a URL into an ImageTaskBuilder that holds the current ImageManager; loadInto or loadWith
 * on that builder then starts the task, which reports error 1005 if the manager was null.
 */
package com.bytedance.sdk.component.image.load;

import com.bytedance.sdk.component.image.Request;
import com.bytedance.sdk.component.image.RequestFactory;

/**
 图片请求工厂类
 用于创建请求
 */
public class ImageRequestFactory implements RequestFactory {

    /**
     配置
     这里为公共配置
     */
    public volatile ImageManager config;

    @Override
    public Request newRequest(final String url) {
        ImageTask.ImageTaskBuilder builder = new ImageTask.ImageTaskBuilder(config);
        builder.url = url;
        return builder;
    }
}
