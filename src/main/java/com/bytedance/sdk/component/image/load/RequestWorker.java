package com.bytedance.sdk.component.image.load;

import com.bytedance.sdk.component.image.ImageLifecycleListener;
import com.bytedance.sdk.component.image.task.LoadTask;

import java.util.Objects;

public class RequestWorker implements Runnable {

    /**
     具体的图片请求任务
     */
    public final ImageTask r;

    public RequestWorker(ImageTask r) {
        this.r = r;
    }

    @Override
    public void run() {
        try {
            while (true) {
                Objects.requireNonNull(r);
                LoadTask task = r.queue.poll();
                if (task != null) {
                    ImageLifecycleListener callback = r.callback;
                    if (callback != null) {
                        callback.onStart(task.getKey(), r);
                    }
                    task.execute(r);
                    callback = r.callback;
                    if (callback != null) {
                        callback.onEnd(task.getKey(), r);
                    }
                } else {
                    break;
                }
            }
        } catch (Throwable t) {
            ImageTask.notifyError(r, 2000, t.getMessage(), t);
            ImageLifecycleListener callback = r.callback;
            if (callback != null)
                callback.onEnd("exception", r);
        }
    }
}
