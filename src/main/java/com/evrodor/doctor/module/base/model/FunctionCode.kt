package com.evrodor.doctor.module.base.model

import androidx.annotation.Keep

/**
 * desc 校验模板功能编码类
 */
@Keep
data class FunctionCode(val functionCode: String)
