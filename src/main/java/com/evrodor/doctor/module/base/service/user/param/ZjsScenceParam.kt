/*
 * Wraps a single immutable integer scene value as a parameter object.
 */
package com.evrodor.doctor.module.base.service.user.param

data class ZjsScenceParam(val scene: Int)
