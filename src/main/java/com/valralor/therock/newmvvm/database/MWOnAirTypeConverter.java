/*
 * Serialises an ArrayList of MWOnAirItem to a JSON string with Gson and parses it back. A null
 * string yields a new empty list, and a null list is stored as null, which reads back as empty.
 */
package com.valralor.therock.newmvvm.database;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valralor.therock.newmvvm.models.MWOnAirItem;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class MWOnAirTypeConverter {
    @TypeConverter
    public static ArrayList<MWOnAirItem> fromOnAirJson(String optionValuesString) {
        if (optionValuesString == null) {
            return new ArrayList<MWOnAirItem>();
        }
        // The TypeToken subclass keeps ArrayList<MWOnAirItem> at runtime, so Gson knows what
        // element type to build.
        Type listType = new TypeToken<ArrayList<MWOnAirItem>>() {}.getType();
        return new Gson().fromJson(optionValuesString, listType);
    }

    @TypeConverter
    public static String fromOnAirList(ArrayList<MWOnAirItem> options) {
        if (options == null) {
            return (null);
        }
        String json = new Gson().toJson(options);
        return json;
    }
}
