/*
 * Media kinds, each keyed by the string that deserialization matches exactly.
 */
package com.evrodor.doctor.module.base.model

import androidx.annotation.Keep

@Keep
enum class MediaType(val type: String) {

    UNKNOWN("unknown"), VIDEO("video"), IMAGE("image")

}
