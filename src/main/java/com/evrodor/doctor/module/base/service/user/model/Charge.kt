/*
 * Pairs a boolean charge flag with a display label for each constant.
 */
package com.evrodor.doctor.module.base.service.user.model

enum class Charge(val isCharge: Boolean, val desc: String) {
    YES(true, "是"), NO(false, "否")
}
