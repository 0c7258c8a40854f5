/*
 * Room type converters that store an ArrayList of MWAdUnitItem as one JSON string column via Gson
 * and read it back.
 */
package com.valralor.therock.newmvvm.database;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valralor.therock.newmvvm.models.MWAdUnitItem;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class MWAdvertItemTypeConverter {
    @TypeConverter
    public static ArrayList<MWAdUnitItem> fromJson(String value) {
        // A null column reads as an empty list, while fromList turns a null list into null, so a
        // null list comes back as an empty one after a round trip.
        if(value == null) {
            return new ArrayList<>();
        }
        Gson gson = new Gson();
        Type type = new TypeToken<ArrayList<MWAdUnitItem>>(){}.getType();
        ArrayList<MWAdUnitItem> genreItems = gson.fromJson(value, type);
        return genreItems;
    }

    @TypeConverter
    public static String fromList(ArrayList<MWAdUnitItem> genreItems) {
        if(genreItems == null) {
            return null;
        }
        Gson gson = new Gson();
        String genreString = gson.toJson(genreItems);
        return genreString;
    }
}
