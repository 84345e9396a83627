package com.evrodor.doctor.module.base.service.cynelin.model

/**
 * 接种后调研提醒
 */
object SurveyAfterCynelin : RemindersTypes(5
    , "接种后调研")
