/*
 * Room converter parsing a stored JSON string array into a list; a null column gives null.
 */
package ru.zenrolio.room.core

import androidx.room.TypeConverter
import com.google.gson.Gson

object RoomStringListConverter {

    @JvmStatic
    @TypeConverter
    fun parseStringList(stringListString: String?): List<String>? {
        return stringListString?.let { Gson().fromJson(it, Array<String>::class.java)?.toList() }
    }

}
