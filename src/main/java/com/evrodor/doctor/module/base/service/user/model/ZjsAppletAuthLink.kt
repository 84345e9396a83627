/*
 * Wraps one url string. Each getter passes it to UrlUtils.replaceQueryParam with the key
 * auth_type.
 */
package com.evrodor.doctor.module.base.service.user.model

import link.router.UrlUtils

data class ZjsAppletAuthLink(
    val url: String
){
    /**
     * Uses the value zjs_bind here and zjs_sync below. The stored url string is never modified.
     */
    fun getBindUrl() = UrlUtils.replaceQueryParam(url, "auth_type", "zjs_bind")

    fun getSyncUrl() = UrlUtils.replaceQueryParam(url, "auth_type", "zjs_sync")
}
