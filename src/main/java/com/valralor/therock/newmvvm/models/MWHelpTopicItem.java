/*
 * Room entity for a help topic, keyed by its title, with its questions kept only in memory.
 * parseFromJson turns a feed's "content" array into a list of topics with Gson, and each topic's
 * nested question objects fill its questions list.
 */
package com.valralor.therock.newmvvm.models;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valralor.therock.newmvvm.utils.DLog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@Entity
public class MWHelpTopicItem {

    /**
     * The title is also the primary key, so two topics with the same title collide in the table.
     */
    @PrimaryKey
    @NonNull
    public String title;

    /**
     * Ignored by Room, so questions exist only on objects freshly parsed from the feed.
     */
    @Ignore
    public List<MWQuestionItem> questions;

    // Check and use TypeToken with your Gson.fromJson call, as per below example.
    public static ArrayList parseFromJson(JSONObject jobject) {
        try {
            JSONArray content = jobject.getJSONArray("content");
            Gson gson = new Gson();

            // to avoid Gson generic type erasure with template version
            Type type = new TypeToken<List<MWHelpTopicItem>>() {}.getType();

            return gson.fromJson(content.toString(), type);
        } catch (Exception e) {
            // Any exception, including a missing "content" array or a Gson mapping error, is
            // logged and gives an empty list.
            DLog.d("MEDIA_WORKS", "Exception with parseFromJson: " + e.toString());
            return new ArrayList();
        }
    }

}
