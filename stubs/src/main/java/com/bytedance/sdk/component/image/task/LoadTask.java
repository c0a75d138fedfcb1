// Stand-in for Pangle's image loader com.bytedance.sdk.component.image.task.LoadTask (SDK internals no
// registry serves): one step of a request, run in turn from the request's queue by its RequestWorker.
// A step that throws fails the request for every caller waiting on its key. The request (the app's
// ImageTask) and its manager are compiled after this module, so their public fields and methods are
// reached by name.
package com.bytedance.sdk.component.image.task;

import com.bytedance.sdk.component.image.ImageCallback;
import com.bytedance.sdk.component.image.ImageResponse;
import com.bytedance.sdk.component.image.Loadable;
import com.bytedance.sdk.component.image.source.ImageSource;
import com.bytedance.sdk.component.image.load.cache.CacheConfig;

import java.util.List;
import java.util.Map;
import java.util.Queue;

public abstract class LoadTask {

    public abstract String getKey();

    public abstract void execute(Loadable request) throws Exception;

    @SuppressWarnings("unchecked")
    static <T> T field(Object owner, String name) throws ReflectiveOperationException {
        return (T) owner.getClass().getField(name).get(owner);
    }

    /** Calls one of the request's manager's per-directory getters (getMemoryCache, getRequestFactory). */
    @SuppressWarnings("unchecked")
    static <T> T cacheOf(Loadable request, String getter) throws ReflectiveOperationException {
        Object manager = field(request, "manager");
        return (T) manager.getClass().getMethod(getter, CacheConfig.class)
                .invoke(manager, (CacheConfig) field(request, "diskCache"));
    }

    static Map<String, List<Loadable>> pending(Loadable request) throws ReflectiveOperationException {
        return field(field(request, "manager"), "pendingTasks");
    }

    static void next(Loadable request, LoadTask task) throws ReflectiveOperationException {
        Queue<LoadTask> queue = field(request, "queue");
        queue.add(task);
    }

    /** Hands the data to the callers: to the waiting requests of the key, or to the request alone. */
    static void deliver(Loadable request, Object data, ImageSource source, int status, List<Loadable> callers)
            throws ReflectiveOperationException {
        Class<?> type = request.getClass().getClassLoader()
                .loadClass("com.bytedance.sdk.component.image.load.ImageResult");
        Object result = type.getConstructor().newInstance();
        type.getField("key").set(result, field(request, "key"));
        type.getField("status").setInt(result, status);
        type.getField("source").set(result, source);
        type.getField("data").set(result, data);
        type.getField("fromCache").setBoolean(result, source == ImageSource.MEMORY || source == ImageSource.DISK);
        for (Loadable caller : callers) {
            ImageCallback callback = field(caller, "listener");
            if (callback != null) {
                callback.onSuccess((ImageResponse) result);
            }
        }
    }
}
