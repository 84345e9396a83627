/*
 * Gson deserializer that turns an integer JSON value into an AuditStatus by calling
 * AuditStatus.fromInt.
 */
package com.evrodor.doctor.module.base.service.certificate.model

import androidx.annotation.Keep
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * 审核状态 Adapter
 */
@Keep
class AuditStatusAdapter : JsonDeserializer<AuditStatus> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): AuditStatus {
        // Only a null element reaches the PENDING_REVIEW branch; asInt throws on non-numeric text.
        val statusValue = json?.asInt
        return if (statusValue != null) AuditStatus.fromInt(statusValue) else AuditStatus.PENDING_REVIEW
    }
}
