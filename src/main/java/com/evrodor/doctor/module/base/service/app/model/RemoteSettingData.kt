/*
 * Data class of three non-null strings: a name, an icon and a path.
 */
package com.evrodor.doctor.module.base.service.app.model

data class RemoteSettingData(
    val name: String,
    val icon: String,
    val path: String,
)
