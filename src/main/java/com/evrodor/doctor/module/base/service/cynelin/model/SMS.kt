/*
 * Notify channel for SMS, pairing its label string with its icon.
 */
package com.evrodor.doctor.module.base.service.cynelin.model

import com.evrodor.doctor.R

object SMS : NotifyChannel(R.string.remind_by_sms, R.drawable.icon_sms)
