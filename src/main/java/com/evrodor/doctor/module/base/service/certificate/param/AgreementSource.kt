/*
 * Defines the agreement kinds by integer code (1 and 2) and turns a raw code back into its
 * constant.
 */
package com.evrodor.doctor.module.base.service.certificate.param

/**
 * @Description 协议类型枚举
 */
enum class AgreementSource(val type: Int) {
    /**
     * 门诊加入
     */
    OUTPATIENT_JOIN(0X01),

    /**
     * 补充协议
     */
    SUPPLEMENTARY_AGREEMENT(0X02);

    companion object {
        /**
         * @Description 根据枚举type 获取对应枚举
         */
        fun typeOf(type: Int): AgreementSource {
            AgreementSource.values().forEach {
                if (it.type == type) {
                    return it
                }
            }

            // Any other code, such as 0 or 3, falls back to this constant.
            return OUTPATIENT_JOIN
        }
    }
}
