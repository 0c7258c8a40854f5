/*
 * Sends an email and password as a JSON post body and reads the reply into an
 * MWSetPasswordDataItem. setBody builds the body and hands it to setPostData. parseData turns the
 * response stream into the data item and passes it, or null, to the feed's observers. One Gson
 * instance is shared by every instance of the class.
 */
package com.valralor.therock.newmvvm.models;

import android.util.Log;

import com.google.gson.Gson;
import com.renvolia.framework.model.okhttp3.Feed;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class MWSetPasswordFeed extends Feed {
    private static String TAG = MWSetPasswordFeed.class.getSimpleName();
    private MWSetPasswordDataItem dataItem;
    public static String STATE_COMPLETED = "completed";
    public static String STATE_MISSING_PASSWORD = "missing_password";
    public static String STATE_UNKNOWN = "unknown";
    /**
     * Static, so it is created by the first constructor call and reused after that.
     */
    private static Gson gson;

    public MWSetPasswordFeed() {
        super();

        // check for GSON object
        if (gson == null) {
            gson = new Gson();
        }
    }

    public void setBody(String email, String password) {
        JSONObject jsonObject = new JSONObject();

        // A JSONException here is only printed, which leaves a body holding whichever keys had
        // already been added.
        try {
            jsonObject.put("email", email);
            jsonObject.put("password", password);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(mediaType, jsonObject.toString());
        setPostData(requestBody);
    }

    @Override
    public synchronized void startFeed() {
        super.startFeed();
    }

    @Override
    public void parseData(InputStream responseInputStream) {
        // Reset first so that a failed parse reports null rather than an earlier result.
        dataItem = null;
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(responseInputStream));
            dataItem = gson.fromJson(reader, MWSetPasswordDataItem.class);
        }
        catch (Exception e) {
            Log.e(TAG, "Exception: " + e.getMessage());
            e.printStackTrace();
        }

        // Observers are notified in both cases: with the parsed item, or with null when reading or
        // parsing threw or Gson found an empty body.
        setChanged();
        if (dataItem != null) {
            notifyObservers(dataItem);
        }
        else {
            Log.e(TAG, "bannersDataItem: null");
            notifyObservers(null);
        }
    }
}
