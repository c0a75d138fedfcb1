/*
 * Represents one image load, from building to delivery. ImageTaskBuilder collects the options, and
 * the constructor copies them, wraps the callback in DispatchingListener and seeds queue with a
 * StartTask. start then submits a RequestWorker, which drains queue on the manager's executor.
 * Results reach the ImageView and the caller through DispatchingListener, which posts to the main
 * thread. Failures go through notifyError, which tells every task waiting on the same cacheKey()
 * and empties queue so the worker stops.
 */
package com.bytedance.sdk.component.image.load;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bytedance.sdk.component.image.DecodeMode;
import com.bytedance.sdk.component.image.ImageCallback;
import com.bytedance.sdk.component.image.ImageLifecycleListener;
import com.bytedance.sdk.component.image.ImageResponse;
import com.bytedance.sdk.component.image.Loadable;
import com.bytedance.sdk.component.image.Request;
import com.bytedance.sdk.component.image.ThreadMode;
import com.bytedance.sdk.component.image.load.cache.CacheConfig;
import com.bytedance.sdk.component.image.source.ImageSource;
import com.bytedance.sdk.component.image.task.LoadTask;
import com.bytedance.sdk.component.image.task.StartTask;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;

public class ImageTask implements Loadable {

    /**
     图片下载原始地址
     */
    public String url;
    /**
     设置到ImageView tag上的key
     */
    public String key;
    /**
     图片请求后结果回调
     */
    public ImageCallback listener;
    /**
     任务执行的生命周期回调
     */
    public ImageLifecycleListener callback;
    public int width;
    public int height;
    /**
     Bitmap的像素格式
     */
    public Bitmap.Config bitmapConfig;
    /**
     图片的缩放策略
     */
    public ImageView.ScaleType scaleType;
    /**
     缓存配置
     */
    public CacheConfig diskCache;
    /**
     解码模式，RAW时不直接设置到ImageView
     */
    public DecodeMode cacheStrategy;
    /**
     绑定的ImageView
     */
    public WeakReference<ImageView> imageViewRef;
    /**
     主线程Handler
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     任务列表
     */
    public Queue<LoadTask> queue = new LinkedBlockingQueue<>();
    /**
     请求后结果的回调线程
     */
    public ThreadMode callbackThread;
    /**
     请求设置的key
     */
    public String tag;
    /**
     无动画效果
     */
    public boolean noAnimation;
    /**
     是否使用缓存
     */
    public boolean useCache = true;

    public ImageSource loader;

    public int counter;

    public ErrorInfo error;
    /**
     * Set by start from executor.submit; it stays null if the manager was missing or the
     * submission failed.
     */
    public Future<?> future;
    public ImageManager manager;

    ImageTask(ImageTaskBuilder builder) {
        this.url = builder.url;
        // Because the callback is wrapped even when the builder had none, listener is not null
        // after construction; a missing callback is caught by the delegate check inside the
        // wrapper.
        this.listener = new DispatchingListener(builder.listener);
        // A reference is made even for a null view, and then get() simply returns null; the weak
        // reference lets a discarded view be collected while the load runs.
        this.imageViewRef = new WeakReference<>(builder.imageView);
        if (builder.scaleType != null) {
            this.scaleType = builder.scaleType;
        }
        if (builder.bitmapConfig != null) {
            this.bitmapConfig = builder.bitmapConfig;
        }
        this.width = builder.width;
        this.height = builder.height;
        // With no strategy the mode is AUTO, so only an explicit RAW keeps the bitmap off the
        // view.
        if (builder.strategy==null){
            this.cacheStrategy = DecodeMode.AUTO;
        }else {
            this.cacheStrategy = builder.strategy;
        }
        // Fixed to MAIN here, so DispatchingListener posts every callback to the main looper.
        this.callbackThread = ThreadMode.MAIN;
        this.callback = builder.callback;
        // A custom cacheDir gets its own CacheConfig; otherwise the task takes whatever DEFAULT is
        // current at construction time, as set by ImageManager's constructor.
        if (!TextUtils.isEmpty(builder.cacheDir)) {
            this.diskCache = CacheConfig.fromDirectory(new File(builder.cacheDir));
        } else {
            this.diskCache = CacheConfig.DEFAULT;
        }
        // Without a key, key stays null and no tag is set, so onSuccess finds no match and does
        // not set the bitmap.
        if (!TextUtils.isEmpty(builder.key)) {
            setKey(builder.key);
            this.tag = builder.key;
        }
        this.noAnimation = builder.noAnimation;
        this.manager = builder.manager;
        // Each new task holds exactly one step; RequestWorker polls steps from this queue until it
        // is empty.
        this.queue.add(new StartTask());
    }

