/*
 * Pairs a media type, parsed from its string form, with extra data.
 */
package com.evrodor.doctor.module.base.model

import com.google.gson.annotations.JsonAdapter

data class Media(
    @JsonAdapter(MediaTypeDeserializer::class)
    val type: MediaType,
    val extra: FuncExtra
)
