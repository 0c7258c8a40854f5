package com.renvolia.framework.model.okhttp3;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * A feed whose body is JSON: an object goes to parseData(JSONObject), a list to
 * parseData(JSONArray). A body that isn't JSON is only logged.
 */
public abstract class JSONFeed extends Feed {

    private static final String TAG = "JSONFeed";

    @Override
    public void parseData(InputStream inputStream) {
        Object json;
        try {
            json = new JSONTokener(readText(inputStream)).nextValue();
        } catch (IOException | JSONException e) {
            Log.w(TAG, "body is not JSON: " + e);
            return;
        }
        if (json instanceof JSONObject) {
            parseData((JSONObject) json);
        } else if (json instanceof JSONArray) {
            parseData((JSONArray) json);
        } else {
            Log.w(TAG, "body is neither a JSON object nor a list");
        }
    }

    public abstract void parseData(JSONObject data);

    /** For feeds whose body is a list; the others ignore lists. */
    public void parseData(JSONArray data) {
        Log.w(TAG, getClass().getName() + " ignores a JSON list");
    }

    private static String readText(InputStream inputStream) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = inputStream.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
