/*
 * Declares a singleton notify channel pairing an enterprise WeChat label string with its icon.
 */
package com.evrodor.doctor.module.base.service.cynelin.model

import com.evrodor.doctor.R

object EnterpriseWeChat :
    NotifyChannel(R.string.remind_by_enterprise_wechat, R.drawable.icon_service_enterprise_wechat)
