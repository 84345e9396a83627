package com.evrodor.doctor.module.base.service.cynelin.model

import com.evrodor.doctor.R

/**
 * 语音电话通知
 */
object TelAudio : NotifyChannel(R.string.remind_by_tel_audio, R.drawable.icon_tel_audio)
