// Stand-in for ironSource's com.ironsource.sdk.cache.JsonStore: one JSON object kept in a file,
// read whole and written whole (callers lock the store around read, change and write).
package com.ironsource.sdk.cache;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class JsonStore {

    private final File file;

    public JsonStore(File file) {
        this.file = file;
    }

    public JSONObject read() throws IOException, JSONException {
        if (!file.exists()) {
            return new JSONObject();
        }
        return new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    public void write(JSONObject json) throws IOException {
        Files.write(file.toPath(), json.toString().getBytes(StandardCharsets.UTF_8));
    }
}
