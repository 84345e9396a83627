/*
 * Holds a single count, noticeDocumentNum, of outpatient reminder notices.
 */
package com.evrodor.doctor.module.base.service.cynelin.model

data class NumOfOutpatientReminders(val noticeDocumentNum: Int)
