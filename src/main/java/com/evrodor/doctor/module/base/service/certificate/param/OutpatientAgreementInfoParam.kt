package com.evrodor.doctor.module.base.service.certificate.param

/**
 * 门诊加入协议参数
 */
class OutpatientAgreementInfoParam(val agreementInfo: AgreementInfo, val agreementSource: Int, val needSendEmail: Boolean)
