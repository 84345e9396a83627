/*
 * A notification setting request whose business type may be null; a companion constant gives one
 * named value.
 */
package com.evrodor.doctor.module.base.service.message.param

data class NotifySettingParam(
    val businessType : Int?=null
){
    companion object{
        const val TYPE_ASSISTANT = 2
    }
}
