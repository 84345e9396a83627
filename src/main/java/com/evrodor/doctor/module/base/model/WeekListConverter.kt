/*
 * Room type converter that stores a nullable MutableList<Int> column as JSON text and reads it
 * back through GsonUtils.
 */
package com.evrodor.doctor.module.base.model

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import com.evrodor.common.util.GsonUtils
import java.lang.reflect.Type

class WeekListConverter {

    @TypeConverter
    fun fromWeekList(list: MutableList<Int>?): String? {
        list ?: return null

        return GsonUtils.toJson(list)
    }
    @TypeConverter
    fun toWeekList(json: String?): MutableList<Int>? {
        // Null or empty text yields null instead of being parsed.
        if (json.isNullOrEmpty()) {
            return null
        }
        // The anonymous TypeToken subclass keeps the Int element type, which generic erasure would
        // otherwise drop.
        val type: Type = object : TypeToken<MutableList<Int>>() {}.type
        return GsonUtils.fromJson<MutableList<Int>>(json, type)
    }
}
