/*
 * Checks that the stats reporter posts a report to a local server, passes the server's JSON answer
 * to its listener, and then makes the no-argument call. It also checks that a repeat send does not
 * post again every time. The server records each request body and always answers an interval of
 * 600. Before reporting, the test points the API base property at the server, initialises m with
 * the application, and sets a token on h_2.d().
 */
package com.bytedance.sdk.openadsdk.core.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bytedance.sdk.openadsdk.core.h_2;
import com.bytedance.sdk.openadsdk.core.m;
import com.bytedance.sdk.openadsdk.multipro.b_2;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StatsReporterTest {

    /**
     * The listener writes here and the wait helper polls it; "none" marks the no-argument
     * callback.
     */
    private final List<String> heard = new CopyOnWriteArrayList<>();

    @Test
    public void reportsAtMostOnceInTenMinutesUnlessPollingAndHearsTheResetCode() throws Exception {
        byte[] answer = "{\"interval\":600}".getBytes(StandardCharsets.UTF_8);
        List<String> bodies = new CopyOnWriteArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            bodies.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        // This is cleared in finally so later tests do not reach this stopped server.
        System.setProperty("pangle.api.base", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        try {
            m.a(RuntimeEnvironment.getApplication());
            b_2.a(true);
            h_2.d().token = "token";
            StatsReporter reporter = StatsReporter.getInstance(new b() {
                @Override
                public void a() {
                    heard.add("none");
                }

                @Override
                public void a(JSONObject json) {
                    heard.add(json.toString());
                }
            });

            reporter.sendReport(false);
            await(2);
            // Order matters: the parsed answer reaches the listener before the no-argument call.
            assertEquals("[{\"interval\":600}, none]", heard.toString());
            assertTrue(StatsReporter.isReportDone());
            assertTrue(new JSONObject(bodies.get(0)).has("message"));

            reporter.sendReport(false);
            reporter.sendReport(true);
            await(4);
            // The listener hears two more notifications, but the server receives only one more
            // request.
            assertEquals(2, bodies.size());
        } finally {
            server.stop(0);
            System.clearProperty("pangle.api.base");
        }
    }

    private void await(int count) throws InterruptedException {
        // Up to 500 polls 10 ms apart, idling the main looper so posted callbacks run; the exact
        // equality also fails on extra notifications.
        for (int i = 0; i < 500 && heard.size() < count; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(count, heard.size());
    }
}
