/*
 * Serializable data class wrapping a single non-null string value.
 */
package com.evrodor.doctor.module.base.service.app.model

import java.io.Serializable

data class ConfigValueResult(
    val value: String,
) : Serializable
