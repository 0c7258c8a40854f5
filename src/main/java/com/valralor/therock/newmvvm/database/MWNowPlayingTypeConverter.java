/*
 * Keeps an ArrayList of MWNowPlayingItem in a single string column as Gson JSON. Reading a null
 * column gives an empty list, while writing a null list stores null, so null does not survive a
 * round trip.
 */
package com.valralor.therock.newmvvm.database;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valralor.therock.newmvvm.models.MWNowPlayingItem;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class MWNowPlayingTypeConverter {
    @TypeConverter
    public static ArrayList<MWNowPlayingItem> fromNowPlayingJson(String optionValuesString) {
        if (optionValuesString == null) {
            return new ArrayList<MWNowPlayingItem>();
        }
        // Capturing the full generic type lets Gson create MWNowPlayingItem elements instead of
        // generic maps.
        Type listType = new TypeToken<ArrayList<MWNowPlayingItem>>() {}.getType();
        return new Gson().fromJson(optionValuesString, listType);
    }

    @TypeConverter
    public static String fromNowPlayingList(ArrayList<MWNowPlayingItem> options) {
        if (options == null) {
            return (null);
        }
        String json = new Gson().toJson(options);
        return json;
    }
}
