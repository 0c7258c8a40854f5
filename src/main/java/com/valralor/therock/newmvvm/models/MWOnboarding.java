package com.valralor.therock.newmvvm.models;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valralor.therock.newmvvm.utils.DLog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MWOnboarding {

    public String version;
    public ArrayList<Content> content;

    // Check and use TypeToken with your Gson.fromJson call, as per below example.
    public static ArrayList<MWOnboarding> parseFromJson(JSONObject jobject) {
        // Any failure, including a missing "onboarding" key, is logged and returns an empty list.
        try {

            JSONArray jarray = jobject.getJSONArray("onboarding");

            Gson gson = new Gson();

            // to avoid Gson generic type erasure with List<MWOnboarding>
            Type type = new TypeToken<List<MWOnboarding>>() {
            }.getType();

            return gson.fromJson(jarray.toString(), type);

        } catch (Exception e) {
            DLog.d("MEDIA_WORKS", "Exception with parseFromJson: " + e.toString());
            return new ArrayList<>();
        }
    }


    // <editor-fold defaultstate="collapsed" desc="SUB-CLASSES">
    public class Content {
        /**
         * Gson fills these by exact field name, so they must match the feed's keys.
         */
        public String type, title, imageUrl, backgroundImageUrl;
    }
    // </editor-fold>
}
