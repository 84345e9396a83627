package com.evrodor.doctor.module.base.service.certificate.param

/**
 * @Description 提交电子协议参数
 */
data class UploadAgreementFilesParam(
    /**
     * 协议类型，1 门诊加入协议，2 补充协议
     */
    val agreementSource: Int,
    /**
     * 电子协议图片
     */
    val imgUrls: List<String>
)
