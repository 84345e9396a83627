/*
 * Groups the integer codes for the kinds of qualification material; the codes are 1, 3 and 4.
 */
package com.evrodor.doctor.module.base.service.certificate.param

object QualificationType {

    /**
     * 资质证书
     */
    const val TYPE_QUALIFICATION_CERT = 1

    /**
     * 宣传照片
     */
    const val TYPE_PROMOTIONAL_IMAGE = 3

    /**
     * 营业执照扫描件
     */
    const val TYPE_BUSINESS_LICENSE_CERT = 4
}
