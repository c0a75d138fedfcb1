/*
 * Drives the image loader end to end against a local HTTP server and a PNG file written to app
 * storage. One 3x2 PNG is encoded once; /ok.png serves it, and /gone.png holds its reply on a
 * latch and then answers 404. The test runs in a fixed order. A load before any ImageManager is
 * set must fail. Loads through a manager then go through the network, the memory cache and the
 * file path. Finally, two loads of the held URL must both get the same error.
 */
package com.bytedance.sdk.component.image.load;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.bytedance.sdk.component.image.ImageCallback;
import com.bytedance.sdk.component.image.ImageResponse;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageLoaderTest {

    /**
     * The callback and the assertions share this list; it is trimmed or cleared between phases so
     * each phase reads its results from index 0.
     */
    private final List<Object> results = new CopyOnWriteArrayList<>();
    private final ImageCallback callback = new ImageCallback() {
        @Override
        public void onError(int code, String message, Throwable cause) {
            // Both callbacks assert they run on the main looper, which the wait helpers idle on
            // every poll.
            assertTrue(Looper.getMainLooper().isCurrentThread());
            results.add(code + " " + message);
        }

        @Override
        public void onSuccess(ImageResponse response) {
            assertTrue(Looper.getMainLooper().isCurrentThread());
            results.add(response);
        }
    };

    @Test
    public void loadsFilesAndServedUrlsThroughTheCachesAndFailsEveryWaiter() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        File local = new File(context.getFilesDir(), "local.png");
        Files.write(local.toPath(), png.toByteArray());
        CountDownLatch gate = new CountDownLatch(1);
        // Port 0 lets the system pick a free port; the cached pool keeps /ok.png answering while a
        // /gone.png handler is parked on the latch.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/ok.png", exchange -> {
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        server.createContext("/gone.png", exchange -> {
            try {
                gate.await();
            } catch (InterruptedException ignored) {
            }
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        try {
            ImageRequestFactory factory = new ImageRequestFactory();
            factory.newRequest(base + "/ok.png").loadWith(callback);
            awaitResults(1);
            // With no manager set on the factory yet, the request reports this error instead of
            // loading.
            assertEquals("1005 not init !", results.remove(0));

            LoaderConfig.ConfigBuilder builder = new LoaderConfig.ConfigBuilder();
            builder.executor = Executors.newFixedThreadPool(2);
            factory.config = new ImageManager(context, builder.build());
            final ImageView view = new ImageView(context);
            factory.newRequest(base + "/ok.png").loadInto(view);
            await(() -> view.getDrawable() != null);
            assertEquals(3, ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth());

            // Same URL as the view load: the result comes back marked fromCache, while the local
            // path below is decoded from the file.
            factory.newRequest(base + "/ok.png").loadWith(callback);
            awaitResults(1);
            factory.newRequest(local.getPath()).loadWith(callback);
            awaitResults(2);
            ImageResult<?> fromMemory = (ImageResult<?>) results.get(0);
            ImageResult<?> fromFile = (ImageResult<?>) results.get(1);
            assertTrue(fromMemory.fromCache);
            assertEquals(2, ((Bitmap) fromFile.data).getHeight());

            results.clear();
            String gone = base + "/gone.png";
            factory.newRequest(gone).loadWith(callback);
            factory.newRequest(gone).loadWith(callback);
            // The server holds the reply, so both requests must be listed as waiters under the URL
            // plus "AUTO" before the 404 is released.
            await(() -> factory.config.pendingTasks.containsKey(gone + "AUTO")
                    && factory.config.pendingTasks.get(gone + "AUTO").size() == 2);
            gate.countDown();
            awaitResults(2);
            assertTrue(results.get(0).toString().startsWith("2000 "));
            // The single 404 reaches both waiters as the same error text.
            assertEquals(results.get(0), results.get(1));
        } finally {
            server.stop(0);
        }
    }

    private void awaitResults(int count) throws InterruptedException {
        await(() -> results.size() >= count);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Polls up to 500 times, 10 ms apart (about five seconds of sleep), idling the main looper
        // each time so posted callbacks run; the final assert fails the test on timeout.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
