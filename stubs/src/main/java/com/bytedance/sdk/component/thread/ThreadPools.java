// Stand-in for the Pangle SDK's com.bytedance.sdk.component.thread.ThreadPools (SDK internals no registry
// serves): the SDK's shared background executor.
package com.bytedance.sdk.component.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPools {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public static ExecutorService getExecutor() {
        return EXECUTOR;
    }
}
