/*
 * Tells whether the user must accept an agreement, with its resource id and nullable dialog text.
 */
package com.evrodor.doctor.module.base.model

/**
 * desc 需要同意协议数据类
 */
data class AgreementData(val needAgreement: Boolean, val resourceId: Int, val resource: Resource?){
    data class Resource(val title: String, val content: String, val cancelButton: String?,
                        val confirmButton: String)
}
