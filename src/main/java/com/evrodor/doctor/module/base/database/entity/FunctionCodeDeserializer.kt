/*
 * Converts a JSON code string to FunctionCode by comparing it with each constant's code in
 * declaration order.
 */
package com.evrodor.doctor.module.base.database.entity

import androidx.annotation.Keep
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * 自定义对FunctionCode类解析 如果找不到对应的FunctionCode，默认返回CALL_NUMBER
 *
 */
@Keep
class FunctionCodeDeserializer : JsonDeserializer<FunctionCode> {
    override fun deserialize(
        element: JsonElement?,
        type: Type?,
        context: JsonDeserializationContext?
    ): FunctionCode {
        FunctionCode.values().forEach {
            // This check runs on the first pass because values() is never empty, so a null element
            // yields UNKNOWN before asString is read.
            if (element == null) {
                return FunctionCode.UNKNOWN
            }
            if (element.asString == it.code) {
                return it
            }
        }
        // Any unmatched string, such as "9999", falls through to CALL_NUMBER rather than UNKNOWN.
        // "2002" yields CALL_NUMBER by a direct match.
        return FunctionCode.CALL_NUMBER
    }
}
