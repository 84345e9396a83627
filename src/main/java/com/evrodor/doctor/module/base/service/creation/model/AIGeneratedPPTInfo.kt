package com.evrodor.doctor.module.base.service.creation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * AI生成的PPT信息
 */
@Parcelize
data class AIGeneratedPPTInfo(val title: String, val imgUrls: List<String>) : Parcelable
