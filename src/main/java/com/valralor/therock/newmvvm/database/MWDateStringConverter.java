/*
 * Converts a Long to its decimal text and back for Room, so 42 becomes "42". Null passes through
 * both ways, and non-numeric text makes Long.valueOf throw NumberFormatException.
 */
package com.valralor.therock.newmvvm.database;

import androidx.room.TypeConverter;

public class MWDateStringConverter {
    @TypeConverter
    public String fromLong(Long millis) {
        return millis == null ? null :  String.valueOf(millis);
    }

    @TypeConverter
    public Long toString(String dateString) {
        return dateString == null ? null :  Long.valueOf(dateString);
    }
}
