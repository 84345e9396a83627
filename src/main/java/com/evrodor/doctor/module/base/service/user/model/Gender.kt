/*
 * Maps each gender to its numeric type code and display text.
 */
package com.evrodor.doctor.module.base.service.user.model

enum class Gender(val type: Int, val gender: String) {
    MALE(1, "男"),
    FEMALE(2, "女")
}
