package com.evrodor.doctor.module.base.service.creation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * AI生成的问题页面信息
 */
@Parcelize
data class AIGeneratedQuestionsPageInfo(val pageUrl: String) : Parcelable
