// Stand-in for the step of Pangle's image loader that fetches and decodes (com.bytedance.sdk.component.
// image.task): the bytes come from the disk cache of the request's directory, or else from the local
// file or the http(s) URL (then kept on disk); the bitmap goes to the memory cache and to every
// request waiting on the key.
package com.bytedance.sdk.component.image.task;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.bytedance.sdk.component.image.ImageFactory;
import com.bytedance.sdk.component.image.Loadable;
import com.bytedance.sdk.component.image.MemoryCache;
import com.bytedance.sdk.component.image.source.ImageSource;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FetchTask extends LoadTask {

    @Override
    public String getKey() {
        return "fetch";
    }

    @Override
    public void execute(Loadable request) throws Exception {
        String url = field(request, "url");
        String key = field(request, "key");
        ImageFactory disk = cacheOf(request, "getRequestFactory");
        byte[] data = disk.get(key);
        ImageSource source = ImageSource.DISK;
        int status = 200;
        if (data == null) {
            if (url.startsWith("http://") || url.startsWith("https://")) {
                source = ImageSource.NETWORK;
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                try {
                    status = connection.getResponseCode();
                    if (status != HttpURLConnection.HTTP_OK) {
                        throw new IOException("HTTP " + status + " for " + url);
                    }
                    try (InputStream in = connection.getInputStream()) {
                        data = in.readAllBytes();
                    }
                } finally {
                    connection.disconnect();
                }
            } else {
                source = ImageSource.FILE;
                data = Files.readAllBytes(Paths.get(url.startsWith("file:") ? Uri.parse(url).getPath() : url));
            }
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = field(request, "bitmapConfig");
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
        if (bitmap == null) {
            throw new IOException("not an image: " + url);
        }
        if (source != ImageSource.DISK) {
            disk.put(key, data);
        }
        ((MemoryCache) cacheOf(request, "getMemoryCache")).put(request.cacheKey(), bitmap);
        Map<String, List<Loadable>> pending = pending(request);
        List<Loadable> callers;
        synchronized (pending) {
            callers = pending.remove(request.cacheKey());
        }
        if (callers != null) {
            synchronized (callers) {
                callers = new ArrayList<>(callers);
            }
            deliver(request, bitmap, source, status, callers);
        }
    }
}
