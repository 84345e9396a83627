/*
 * Defines the app notification channel with its label and icon resources.
 */
package com.evrodor.doctor.module.base.service.cynelin.model

import com.evrodor.doctor.R

object YeemiaoApp : NotifyChannel(R.string.remind_by_yeemiao_app,R.drawable.icon_yeemiao_app){

}
