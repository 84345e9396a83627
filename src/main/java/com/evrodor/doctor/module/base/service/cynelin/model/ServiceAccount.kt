/*
 * Notify channel for the service account, pairing a label with an icon.
 */
package com.evrodor.doctor.module.base.service.cynelin.model

import com.evrodor.doctor.R

object ServiceAccount : NotifyChannel(R.string.remind_by_service_account, R.drawable.icon_service_account)
