/*
 * Carries an alert message tied to a phone number change.
 */
package com.evrodor.doctor.module.base.service.user.model

data class PhoneModifyInfo(
    val alertMsg: String
)
