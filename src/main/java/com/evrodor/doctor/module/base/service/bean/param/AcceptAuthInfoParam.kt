/*
 * Holds an auth id and a scene as plain values.
 */
package com.evrodor.doctor.module.base.service.bean.param

class AcceptAuthInfoParam(
    val authId: Int, val scene: Int
)
