package com.valralor.therock.newmvvm.models;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valralor.therock.newmvvm.utils.DLog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MWArticleItem {

    public String title;
    public String imageUrl;
    public String linkUrl;

    // Check and use TypeToken with your Gson.fromJson call, as per below example.
    public static ArrayList parseFromJson(JSONObject jobject) {
        // Only JSONException is caught. A missing "articles" key returns an empty list, but a Gson
        // failure on a malformed entry is thrown to the caller.
        try {

            JSONArray jarray = jobject.getJSONArray("articles");

            Gson gson = new Gson();

            // to avoid Gson generic type erasure with List<MWArticleItem>
            Type type = new TypeToken<List<MWArticleItem>>() {
            }.getType();

            // Gson builds an ArrayList for a List type, so the raw ArrayList holds MWArticleItem
            // entries.
            return gson.fromJson(jarray.toString(), type);

        } catch (JSONException e) {
            DLog.d("MEDIA_WORKS", "Exception with getFromJson: " + e.toString());
            return new ArrayList();
        }
    }

}
