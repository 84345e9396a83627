/*
 * Pairs a bean count with a continuous sign-in day count; both fields are required.
 */
package com.evrodor.doctor.module.base.service.bean.model

data class CheckInsResult(val beanNum: Int, val continuousSigninDays: Int)