    public static void notifyError(ImageTask image, int code, String message, Throwable cause) {
        image.error = new ErrorInfo(code, message, cause);
        // Tasks waiting for the same image share this key: when a list exists, every task in it
        // gets the error and the entry is removed; otherwise only this task hears it.
        String key = image.cacheKey();

        Map<String, List<ImageTask>> pendingTasks = image.manager.pendingTasks;
        List<ImageTask> images = pendingTasks.get(key);
        if (images == null) {
            if (image.listener != null) {
                image.listener.onError(code, message, cause);
            }
        } else {
            synchronized (images) {
                for (ImageTask t : images) {
                    if (t.listener != null) {
                        t.listener.onError(code, message, cause);
                    }
                }
                images.clear();
                pendingTasks.remove(key);
            }
        }
        // Emptying the queue makes RequestWorker's next poll return null, so no further steps run
        // after a failure.
        image.queue.clear();
    }

    /**
     * Reports problems through the listener instead of throwing: a missing manager gives 1005 and
     * a failed submit gives 2000 with the exception, and the task is returned either way.
     */
    public static Loadable start(ImageTask task) {
        try {
            ImageManager config = task.manager;
            if (config == null) {
                if (task.listener != null) {
                    task.listener.onError(1005, "not init !", null);
                }
                return task;
            }
            ExecutorService executor = config.getExecutor();
            if (executor != null)
                task.future = executor.submit(new RequestWorker(task));
        } catch (Exception e) {
            String message = e.getMessage();
            if (task.listener != null) {
                task.listener.onError(2000, message, e);
            }
        }
        return task;
    }

    /**
     设置key
     这里考虑到 每一个view 只能显示一张图片
     因此我们需要在view上设置tag
     */
    public void setKey(String key) {
        // onSuccess reads back the same tag id; a later task on the same view overwrites it, so an
        // earlier task that finishes afterwards sees a different key and leaves the view alone.
        if (this.imageViewRef != null && this.imageViewRef.get() != null) {
            this.imageViewRef.get().setTag(1094453505, key);
        }
        this.key = key;
    }

    /**
     key与解码模式组合成的缓存key
     */
    public String cacheKey() {
        // Concatenation appends the strategy's string form, and a null key adds the text null; the
        // same key under AUTO and under RAW gives two different cache keys.
        return key + cacheStrategy;
    }

    /**
     * Collects options through public fields; loadInto and loadWith each build and start a new
     * ImageTask, so one builder can start several tasks.
     */
    public static class ImageTaskBuilder implements Request {

        public ImageManager manager;
        public String key;
        public ImageCallback listener;
        public String url;
        public int width;
        public int height;
        public Bitmap.Config bitmapConfig;
        public DecodeMode strategy;
        public ImageView.ScaleType scaleType;
        public boolean noAnimation;
        public ImageView imageView;
        public String cacheDir;
        public ImageLifecycleListener callback;

        public ImageTaskBuilder(ImageManager config) {
            this.manager = config;
        }

        @Override
        public Loadable loadInto(ImageView imageView) {
            this.imageView = imageView;
            // The view must be set before the task is built, because the constructor copies it
            // into imageViewRef.
            return start(new ImageTask(this));
        }

        @Override
        public Loadable loadWith(ImageCallback cb) {
            this.listener = cb;
            ImageTask task = new ImageTask(this);
            return start(task);
        }

    }

    /**
     将异步消息分发到主线程
     */
    public class DispatchingListener implements ImageCallback {

        public ImageCallback delegate;

        public DispatchingListener(ImageCallback loadCallback) {
            this.delegate = loadCallback;
        }

        @Override
        public void onError(final int code, final String msg, final Throwable throwable) {
            // Reads callbackThread from the enclosing task; with MAIN the call is posted to
            // mainHandler, so the caller's callback runs on the UI thread.
            if (callbackThread == ThreadMode.MAIN) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (delegate != null) {
                            delegate.onError(code, msg, throwable);
                        }
                    }
                });
            } else {
                if (delegate != null) {
                    delegate.onError(code, msg, throwable);
                }
            }
        }

        @Override
        public void onSuccess(final ImageResponse response) {
            // response must be an ImageResult, since it is cast without a check; the bitmap is set
            // only for a non-RAW mode, a live view, a view tag still equal to this task's key, and
            // Bitmap data.
            final ImageView imageView = imageViewRef.get();
            if (imageView != null && cacheStrategy != DecodeMode.RAW) {
                Object tag = imageView.getTag(1094453505);
                boolean isSame = tag != null && tag.equals(key);
                if (isSame) {
                    Object data = ((ImageResult) response).data;
                    if (data instanceof Bitmap) {
                        final Bitmap bitmap = (Bitmap) data;
                        // This post and the one below go to the same main handler, so the view
                        // shows the bitmap before the caller's onSuccess runs.
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                imageView.setImageBitmap(bitmap);
                            }
                        });
                    }
                }
            }
            if (callbackThread == ThreadMode.MAIN) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (delegate != null) {
                            delegate.onSuccess(response);
                        }
                    }
                });
            } else {
                if (delegate != null) {
                    delegate.onSuccess(response);
                }
            }
        }


    }
}
