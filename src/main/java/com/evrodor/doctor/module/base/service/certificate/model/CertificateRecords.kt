/*
 * Holds the audited name, gender code, certificate image data and a reason.
 */
package com.evrodor.doctor.module.base.service.certificate.model

import app.ext.toGender

/**
 *
 *  description 资质审批进度
 */
data class CertificateRecords(
    var auditRealName:String?,
    var auditGender:Int?,
    var certImgInfo: ImgInfo?,
    var reason:String?
){
    fun getGenderName():String{
        // Hands the nullable gender code to the toGender extension and returns its name.
        return auditGender.toGender.name
    }

    data class ImgInfo(
        val certType:Int?,
        val imgUrls:List<String>?
    )
}
