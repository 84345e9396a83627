/*
 * Wraps a single URL string; plain class, so equality compares references.
 */
package com.evrodor.doctor.module.base.service.bean.param

class GetAuthUrlParam(
    val url: String
)
