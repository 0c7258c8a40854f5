/*
 * Stores an ArrayList of MWAdvertItem in one text column by turning it into JSON with Gson and
 * back. A null column reads as an empty list, but a null list writes as null, so a null list comes
 * back empty.
 */
package com.valralor.therock.newmvvm.database;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valralor.therock.newmvvm.models.MWAdvertItem;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class MWAdvertTypeConverter {

    @TypeConverter
    public static ArrayList<MWAdvertItem> fromJson(String optionValuesString) {
        if (optionValuesString == null) {
            return new ArrayList<MWAdvertItem>();
        }
        // The anonymous TypeToken subclass keeps the element type, so Gson builds MWAdvertItem
        // objects instead of untyped maps.
        Type listType = new TypeToken<ArrayList<MWAdvertItem>>() {}.getType();
        return new Gson().fromJson(optionValuesString, listType);
    }

    @TypeConverter
    public static String fromList(ArrayList<MWAdvertItem> options) {
        if (options == null) {
            return (null);
        }
        String json = new Gson().toJson(options);
        return json;
    }
}
