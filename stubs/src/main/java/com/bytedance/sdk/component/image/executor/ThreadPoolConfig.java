// Stand-in for Pangle's image loader com.bytedance.sdk.component.image.executor.ThreadPoolConfig: the unit of the pools' keep-alive times.
package com.bytedance.sdk.component.image.executor;

import java.util.concurrent.TimeUnit;

public class ThreadPoolConfig {

    public static final TimeUnit KEEP_ALIVE_UNIT = TimeUnit.SECONDS;
}
