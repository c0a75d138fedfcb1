// Stand-in for the app's outside hosts: the VPN Gate server list (www.vpngate.net api/iphone/) and
// the remote config JSON that the Remote Config replacement fetches. A small HTTP server on
// 127.0.0.1 (com.sun.net.httpserver), for the start command and the tests:
//   GET /api/iphone/        the VPN Gate CSV: "*vpn_servers", the header, one line per server of
//                           servers.csv with its profile Base64-encoded in the last column, "*".
//   GET /remote-config.json the object of remote-config.json with every value as a string
//                           (remote config values are strings; arrays and objects as JSON text).
// Both are built once at start from those two resources. Other paths give 404, other methods 405.
package com.elrino.stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;

public final class StubServer {
    public static final String SERVER_LIST_PATH = "/api/iphone/";
    public static final String REMOTE_CONFIG_PATH = "/remote-config.json";
    static final String CSV_HEADER = "#HostName,IP,Score,Ping,Speed,CountryLong,CountryShort,NumVpnSessions,"
            + "Uptime,TotalUsers,TotalTraffic,LogType,Operator,Message,OpenVPN_ConfigData_Base64";
    static final int COLUMNS = 15;

    private HttpServer server;
    private byte[] serverList;
    private byte[] remoteConfig;

    /**
     * Reads the data files and starts serving on 127.0.0.1 at port (0: any free port).
     * Returns the port bound.
     */
    public synchronized int start(int port) throws IOException {
        if (server != null) {
            throw new IllegalStateException("Already started on port " + getPort());
        }
        serverList = buildServerList(readResource("servers.csv"));
        remoteConfig = buildRemoteConfig(readResource("remote-config.json"));
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
        server = http;
        return getPort();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public synchronized int getPort() {
        if (server == null) {
            throw new IllegalStateException("Not started");
        }
        return server.getAddress().getPort();
    }

    /** "http://127.0.0.1:port/", the form a Retrofit base URL takes. */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            byte[] body;
            String type;
            if (SERVER_LIST_PATH.equals(path)) {
                body = serverList;
                type = "text/plain; charset=utf-8";
            } else if (REMOTE_CONFIG_PATH.equals(path)) {
                body = remoteConfig;
                type = "application/json; charset=utf-8";
            } else {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            if (!"GET".equals(exchange.getRequestMethod())) {
                exchange.getResponseHeaders().set("Allow", "GET");
                exchange.sendResponseHeaders(405, -1);
                return;
            }
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } finally {
            exchange.close();
        }
    }

    /**
     * servers.csv: lines starting with "#" and blank lines are skipped; every other line holds the
     * 15 columns of CSV_HEADER, the last one the plain profile with its lines joined by a literal
     * "\n".
     */
    static byte[] buildServerList(String data) {
        StringBuilder csv = new StringBuilder("*vpn_servers\r\n").append(CSV_HEADER).append("\r\n");
        for (String line : data.split("\\r?\\n")) {
            if (line.isBlank() || line.startsWith("#")) {
                continue;
            }
            String[] columns = line.split(",", COLUMNS);
            if (columns.length != COLUMNS) {
                throw new IllegalArgumentException("servers.csv: not " + COLUMNS + " columns: " + line);
            }
            String profile = columns[COLUMNS - 1].replace("\\n", "\n");
            columns[COLUMNS - 1] = Base64.getEncoder().encodeToString(profile.getBytes(StandardCharsets.UTF_8));
            csv.append(String.join(",", columns)).append("\r\n");
        }
        return csv.append("*\r\n").toString().getBytes(StandardCharsets.UTF_8);
    }

    static byte[] buildRemoteConfig(String data) {
        JsonObject values = new JsonObject();
        for (Map.Entry<String, JsonElement> entry : JsonParser.parseString(data).getAsJsonObject().entrySet()) {
            JsonElement value = entry.getValue();
            boolean isString = value.isJsonPrimitive() && value.getAsJsonPrimitive().isString();
            values.addProperty(entry.getKey(), isString ? value.getAsString() : value.toString());
        }
        return values.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static String readResource(String name) throws IOException {
        try (InputStream in = StubServer.class.getClassLoader().getResourceAsStream(name)) {
            if (in == null) {
                throw new IOException("Missing resource " + name);
            }
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
