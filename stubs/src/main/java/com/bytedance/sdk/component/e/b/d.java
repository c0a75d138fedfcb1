// Stand-in for the Pangle SDK's POST request com.bytedance.sdk.component.e.b.d: sends its body to its URL
// with its headers (a header without a name cannot be sent and is left out) and tells the callback.
package com.bytedance.sdk.component.e.b;

import com.bytedance.sdk.component.e.a;
import com.bytedance.sdk.component.e.b_2;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class d extends c {

    private String body = "";

    /** Sets the body. */
    public void e(String body) {
        this.body = body;
    }

    /** Sends the request on the calling thread and tells the callback how it ended. */
    public void c(a.c callback) {
        b_2 response = new b_2();
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(b_3).openConnection();
            try {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                for (Map.Entry<String, String> header : b.entrySet()) {
                    if (header.getKey() != null && !header.getKey().isEmpty()) {
                        connection.setRequestProperty(header.getKey(), header.getValue());
                    }
                }
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
                int code = connection.getResponseCode();
                response.a_5 = code >= 200 && code < 300;
                try (InputStream in = response.a_5 ? connection.getInputStream() : connection.getErrorStream()) {
                    response.b = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
                response.a_8 = new HashMap<>();
                for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
                    if (header.getKey() != null) {
                        response.a_8.put(header.getKey(), header.getValue().get(0));
                    }
                }
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            callback.a(this, e);
            return;
        }
        callback.a(this, response);
    }
}
