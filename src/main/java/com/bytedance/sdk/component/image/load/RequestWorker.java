/*
 * Runs one ImageTask's steps in order on an executor thread. It polls the task queue until the
 * queue is empty and wraps each step in the task's onStart and onEnd lifecycle calls.
 */
package com.bytedance.sdk.component.image.load;

import com.bytedance.sdk.component.image.ImageLifecycleListener;
import com.bytedance.sdk.component.image.task.LoadTask;

public class RequestWorker implements Runnable {

    /**
     具体的图片请求任务
     */
    public final ImageTask task;

    public RequestWorker(ImageTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        try {
            while (true) {
                LoadTask step = task.queue.poll();
                if (step != null) {
                    ImageLifecycleListener callback = task.callback;
                    if (callback != null) {
                        callback.onStart(step.getKey(), task);
                    }
                    step.execute(task);
                    // Read again after execute, so a listener set or cleared during the step
                    // decides whether onEnd is called.
                    callback = task.callback;
                    if (callback != null) {
                        callback.onEnd(step.getKey(), task);
                    }
                } else {
                    break;
                }
            }
        } catch (Throwable t) {
            // Any throw stops the loop; notifyError reports code 2000 and empties the queue, and
            // onEnd gets the key exception instead of the step's key.
            ImageTask.notifyError(task, 2000, t.getMessage(), t);
            ImageLifecycleListener callback = task.callback;
            if (callback != null)
                callback.onEnd("exception", task);
        }
    }
}
