/*
 * Feed that parses a migration-state JSON response and passes the result to its observers.
 * parseData reads the stream with a shared Gson instance into MWMigrationStateDataItem. It then
 * marks the feed changed and notifies observers with the parsed item, or with null when parsing
 * failed.
 */
package com.valralor.therock.newmvvm.models;

import android.util.Log;

import com.google.gson.Gson;
import com.renvolia.framework.model.okhttp3.Feed;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

@SuppressWarnings("WeakerAccess")
public class MWMigrationStateFeed extends Feed {
    private static String TAG = "MWMigrationStateFeed";
    /**
     * A single Gson instance is shared by all instances and is created by the first constructor
     * call.
     */
    private static Gson gson;

    private MWMigrationStateDataItem dataItem;

    public static String STATE_COMPLETED = "completed";
    public static String STATE_MISSING_PASSWORD = "missing_password";
    public static String STATE_UNKNOWN = "unknown";

    public MWMigrationStateFeed() {
        super();
        //Setup gson for parsing
        if (gson == null) {
            gson = new Gson();
        }
    }

    @Override
    public void parseData(InputStream inputStream) {
        // Reset first, so a failed parse reports null instead of the previous response's item.
        dataItem = null;
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            // An empty stream makes Gson return null, which then takes the null branch below.
            dataItem = gson.fromJson(reader, MWMigrationStateDataItem.class);
        } catch (Exception ex) {
            Log.e(TAG, "Exception: " + ex.getMessage());
            ex.printStackTrace();
        }
        // setChanged must come before notifyObservers, or observers are not called.
        setChanged();
        if (dataItem != null) {
            notifyObservers(dataItem);
        } else {
            Log.e(TAG, "bannersDataItem: null");
            notifyObservers(null);
        }
    }

}
