/*
 * Wraps a single auth id; plain class, so equality compares references.
 */
package com.evrodor.doctor.module.base.service.bean.param

class GetAuthInfoParam(
    val authId: Int
)
