/*
 * Turns a JSON element into a MediaType by comparing its string value with each constant's type
 * string; null input or no match yields UNKNOWN.
 */
package com.evrodor.doctor.module.base.model

import androidx.annotation.Keep
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

@Keep
class MediaTypeDeserializer : JsonDeserializer<MediaType> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): MediaType {
        MediaType.values().forEach {
            if (json == null) {
                return MediaType.UNKNOWN
            }
            // The match is case-sensitive, so "Video" matches nothing and falls through to
            // UNKNOWN.
            if (json.asString == it.type) {
                return it;
            }
        }
        return MediaType.UNKNOWN
    }
}
